/*
 * Builds a fresh eight-slot array on each call. Slot 0 reuses the shared DEFAULT and slots 1 to 7
 * are new DestinationGroup objects.
 */
package unnamed;

/** The Destination groups by id, 0 (DEFAULT) to 7. */
public class GroupTable {
	static DestinationGroup[] getGroups(byte guard) {
		DestinationGroup[] groups = new DestinationGroup[8];
		groups[0] = DestinationGroup.DEFAULT;
		for (int id = 1; id < groups.length; id++) {
			groups[id] = new DestinationGroup(id);
		}
		return groups;
	}
}
