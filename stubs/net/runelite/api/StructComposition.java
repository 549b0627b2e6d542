package net.runelite.api;

/** Stand-in for the host API type of the same name: a struct definition and its params. */
public interface StructComposition {
	int getId();

	IterableHashTable getParams();
}
