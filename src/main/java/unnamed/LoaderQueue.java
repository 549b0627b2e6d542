/*
 * One shared deque of pending loads, made when the class loads and never replaced.
 */
package unnamed;

/**
 * Loads waiting to be processed.
 */
public class LoaderQueue {
	static final NodeDeque queue = new NodeDeque();

	LoaderQueue() {
	}
}
