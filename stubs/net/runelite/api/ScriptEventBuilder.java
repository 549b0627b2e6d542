package net.runelite.api;

import net.runelite.api.widgets.Widget;

/**
 * Stand-in for the host API type of the same name: builds a script event. Only the members the
 * client implements; source and target are typed loosely here.
 */
public interface ScriptEventBuilder {
	ScriptEventBuilder setOp(int op);

	int getOp();

	ScriptEventBuilder setArguments(Object[] arguments);

	Object[] getArguments();

	ScriptEventBuilder setSource(Widget source);

	Object getSource();

	ScriptEventBuilder setTarget(Widget target);

	Object getTarget();

	ScriptEvent build();
}
