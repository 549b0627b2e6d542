/*
 * Pairs an immutable type and subtype and joins them with a slash: text and html give text/html.
 */
package unnamed;

/**
 * A media type ("type/subtype") as sent in Content-Type and Accept headers.
 */
public class MediaType {
    final String type;
    final String subtype;

    public MediaType(String type, String subtype) {
        this.type = type;
        this.subtype = subtype;
    }

    public String toHeaderValue(int guard) {
        return type + "/" + subtype;
    }
}
