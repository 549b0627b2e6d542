/*
 * Five static aliases point at the same two instances, so == between an alias and its constant is
 * true and values() still has only two entries.
 */
package unnamed;

/**
 * The two kinds of listener the interface engine fans out over the component tree. CLICK (also
 * called ON_CLICK and CLOSE) reaches every component; HOVER (also ON_LOAD, OPEN and DEFAULT) is
 * sent after each change of the mounted interfaces and skips dynamic children that went stale.
 */
public enum ListenerType {
	CLICK,
	HOVER;

	public static final ListenerType ON_CLICK = CLICK;
	public static final ListenerType CLOSE = CLICK;
	public static final ListenerType ON_LOAD = HOVER;
	public static final ListenerType OPEN = HOVER;
	public static final ListenerType DEFAULT = HOVER;
}
