/*
 * Stand-in for the host API's texture view, which no registry serves: only the members the
 * client uses.
 */
package net.runelite.api;

public interface Texture extends Node {
    int[] getPixels();

    int getAnimationDirection();

    int getAnimationSpeed();

    boolean isLoaded();

    float getU();

    void setU(float u);

    float getV();

    void setV(float v);
}
