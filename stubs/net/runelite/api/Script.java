package net.runelite.api;

/** Stand-in for the host API type of the same name: a decoded client script. */
public interface Script {
	int[] getInstructions();

	int[] getIntOperands();
}
