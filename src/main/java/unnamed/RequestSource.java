/*
 * Declares three ways to obtain a Key request: take one, get the next one by mode, or peek.
 */
package unnamed;

public interface RequestSource {

	Key takeRequest();

	Key nextRequest(byte mode);

	Key peekRequest();
}
