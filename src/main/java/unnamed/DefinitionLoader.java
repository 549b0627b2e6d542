/*
 * Turns an archive id into a FrameDefinition by reading one file and handing its bytes, with the
 * base archive, to the FrameDefinition constructor.
 */
package unnamed;

/** Loads skeletal animation definitions (see FrameDefinition). */
public class DefinitionLoader {
    /**
     * The definition stored as file id (or group id) of the skeletal archive, or null when it
     * does not exist or is not downloaded yet. Its transform list is loaded later by isLoaded.
     */
    public static FrameDefinition load(Archive archive, Archive baseArchive, int id, int check) {
        if (archive == null) {
            return null;
        }
        // The high 16 bits pick the group and the low 16 the file: id 0x00030005 reads file 5 of
        // group 3.
        byte[] data = archive.getFile(id >> 16, id & 0xffff, 0);
        return data == null ? null : new FrameDefinition(new ByteStream(data), baseArchive);
    }
}
