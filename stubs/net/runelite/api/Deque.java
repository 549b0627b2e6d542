/*
 * Stand-in for the host API's deque view, which no registry serves: only the members the client
 * uses.
 */
package net.runelite.api;

public interface Deque<T> extends Iterable<T> {
    void addLast(T value);

    void clear();
}
