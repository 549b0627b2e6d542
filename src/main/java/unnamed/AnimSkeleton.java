/*
 * Holds bone transforms read from a ByteStream, with an optional parent skeleton whose transforms
 * are combined into this one's. The constructor reads the bones and then fills per-bone rest
 * arrays: rotation values of each inverted bone, its translation and its scale. Composed and
 * inverted per-bone transforms are cached lazily in cachedTransforms and cachedBones. Two scratch
 * transforms cache a pose guarded by needsRebuild and needsUpdate, which the root setters raise.
 * Render lookups use the RenderSlot at this skeleton's index in a RenderBuffer, whose dirty and
 * flagged flags make each result computed once until reset.
 */
package unnamed;

public class AnimSkeleton {
	/**
	 * Read from the stream before any bone record.
	 */
	public final int count;

	public AnimSkeleton parent;
	public int index;
	final static int DEFAULT_LAYERS = 2;
	final static int DEFAULT_SLOTS = 27;

	/**
	 * Lazily filled inverses of the composed bone transforms, one slot per bone.
	 */
	Transform[] cachedBones;

	Transform rootTransform = new Transform();

	Transform scratchPoseA = new Transform();
	int scratchPoseIndex = -1;
	/**
	 * Lazily filled bone transforms composed with the parent chain, one slot per bone.
	 */
	Transform[] cachedTransforms;
	Transform scratchPoseB = new Transform();


	float[][] restPositions;

	float[][] restExtras;

	boolean needsUpdate;
	boolean needsRebuild;
	float[][] restMatrices;
	final Transform[] bones;

	{
		this.needsUpdate = true;
		this.needsRebuild = true;
	}

