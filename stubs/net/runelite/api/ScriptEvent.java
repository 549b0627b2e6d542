package net.runelite.api;

/** Stand-in for the host API type of the same name: a script event the host built, run by the client. */
public interface ScriptEvent {
	void run();
}
