/*
 * Stand-in for the host API's frame buffer view, which no registry serves: only what the client uses.
 */
package net.runelite.api;

public interface BufferProvider {
    int[] getPixels();

    int getWidth();

    int getHeight();
}
