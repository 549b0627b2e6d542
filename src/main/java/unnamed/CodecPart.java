package unnamed;

/**
 * One part of an encoded value, as Codec hands them out.
 */
public interface CodecPart {
}
