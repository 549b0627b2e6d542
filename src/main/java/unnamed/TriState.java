/*
 * Three states let a cached flag tell not-yet-computed apart from a known answer.
 */
package unnamed;

/** A cached yes/no answer that may not be known yet (UNKNOWN means: look it up on next read). */
public enum TriState {
    UNKNOWN,
    TRUE,
    FALSE;
}
