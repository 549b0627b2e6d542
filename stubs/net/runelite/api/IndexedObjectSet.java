/*
 * Stand-in for the host API's indexed set view, which no registry serves: only the members the
 * client uses.
 */
package net.runelite.api;

public interface IndexedObjectSet<T> extends Iterable<T> {
    T byIndex(int index);
}
