/*
 * Stand-in for the host API type of the same name (a param definition: its type and default),
 * which no registry serves: only the members the client's host stand-in calls.
 */
package net.runelite.api;

public interface ParamComposition {
	boolean isStringType();

	boolean hasLongType();

	int getIntValue();

	long getLongValue();

	String getStringValue();
}
