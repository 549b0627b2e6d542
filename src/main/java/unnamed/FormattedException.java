/*
 * Unchecked exception whose message is built by String.format, plus a helper that returns the
 * first node after a list's head sentinel, or null.
 */
package unnamed;

public class FormattedException extends RuntimeException {

	static final int LEVEL_TWO = 2;

	static final int LEVEL_ZERO = 0;

	static final int LEVEL_NONE = 0;

	public static ListNode getNextNode(ListHolder arg0) {
		if (arg0 == null)
			arg0.failNull();
		ListNode next = arg0.head.next2;
		// A head that links back to itself means the list is empty.
		if (next == arg0.head)
			return null;
		return next;
	}

	public FormattedException(String arg0, Object[] arg1) {
		super(String.format(arg0, arg1));
	}

}
