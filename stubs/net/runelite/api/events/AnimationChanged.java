/*
 * Stand-in for the host API's event posted when an actor's animation changes, which no registry
 * serves: a plain holder with the setter the client uses. The actor is the client's own actor
 * object.
 */
package net.runelite.api.events;

public class AnimationChanged {
    private Object actor;

    public Object getActor() {
        return actor;
    }

    public void setActor(Object actor) {
        this.actor = actor;
    }
}
