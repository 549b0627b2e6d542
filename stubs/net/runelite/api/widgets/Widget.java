package net.runelite.api.widgets;

/** Stand-in for the host API type of the same name: an interface component (ActorDef in the client). */
public interface Widget {
}
