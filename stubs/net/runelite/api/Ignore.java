/*
 * Stand-in for the host API's ignore-list entry, which no registry serves.
 */
package net.runelite.api;

public interface Ignore extends Nameable {
}
