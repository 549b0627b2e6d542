/*
 * Declares every texture query the rasterizer makes, each keyed by texture id; the int[] methods
 * hand over pixel arrays, and the others return sizes, counts, colours and readiness flags.
 */
package unnamed;

/**
 * The rasterizer's view of the texture store: texture pixels by id, and per-texture facts.
 */
public interface TextureSource {
	int getTextureWidth(int textureId, byte guard);

	int getTextureRefCount(int textureId);

	boolean isTextureActive(int textureId);

	int getTextureSize(int textureId);

	int getTextureColor(int textureId);

	int getTextureShade(int textureId);

	boolean isTextureReady(int textureId, int guard);

	int[] fetchOrLoad(int textureId);

	boolean isTextureLoaded(int textureId);

	boolean isTextureVisible(int textureId);

	int[] fetchTexture(int textureId);

	int[] loadTexture(int textureId, int guard);
}
