/*
 * Stand-in for the host API's view of an ambient (area) sound, which no registry serves: only the
 * getters the client implements.
 */
package net.runelite.api;

public interface AmbientSoundEffect {
    int getSoundEffectId();

    int[] getBackgroundSoundEffectIds();

    int getPlane();
}
