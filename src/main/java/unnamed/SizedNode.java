/*
 * getSize always multiplies the stored field, so writers must store values in the matching form.
 */
package unnamed;

/** A node that knows its size (stored times 1917081289, read times -764828807). */
public class SizedNode extends SceneEntity {
	int size;

	SizedNode() {
	}

	int getSize() {
		return size * -764828807;
	}
}
