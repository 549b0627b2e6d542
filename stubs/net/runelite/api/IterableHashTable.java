/*
 * Stand-in for the host API's hash-table view, which no registry serves: only the members the
 * client uses (the type itself; the client reaches entries through its own table class).
 */
package net.runelite.api;

public interface IterableHashTable<T> extends Iterable<T> {
    /** The entry stored under the key, or null. */
    T get(long hash);
}
