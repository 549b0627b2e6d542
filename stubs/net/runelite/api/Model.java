/*
 * Stand-in for the host API's model view, which no registry serves. The client only names the
 * type (its posable model implements it); no members are called through it.
 */
package net.runelite.api;

public interface Model {
}
