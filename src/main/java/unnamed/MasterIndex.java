/*
 * One shared instance, current, is created for archive 255 when the class loads. Other instances
 * can be built for any archive id.
 */
package unnamed;

/**
 * The master index: archive 255, whose group n is the index of archive n and whose group 255
 * lists, for every archive, the crc and version of its index.
 */
public class MasterIndex {
	static final MasterIndex current = new MasterIndex(255);
	/** stored times 215973115, read times 201272883 */
	int archiveId;

	MasterIndex(int archiveId) {
		this.archiveId = archiveId * 215973115;
	}
}
