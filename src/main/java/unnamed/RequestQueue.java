/*
 * Both fields name one ArrayDeque, which is not thread-safe on its own, so every add and poll must
 * lock that same object.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * The disk jobs waiting for WorkerThread. queue and pending are the same queue; callers lock it
 * while adding.
 */
public class RequestQueue {
	static final ArrayDeque<LoadRequest> queue = new ArrayDeque<>();
	static final ArrayDeque<LoadRequest> pending = queue;

	RequestQueue() {
	}
}
