/*
 * Resolves by name: the context prefix followed by the decimal number. For example, prefix "a"
 * with id 3 looks up "a3".
 */
package unnamed;

/** Resolves a numbered resource to its archive id (see ResolveContext). */
public class FrameResolver {
    /** The archive id of resource number id, or -1 when the archive lists no such name. */
    static int resolve(ResourceArchive archive, int id, ResolveContext context, int check) {
        return archive.idOf(context.prefix + id);
    }
}
