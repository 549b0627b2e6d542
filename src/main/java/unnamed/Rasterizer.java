/*
 * Holds rendering settings for the whole process in static fields: the brightness set through
 * setBrightness, and one RasterContext whose textureProvider slot supplies textures.
 */
package unnamed;

/**
 * The shared 3D drawing state: the brightness (a gamma, see ColorUtil.adjustColor) colours are
 * drawn with, and the context holding the texture provider.
 */
public class Rasterizer {
    /** The drawing context of the scene. */
    static final RasterContext context = new RasterContext();

    static double brightness = 1.0D;

    Rasterizer() {
    }

    static void setBrightness(double value) {
        brightness = value;
    }

    /** What the rasterizer draws with: textures come from textureProvider (a TextureStore). */
    static final class RasterContext {
        Object textureProvider;
    }
}
