/*
 * A single static FileStore, made at class load; the field is not final.
 */
package unnamed;

/** The downloader used for the world list. */
public class RequestContext {
    static FileStore requester = new FileStore();
}
