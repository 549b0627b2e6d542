/*
 * Stand-in for the host API's event posted when a script event has run, which no registry serves:
 * the script's id and the values it returned (ints, then strings, then longs).
 */
package net.runelite.api.events;

public class ScriptPostFired {
    private final int scriptId;
    private final Object[] returned;

    public ScriptPostFired(int scriptId, Object[] returned) {
        this.scriptId = scriptId;
        this.returned = returned;
    }

    public int getScriptId() {
        return scriptId;
    }

    public Object[] getReturned() {
        return returned;
    }
}
