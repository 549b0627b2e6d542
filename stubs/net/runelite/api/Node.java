/*
 * Stand-in for the host API's linked-node view, which no registry serves: only the members the
 * client uses.
 */
package net.runelite.api;

public interface Node {
    Node getNext();

    Node getPrevious();

    long getHash();
}
