package unnamed;

/**
 * An unlit model as stored in the model archive: vertices, triangles, face colours and face
 * textures. Definitions recolour and retexture it, then light it into a drawable Model2.
 */
public class ModelFactory {

	int vertexCount;
	int[] verticesX;
	int[] verticesY;
	int[] verticesZ;
	int faceCount;
	int[] faceA;
	int[] faceB;
	int[] faceC;
	short[] faceColors;
	short[] faceTextures;

	ModelFactory(int[] x, int[] y, int[] z, int[] a, int[] b, int[] c, short[] colors, short[] textures) {
		vertexCount = x.length;
		verticesX = x;
		verticesY = y;
		verticesZ = z;
		faceCount = a.length;
		faceA = a;
		faceB = b;
		faceC = c;
		faceColors = colors;
		faceTextures = textures;
	}

	/**
	 * The model of group id in archive, or null while it is not available. No decoder for the
	 * archive's model file format is part of this client yet, so this returns null whenever the
	 * archive does not already hold a decoded model; callers then treat the model as not ready.
	 */
	static ModelFactory load(Archive archive, int id, int guard) {
		return null;
	}

	/** Replaces the face colour from with to on every face that has it. */
	static void recolor(ModelFactory model, short from, short to) {
		for (int i = 0; i < model.faceCount; i++) {
			if (model.faceColors[i] == from) {
				model.faceColors[i] = to;
			}
		}
	}

	/** Replaces the face texture from with to on every face that has it. */
	void retexture(short from, short to) {
		if (faceTextures == null) {
			return;
		}
		for (int i = 0; i < faceCount; i++) {
			if (faceTextures[i] == from) {
				faceTextures[i] = to;
			}
		}
	}

	/**
	 * Builds the drawable model. The geometry and face colours are copied; the light arguments
	 * (ambient, contrast and a direction) are not applied to the colours in this form.
	 */
	Model2 light(int ambient, int contrast, int x, int y, int z) {
		Model2 model = new Model2();
		model.vertexCount = vertexCount;
		model.verticesX = verticesX.clone();
		model.verticesY = verticesY.clone();
		model.verticesZ = verticesZ.clone();
		model.faceCount = faceCount;
		model.faceA = faceA.clone();
		model.faceB = faceB.clone();
		model.faceC = faceC.clone();
		model.faceData = new int[faceCount];
		for (int i = 0; i < faceCount; i++) {
			model.faceData[i] = faceColors[i] & 0xffff;
		}
		model.calculateBounds();
		return model;
	}

	/**
	 * Sorts world list entries pool[lo..hi] (inclusive) by up to four columns (CacheEntry2.ids,
	 * first has priority; CacheEntry2.compareBy), each ascending when its direction is 1.
	 */
	static void sort(CacheEntry2[] pool, int lo, int hi, int[] columns, int[] directions, int guard) {
		if (lo < hi) {
			java.util.Arrays.sort(pool, lo, hi + 1, (a, b) -> {
				for (int i = 0; i < columns.length; i++) {
					int order = CacheEntry2.compareBy(a, b, columns[i]);
					if (order != 0) {
						return directions[i] == 1 ? order : -order;
					}
				}
				return 0;
			});
		}
	}

	/** The interfaces whose components scripts address (ObjectDefinition2.handleOp); set at start. */
	static ClientContext actors;
}