	void rebuildBindPose(int dummy) {
		try {
			// restMatrices and restExtras rows are replaced by the arrays Transform returns; only
			// restPositions keeps its allocated three-element rows.
			this.restMatrices = new float[this.bones.length][3];
			this.restPositions = new float[this.bones.length][3];
			this.restExtras = new float[this.bones.length][3];
			// One pooled transform is reused for every bone and released at the end; copying
			// before inverting leaves the stored bone unchanged.
			Transform temp = TransformPool.obtain((byte) 86);

			for (int i = 0; i < this.bones.length; ++i) {
				if (dummy == -502866077) {
					return;
				} else {
					Transform bone = getBoneOf(this, i, 1926700263);
					temp.copyFrom(bone, (byte) -94);
					temp.invert(-1501756174);
					this.restMatrices[i] = Transform.getRotation(temp, (byte) 101);
					this.restPositions[i][0] = bone.translationX;
					this.restPositions[i][1] = bone.translationY;
					this.restPositions[i][2] = bone.translationZ;
					this.restExtras[i] = Transform.getScale(bone, (byte) 86);
				}
			}

			temp.release(175497433);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "si.ak(" + ')');
		}
	}

	Transform getLinkedBone(int boneIndex, int dummy) {
		// With a parent, the bone is copied before multiplying by the parent's pose bone for the
		// same index, so the stored bone stays as read.
		if (this.cachedTransforms[boneIndex] == null) {
			Transform transform = this.getBone(boneIndex);
			if (this.parent != null) {
				transform = new Transform(transform);
				Transform.multiply(transform, this.parent.getPoseBone(boneIndex));
			}

			this.cachedTransforms[boneIndex] = transform;
		}

		return this.cachedTransforms[boneIndex];
	}

	public Transform resolveTransform(RenderBuffer buffer, int boneIndex) {
		RenderSlot slot = buffer.slots[this.index];
		// The slot's dirty flag makes the inverse default bone times the final transform be
		// computed once, until dirty is set again.
		if (slot.dirty) {
			slot.highList.set(this.getDefaultBoneAt(boneIndex));
			Transform.multiply(slot.highList, this.getFinalTransform(buffer));
			slot.dirty = false;
		}

		return slot.highList;
	}

	Transform getDefaultBone(int boneIndex, int dummy) {
		// Caches the inverse of the composed pose bone, so the inversion runs once per bone.
		if (this.cachedBones[boneIndex] == null) {
			Transform transform = new Transform(this.getPoseBone(boneIndex));
			transform.invertInPlace();
			this.cachedBones[boneIndex] = transform;
		}

		return this.cachedBones[boneIndex];
	}

	public static Transform getDefaultBoneOf(AnimSkeleton skeleton, int boneIndex) {
		if (null == skeleton.cachedBones[boneIndex]) {
			skeleton.cachedBones[boneIndex] = new Transform(skeleton.getLinkedBone(boneIndex, -1322890225));
			skeleton.cachedBones[boneIndex].invert(-835024888);
		}

		return skeleton.cachedBones[boneIndex];
	}

	public void refresh() {
		this.rebuildBindPose(247193863);
	}

	float[] getRestMatrix(int boneIndex) {
		return this.restMatrices[boneIndex];
	}

	public float[] getExtra(int boneIndex) {
		return this.getRestExtra(boneIndex, -1707389238);
	}

	public Transform getSharedPose(byte dummy) {
		// Reads from the shared EMPTY buffer, not from a buffer the caller passes.
		return RenderBuffer.EMPTY.slots[this.index].sharedList;
	}

	Transform buildPoseFromDefault(int dummy) {
		try {
			// scratchPoseB is rebuilt only while needsRebuild is set, combining the shared pose
			// with each ancestor's pose in turn up the parent chain.
			if (this.needsRebuild) {
				if (dummy >= 1023101539) {
					throw new IllegalStateException();
				}
				this.scratchPoseB.copyFrom(this.getSharedPose((byte) 125), (byte) -83);
				if (null != this.parent) {
					if (dummy >= 1023101539) {
						throw new IllegalStateException();
					} else {
						Transform.combine(this.scratchPoseB, this.parent.buildPoseFromDefault(-2038010076), -671942689);
					}
				}

				this.needsRebuild = false;
			}

			return this.scratchPoseB;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "si.aw(" + ')');
		}
	}

	public Transform getFinalTransform(RenderBuffer buffer) {
		RenderSlot slot = buffer.slots[this.index];
		// The flagged slot is recomputed from sharedList times the parent's final transform; each
		// ancestor uses its own slot in the same buffer.
		if (slot.flagged) {
			slot.lowList.set(slot.sharedList);
			if (this.parent != null) {
				Transform.multiply(slot.lowList, this.parent.getFinalTransform(buffer));
			}

			slot.flagged = false;
		}

		return slot.lowList;
	}

	public Transform getBone(int boneIndex) {
		return getBoneOf(this, boneIndex, 1926700263);
	}

	public static Transform getBoneOf(AnimSkeleton skeleton, int boneIndex, int dummy) {
		if (skeleton == null) {
			return skeleton.getBoneAt(boneIndex, boneIndex);
		} else {
			try {
				return skeleton.bones[boneIndex];
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrapException(e, "si.ag(" + ')');
			}
		}
	}

	public Transform getRootPoseFor(int boneIndex, int dummy) {
		try {
			// Only one bone's pose is cached at a time: asking for bone 3 then bone 5 recomputes
			// twice, and asking for bone 5 again returns the cached result.
			if (this.needsUpdate || this.scratchPoseIndex != boneIndex) {
				if (dummy >= -982125955) {
					throw new IllegalStateException();
				}
				this.scratchPoseA.copyFrom(this.getDefaultBone(boneIndex, 448031588), (byte) -107);
				Transform.combine(this.scratchPoseA, this.buildPoseFromDefault(750919899), -1723398685);
				this.needsUpdate = false;
				this.scratchPoseIndex = boneIndex;
			}

			return this.scratchPoseA;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "si.ay(" + ')');
		}
	}

	float[] getMatrixAt(int boneIndex, int dummy) {
		try {
			return this.restMatrices[boneIndex];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "si.as(" + ')');
		}
	}

	public AnimSkeleton(int boneCount, ByteStream stream, boolean flag) {
		this.count = stream.readShortF2() * -221826643;
		this.bones = new Transform[boneCount];
		this.cachedTransforms = new Transform[boneCount];
		this.cachedBones = new Transform[boneCount];

		for (int i = 0; i < boneCount; ++i) {
			// Each bone record is a Transform followed by three floats that are read and discarded
			// so the stream stays aligned for the next record.
			this.bones[i] = new Transform(stream, flag);
			stream.readFloat();
			stream.readFloat();
			stream.readFloat();
		}

		// Rest arrays are filled only after every bone has been read.
		this.refresh();
	}

	public static void rebuildPoseFor(AnimSkeleton skeleton) {
		// Static form of rebuildBindPose with no early return, filling the same three arrays.
		skeleton.restMatrices = new float[skeleton.bones.length][3];
		skeleton.restPositions = new float[skeleton.bones.length][3];
		skeleton.restExtras = new float[skeleton.bones.length][3];
		Transform temp = TransformPool.obtain((byte) -28);

		for (int i = 0; i < skeleton.bones.length; ++i) {
			Transform bone = getBoneOf(skeleton, i, 2049440742);
			temp.copyFrom(bone, (byte) -109);
			temp.invert(1626202373);
			skeleton.restMatrices[i] = Transform.getRotation(temp, (byte) -49);
			skeleton.restPositions[i][0] = bone.translationX;
			skeleton.restPositions[i][1] = bone.translationY;
			skeleton.restPositions[i][2] = bone.translationZ;
			skeleton.restExtras[i] = Transform.getScale(bone, (byte) 39);
		}

		temp.release(290855629);
	}

	float[] getRestExtra(int boneIndex, int dummy) {
		try {
			return this.restExtras[boneIndex];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "si.af(" + ')');
		}
	}

	void resetRestMatrices() {
		// Same per-bone rebuild as rebuildBindPose, applied to this skeleton.
		this.restMatrices = new float[this.bones.length][3];
		this.restPositions = new float[this.bones.length][3];
		this.restExtras = new float[this.bones.length][3];
		Transform temp = TransformPool.obtain((byte) -3);

		for (int i = 0; i < this.bones.length; ++i) {
			Transform bone = getBoneOf(this, i, 2031994075);
			temp.copyFrom(bone, (byte) -125);
			temp.invert(1739335550);
			this.restMatrices[i] = Transform.getRotation(temp, (byte) 93);
			this.restPositions[i][0] = bone.translationX;
			this.restPositions[i][1] = bone.translationY;
			this.restPositions[i][2] = bone.translationZ;
			this.restExtras[i] = Transform.getScale(bone, (byte) 44);
		}

		temp.release(-1113095954);
	}

	Transform getCachedBoneA(int boneIndex) {
		// Shares cachedTransforms with getLinkedBone and getCachedBoneB, so whichever of them
		// fills a slot first decides the value the others return.
		if (null == this.cachedTransforms[boneIndex]) {
			Transform transform = getBoneOf(this, boneIndex, 1680034489);
			if (null != this.parent) {
				transform = new Transform(transform);
				Transform.combine(transform, this.parent.getLinkedBone(boneIndex, -1529545915), -1492904342);
			}

			this.cachedTransforms[boneIndex] = transform;
		}

		return this.cachedTransforms[boneIndex];
	}

	public void clearBone(int boneIndex) {
		// Dropping cachedTransforms forces recomposition; cachedBones and the rest arrays keep
		// their earlier values.
		this.bones[boneIndex] = null;
		this.cachedTransforms = new Transform[this.bones.length];
	}

	Transform getBoneRaw(int boneIndex) {
		return this.bones[boneIndex];
	}

	public Transform getRootTransform() {
		return this.rootTransform;
	}

	Transform getCachedBoneB(int boneIndex) {
		if (null == this.cachedTransforms[boneIndex]) {
			Transform transform = getBoneOf(this, boneIndex, 1728089064);
			if (null != this.parent) {
				transform = new Transform(transform);
				Transform.combine(transform, this.parent.getLinkedBone(boneIndex, -2080888493), -1037763266);
			}

			this.cachedTransforms[boneIndex] = transform;
		}

		return this.cachedTransforms[boneIndex];
	}

	Transform getDefaultBoneB(int boneIndex) {
		if (null == this.cachedBones[boneIndex]) {
			// Same as getDefaultBoneOf, applied to this skeleton.
			this.cachedBones[boneIndex] = new Transform(this.getLinkedBone(boneIndex, -1284985191));
			this.cachedBones[boneIndex].invert(-571716639);
		}

		return this.cachedBones[boneIndex];
	}

	float[] getRestPosition(int boneIndex, int dummy) {
		try {
			return this.restPositions[boneIndex];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "si.ar(" + ')');
		}
	}

	public Transform getDefaultBoneAt(int boneIndex) {
		return this.getDefaultBone(boneIndex, 448031588);
	}

	public Transform getRoot() {
		return this.rootTransform;
	}

	public void applyTransform(Transform transform) {
		setRootTransform(this, transform, 1610924092);
	}

	public float[] getRestPositionFor(int boneIndex) {
		return this.getRestPosition(boneIndex, 1498573967);
	}

	void applyRootTransform(Transform transform) {
		this.rootTransform.copyFrom(transform, (byte) 2);
		// Raising both flags makes the next scratch pose lookups recompute instead of returning
		// stale results.
		this.needsRebuild = true;
		this.needsUpdate = true;
	}

	Transform buildScratchPose() {
		if (this.needsRebuild) {
			this.scratchPoseB.copyFrom(this.getSharedPose((byte)115), (byte)-92);
			if (null != this.parent) {
				Transform.combine(this.scratchPoseB, this.parent.buildPoseFromDefault(196856726), -2141358273);
			}

			this.needsRebuild = false;
		}

		return this.scratchPoseB;
	}

	public Transform getPoseBone(int boneIndex) {
		return this.getLinkedBone(boneIndex, -1527885781);
	}

	float[] getMatrix(int boneIndex) {
		return this.restMatrices[boneIndex];
	}

	public static void setRootTransform(AnimSkeleton skeleton, Transform transform, int dummy) {
		if (skeleton == null) {
			skeleton.applyPose(transform, dummy);
		} else {
			try {
				// Static form of applyRootTransform.
				skeleton.rootTransform.copyFrom(transform, (byte) -37);
				skeleton.needsRebuild = true;
				skeleton.needsUpdate = true;
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrapException(e, "si.ah(" + ')');
			}
		}
	}

	float[] getMatrixByIndex(int boneIndex) {
		return this.restMatrices[boneIndex];
	}

	public float[] getMatrixAtIndex(int boneIndex) {
		return this.getMatrixAt(boneIndex, -93679380);
	}

	float[] getPositionAt(int boneIndex) {
		return this.restPositions[boneIndex];
	}

	Transform buildPoseAlt() {
		if (this.needsRebuild) {
			this.scratchPoseB.copyFrom(this.getSharedPose((byte) 71), (byte) -3);
			if (null != this.parent) {
				Transform.combine(this.scratchPoseB, this.parent.buildPoseFromDefault(-1919259184), -1640535756);
			}

			this.needsRebuild = false;
		}

		return this.scratchPoseB;
	}

	float[] getPositionAtIndex(int boneIndex) {
		return this.restPositions[boneIndex];
	}

	public Transform getScratchPose(int boneIndex) {
		// Same cache rule as getRootPoseFor, without the dummy check.
		if (this.needsUpdate || this.scratchPoseIndex != boneIndex) {
			this.scratchPoseA.copyFrom(this.getDefaultBone(boneIndex, 1739704120), (byte) -34);
			Transform.combine(this.scratchPoseA, this.buildPoseFromDefault(-164896964), -836985556);
			this.needsUpdate = false;
			this.scratchPoseIndex = boneIndex;
		}

		return this.scratchPoseA;
	}

	Transform getBoneAt(int boneIndex, int dummy) {
		try {
			return this.bones[boneIndex];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "si.ag(" + ')');
		}
	}

	void applyPose(Transform transform, int dummy) {
		try {
			this.scratchPoseA.copyFrom(transform, (byte) -37);
			this.needsUpdate = true;
			this.needsUpdate = true;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "si.ah(" + ')');
		}
	}


}
