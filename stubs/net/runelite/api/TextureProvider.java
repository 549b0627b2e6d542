/*
 * Stand-in for the host API's texture provider, which no registry serves: only the members the
 * client uses.
 */
package net.runelite.api;

public interface TextureProvider {
    double getBrightness();

    void setBrightness(double brightness);

    Texture[] getTextures();

    int[] load(int textureId);

    int getDefaultColor(int textureId);

    /** The share of textures whose sprite is held, in percent. */
    int getLoadedPercent();
}
