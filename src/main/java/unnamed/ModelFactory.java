/*
 * Holds an unlit model's raw arrays and turns them into a drawable Model2. load decodes the stored
 * bytes into parallel per-vertex and per-face arrays. recolor and retexture change those arrays in
 * place, so every holder of the same instance sees the edit. light copies the geometry and turns
 * labels into index lists, so the Model2 is independent of later edits here. The class also hosts
 * an unrelated comparator sort for world list entries and the actors static.
 */
package unnamed;

/**
 * An unlit model as stored in the model archive: vertices, triangles, face colours, face
 * textures and labels. Definitions recolour and retexture it, then light it into a drawable
 * Model2.
 */
public class ModelFactory {

	/**
	 * Equal to verticesX.length, and faceCount equals faceA.length; both are set only by the
	 * constructor.
	 */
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
	/** Label per vertex and per face: the groups frame transforms address (Model2.vertexGroups, faceGroups). */
	int[] vertexLabels;
	int[] faceLabels;

	ModelFactory(int[] x, int[] y, int[] z, int[] a, int[] b, int[] c, short[] colors, short[] textures, int[] vertexLabels, int[] faceLabels) {
		// Counts come from the x and a array lengths; the other arrays must be at least as long
		// and are kept by reference, not copied.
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
		this.vertexLabels = vertexLabels;
		this.faceLabels = faceLabels;
	}

	/**
	 * The model stored as group id (file 0) of the model archive, or null while the archive does
	 * not hold it yet (the group is then requested; callers try again later).
	 *
	 * <p>Stored layout (this project's own): u16 vertex count, u16 face count; per vertex signed
	 * shorts x, y and z and a u8 label; per face u16 vertex indices a, b and c, a u16 colour, a u16
	 * texture (65535: none, -1) and a u8 label.
	 */
	static ModelFactory load(Archive archive, int id, int guard) {
		// A null archive is treated like an absent file.
		byte[] data = archive == null ? null : archive.getFile(id, 0, guard);
		if (data == null) {
			return null;
		}
		ByteStream stream = new ByteStream(data);
		// The two counts size every array below, so a zero count gives empty arrays and a model
		// with nothing in it.
		int vertices = stream.readShort(0);
		int faces = stream.readShort(0);
		// Row 3 holds the vertex labels next to x, y and z; it is split out at the constructor
		// call.
		int[][] v = new int[4][vertices];
		for (int i = 0; i < vertices; i++) {
			v[0][i] = stream.readSignedShort(1156269875);
			v[1][i] = stream.readSignedShort(1156269875);
			v[2][i] = stream.readSignedShort(1156269875);
			v[3][i] = stream.readUByteRawAlt((byte) 0);
		}
		int[][] f = new int[4][faces];
		short[] colors = new short[faces];
		short[] textures = new short[faces];
		for (int i = 0; i < faces; i++) {
			f[0][i] = stream.readShort(0);
			f[1][i] = stream.readShort(0);
			f[2][i] = stream.readShort(0);
			// The u16 is narrowed to short, so colours above 32767 become negative here; light
			// masks with 0xffff to get them back.
			colors[i] = (short) stream.readShort(0);
			// retexture compares against these narrowed shorts, so a caller must pass texture ids
			// in the same signed form.
			textures[i] = (short) stream.readShort(0);
			f[3][i] = stream.readUByteRawAlt((byte) 0);
		}
		return new ModelFactory(v[0], v[1], v[2], f[0], f[1], f[2], colors, textures, v[3], f[3]);
	}

	/** Indices by label: groups[label] holds, rising, the indices whose label it is. */
	static int[][] group(int[] labels) {
		// The first pass counts each label and grows counts to label + 1 whenever a larger label
		// appears; e.g. labels {2, 0, 2} give counts {1, 0, 2}. A negative label throws.
		int[] counts = new int[0];
		for (int label : labels) {
			counts = label < counts.length ? counts : java.util.Arrays.copyOf(counts, label + 1);
			counts[label]++;
		}
		// Labels that never occur below the largest still get an empty group, so groups can be
		// indexed directly by label.
		int[][] groups = new int[counts.length][];
		for (int g = 0; g < counts.length; g++) {
			groups[g] = new int[counts[g]];
			// counts is reset to 0 and reused as each group's fill position.
			counts[g] = 0;
		}
		for (int i = 0; i < labels.length; i++) {
			// Indices are visited in rising order, so each group lists them rising; for {2, 0, 2}
			// the result is {{1}, {}, {0, 2}}.
			groups[labels[i]][counts[labels[i]]++] = i;
		}
		return groups;
	}

	/** Replaces the face colour from with to on every face that has it. */
	static void recolor(ModelFactory model, short from, short to) {
		for (int i = 0; i < model.faceCount; i++) {
			// The model's own array is changed; no copy is made.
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
	 * Builds the drawable model. The geometry and face colours are copied, the labels become its
	 * vertex and face groups and every vertex colour byte starts at 0; the light arguments
	 * (ambient, contrast and a direction) are not applied to the colours in this form.
	 */
	Model2 light(int ambient, int contrast, int x, int y, int z) {
		Model2 model = new Model2();
		model.vertexCount = vertexCount;
		// The clones keep the Model2's geometry apart from this model, so changes on either side
		// don't reach the other.
		model.verticesX = verticesX.clone();
		model.verticesY = verticesY.clone();
		model.verticesZ = verticesZ.clone();
		model.faceCount = faceCount;
		model.faceA = faceA.clone();
		model.faceB = faceB.clone();
		model.faceC = faceC.clone();
		model.faceData = new int[faceCount];
		for (int i = 0; i < faceCount; i++) {
			// The mask undoes the short narrowing: a stored -1 becomes 65535.
			model.faceData[i] = faceColors[i] & 0xffff;
		}
		// The group arrays are built fresh on every call.
		model.vertexGroups = group(vertexLabels);
		model.faceGroups = group(faceLabels);
		model.colorBytes = new byte[vertexCount];
		model.calculateBounds();
		return model;
	}

	/**
	 * Sorts world list entries pool[lo..hi] (inclusive) by up to four columns (CacheEntry2.ids,
	 * first has priority; CacheEntry2.compareBy), each ascending when its direction is 1.
	 */
	static void sort(CacheEntry2[] pool, int lo, int hi, int[] columns, int[] directions, int guard) {
		// An empty or single-entry range (lo >= hi) is left as is; hi + 1 turns the inclusive end
		// into the exclusive end Arrays.sort expects.
		if (lo < hi) {
			java.util.Arrays.sort(pool, lo, hi + 1, (a, b) -> {
				// Columns are tried in order and the first non-zero comparison decides. Entries
				// equal on all columns keep their order, because Arrays.sort on objects is stable.
				// directions is read at the same index, so it must be at least as long as columns,
				// and any direction other than 1 reverses that column.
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
