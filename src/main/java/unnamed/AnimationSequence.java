/*
 * Loads animation sequences by id, decodes their opcode records, and poses models at a sequence
 * frame, either from keyframe archives or from a skeletal definition. A lookup checks
 * animationCache, else reads group 12 of the config archive, runs the opcode loop (decodeAll into
 * decodeOne) until opcode 0, lets postDecode fill the derived fields, and caches the result. Frame
 * data is fetched on demand: keyframe archives through loadModelData into modelCache, skeletal
 * definitions into mayaCache. Failed loads are not cached, so later calls retry them. hasMayaAnim
 * picks which frame source the animate, blend and readiness methods use.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.runelite.api.Animation;
import net.runelite.api.Model;

// Integer fields are stored multiplied by constants and read back through the inverse multiplier.
public class AnimationSequence extends ListNode implements Animation
{
    public int minOffset;
    /**
     * Sum of every entry of frameLengths, kept in stored form; postDecode and its instance and
     * static twins reset and rebuild it, but only when frameLengths is non-null.
     */
    public int totalFrameLength;
    static final int CODE_ONE = 1;
    /**
     * When true, buildModel, blendModel and blendModels hand a pair of keyframe sequences to
     * buildMayaModel's interleaved path instead of the masked one; the static block sets it to
     * false.
     */
    static boolean debugChecks;
    static final int CODE_SEVEN = 7;
    /**
     * Raw sequence id written by the loaders, kept unmultiplied unlike most fields; getId returns
     * it and the interpolating paths look it up in specialIds.
     */
    public int animationId = -1;
    static final int CODE_ELEVEN = 11;
    /**
     * Sequence ids whose interpolation stops at the last frame: transformOriented and animateModel
     * set next to -1 for them instead of stepping back by frameStep or wrapping.
     */
    public static final Set specialIds;
    static final int CODE_FOURTEEN = 14;
    /**
     * Packed overlay ids from opcode 12, indexed by the same frame number as frameIds; the
     * secondary-overlay methods use an entry only when the frame lies inside this array and the
     * entry's low half is not 65535.
     */
    int[] secondaryFrameIds;
    static final int CODE_NINETEEN = 19;
    /**
     * Decoded sequences keyed by raw id, created with size 64; the loaders store a sequence even
     * when its file is missing, so an unknown id yields a sequence holding constructor defaults
     * rather than null.
     */
    public static LruCache animationCache = new LruCache(64);
    /**
     * Keyframe archives (AnimationFrames) keyed by archive id, the high half of a packed frame id;
     * loadModelData and its twins store only non-null loads here.
     */
    public static LruCache modelCache = new LruCache(100);
    static final int CODE_TWO = 2;
    static final int CODE_SEVENTEEN = 17;
    /**
     * Skeletal definition id in stored form, replaced by opcode 13; hasMayaAnim and its twins read
     * it back through -2142444285 and treat a result of 0 or more as a skeletal sequence, and that
     * read-back value is also the mayaCache key.
     */
    public int mayaAnimId = 1130320469;
    /**
     * Opcode 14 output: each short key maps to the list of ModelFrame records decoded under it;
     * repeated keys append to the same list and records rejected by decodeTransform are dropped.
     */
    public Map labelMap;
    /**
     * Opcode 15 sets shiftX and shiftY together; getMayaDuration and getMayaLength derive the
     * skeletal frame count from the pair.
     */
    int shiftX = 0;
    /**
     * Opcode 9 sets it; postDecode replaces a value that reads as -1 with 0 or with a fixed stored
     * value, depending on whether skeletonLabels or labelFlags were decoded.
     */
    public int leftHandItem;
    // each entry packs the frame archive in the high 16 bits and the frame index in the low 16 bits
    public int[] frameIds;
    int shiftY = 0;
    static final int CODE_ZERO = 0;
    /**
     * Per-frame lengths, filled by opcode 1 from the same count as frameIds, so index i of both
     * arrays describes one frame; interpolation passes frameLengths[current] to interpolate
     * alongside the tick.
     */
    public int[] frameLengths;
    /**
     * Skeletal FrameDefinition objects keyed by the read-back mayaAnimId, created with size 100;
     * the skeletal lookups store a non-null load here whether or not that definition has finished
     * loading.
     */
    public static LruCache mayaCache = new LruCache(100);
    /**
     * Opcode 3 label list with 9999999 appended as the last entry; the blend methods split the
     * model by these labels, and when the list is absent and this sequence is keyframe-based they
     * apply only this sequence's frame.
     */
    int[] skeletonLabels;
    /**
     * 256-entry table from opcode 17 marking the labels it lists; it is passed as the mask to
     * animateSkeletal when a skeletal sequence is combined with another, and its absence makes two
     * skeletal sequences collapse to the first.
     */
    boolean[] labelFlags;
    public int priority;
    public boolean disableInterpolation;
    public static final int FLAG_TWO = 2;
    public int leftHandSlot;
    public int rightHandSlot;
    public int loopOffset;
    public boolean looping;
    public int rightHandItem;
    /**
     * Stored form of opcode 11's byte; getRestartMode reads it back through -1553941237 and
     * setRestartMode stores through 1057498787, the multiplier the decoders also use.
     */
    public int restartMode;
    /**
     * The loader's id multiplied by -544099187; getIndex, getSequenceId and getSequenceIndex all
     * return it through -1129501115.
     */
    int seqIndex;
    /**
     * Stored step from opcode 2; the interpolating paths read it through 780273437 and subtract
     * the result from next when next runs past the last frame.
     */
    public int frameStep = 412814539;
    static String debugTag;

    static
    {
        debugChecks = false;
        // ImmutableSet fixes the contents at class initialisation, so the interpolating paths only
        // ever call contains on it and the set cannot be altered at run time.
        specialIds = ImmutableSet.of(472, 1729);
    }

    /**
     * Reports a skeletal definition's state as 0 when isLoaded is true, 1 when the definition
     * exists but is not loaded, and 2 when DefinitionLoader returns null. A cache miss triggers a
     * load and only non-null results are cached, so polling a missing id reloads on every call;
     * getSpriteState0 and getMayaStatus report these codes for a sequence.
     */
    public static int getMayaLoadState(int id) {
        FrameDefinition cached = (FrameDefinition) LruCache.get(mayaCache, id);
        FrameDefinition found;
        if (cached != null) {
            found = cached;
        } else {
            FrameDefinition loaded = DefinitionLoader.load(ArchiveStore.skeletonArchive, IndexType.main, id, 810637839);
            if (loaded != null) {
                LruCache.put(mayaCache, loaded, id);
            }
            found = loaded;
        }
        FrameDefinition definition = found;
        if (definition == null) {
            return 2;
        }
        return definition.isLoaded(-309548105) ? 0 : 1;
    }

    /**
     * Returns the cached sequence or builds one: the raw id goes into animationId and its
     * multiplied form into seqIndex, the group 12 file is decoded when present, postDecode fills
     * the derived fields, and the sequence is cached before returning. A missing file still yields
     * a cached default sequence, so this never returns null.
     */
    public static AnimationSequence getAnimation(int id) {
        AnimationSequence cached = (AnimationSequence) LruCache.get(animationCache, id);
        if (cached != null) {
            return cached;
        }
        byte[] data = StatKeys.configArchive.getFile(12, id, 584982574);
        AnimationSequence sequence = new AnimationSequence();
        sequence.seqIndex = -544099187 * id;
        sequence.animationId = id;
        if (null != data) {
            decodeAll(sequence, new ByteStream(data), 458242773);
        }
        // postDecode has to follow decoding: its hand-item fix-ups depend on whether opcodes 3 and
        // 17 ran, and totalFrameLength needs the final frameLengths.
        postDecode(sequence, (byte) 1);
        LruCache.put(animationCache, sequence, id);
        return sequence;
    }

    /**
     * Poses a copy of model at frame, with orientation & 3 choosing a quarter-turn about Y under
     * which the frame is applied. A negative frame on a keyframe sequence is an interpolation
     * request between two frames, a non-negative one selects a single keyframe, and a skeletal
     * sequence applies its definition; unloaded data yields an unanimated copy in every branch.
     */
    public Model2 transformOriented(RenderBuffer buffer, Model2 model, int frame, int orientation) {
        // A negative frame packs an interpolation request: clearing the sign bit leaves the tick
        // in bits 16-29 and the current frame in bits 0-15. For 0x80030002, packedFrame is
        // 0x00030002, so tick is 3, current is 2 and next starts at 3.
        if (frame < 0 && !isMayaAnim()) {
            int packedFrame = frame ^ 0x80000000;
            int tick = packedFrame >> 16 & 0x3fff;
            int current = packedFrame & 0xffff;
            int next = current + 1;
            // Past the last frame, specialIds stop interpolating (next = -1) while other sequences
            // step back by the decoded frameStep. With 10 frames, current 9 and a step of 4, next
            // goes from 10 to 6.
            if (next >= frameIds.length) {
                if (specialIds.contains(animationId)) {
                    next = -1;
                } else {
                    next -= frameStep * 780273437;
                }
            }
            int currentPacked = frameIds[current];
            AnimationFrames currentFrames = loadModelData(currentPacked >> 16);
            int currentIndex = currentPacked & 0xffff;
            int nextIndex = -1;
            AnimationFrames nextFrames = null;
            // A next that still lies outside 0..length-1 after the step-back, -1 included, leaves
            // nextFrames null and nextIndex -1 for interpolate.
            if (next >= 0 && next < frameIds.length) {
                int nextPacked = frameIds[next];
                nextFrames = loadModelData(nextPacked >> 16);
                nextIndex = nextPacked & 0xffff;
            }
            // An unloaded current archive gives an unanimated copy with flag true; because failed
            // loads are not cached, the next call retries the load.
            if (currentFrames == null) {
                return model.copyForRender(buffer, true);
            }
            // The copy flag is the negation of the current frame's hasAlpha, so the copy mode
            // depends only on the current frame, not on the next one.
            Model2 animated = model.copyForRender(buffer, !currentFrames.frames[currentIndex].hasAlpha);
            // Rotations before and after pair up as 270 then 90, 180 then 180, and 90 then 270,
            // each adding to a full turn, so the model keeps its heading while the frame is
            // applied in the rotated frame of reference; rotation 0 does neither.
            int rotation = orientation & 3;
            if (rotation == 1) {
                animated.rotateY270Ccw();
            } else if (rotation == 2) {
                animated.rotateY180Ccw();
            } else if (rotation == 3) {
                animated.rotateY90Ccw();
            }
            // interpolate receives both archives and indices, the tick, and frameLengths[current]
            // as the current frame's length.
            animated.interpolate(buffer, currentFrames, currentIndex, nextFrames, nextIndex, tick, frameLengths[current]);
            if (rotation == 1) {
                animated.rotateY90Ccw();
            } else if (rotation == 2) {
                animated.rotateY180Ccw();
            } else if (rotation == 3) {
                animated.rotateY270Ccw();
            }
            return animated;
        }
        if (!isMayaAnim()) {
            // A non-negative frame indexes frameIds directly with no bounds check, so callers must
            // keep it below frameIds.length.
            int packed = frameIds[frame];
            AnimationFrames frames = loadModelData(packed >> 16);
            int frameIndex = packed & 0xffff;
            if (frames == null) {
                return model.copyForRender(buffer, true);
            }
            // This path asks the archive through isAlphaAnimated(frameIndex) rather than reading
            // the frame's hasAlpha field as the interpolating path does.
            Model2 animated = model.copyForRender(buffer, !frames.isAlphaAnimated(frameIndex));
            int rotation = orientation & 3;
            if (rotation == 1) {
                animated.rotateY270Ccw();
            } else if (rotation == 2) {
                animated.rotateY180Ccw();
            } else if (rotation == 3) {
                animated.rotateY90Ccw();
            }
            animated.applyFrame(buffer, frames, frameIndex);
            if (rotation == 1) {
                animated.rotateY90Ccw();
            } else if (rotation == 2) {
                animated.rotateY180Ccw();
            } else if (rotation == 3) {
                animated.rotateY270Ccw();
            }
            return animated;
        }
        // Skeletal sequences ignore the tick: a negative frame keeps only its low 16 bits, so
        // 0x80030002 becomes frame 2.
        if (frame < 0) {
            frame = (frame ^ 0x80000000) & 0xffff;
        }
        // getMayaOrNull returns the definition only once isLoaded is true, and isReady is required
        // as a second condition before applyMayaFrame runs.
        FrameDefinition definition = getMayaOrNull(mayaAnimId * -2142444285);
        if (definition != null && definition.isReady()) {
            Model2 animated = model.copyForRender(buffer, !definition.alphaTransformed);
            int rotation = orientation & 3;
            if (rotation == 1) {
                animated.rotateY270Ccw();
            } else if (rotation == 2) {
                animated.rotateY180Ccw();
            } else if (rotation == 3) {
                animated.rotateY90Ccw();
            }
            animated.applyMayaFrame(buffer, definition, frame);
            if (rotation == 1) {
                animated.rotateY90Ccw();
            } else if (rotation == 2) {
                animated.rotateY180Ccw();
            } else if (rotation == 3) {
                animated.rotateY270Ccw();
            }
            return animated;
        }
        return model.copyForRender(buffer, true);
    }

    @Override
    public int[] getFrameLengths() {
        return frameLengths;
    }

    /**
     * Reads one opcode 14 record: a short id followed by four bytes. All five values are read
     * before validation, so the stream stays positioned on the next record even when this one is
     * rejected; the result is null when id or size is below 1, or offset or extra is negative. A
     * null buffer reads nothing and returns null.
     */
    static ModelFrame decodeTransform(ByteStream buffer) {
        if (null != buffer) {
            int initialStart = 0;
            int initialEnd = -1;
            int initialX = 0;
            int initialY = 0;
            int initialZ = 0;
            int id = buffer.readShort(2062762458);
            int type = buffer.readUByteRawAlt((byte) 19);
            int size = buffer.readUByteRawAlt((byte) -37);
            int offset = buffer.readUByteRawAlt((byte) -60);
            int extra = buffer.readUByteRawAlt((byte) -9);
            if (id >= 1 && size >= 1 && offset >= 0 && extra >= 0) {
                return new ModelFrame(id, type, size, offset, extra);
            }
        }
        return null;
    }

    /**
     * Same load-and-classify steps and the same 0, 1, 2 codes as getMayaLoadState; only the
     * constant handed to isLoaded differs.
     */
    public static int checkMayaLoadState(int id) {
        FrameDefinition cached = (FrameDefinition) LruCache.get(mayaCache, id);
        FrameDefinition found;
        if (cached != null) {
            found = cached;
        } else {
            FrameDefinition loaded = DefinitionLoader.load(ArchiveStore.skeletonArchive, IndexType.main, id, 810637839);
            if (loaded != null) {
                LruCache.put(mayaCache, loaded, id);
            }
            found = loaded;
        }
        FrameDefinition definition = found;
        if (definition == null) {
            return 2;
        }
        return definition.isLoaded(-1083523274) ? 0 : 1;
    }

    /**
     * Delegates resolution of id within archive to FrameResolver with the given context; none of
     * this class's caches are consulted.
     */
    public static int lookup(ResourceArchive archive, int id, ResolveContext context) {
        return FrameResolver.resolve(archive, id, context, -1970140093);
    }

    /**
     * Poses one copy of model with two sequences at once: this one (first) at frame and other
     * (second) at otherFrame. Negative frames are first cut to their low 16 bits, so interpolation
     * packing is discarded. The result starts as Model2.copy(source, false); first applies its
     * frame or returns through a fallback, second overlays its frame, and the finished model goes
     * through UiState.refresh. check is not read; guard is fixed at 1694329828, so no guard <=
     * 798360763 branch can throw.
     */
    public Model2 buildModel(Model2 model, int frame, AnimationSequence other, int otherFrame, int check) {
        if (frame < 0) {
            frame = (frame ^ 0x80000000) & 0xffff;
        }
        if (otherFrame < 0) {
            otherFrame = (otherFrame ^ 0x80000000) & 0xffff;
        }
        int secondFrame = otherFrame;
        AnimationSequence second = other;
        int firstFrame = frame;
        Model2 source = model;
        AnimationSequence first = this;
        int guard = 1694329828;
        try {
            // With debugChecks on and both sequences keyframe-based, the work goes to
            // buildMayaModel, which interleaves both frames by skeletonLabels instead of masking
            // them.
            if (debugChecks) {
                if (guard <= 798360763) {
                    throw new IllegalStateException();
                }
                if (!first.hasMayaAnim(-964078597)) {
                    if (guard <= 798360763) {
                        throw new IllegalStateException();
                    }
                    if (!second.hasMayaAnim(373293630)) {
                        if (guard <= 798360763) {
                            throw new IllegalStateException();
                        }
                        return first.buildMayaModel(source, firstFrame, second, secondFrame, 2120417893);
                    }
                }
            }
            Model2 result = Model2.copy(source, false);
            boolean deferred = false;
            AnimationFrames firstFrames = null;
            TransformData transforms = null;
            if (!first.hasMayaAnim(-1056235022)) {
                // First is keyframe-based: the packed id gives the archive (high half) and the
                // frame index (low half), and firstFrame is overwritten with the index the later
                // masked calls need.
                int packed = first.frameIds[firstFrame];
                firstFrames = loadModelData(packed >> 16);
                firstFrame = packed & 0xffff;
                // No first archive yet: the second sequence alone animates the untouched source,
                // and the result copy is dropped.
                if (null == firstFrames) {
                    if (guard <= 798360763) {
                        throw new IllegalStateException();
                    }
                    return second.animateModel(source, secondFrame, (byte) -115);
                }
                if (!second.hasMayaAnim(808748803)) {
                    if (guard <= 798360763) {
                        throw new IllegalStateException();
                    }
                    // Without skeletonLabels there is nothing to split the model by, so only the
                    // first frame is applied and the second sequence is ignored; secondFrame == -1
                    // falls back the same way.
                    if (null == first.skeletonLabels) {
                        Model2.animate(result, firstFrames, firstFrame);
                        return result;
                    }
                    if (secondFrame == -1) {
                        if (guard <= 798360763) {
                            throw new IllegalStateException();
                        }
                        Model2.animate(result, firstFrames, firstFrame);
                        return result;
                    }
                }
                // The same two fallbacks again, outside the keyframe-second block, so they also
                // hold when the second sequence is skeletal.
                if (first.skeletonLabels == null) {
                    Model2.animate(result, firstFrames, firstFrame);
                    return result;
                }
                if (secondFrame == -1) {
                    if (guard <= 798360763) {
                        throw new IllegalStateException();
                    }
                    Model2.animate(result, firstFrames, firstFrame);
                    return result;
                }
                // With a skeletal second, the first frame's masked pass is deferred until after
                // the skeletal one; with a keyframe second it runs now with flag false, and the
                // second later uses flag true against the same labels.
                deferred = second.hasMayaAnim(-725110837);
                if (!deferred) {
                    if (guard <= 798360763) {
                        throw new IllegalStateException();
                    }
                    result.animateMasked(firstFrames, firstFrame, first.skeletonLabels, false);
                }
            } else {
                if (guard <= 798360763) {
                    throw new IllegalStateException();
                }
                // First is skeletal: getLoadedMaya returns null until the definition is loaded,
                // and in that case result goes back as the plain copy.
                FrameDefinition definition = getLoadedMaya(first, (byte) 15);
                if (null == definition) {
                    if (guard <= 798360763) {
                        throw new IllegalStateException();
                    }
                    return result;
                }
                // Two skeletal sequences with no labelFlags cannot be told apart by label, so the
                // first definition is applied to the whole model and the second is never
                // consulted.
                if (second.hasMayaAnim(1076999793) && null == first.labelFlags) {
                    ConstantTable.applyMaya(result, definition, firstFrame);
                    return result;
                }
                // The first definition's transformData is kept so that a skeletal second reuses it
                // rather than its own.
                transforms = definition.transformData;
                TransformData firstTransforms = transforms;
                int mayaFrame = firstFrame;
                boolean[] flags = first.labelFlags;
                boolean applyAll;
                // applyAll, the last animateSkeletal argument, is true only when the second
                // sequence is keyframe-based.
                if (!second.hasMayaAnim(-1729740320)) {
                    if (guard <= 798360763) {
                        throw new IllegalStateException();
                    }
                    applyAll = true;
                } else {
                    applyAll = false;
                }
                Model2.animateSkeletal(result, firstTransforms, definition, mayaFrame, flags, false, applyAll);
            }
            // Second is skeletal: its definition is applied with the first's labelFlags and both
            // trailing flags true; if it is not loaded, result keeps only what the first pass
            // applied.
            if (second.hasMayaAnim(836900580)) {
                if (guard <= 798360763) {
                    throw new IllegalStateException();
                }
                FrameDefinition definition = getLoadedMaya(second, (byte) 15);
                if (definition == null) {
                    if (guard <= 798360763) {
                        throw new IllegalStateException();
                    }
                    return result;
                }
                if (transforms == null) {
                    if (guard <= 798360763) {
                        throw new IllegalStateException();
                    }
                    transforms = definition.transformData;
                }
                Model2.animateSkeletal(result, transforms, definition, secondFrame, first.labelFlags, true, true);
            } else {
                // Second is keyframe-based: its frame goes through animateMasked with the first's
                // skeletonLabels and flag true. A missing archive makes the first sequence alone
                // animate source, discarding result.
                int packed = second.frameIds[secondFrame];
                AnimationFrames secondFrames = loadModelData(packed >> 16);
                int secondIndex = packed & 0xffff;
                if (secondFrames == null) {
                    if (guard <= 798360763) {
                        throw new IllegalStateException();
                    }
                    return first.animateModel(source, firstFrame, (byte) -101);
                }
                result.animateMasked(secondFrames, secondIndex, first.skeletonLabels, true);
            }
            // The deferred pass runs last, so the first sequence's keyframe lands on top of the
            // second sequence's skeletal transforms.
            if (deferred && firstFrames != null) {
                result.animateMasked(firstFrames, firstFrame, first.skeletonLabels, false);
            }
            // Every early return above skips this refresh; only a model built by both passes
            // receives it.
            UiState.refresh(result);
            return result;
        } catch (RuntimeException e) {
            // Runtime failures are rethrown through ExceptionWrapper with a fixed tag naming this
            // method, the same pattern as the other try blocks in this class.
            throw ExceptionWrapper.wrapException(e, "ol.au(" + ')');
        }
    }

    @Override
    public int getFrameStep() {
        return frameStep * 780273437;
    }

    /**
     * Applies one opcode's payload to sequence with the same layout as decodeOne, which is the
     * decoder the opcode loops in this class call. Opcodes it does not list, 18 among them, read
     * no payload bytes.
     */
    public static void decodeField(AnimationSequence sequence, ByteStream buffer, int opcode) {
        if (sequence == null) {
            sequence.getRestartMode();
        }
        if (1 == opcode) {
            int count = buffer.readShort(467855545);
            sequence.frameLengths = new int[count];
            for (int i = 0; i < count; i++) {
                sequence.frameLengths[i] = buffer.readShort(1228132749);
            }
            sequence.frameIds = new int[count];
            for (int i = 0; i < count; i++) {
                sequence.frameIds[i] = buffer.readShort(1278211737);
            }
            for (int i = 0; i < count; i++) {
                sequence.frameIds[i] = (buffer.readShort(1141336283) << 16) + sequence.frameIds[i];
            }
        } else if (2 == opcode) {
            sequence.frameStep = buffer.readShort(1328036880) * -412814539;
        } else if (3 == opcode) {
            int count = buffer.readUByteRawAlt((byte) 70);
            sequence.skeletonLabels = new int[1 + count];
            for (int i = 0; i < count; i++) {
                sequence.skeletonLabels[i] = buffer.readUByteRawAlt((byte) 33);
            }
            sequence.skeletonLabels[count] = 9999999;
        } else if (opcode == 4) {
            sequence.looping = true;
        } else if (5 == opcode) {
            sequence.minOffset = buffer.readUByteRawAlt((byte) -30) * -1528857313;
        } else if (opcode == 6) {
            sequence.leftHandSlot = buffer.readShort(1886737378) * 320805038;
        } else if (7 == opcode) {
            sequence.rightHandSlot = buffer.readShort(802075200) * 463303343;
        } else if (8 == opcode) {
            sequence.loopOffset = buffer.readUByteRawAlt((byte) 95) * -1394680039;
        } else if (opcode == 9) {
            sequence.leftHandItem = buffer.readUByteRawAlt((byte) 49) * -1095499089;
        } else if (opcode == 10) {
            sequence.rightHandItem = buffer.readUByteRawAlt((byte) 11) * -1071112309;
        } else if (11 == opcode) {
            sequence.restartMode = buffer.readUByteRawAlt((byte) -53) * 1057498787;
        } else if (opcode == 12) {
            int count = buffer.readUByteRawAlt((byte) -36);
            sequence.secondaryFrameIds = new int[count];
            for (int i = 0; i < count; i++) {
                sequence.secondaryFrameIds[i] = buffer.readShort(1565168095);
            }
            for (int i = 0; i < count; i++) {
                sequence.secondaryFrameIds[i] = (buffer.readShort(1708759227) << 16) + sequence.secondaryFrameIds[i];
            }
        } else if (opcode == 13) {
            sequence.mayaAnimId = buffer.readInt((byte) -26) * -1130320469;
        } else if (14 == opcode) {
            int count = buffer.readShort(1821772667);
            if (null == sequence.labelMap) {
                sequence.labelMap = new HashMap<>();
            }
            for (int i = 0; i < count; i++) {
                int key = buffer.readShort(1540696828);
                ModelFrame frame = decodeTransform(buffer);
                if (null != frame) {
                    if (!sequence.labelMap.containsKey(key)) {
                        sequence.labelMap.put(key, new ArrayList<>());
                    }
                    ((ArrayList) sequence.labelMap.get(key)).add(frame);
                }
            }
        } else if (opcode == 15) {
            sequence.shiftX = buffer.readShort(1661980758) * 1224146757;
            sequence.shiftY = buffer.readShort(2116012227) * 134887643;
        } else if (16 == opcode) {
            sequence.priority = ByteStream.readByteStatic(buffer, 1506995427) * 950514649;
        } else if (opcode == 17) {
            sequence.labelFlags = new boolean[256];
            for (int i = 0; i < sequence.labelFlags.length; i++) {
                sequence.labelFlags[i] = false;
            }
            int count = buffer.readUByteRawAlt((byte) 71);
            for (int i = 0; i < count; i++) {
                sequence.labelFlags[buffer.readUByteRawAlt((byte) -24)] = true;
            }
        } else if (19 == opcode) {
            sequence.disableInterpolation = true;
        }
    }

    /**
     * Combines two keyframe sequences by interleaving: each frame is resolved from its own
     * frameIds, and animateInterleaved applies both, split by this sequence's skeletonLabels. A
     * missing archive for this frame hands the model to other alone; a missing archive for other
     * leaves this frame alone. The callers in this class pass a check above 2069405313, so the
     * guard branches do not throw for them.
     */
    Model2 buildMayaModel(Model2 model, int frame, AnimationSequence other, int otherFrame, int check) {
        try {
            int packed = frameIds[frame];
            AnimationFrames frames = loadModelData(packed >> 16);
            int frameIndex = packed & 0xffff;
            if (null == frames) {
                if (check <= 2069405313) {
                    throw new IllegalStateException();
                }
                return other.animateModel(model, otherFrame, (byte) -54);
            }
            int otherPacked = other.frameIds[otherFrame];
            AnimationFrames otherFrames = loadModelData(otherPacked >> 16);
            int otherIndex = otherPacked & 0xffff;
            if (otherFrames == null) {
                if (check <= 2069405313) {
                    throw new IllegalStateException();
                }
                boolean shared;
                if (!frames.hasAlphaTransform(frameIndex, 1885311179)) {
                    if (check <= 2069405313) {
                        throw new IllegalStateException();
                    }
                    shared = true;
                } else {
                    shared = false;
                }
                Model2 result = Model2.copy(model, shared);
                Model2.animate(result, frames, frameIndex);
                return result;
            }
            // shared & otherShared is true only when neither frame changes alpha; a single
            // alpha-changing frame makes the copy use false.
            boolean shared = !frames.hasAlphaTransform(frameIndex, 2051041388);
            boolean otherShared;
            if (!otherFrames.hasAlphaTransform(otherIndex, -27938507)) {
                if (check <= 2069405313) {
                    throw new IllegalStateException();
                }
                otherShared = true;
            } else {
                otherShared = false;
            }
            Model2 result = Model2.copy(model, shared & otherShared);
            result.animateInterleaved(frames, frameIndex, otherFrames, otherIndex, skeletonLabels);
            return result;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ol.ax(" + ')');
        }
    }

    /**
     * Returns the sequence's skeletal definition once it is loaded, otherwise null, and null
     * straight away for keyframe sequences. check must be 15, as every caller here passes; any
     * other value throws IllegalStateException inside the skeletal branch, which the catch
     * rewraps.
     */
    public static FrameDefinition getLoadedMaya(AnimationSequence sequence, byte check) {
        if (sequence == null) {
            return sequence.getMayaIfLoaded(check);
        }
        try {
            if (sequence.hasMayaAnim(440092821)) {
                if (check != 15) {
                    throw new IllegalStateException();
                }
                int id = sequence.mayaAnimId * -2142444285;
                FrameDefinition cached = (FrameDefinition) LruCache.get(mayaCache, id);
                FrameDefinition found;
                if (null != cached) {
                    if (check != 15) {
                        throw new IllegalStateException();
                    }
                    found = cached;
                } else {
                    FrameDefinition loaded = DefinitionLoader.load(ArchiveStore.skeletonArchive, IndexType.main, id, 810637839);
                    if (loaded != null) {
                        LruCache.put(mayaCache, loaded, id);
                    }
                    found = loaded;
                }
                FrameDefinition definition = found;
                if (null != definition) {
                    if (check != 15) {
                        throw new IllegalStateException();
                    }
                    if (definition.isLoaded(-1512727056)) {
                        if (check != 15) {
                            throw new IllegalStateException();
                        }
                        return definition;
                    }
                }
                return null;
            }
            return null;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ol.am(" + ')');
        }
    }

    /**
     * Same steps as getAnimation; only the value handed to decodeAll differs, and decodeAll does
     * not read it when the sequence is non-null.
     */
    public static AnimationSequence loadAnimation(int id) {
        AnimationSequence cached = (AnimationSequence) LruCache.get(animationCache, id);
        if (cached != null) {
            return cached;
        }
        byte[] data = StatKeys.configArchive.getFile(12, id, 584982574);
        AnimationSequence sequence = new AnimationSequence();
        sequence.seqIndex = -544099187 * id;
        sequence.animationId = id;
        if (null != data) {
            decodeAll(sequence, new ByteStream(data), 1848391515);
        }
        postDecode(sequence, (byte) 1);
        LruCache.put(animationCache, sequence, id);
        return sequence;
    }

    /**
     * Per-opcode decoder with decodeOne's payload layout, but without guard checks or exception
     * wrapping.
     */
    public static void decodeOpcode(AnimationSequence sequence, ByteStream buffer, int opcode) {
        if (sequence == null) {
            sequence.readAll(buffer);
        }
        if (1 == opcode) {
            int count = buffer.readShort(2095146021);
            sequence.frameLengths = new int[count];
            for (int i = 0; i < count; i++) {
                sequence.frameLengths[i] = buffer.readShort(346778201);
            }
            sequence.frameIds = new int[count];
            for (int i = 0; i < count; i++) {
                sequence.frameIds[i] = buffer.readShort(1643315201);
            }
            for (int i = 0; i < count; i++) {
                sequence.frameIds[i] = (buffer.readShort(955232295) << 16) + sequence.frameIds[i];
            }
        } else if (2 == opcode) {
            sequence.frameStep = buffer.readShort(1836579383) * -412814539;
        } else if (3 == opcode) {
            int count = buffer.readUByteRawAlt((byte) 8);
            sequence.skeletonLabels = new int[1 + count];
            for (int i = 0; i < count; i++) {
                sequence.skeletonLabels[i] = buffer.readUByteRawAlt((byte) -47);
            }
            sequence.skeletonLabels[count] = 9999999;
        } else if (opcode == 4) {
            sequence.looping = true;
        } else if (5 == opcode) {
            sequence.minOffset = buffer.readUByteRawAlt((byte) -15) * -1068400983;
        } else if (opcode == 6) {
            sequence.leftHandSlot = buffer.readShort(1893461981) * -1727979131;
        } else if (7 == opcode) {
            sequence.rightHandSlot = buffer.readShort(1171265172) * 463303343;
        } else if (8 == opcode) {
            sequence.loopOffset = buffer.readUByteRawAlt((byte) -78) * -1741056565;
        } else if (opcode == 9) {
            sequence.leftHandItem = buffer.readUByteRawAlt((byte) 11) * -1095499089;
        } else if (opcode == 10) {
            sequence.rightHandItem = buffer.readUByteRawAlt((byte) -5) * -1071112309;
        } else if (11 == opcode) {
            sequence.restartMode = buffer.readUByteRawAlt((byte) -80) * 1057498787;
        } else if (opcode == 12) {
            int count = buffer.readUByteRawAlt((byte) 7);
            sequence.secondaryFrameIds = new int[count];
            for (int i = 0; i < count; i++) {
                sequence.secondaryFrameIds[i] = buffer.readShort(1426688850);
            }
            for (int i = 0; i < count; i++) {
                sequence.secondaryFrameIds[i] = (buffer.readShort(961808450) << 16) + sequence.secondaryFrameIds[i];
            }
        } else if (opcode == 13) {
            sequence.mayaAnimId = buffer.readInt((byte) -39) * -1130320469;
        } else if (14 == opcode) {
            int count = buffer.readShort(427737236);
            // The map is created once and kept, so a second opcode 14 block in the same record
            // adds to it rather than replacing it.
            if (null == sequence.labelMap) {
                sequence.labelMap = new HashMap<>();
            }
            for (int i = 0; i < count; i++) {
                int key = buffer.readShort(1148675363);
                ModelFrame frame = decodeTransform(buffer);
                if (null != frame) {
                    if (!sequence.labelMap.containsKey(key)) {
                        sequence.labelMap.put(key, new ArrayList<>());
                    }
                    ((ArrayList) sequence.labelMap.get(key)).add(frame);
                }
            }
        } else if (opcode == 15) {
            sequence.shiftX = buffer.readShort(1863420682) * -1087294093;
            sequence.shiftY = buffer.readShort(1784871984) * 134887643;
        } else if (16 == opcode) {
            sequence.priority = ByteStream.readByteStatic(buffer, 70778816) * 544154469;
        } else if (opcode == 17) {
            sequence.labelFlags = new boolean[256];
            for (int i = 0; i < sequence.labelFlags.length; i++) {
                sequence.labelFlags[i] = false;
            }
            int count = buffer.readUByteRawAlt((byte) -24);
            for (int i = 0; i < count; i++) {
                sequence.labelFlags[buffer.readUByteRawAlt((byte) -35)] = true;
            }
        } else if (19 == opcode) {
            sequence.disableInterpolation = true;
        }
    }

    @Override
    public void setRestartMode(int mode) {
        restartMode = mode * 1057498787;
    }

    /**
     * Derives the skeletal frame count from the opcode 15 pair: each field is read through its own
     * multiplier and the shiftX term is subtracted from the shiftY term. check is not read.
     */
    public int getMayaDuration(int check) {
        try {
            return -1029766317 * shiftY - shiftX * -1298860101;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ol.ai(" + ')');
        }
    }

    @Override
    public int getId() {
        return animationId;
    }

    /**
     * Fetches a keyframe archive by archive id from ModelIndex.frameArchive; only a non-null load
     * is cached, so a missing archive is requested again on every call, and callers treat null as
     * an unanimated frame.
     */
    static AnimationFrames loadModelData(int id) {
        AnimationFrames cached = (AnimationFrames) LruCache.get(modelCache, id);
        if (cached != null) {
            return cached;
        }
        AnimationFrames loaded = ModelLoaderAlt.load(ModelIndex.frameArchive, IndexType.main, id, 376547131);
        if (loaded != null) {
            LruCache.put(modelCache, loaded, id);
        }
        return loaded;
    }

    /**
     * Same two-sequence combination as buildModel, minus the negative-frame reduction and the
     * guards. When this sequence is keyframe-based, frame is replaced by the decoded frame index,
     * and that index is what the later masked passes receive.
     */
    public Model2 blendModel(Model2 model, int frame, AnimationSequence other, int otherFrame) {
        if (debugChecks && !hasMayaAnim(1341206696) && !other.hasMayaAnim(1040218931)) {
            return buildMayaModel(model, frame, other, otherFrame, 2101557929);
        }
        Model2 result = Model2.copy(model, false);
        boolean deferred = false;
        AnimationFrames frames = null;
        TransformData transforms = null;
        if (hasMayaAnim(1653002995)) {
            FrameDefinition definition = getLoadedMaya(this, (byte) 15);
            if (null == definition) {
                return result;
            }
            if (other.hasMayaAnim(158379179) && null == labelFlags) {
                ConstantTable.applyMaya(result, definition, frame);
                return result;
            }
            transforms = definition.transformData;
            Model2.animateSkeletal(result, transforms, definition, frame, labelFlags, false, !other.hasMayaAnim(225325488));
        } else {
            int packed = frameIds[frame];
            frames = loadModelData(packed >> 16);
            frame = packed & 0xffff;
            if (null == frames) {
                return other.animateModel(model, otherFrame, (byte) -4);
            }
            // A keyframe other with no labels, or with otherFrame -1, gets only this frame; the
            // next test repeats the condition so a skeletal other falls back the same way.
            if (!other.hasMayaAnim(-1963952404) && (null == skeletonLabels || otherFrame == -1)) {
                Model2.animate(result, frames, frame);
                return result;
            }
            if (skeletonLabels == null || otherFrame == -1) {
                Model2.animate(result, frames, frame);
                return result;
            }
            // As in buildModel, a skeletal other defers this sequence's masked pass until after
            // the skeletal one.
            deferred = other.hasMayaAnim(1457186665);
            if (!deferred) {
                result.animateMasked(frames, frame, skeletonLabels, false);
            }
        }
        if (other.hasMayaAnim(732012186)) {
            FrameDefinition definition = getLoadedMaya(other, (byte) 15);
            if (definition == null) {
                return result;
            }
            if (transforms == null) {
                transforms = definition.transformData;
            }
            Model2.animateSkeletal(result, transforms, definition, otherFrame, labelFlags, true, true);
        } else {
            int packed = other.frameIds[otherFrame];
            AnimationFrames otherFrames = loadModelData(packed >> 16);
            int otherIndex = packed & 0xffff;
            if (otherFrames == null) {
                return animateModel(model, frame, (byte) -121);
            }
            result.animateMasked(otherFrames, otherIndex, skeletonLabels, true);
        }
        if (deferred && frames != null) {
            result.animateMasked(frames, frame, skeletonLabels, false);
        }
        UiState.refresh(result);
        return result;
    }

    @Override
    public boolean isMayaAnim() {
        return hasMayaAnim(-848244389);
    }

    /**
     * Applies a frame and, when available, a secondary overlay at the same index. The primary
     * archive must load or an unanimated copy is returned; the overlay is used only when
     * secondaryFrameIds covers the index, its archive loads and its low half is not 65535.
     * Skeletal sequences go to animateModel. check must be 1374814161, or the guards throw.
     */
    public Model2 applyWithSecondary(Model2 model, int frame, int check) {
        try {
            if (!hasMayaAnim(59666263)) {
                if (check != 1374814161) {
                    throw new IllegalStateException();
                }
                int packed = frameIds[frame];
                AnimationFrames frames = loadModelData(packed >> 16);
                int frameIndex = packed & 0xffff;
                if (frames == null) {
                    if (check != 1374814161) {
                        throw new IllegalStateException();
                    }
                    return Model2.copy(model, true);
                }
                AnimationFrames secondaryFrames = null;
                int secondaryIndex = 0;
                if (secondaryFrameIds != null && frame < secondaryFrameIds.length) {
                    int secondaryPacked = secondaryFrameIds[frame];
                    secondaryFrames = loadModelData(secondaryPacked >> 16);
                    secondaryIndex = secondaryPacked & 0xffff;
                }
                if (null != secondaryFrames) {
                    if (check != 1374814161) {
                        throw new IllegalStateException();
                    }
                    // 65535 in the low half marks no overlay for this frame: 0x0004FFFF names
                    // archive 4 but is skipped, falling through to the primary-only copy below.
                    if (65535 != secondaryIndex) {
                        boolean shared = !frames.hasAlphaTransform(frameIndex, 787098746);
                        boolean secondaryShared;
                        if (!secondaryFrames.hasAlphaTransform(secondaryIndex, 1595244789)) {
                            if (check != 1374814161) {
                                throw new IllegalStateException();
                            }
                            secondaryShared = true;
                        } else {
                            secondaryShared = false;
                        }
                        Model2 result = Model2.copy(model, shared & secondaryShared);
                        // Primary first, then the overlay, so the secondary frame's transforms act
                        // on the already posed model.
                        Model2.animate(result, frames, frameIndex);
                        Model2.animate(result, secondaryFrames, secondaryIndex);
                        return result;
                    }
                    if (check != 1374814161) {
                        throw new IllegalStateException();
                    }
                }
                boolean shared;
                if (!frames.hasAlphaTransform(frameIndex, 791665980)) {
                    if (check != 1374814161) {
                        throw new IllegalStateException();
                    }
                    shared = true;
                } else {
                    shared = false;
                }
                Model2 result = Model2.copy(model, shared);
                Model2.animate(result, frames, frameIndex);
                return result;
            }
            return animateModel(model, frame, (byte) -66);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ol.an(" + ')');
        }
    }

    /**
     * check is not read; the stored index is returned through -1129501115, as getIndex does.
     */
    public int getSequenceIndex(int check) {
        try {
            return seqIndex * -1129501115;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ol.ad(" + ')');
        }
    }

    /**
     * A skeletal sequence is ready when its definition state is 0. A keyframe sequence is ready
     * when it has at least one frame and frame 0's archive loads; later archives are not checked
     * and may still be missing. The test calls loadModelData, so it also caches that first archive
     * when it loads. check must be below 32 or the guards throw.
     */
    public boolean isReady(byte check) {
        try {
            if (hasMayaAnim(1506728062)) {
                if (check >= 32) {
                    throw new IllegalStateException();
                }
                boolean ready;
                if (getSpriteState0(1013146423) == 0) {
                    if (check >= 32) {
                        throw new IllegalStateException();
                    }
                    ready = true;
                } else {
                    ready = false;
                }
                return ready;
            }
            if (frameIds != null) {
                if (check >= 32) {
                    throw new IllegalStateException();
                }
                if (frameIds.length > 0) {
                    if (check >= 32) {
                        throw new IllegalStateException();
                    }
                    if (loadModelData(frameIds[0] >> 16) != null) {
                        if (check >= 32) {
                            throw new IllegalStateException();
                        }
                        return true;
                    }
                }
            }
            return false;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ol.ao(" + ')');
        }
    }

    /**
     * Static form of findMaya: the skeletal definition once loaded, otherwise null, and null for
     * keyframe sequences.
     */
    public static FrameDefinition getMayaOf(AnimationSequence sequence) {
        if (sequence == null) {
            sequence.loadMaya();
        }
        if (sequence.hasMayaAnim(526167821)) {
            int id = sequence.mayaAnimId * -2142444285;
            FrameDefinition cached = (FrameDefinition) LruCache.get(mayaCache, id);
            FrameDefinition found;
            if (null != cached) {
                found = cached;
            } else {
                FrameDefinition loaded = DefinitionLoader.load(ArchiveStore.skeletonArchive, IndexType.main, id, 810637839);
                if (loaded != null) {
                    LruCache.put(mayaCache, loaded, id);
                }
                found = loaded;
            }
            FrameDefinition definition = found;
            FrameDefinition ready;
            if (null != definition && definition.isLoaded(-1682308998)) {
                ready = definition;
            } else {
                ready = null;
            }
            return ready;
        }
        return null;
    }

    /**
     * Same steps as getAnimation, with its own value passed to decodeAll.
     */
    public static AnimationSequence fetchAnimation(int id) {
        AnimationSequence cached = (AnimationSequence) LruCache.get(animationCache, id);
        if (cached != null) {
            return cached;
        }
        byte[] data = StatKeys.configArchive.getFile(12, id, 584982574);
        AnimationSequence sequence = new AnimationSequence();
        sequence.seqIndex = -544099187 * id;
        sequence.animationId = id;
        if (null != data) {
            decodeAll(sequence, new ByteStream(data), -459745193);
        }
        postDecode(sequence, (byte) 1);
        LruCache.put(animationCache, sequence, id);
        return sequence;
    }

    /**
     * Same steps as getAnimation, with its own value passed to decodeAll.
     */
    public static AnimationSequence lookupAnimation(int id) {
        AnimationSequence cached = (AnimationSequence) LruCache.get(animationCache, id);
        if (cached != null) {
            return cached;
        }
        byte[] data = StatKeys.configArchive.getFile(12, id, 584982574);
        AnimationSequence sequence = new AnimationSequence();
        sequence.seqIndex = -544099187 * id;
        sequence.animationId = id;
        if (null != data) {
            decodeAll(sequence, new ByteStream(data), 1336520027);
        }
        postDecode(sequence, (byte) 1);
        LruCache.put(animationCache, sequence, id);
        return sequence;
    }

    /**
     * Same cache-then-load steps as loadModelData.
     */
    static AnimationFrames loadFrames(int id) {
        AnimationFrames cached = (AnimationFrames) LruCache.get(modelCache, id);
        if (cached != null) {
            return cached;
        }
        AnimationFrames loaded = ModelLoaderAlt.load(ModelIndex.frameArchive, IndexType.main, id, 1597149333);
        if (loaded != null) {
            LruCache.put(modelCache, loaded, id);
        }
        return loaded;
    }

    /**
     * Poses a copy of model at frame without rotation, choosing among the three frame sources as
     * transformOriented does. For interpolation, bit 30 of a negative frame asks for wrapping to
     * frame 0 when no positive frameStep applies.
     */
    public Model2 animateModel(Model2 model, int frame, byte check) {
        if (frame < 0 && !isMayaAnim()) {
            int packedFrame = frame ^ 0x80000000;
            int tick = packedFrame >> 16 & 0x3fff;
            // Bit 30 lies above the tick field, which the 0x3fff mask keeps to bits 16-29, so the
            // two never overlap. For 0xC0020007 the cleared value is 0x40020007: wrap 1, tick 2,
            // current 7.
            int wrap = (packedFrame & 0x40000000) != 0 ? 1 : 0;
            int current = packedFrame & 0xffff;
            int next = current + 1;
            // Past the end, in this order: specialIds stop (next = -1); a positive frameStep steps
            // back; the wrap bit restarts at 0; otherwise next stays at length and fails the range
            // check below. With 8 frames, current 7, no positive step and wrap set, next becomes
            // 0.
            if (next >= frameIds.length) {
                if (specialIds.contains(animationId)) {
                    next = -1;
                } else if (frameStep * 780273437 > 0) {
                    next -= frameStep * 780273437;
                } else if (wrap != 0) {
                    next = 0;
                }
            }
            int currentPacked = frameIds[current];
            AnimationFrames currentFrames = loadModelData(currentPacked >> 16);
            int currentIndex = currentPacked & 0xffff;
            int nextIndex = -1;
            AnimationFrames nextFrames = null;
            if (next >= 0 && next < frameIds.length) {
                int nextPacked = frameIds[next];
                nextFrames = loadModelData(nextPacked >> 16);
                nextIndex = nextPacked & 0xffff;
            }
            if (currentFrames == null) {
                // This path derives its model through toSequenceModel, with the same
                // hasAlpha-based flag as transformOriented.
                return model.toSequenceModel(true);
            }
            Model2 animated = model.toSequenceModel(!currentFrames.frames[currentIndex].hasAlpha);
            // RenderBuffer.EMPTY is passed because this method takes no buffer of its own.
            animated.interpolate(RenderBuffer.EMPTY, currentFrames, currentIndex, nextFrames, nextIndex, tick, frameLengths[current]);
            return animated;
        }
        if (frame < 0) {
            frame = (frame ^ 0x80000000) & 0xffff;
        }
        int targetFrame = frame;
        Model2 source = model;
        AnimationSequence sequence = this;
        // guard is fixed at -9, so no guard >= 3 branch throws and check is never read.
        int guard = -9;
        try {
            Model2 result;
            if (!sequence.hasMayaAnim(56812037)) {
                if (guard >= 3) {
                    throw new IllegalStateException();
                }
                int packed = sequence.frameIds[targetFrame];
                AnimationFrames frames = loadModelData(packed >> 16);
                int frameIndex = packed & 0xffff;
                if (null == frames) {
                    if (guard >= 3) {
                        throw new IllegalStateException();
                    }
                    result = Model2.copy(source, true);
                } else {
                    boolean shared;
                    if (!frames.hasAlphaTransform(frameIndex, 1231207598)) {
                        if (guard >= 3) {
                            throw new IllegalStateException();
                        }
                        shared = true;
                    } else {
                        shared = false;
                    }
                    Model2 animated = Model2.copy(source, shared);
                    Model2.animate(animated, frames, frameIndex);
                    result = animated;
                }
            } else {
                // getSpriteOrNull yields the definition only once loaded; until then an unanimated
                // copy is returned.
                FrameDefinition definition = getSpriteOrNull(-2142444285 * sequence.mayaAnimId);
                if (definition == null) {
                    if (guard >= 3) {
                        throw new IllegalStateException();
                    }
                    result = Model2.copy(source, true);
                } else {
                    boolean shared;
                    // The copy flag is true only when affectsAlpha reports that the definition
                    // leaves alpha alone.
                    if (!FrameDefinition.affectsAlpha(definition, (byte) 127)) {
                        if (guard >= 3) {
                            throw new IllegalStateException();
                        }
                        shared = true;
                    } else {
                        shared = false;
                    }
                    Model2 animated = Model2.copy(source, shared);
                    ConstantTable.applyMaya(animated, definition, targetFrame);
                    result = animated;
                }
            }
            return result;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ol.as(" + ')');
        }
    }

    /**
     * Finalizes a decoded sequence: a leftHandItem or rightHandItem that reads as -1 becomes 0
     * when neither skeletonLabels nor labelFlags was decoded and a fixed stored value otherwise,
     * and totalFrameLength is rebuilt from frameLengths. Every loader here passes check 1; another
     * value makes the steps return early or throw.
     */
    public static void postDecode(AnimationSequence sequence, byte check) {
        if (sequence == null) {
            sequence.resetLengths(check);
            return;
        }
        try {
            if (1794806863 * sequence.leftHandItem == -1) {
                if (check != 1) {
                    throw new IllegalStateException();
                }
                if (null == sequence.skeletonLabels) {
                    if (check != 1) {
                        return;
                    }
                    if (sequence.labelFlags == null) {
                        sequence.leftHandItem = 0;
                    } else {
                        sequence.leftHandItem = 2103969118;
                    }
                } else {
                    sequence.leftHandItem = 2103969118;
                }
            }
            if (-1 == sequence.rightHandItem * 1795231779) {
                if (check != 1) {
                    throw new IllegalStateException();
                }
                if (null == sequence.skeletonLabels) {
                    if (check != 1) {
                        throw new IllegalStateException();
                    }
                    if (sequence.labelFlags == null) {
                        sequence.rightHandItem = 0;
                    } else {
                        if (check != 1) {
                            throw new IllegalStateException();
                        }
                        sequence.rightHandItem = -2142224618;
                    }
                } else {
                    sequence.rightHandItem = -2142224618;
                }
            }
            if (null != sequence.frameLengths) {
                if (check != 1) {
                    return;
                }
                // Resetting first means a repeated call rebuilds the total instead of adding to
                // it.
                sequence.totalFrameLength = 0;
                for (int i = 0; i < sequence.frameLengths.length; i++) {
                    if (check != 1) {
                        throw new IllegalStateException();
                    }
                    // Summing stored forms gives the stored form of the sum, since multiplication
                    // distributes over addition: lengths 4 and 6 add -1886896297 * 4 and
                    // -1886896297 * 6, which equals -1886896297 * 10, the stored form of 10.
                    sequence.totalFrameLength += -1886896297 * sequence.frameLengths[i];
                }
            }
            return;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ol.ay(" + ')');
        }
    }

    static AnimationFrames loadModelDataC(int id) {
        AnimationFrames cached = (AnimationFrames) LruCache.get(modelCache, id);
        if (cached != null) {
            return cached;
        }
        AnimationFrames loaded = ModelLoaderAlt.load(ModelIndex.frameArchive, IndexType.main, id, 1168899327);
        if (loaded != null) {
            LruCache.put(modelCache, loaded, id);
        }
        return loaded;
    }

    /**
     * Same steps as getAnimation, with its own value passed to decodeAll.
     */
    public static AnimationSequence getSequence(int id) {
        AnimationSequence cached = (AnimationSequence) LruCache.get(animationCache, id);
        if (cached != null) {
            return cached;
        }
        byte[] data = StatKeys.configArchive.getFile(12, id, 584982574);
        AnimationSequence sequence = new AnimationSequence();
        sequence.seqIndex = -544099187 * id;
        sequence.animationId = id;
        if (null != data) {
            decodeAll(sequence, new ByteStream(data), 2040537449);
        }
        postDecode(sequence, (byte) 1);
        LruCache.put(animationCache, sequence, id);
        return sequence;
    }

    /**
     * Returns source scaled by factor, reusing a pooled Vec3 when the pool has one. Under the pool
     * lock, an empty pool (count reads 0) makes a new Vec3 from source; otherwise the count is
     * lowered and the entry at the lowered count is overwritten with source and handed out.
     * Scaling runs after the lock is released, on that vector. check is not read.
     */
    public static final Vec3 obtainScaled(Vec3 source, float factor, int check) {
        try {
            Vec3 transform;
            synchronized (Vec3.pool) {
                if (234126465 * Vec3.poolCount == 0) {
                    transform = new Vec3(source);
                } else {
                    // The count is lowered in its stored form, and the lowered count, read back
                    // through 234126465, is the slot taken, which then lies beyond the counted
                    // part of the pool.
                    Vec3.pool[(Vec3.poolCount -= 1568129921) * 234126465].assignFrom(source, -1645983469);
                    transform = Vec3.pool[234126465 * Vec3.poolCount];
                }
            }
            Vec3 scaled = transform;
            scaled.scale(factor, (byte) 0);
            return scaled;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ol.ae(" + ')');
        }
    }

    /**
     * Same codes as getMayaLoadState: 0 loaded, 1 present but not loaded, 2 missing.
     */
    public static int getSpriteState(int id) {
        FrameDefinition cached = (FrameDefinition) LruCache.get(mayaCache, id);
        FrameDefinition found;
        if (cached != null) {
            found = cached;
        } else {
            FrameDefinition loaded = DefinitionLoader.load(ArchiveStore.skeletonArchive, IndexType.main, id, 810637839);
            if (loaded != null) {
                LruCache.put(mayaCache, loaded, id);
            }
            found = loaded;
        }
        FrameDefinition definition = found;
        if (definition == null) {
            return 2;
        }
        return definition.isLoaded(-1281870855) ? 0 : 1;
    }

    /**
     * Opcode loop: each byte read is an opcode, 0 ends the record, and any other is decoded in
     * place by decodeOne before the next byte is read.
     */
    public static void readAllFields(AnimationSequence sequence, ByteStream buffer) {
        if (sequence == null) {
            sequence.readFields(buffer);
        }
        while (true) {
            int opcode = buffer.readUByteRawAlt((byte) -34);
            if (opcode == 0) {
                return;
            }
            decodeOne(sequence, buffer, opcode, (byte) 92);
        }
    }

    /**
     * Passes 187, the guard value shiftModel checks against.
     */
    public Model2 buildShiftedModel(Model2 model, int frame) {
        return shiftModel(this, model, frame, (short) 187);
    }

    /**
     * Unguarded form of isReady: definition state 0 for skeletal sequences, otherwise a loadable
     * archive for frame 0.
     */
    public boolean hasLeadingFrame() {
        if (hasMayaAnim(-1181970656)) {
            return getSpriteState0(251357783) == 0;
        }
        return frameIds != null && frameIds.length > 0 && loadModelData(frameIds[0] >> 16) != null;
    }

    /**
     * Returns the skeletal definition for id only when it is loaded, after caching any non-null
     * load; getMayaOrNull does the same.
     */
    static FrameDefinition getSpriteOrNull(int id) {
        FrameDefinition cached = (FrameDefinition) LruCache.get(mayaCache, id);
        FrameDefinition found;
        if (cached != null) {
            found = cached;
        } else {
            FrameDefinition loaded = DefinitionLoader.load(ArchiveStore.skeletonArchive, IndexType.main, id, 810637839);
            if (null != loaded) {
                LruCache.put(mayaCache, loaded, id);
            }
            found = loaded;
        }
        FrameDefinition definition = found;
        if (definition != null && definition.isLoaded(-532671336)) {
            return definition;
        }
        return null;
    }

    static FrameDefinition getMayaOrNull(int id) {
        FrameDefinition cached = (FrameDefinition) LruCache.get(mayaCache, id);
        FrameDefinition found;
        if (cached != null) {
            found = cached;
        } else {
            FrameDefinition loaded = DefinitionLoader.load(ArchiveStore.skeletonArchive, IndexType.main, id, 810637839);
            if (null != loaded) {
                LruCache.put(mayaCache, loaded, id);
            }
            found = loaded;
        }
        FrameDefinition definition = found;
        if (definition != null && definition.isLoaded(-2061576738)) {
            return definition;
        }
        return null;
    }

    /**
     * Same reads and validation as decodeTransform.
     */
    static ModelFrame readTransform(ByteStream buffer) {
        if (null != buffer) {
            int initialStart = 0;
            int initialEnd = -1;
            int initialX = 0;
            int initialY = 0;
            int initialZ = 0;
            int id = buffer.readShort(616609565);
            int type = buffer.readUByteRawAlt((byte) 86);
            int size = buffer.readUByteRawAlt((byte) -32);
            int offset = buffer.readUByteRawAlt((byte) 17);
            int extra = buffer.readUByteRawAlt((byte) 37);
            if (id >= 1 && size >= 1 && (offset >= 0 && extra >= 0)) {
                return new ModelFrame(id, type, size, offset, extra);
            }
        }
        return null;
    }

    /**
     * Same reads and validation as decodeTransform.
     */
    static ModelFrame parseTransform(ByteStream buffer) {
        if (null != buffer) {
            int initialStart = 0;
            int initialEnd = -1;
            int initialX = 0;
            int initialY = 0;
            int initialZ = 0;
            int id = buffer.readShort(358297705);
            int type = buffer.readUByteRawAlt((byte) 35);
            int size = buffer.readUByteRawAlt((byte) 62);
            int offset = buffer.readUByteRawAlt((byte) -53);
            int extra = buffer.readUByteRawAlt((byte) 51);
            if (id >= 1 && size >= 1 && (offset >= 0 && extra >= 0)) {
                return new ModelFrame(id, type, size, offset, extra);
            }
        }
        return null;
    }

    /**
     * Unguarded form of applyWithSecondary: same primary, overlay and 65535 rules, and skeletal
     * sequences go to animateModel.
     */
    public Model2 animateWithSecondary(Model2 model, int frame) {
        if (!hasMayaAnim(1576213363)) {
            int packed = frameIds[frame];
            AnimationFrames frames = loadModelData(packed >> 16);
            int frameIndex = packed & 0xffff;
            if (frames == null) {
                return Model2.copy(model, true);
            }
            AnimationFrames secondaryFrames = null;
            int secondaryIndex = 0;
            if (secondaryFrameIds != null && frame < secondaryFrameIds.length) {
                int secondaryPacked = secondaryFrameIds[frame];
                secondaryFrames = loadModelData(secondaryPacked >> 16);
                secondaryIndex = secondaryPacked & 0xffff;
            }
            if (null != secondaryFrames && 65535 != secondaryIndex) {
                // The copy flag is true only when neither the primary nor the overlay frame
                // changes alpha.
                Model2 result = Model2.copy(model, !frames.hasAlphaTransform(frameIndex, -311896054) & !secondaryFrames.hasAlphaTransform(secondaryIndex, 741245710));
                Model2.animate(result, frames, frameIndex);
                Model2.animate(result, secondaryFrames, secondaryIndex);
                return result;
            }
            Model2 result = Model2.copy(model, !frames.hasAlphaTransform(frameIndex, 216600548));
            Model2.animate(result, frames, frameIndex);
            return result;
        }
        return animateModel(model, frame, (byte) -42);
    }

    /**
     * Instance opcode loop, ending at opcode 0 and decoding every other opcode through decodeOne.
     */
    void readFields(ByteStream buffer) {
        while (true) {
            int opcode = buffer.readUByteRawAlt((byte) 35);
            if (opcode == 0) {
                return;
            }
            decodeOne(this, buffer, opcode, (byte) 32);
        }
    }

    /**
     * Static form of buildMayaModel without guards: first's frame and second's frame are
     * interleaved by first's skeletonLabels, with the same single-sequence fallbacks when an
     * archive is missing.
     */
    public static Model2 interleave(AnimationSequence first, Model2 model, int frame, AnimationSequence second, int secondFrame) {
        int packed = first.frameIds[frame];
        AnimationFrames frames = loadModelData(packed >> 16);
        int frameIndex = packed & 0xffff;
        if (null == frames) {
            return second.animateModel(model, secondFrame, (byte) -61);
        }
        int secondPacked = second.frameIds[secondFrame];
        AnimationFrames secondFrames = loadModelData(secondPacked >> 16);
        int secondIndex = secondPacked & 0xffff;
        if (secondFrames == null) {
            Model2 result = Model2.copy(model, !frames.hasAlphaTransform(frameIndex, 344298970));
            Model2.animate(result, frames, frameIndex);
            return result;
        }
        Model2 result = Model2.copy(model, !frames.hasAlphaTransform(frameIndex, 679824914) & !secondFrames.hasAlphaTransform(secondIndex, 237462350));
        result.animateInterleaved(frames, frameIndex, secondFrames, secondIndex, first.skeletonLabels);
        return result;
    }

    /**
     * Instance decoder with decodeOne's payload layout, writing into this sequence.
     */
    void readOpcode(ByteStream buffer, int opcode) {
        if (1 == opcode) {
            int count = buffer.readShort(1194909728);
            frameLengths = new int[count];
            for (int i = 0; i < count; i++) {
                frameLengths[i] = buffer.readShort(1941014570);
            }
            frameIds = new int[count];
            for (int i = 0; i < count; i++) {
                frameIds[i] = buffer.readShort(892381034);
            }
            for (int i = 0; i < count; i++) {
                frameIds[i] = (buffer.readShort(677337046) << 16) + frameIds[i];
            }
        } else if (2 == opcode) {
            frameStep = buffer.readShort(1023518048) * -412814539;
        } else if (3 == opcode) {
            int count = buffer.readUByteRawAlt((byte) -39);
            skeletonLabels = new int[1 + count];
            for (int i = 0; i < count; i++) {
                skeletonLabels[i] = buffer.readUByteRawAlt((byte) -36);
            }
            skeletonLabels[count] = 9999999;
        } else if (opcode == 4) {
            looping = true;
        } else if (5 == opcode) {
            minOffset = buffer.readUByteRawAlt((byte) -74) * -1068400983;
        } else if (opcode == 6) {
            leftHandSlot = buffer.readShort(476553484) * -1727979131;
        } else if (7 == opcode) {
            rightHandSlot = buffer.readShort(641926175) * 463303343;
        } else if (8 == opcode) {
            loopOffset = buffer.readUByteRawAlt((byte) 77) * -1741056565;
        } else if (opcode == 9) {
            leftHandItem = buffer.readUByteRawAlt((byte) 65) * -1095499089;
        } else if (opcode == 10) {
            rightHandItem = buffer.readUByteRawAlt((byte) -46) * -1071112309;
        } else if (11 == opcode) {
            restartMode = buffer.readUByteRawAlt((byte) 84) * 1057498787;
        } else if (opcode == 12) {
            int count = buffer.readUByteRawAlt((byte) -49);
            secondaryFrameIds = new int[count];
            for (int i = 0; i < count; i++) {
                secondaryFrameIds[i] = buffer.readShort(713406148);
            }
            for (int i = 0; i < count; i++) {
                secondaryFrameIds[i] = (buffer.readShort(1419893480) << 16) + secondaryFrameIds[i];
            }
        } else if (opcode == 13) {
            mayaAnimId = buffer.readInt((byte) 3) * -1130320469;
        } else if (14 == opcode) {
            int count = buffer.readShort(537711540);
            if (null == labelMap) {
                labelMap = new HashMap<>();
            }
            for (int i = 0; i < count; i++) {
                int key = buffer.readShort(378306973);
                ModelFrame frame = decodeTransform(buffer);
                if (null != frame) {
                    if (!labelMap.containsKey(key)) {
                        labelMap.put(key, new ArrayList<>());
                    }
                    ((ArrayList) labelMap.get(key)).add(frame);
                }
            }
        } else if (opcode == 15) {
            shiftX = buffer.readShort(1083767485) * -1087294093;
            shiftY = buffer.readShort(740747913) * 134887643;
        } else if (16 == opcode) {
            priority = ByteStream.readByteStatic(buffer, 527346899) * 544154469;
        } else if (opcode == 17) {
            labelFlags = new boolean[256];
            for (int i = 0; i < labelFlags.length; i++) {
                labelFlags[i] = false;
            }
            int count = buffer.readUByteRawAlt((byte) 39);
            for (int i = 0; i < count; i++) {
                labelFlags[buffer.readUByteRawAlt((byte) 32)] = true;
            }
        } else if (19 == opcode) {
            disableInterpolation = true;
        }
    }

    /**
     * Applies a single frame: a keyframe from frameIds, or the skeletal definition through
     * ConstantTable.applyMaya with frame used as given. Missing data yields an unanimated copy
     * with flag true. The skeletal branch repeats getSpriteOrNull's cache-and-load steps inline.
     */
    Model2 animateCopy(Model2 model, int frame) {
        if (!hasMayaAnim(1809780907)) {
            int packed = frameIds[frame];
            AnimationFrames frames = loadModelData(packed >> 16);
            int frameIndex = packed & 0xffff;
            if (frames == null) {
                return Model2.copy(model, true);
            }
            Model2 result = Model2.copy(model, !frames.hasAlphaTransform(frameIndex, 2114684105));
            Model2.animate(result, frames, frameIndex);
            return result;
        }
        int id = mayaAnimId * -2142444285;
        FrameDefinition cached = (FrameDefinition) LruCache.get(mayaCache, id);
        FrameDefinition found;
        if (cached != null) {
            found = cached;
        } else {
            FrameDefinition loaded = DefinitionLoader.load(ArchiveStore.skeletonArchive, IndexType.main, id, 810637839);
            if (loaded != null) {
                LruCache.put(mayaCache, loaded, id);
            }
            found = loaded;
        }
        FrameDefinition definition = found;
        FrameDefinition ready;
        if (definition != null && definition.isLoaded(-514614953)) {
            ready = definition;
        } else {
            ready = null;
        }
        FrameDefinition maya = ready;
        if (maya == null) {
            return Model2.copy(model, true);
        }
        Model2 result = Model2.copy(model, !FrameDefinition.affectsAlpha(maya, (byte) 20));
        ConstantTable.applyMaya(result, maya, frame);
        return result;
    }

    @Override
    public int getDuration() {
        // Skeletal sequences report getMayaFrameCount, keyframe sequences the length of
        // frameLengths, and a sequence without frameLengths reports 1.
        if (isMayaAnim()) {
            return getMayaFrameCount();
        }
        if (frameLengths != null) {
            return frameLengths.length;
        }
        return 1;
    }

    AnimationSequence()
    {
        // Defaults are written in stored form, the same form the decoders write, so postDecode
        // tests them exactly like decoded values.
        priority = 0;
        looping = false;
        minOffset = -1047037619;
        leftHandSlot = 1727979131;
        rightHandSlot = -463303343;
        loopOffset = -565908095;
        leftHandItem = 1095499089;
        rightHandItem = 1071112309;
        restartMode = 2114997574;
        disableInterpolation = false;
    }

    /**
     * Instance form of postDecode without the check argument: the same hand-item fix-ups, then the
     * totalFrameLength rebuild when frameLengths exists.
     */
    void finishDecode() {
        if (1794806863 * leftHandItem == -1) {
            if (null == skeletonLabels && labelFlags == null) {
                leftHandItem = 0;
            } else {
                leftHandItem = 2103969118;
            }
        }
        if (-1 == rightHandItem * 1795231779) {
            if (null == skeletonLabels && labelFlags == null) {
                rightHandItem = 0;
            } else {
                rightHandItem = -2142224618;
            }
        }
        if (null != frameLengths) {
            totalFrameLength = 0;
            for (int i = 0; i < frameLengths.length; i++) {
                totalFrameLength += -1886896297 * frameLengths[i];
            }
        }
    }

    /**
     * Follows finishDecode's structure, with its own multiplier for the leftHandItem test and its
     * own stored replacement value.
     */
    void recomputeLengthsB() {
        if (649553116 * leftHandItem == -1) {
            if (null == skeletonLabels && labelFlags == null) {
                leftHandItem = 0;
            } else {
                leftHandItem = 306280768;
            }
        }
        if (-1 == rightHandItem * 1795231779) {
            if (null == skeletonLabels && labelFlags == null) {
                rightHandItem = 0;
            } else {
                rightHandItem = -2142224618;
            }
        }
        if (null != frameLengths) {
            totalFrameLength = 0;
            for (int i = 0; i < frameLengths.length; i++) {
                totalFrameLength += -1886896297 * frameLengths[i];
            }
        }
    }

    /**
     * Same single-frame application as animateCopy, with the skeletal definition fetched through
     * getSpriteOrNull.
     */
    public Model2 animateFrame(Model2 model, int frame) {
        if (!hasMayaAnim(-877821486)) {
            int packed = frameIds[frame];
            AnimationFrames frames = loadModelData(packed >> 16);
            int frameIndex = packed & 0xffff;
            if (null == frames) {
                return Model2.copy(model, true);
            }
            Model2 result = Model2.copy(model, !frames.hasAlphaTransform(frameIndex, 1520196473));
            Model2.animate(result, frames, frameIndex);
            return result;
        }
        FrameDefinition definition = getSpriteOrNull(-2142444285 * mayaAnimId);
        if (definition == null) {
            return Model2.copy(model, true);
        }
        Model2 result = Model2.copy(model, !FrameDefinition.affectsAlpha(definition, (byte) 124));
        ConstantTable.applyMaya(result, definition, frame);
        return result;
    }

    /**
     * Passes a constant check, which getMayaDuration does not read.
     */
    public int getMayaFrameCount() {
        return getMayaDuration(-1509908899);
    }

    /**
     * Static form of finishDecode's steps, with its own multiplier for the leftHandItem test.
     */
    public static void recomputeLengths(AnimationSequence sequence) {
        if (-5276289 * sequence.leftHandItem == -1) {
            if (null == sequence.skeletonLabels && sequence.labelFlags == null) {
                sequence.leftHandItem = 0;
            } else {
                sequence.leftHandItem = 2103969118;
            }
        }
        if (-1 == sequence.rightHandItem * 1795231779) {
            if (null == sequence.skeletonLabels && sequence.labelFlags == null) {
                sequence.rightHandItem = 0;
            } else {
                sequence.rightHandItem = 354417244;
            }
        }
        if (null != sequence.frameLengths) {
            sequence.totalFrameLength = 0;
            for (int i = 0; i < sequence.frameLengths.length; i++) {
                sequence.totalFrameLength += -1886896297 * sequence.frameLengths[i];
            }
        }
    }

    /**
     * Static single-frame application on sequence, following the same rules as animateCopy.
     */
    public static Model2 animateStatic(AnimationSequence sequence, Model2 model, int frame) {
        if (sequence == null) {
            sequence.animateWithSecondary(model, frame);
        }
        if (!sequence.hasMayaAnim(1756849141)) {
            int packed = sequence.frameIds[frame];
            AnimationFrames frames = loadModelData(packed >> 16);
            int frameIndex = packed & 0xffff;
            if (frames == null) {
                return Model2.copy(model, true);
            }
            Model2 result = Model2.copy(model, !frames.hasAlphaTransform(frameIndex, 934374550));
            Model2.animate(result, frames, frameIndex);
            return result;
        }
        int id = sequence.mayaAnimId * -2142444285;
        FrameDefinition cached = (FrameDefinition) LruCache.get(mayaCache, id);
        FrameDefinition found;
        if (cached != null) {
            found = cached;
        } else {
            FrameDefinition loaded = DefinitionLoader.load(ArchiveStore.skeletonArchive, IndexType.main, id, 810637839);
            if (loaded != null) {
                LruCache.put(mayaCache, loaded, id);
            }
            found = loaded;
        }
        FrameDefinition definition = found;
        FrameDefinition ready;
        if (definition != null && definition.isLoaded(-2065362513)) {
            ready = definition;
        } else {
            ready = null;
        }
        FrameDefinition maya = ready;
        if (maya == null) {
            return Model2.copy(model, true);
        }
        Model2 result = Model2.copy(model, !FrameDefinition.affectsAlpha(maya, (byte) 116));
        ConstantTable.applyMaya(result, maya, frame);
        return result;
    }

    /**
     * Same single-frame rules as animateFrame.
     */
    public Model2 animateFrameAt(Model2 model, int frame) {
        if (!hasMayaAnim(125804873)) {
            int packed = frameIds[frame];
            AnimationFrames frames = loadModelData(packed >> 16);
            int frameIndex = packed & 0xffff;
            if (null == frames) {
                return Model2.copy(model, true);
            }
            Model2 result = Model2.copy(model, !frames.hasAlphaTransform(frameIndex, 1343962534));
            Model2.animate(result, frames, frameIndex);
            return result;
        }
        FrameDefinition definition = getSpriteOrNull(-2142444285 * mayaAnimId);
        if (definition == null) {
            return Model2.copy(model, true);
        }
        Model2 result = Model2.copy(model, !FrameDefinition.affectsAlpha(definition, (byte) 77));
        ConstantTable.applyMaya(result, definition, frame);
        return result;
    }

    /**
     * Same single-frame rules as animateFrame.
     */
    public Model2 applyFrameTo(Model2 model, int frame) {
        if (!hasMayaAnim(81749609)) {
            int packed = frameIds[frame];
            AnimationFrames frames = loadModelData(packed >> 16);
            int frameIndex = packed & 0xffff;
            if (null == frames) {
                return Model2.copy(model, true);
            }
            Model2 result = Model2.copy(model, !frames.hasAlphaTransform(frameIndex, -390465608));
            Model2.animate(result, frames, frameIndex);
            return result;
        }
        FrameDefinition definition = getSpriteOrNull(-2142444285 * mayaAnimId);
        if (definition == null) {
            return Model2.copy(model, true);
        }
        Model2 result = Model2.copy(model, !FrameDefinition.affectsAlpha(definition, (byte) 40));
        ConstantTable.applyMaya(result, definition, frame);
        return result;
    }

    /**
     * Same single-frame rules as animateFrame.
     */
    public Model2 renderFrame(Model2 model, int frame) {
        if (!hasMayaAnim(1065359647)) {
            int packed = frameIds[frame];
            AnimationFrames frames = loadModelData(packed >> 16);
            int frameIndex = packed & 0xffff;
            if (null == frames) {
                return Model2.copy(model, true);
            }
            Model2 result = Model2.copy(model, !frames.hasAlphaTransform(frameIndex, -394585084));
            Model2.animate(result, frames, frameIndex);
            return result;
        }
        FrameDefinition definition = getSpriteOrNull(-2142444285 * mayaAnimId);
        if (definition == null) {
            return Model2.copy(model, true);
        }
        Model2 result = Model2.copy(model, !FrameDefinition.affectsAlpha(definition, (byte) 49));
        ConstantTable.applyMaya(result, definition, frame);
        return result;
    }

    public boolean affectsModel(int frame) {
        // Returns true outright when either hand slot reads above 0. Otherwise reports whether
        // this frame changes alpha: hasAlphaTransform for a keyframe sequence, affectsAlpha for a
        // loaded skeletal definition; data not yet loaded gives false.
        if (1853075277 * leftHandSlot <= 0 && rightHandSlot * -460905393 <= 0) {
            if (!hasMayaAnim(2013337862)) {
                int packed = frameIds[frame];
                AnimationFrames frames = loadModelData(packed >> 16);
                int frameIndex = packed & 0xffff;
                if (frames == null) {
                    return false;
                }
                return frames.hasAlphaTransform(frameIndex, 228561517);
            }
            int id = mayaAnimId * -2142444285;
            FrameDefinition cached = (FrameDefinition) LruCache.get(mayaCache, id);
            FrameDefinition found;
            if (null != cached) {
                found = cached;
            } else {
                FrameDefinition loaded = DefinitionLoader.load(ArchiveStore.skeletonArchive, IndexType.main, id, 810637839);
                if (null != loaded) {
                    LruCache.put(mayaCache, loaded, id);
                }
                found = loaded;
            }
            FrameDefinition definition = found;
            FrameDefinition ready;
            if (null != definition && definition.isLoaded(-1737507381)) {
                ready = definition;
            } else {
                ready = null;
            }
            FrameDefinition maya = ready;
            if (maya == null) {
                return false;
            }
            return FrameDefinition.affectsAlpha(maya, (byte) 103);
        }
        return true;
    }

    /**
     * Same test as affectsModel.
     */
    public boolean modifiesModel(int frame) {
        if (1853075277 * leftHandSlot <= 0 && rightHandSlot * -460905393 <= 0) {
            if (!hasMayaAnim(92781618)) {
                int packed = frameIds[frame];
                AnimationFrames frames = loadModelData(packed >> 16);
                int frameIndex = packed & 0xffff;
                if (frames == null) {
                    return false;
                }
                return frames.hasAlphaTransform(frameIndex, 67388925);
            }
            int id = mayaAnimId * -2142444285;
            FrameDefinition cached = (FrameDefinition) LruCache.get(mayaCache, id);
            FrameDefinition found;
            if (null != cached) {
                found = cached;
            } else {
                FrameDefinition loaded = DefinitionLoader.load(ArchiveStore.skeletonArchive, IndexType.main, id, 810637839);
                if (null != loaded) {
                    LruCache.put(mayaCache, loaded, id);
                }
                found = loaded;
            }
            FrameDefinition definition = found;
            FrameDefinition ready;
            if (null != definition && definition.isLoaded(178147807)) {
                ready = definition;
            } else {
                ready = null;
            }
            FrameDefinition maya = ready;
            if (maya == null) {
                return false;
            }
            return FrameDefinition.affectsAlpha(maya, (byte) 100);
        }
        return true;
    }

    /**
     * Passes 1694329828, buildModel's expected guard value; buildModel does not read check, so the
     * result would be the same with any value.
     */
    public Model buildBlendedModel(Model2 model, int frame, AnimationSequence other, int otherFrame) {
        return buildModel(model, frame, other, otherFrame, 1694329828);
    }

    /**
     * Decodes one opcode's payload into sequence; every opcode loop in this class uses it. Each
     * loop passes a check of 25 or more, so no check <= 2 branch fires for them, and opcodes 11,
     * 15 and 16 have no guard at all. Opcodes not listed, 18 among them, read no bytes.
     */
    public static void decodeOne(AnimationSequence sequence, ByteStream buffer, int opcode, byte check) {
        if (sequence == null) {
            sequence.decodeLegacy(buffer, opcode, check);
            return;
        }
        try {
            if (1 == opcode) {
                int count = buffer.readShort(1876002228);
                sequence.frameLengths = new int[count];
                for (int i = 0; i < count; i++) {
                    if (check <= 2) {
                        throw new IllegalStateException();
                    }
                    sequence.frameLengths[i] = buffer.readShort(2042902110);
                }
                sequence.frameIds = new int[count];
                for (int i = 0; i < count; i++) {
                    sequence.frameIds[i] = buffer.readShort(1491553691);
                }
                // Opcode 1 stores three arrays of count shorts in order: lengths, low halves of
                // the frame ids, high halves. Low 5 with high 3 packs to (3 << 16) + 5 = 196613,
                // which the animate methods split back into archive 3 and index 5.
                for (int i = 0; i < count; i++) {
                    sequence.frameIds[i] = (buffer.readShort(1145710891) << 16) + sequence.frameIds[i];
                }
            } else if (2 == opcode) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                sequence.frameStep = buffer.readShort(797382853) * -412814539;
            } else if (3 == opcode) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                int count = buffer.readUByteRawAlt((byte) -10);
                sequence.skeletonLabels = new int[1 + count];
                for (int i = 0; i < count; i++) {
                    if (check <= 2) {
                        throw new IllegalStateException();
                    }
                    sequence.skeletonLabels[i] = buffer.readUByteRawAlt((byte) 26);
                }
                // Placing the sentinel at index count means even count 0 yields the one-entry
                // array [9999999].
                sequence.skeletonLabels[count] = 9999999;
            } else if (opcode == 4) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                sequence.looping = true;
            } else if (5 == opcode) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                sequence.minOffset = buffer.readUByteRawAlt((byte) -17) * -1068400983;
            } else if (opcode == 6) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                sequence.leftHandSlot = buffer.readShort(1098434051) * -1727979131;
            } else if (7 == opcode) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                sequence.rightHandSlot = buffer.readShort(1988419371) * 463303343;
            } else if (8 == opcode) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                sequence.loopOffset = buffer.readUByteRawAlt((byte) 6) * -1741056565;
            } else if (opcode == 9) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                sequence.leftHandItem = buffer.readUByteRawAlt((byte) -65) * -1095499089;
            } else if (opcode == 10) {
                if (check <= 2) {
                    return;
                }
                sequence.rightHandItem = buffer.readUByteRawAlt((byte) 123) * -1071112309;
            } else if (11 == opcode) {
                sequence.restartMode = buffer.readUByteRawAlt((byte) -36) * 1057498787;
            } else if (opcode == 12) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                // Opcode 12 packs overlay ids the same way opcode 1 packs frame ids, but its count
                // comes from a single byte read rather than a short, and no lengths are read.
                int count = buffer.readUByteRawAlt((byte) -26);
                sequence.secondaryFrameIds = new int[count];
                for (int i = 0; i < count; i++) {
                    if (check <= 2) {
                        throw new IllegalStateException();
                    }
                    sequence.secondaryFrameIds[i] = buffer.readShort(1070942518);
                }
                for (int i = 0; i < count; i++) {
                    sequence.secondaryFrameIds[i] = (buffer.readShort(1311483574) << 16) + sequence.secondaryFrameIds[i];
                }
            } else if (opcode == 13) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                // hasMayaAnim reads this field back through -2142444285, so this opcode decides
                // whether the sequence is skeletal.
                sequence.mayaAnimId = buffer.readInt((byte) -50) * -1130320469;
            } else if (14 == opcode) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                // The map is created on first use and kept, so later opcode 14 blocks add to it.
                int count = buffer.readShort(604720530);
                if (null == sequence.labelMap) {
                    sequence.labelMap = new HashMap<>();
                }
                for (int i = 0; i < count; i++) {
                    if (check <= 2) {
                        return;
                    }
                    int key = buffer.readShort(1333402242);
                    ModelFrame frame = decodeTransform(buffer);
                    if (null == frame) {
                        if (check <= 2) {
                            throw new IllegalStateException();
                        }
                    } else {
                        if (!sequence.labelMap.containsKey(key)) {
                            sequence.labelMap.put(key, new ArrayList<>());
                        }
                        ((ArrayList) sequence.labelMap.get(key)).add(frame);
                    }
                }
            } else if (opcode == 15) {
                // The two shorts arrive shiftX first, then shiftY.
                sequence.shiftX = buffer.readShort(1248143541) * -1087294093;
                sequence.shiftY = buffer.readShort(1612777593) * 134887643;
            } else if (16 == opcode) {
                // priority is read through readByteStatic, a different reader from the byte reads
                // of the other single-byte opcodes.
                sequence.priority = ByteStream.readByteStatic(buffer, 759871673) * 544154469;
            } else if (opcode == 17) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                // Each opcode 17 block starts from a fresh 256-entry table, so only the labels
                // listed in the last block stay marked; a repeated label sets the same entry
                // again.
                sequence.labelFlags = new boolean[256];
                for (int i = 0; i < sequence.labelFlags.length; i++) {
                    sequence.labelFlags[i] = false;
                }
                int count = buffer.readUByteRawAlt((byte) 11);
                for (int i = 0; i < count; i++) {
                    if (check <= 2) {
                        throw new IllegalStateException();
                    }
                    sequence.labelFlags[buffer.readUByteRawAlt((byte) 19)] = true;
                }
            } else if (19 == opcode) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                sequence.disableInterpolation = true;
            }
            return;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ol.aw(" + ')');
        }
    }

    /**
     * Returns 2 for frame-based sequences, otherwise getMayaLoadState's value for the decoded
     * skeletal id. isReady treats 0 as ready.
     */
    int getSpriteState0(int check) {
        try {
            if (hasMayaAnim(545606240)) {
                // The callers here pass 1013146423 and 251357783, both above -1598146485, so this
                // guard does not throw for them.
                if (check <= -1598146485) {
                    throw new IllegalStateException();
                }
                return getMayaLoadState(-2142444285 * mayaAnimId);
            }
            return 2;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ol.aq(" + ')');
        }
    }

    /**
     * Same single-frame rules as animateCopy.
     */
    Model2 copyAndAnimate(Model2 model, int frame) {
        if (!hasMayaAnim(805843245)) {
            int packed = frameIds[frame];
            AnimationFrames frames = loadModelData(packed >> 16);
            int frameIndex = packed & 0xffff;
            if (frames == null) {
                return Model2.copy(model, true);
            }
            Model2 result = Model2.copy(model, !frames.hasAlphaTransform(frameIndex, -527349352));
            Model2.animate(result, frames, frameIndex);
            return result;
        }
        int id = mayaAnimId * -2142444285;
        FrameDefinition cached = (FrameDefinition) LruCache.get(mayaCache, id);
        FrameDefinition found;
        if (cached != null) {
            found = cached;
        } else {
            FrameDefinition loaded = DefinitionLoader.load(ArchiveStore.skeletonArchive, IndexType.main, id, 810637839);
            if (loaded != null) {
                LruCache.put(mayaCache, loaded, id);
            }
            found = loaded;
        }
        FrameDefinition definition = found;
        FrameDefinition ready;
        if (definition != null && definition.isLoaded(-1288324320)) {
            ready = definition;
        } else {
            ready = null;
        }
        FrameDefinition maya = ready;
        if (maya == null) {
            return Model2.copy(model, true);
        }
        Model2 result = Model2.copy(model, !FrameDefinition.affectsAlpha(maya, (byte) 8));
        ConstantTable.applyMaya(result, maya, frame);
        return result;
    }

    /**
     * Runs the opcode loop on sequence until opcode 0; check is not read for a non-null sequence.
     * A runtime failure inside decodeOne is wrapped there and then wrapped again here with this
     * method's tag.
     */
    public static void decodeAll(AnimationSequence sequence, ByteStream buffer, int check) {
        if (sequence == null) {
            sequence.decodeStream(buffer, check);
            return;
        }
        try {
            while (true) {
                int opcode = buffer.readUByteRawAlt((byte) 82);
                if (opcode == 0) {
                    return;
                }
                decodeOne(sequence, buffer, opcode, (byte) 31);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ol.ah(" + ')');
        }
    }

    /**
     * Same combination as blendModel, step for step.
     */
    public Model2 blendModels(Model2 model, int frame, AnimationSequence other, int otherFrame) {
        if (debugChecks && !hasMayaAnim(-1526562900) && !other.hasMayaAnim(1209142142)) {
            return buildMayaModel(model, frame, other, otherFrame, 2114210050);
        }
        Model2 result = Model2.copy(model, false);
        boolean deferred = false;
        AnimationFrames frames = null;
        TransformData transforms = null;
        if (hasMayaAnim(-1671218432)) {
            FrameDefinition definition = getLoadedMaya(this, (byte) 15);
            if (null == definition) {
                return result;
            }
            if (other.hasMayaAnim(-1461561949) && null == labelFlags) {
                ConstantTable.applyMaya(result, definition, frame);
                return result;
            }
            transforms = definition.transformData;
            Model2.animateSkeletal(result, transforms, definition, frame, labelFlags, false, !other.hasMayaAnim(850916192));
        } else {
            int packed = frameIds[frame];
            frames = loadModelData(packed >> 16);
            frame = packed & 0xffff;
            if (null == frames) {
                return other.animateModel(model, otherFrame, (byte) -25);
            }
            if (!other.hasMayaAnim(-673397879) && (null == skeletonLabels || otherFrame == -1)) {
                Model2.animate(result, frames, frame);
                return result;
            }
            if (skeletonLabels == null || otherFrame == -1) {
                Model2.animate(result, frames, frame);
                return result;
            }
            deferred = other.hasMayaAnim(1479195201);
            if (!deferred) {
                result.animateMasked(frames, frame, skeletonLabels, false);
            }
        }
        if (other.hasMayaAnim(1566513313)) {
            FrameDefinition definition = getLoadedMaya(other, (byte) 15);
            if (definition == null) {
                return result;
            }
            if (transforms == null) {
                transforms = definition.transformData;
            }
            Model2.animateSkeletal(result, transforms, definition, otherFrame, labelFlags, true, true);
        } else {
            int packed = other.frameIds[otherFrame];
            AnimationFrames otherFrames = loadModelData(packed >> 16);
            int otherIndex = packed & 0xffff;
            if (otherFrames == null) {
                return animateModel(model, frame, (byte) -11);
            }
            result.animateMasked(otherFrames, otherIndex, skeletonLabels, true);
        }
        if (deferred && frames != null) {
            result.animateMasked(frames, frame, skeletonLabels, false);
        }
        UiState.refresh(result);
        return result;
    }

    /**
     * Static form of affectsModel with guards: once leftHandSlot reads 0 or less, check must be
     * above 3 or the guards throw.
     */
    public static boolean isBlocked(AnimationSequence sequence, int frame, byte check) {
        if (sequence == null) {
            return sequence.checkBlocked(frame, check);
        }
        try {
            if (1853075277 * sequence.leftHandSlot <= 0) {
                if (check <= 3) {
                    throw new IllegalStateException();
                }
                if (sequence.rightHandSlot * -460905393 <= 0) {
                    if (!sequence.hasMayaAnim(714024295)) {
                        if (check <= 3) {
                            throw new IllegalStateException();
                        }
                        int packed = sequence.frameIds[frame];
                        AnimationFrames frames = loadModelData(packed >> 16);
                        int frameIndex = packed & 0xffff;
                        if (frames == null) {
                            if (check <= 3) {
                                throw new IllegalStateException();
                            }
                            return false;
                        }
                        return frames.hasAlphaTransform(frameIndex, 1958084273);
                    }
                    int id = sequence.mayaAnimId * -2142444285;
                    FrameDefinition cached = (FrameDefinition) LruCache.get(mayaCache, id);
                    FrameDefinition found;
                    if (null != cached) {
                        if (check <= 3) {
                            throw new IllegalStateException();
                        }
                        found = cached;
                    } else {
                        FrameDefinition loaded = DefinitionLoader.load(ArchiveStore.skeletonArchive, IndexType.main, id, 810637839);
                        if (null != loaded) {
                            LruCache.put(mayaCache, loaded, id);
                        }
                        found = loaded;
                    }
                    FrameDefinition definition = found;
                    FrameDefinition ready;
                    if (null != definition && definition.isLoaded(-915816223)) {
                        if (check <= 3) {
                            throw new IllegalStateException();
                        }
                        ready = definition;
                    } else {
                        ready = null;
                    }
                    FrameDefinition maya = ready;
                    if (maya == null) {
                        if (check <= 3) {
                            throw new IllegalStateException();
                        }
                        return false;
                    }
                    return FrameDefinition.affectsAlpha(maya, (byte) 62);
                }
            }
            return true;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ol.ar(" + ')');
        }
    }

    void parseOpcode(ByteStream buffer, int opcode) {
        if (1 == opcode) {
            int count = buffer.readShort(1301871792);
            frameLengths = new int[count];
            for (int i = 0; i < count; i++) {
                frameLengths[i] = buffer.readShort(1590751160);
            }
            frameIds = new int[count];
            for (int i = 0; i < count; i++) {
                frameIds[i] = buffer.readShort(1237864985);
            }
            for (int i = 0; i < count; i++) {
                frameIds[i] = (buffer.readShort(1006573775) << 16) + frameIds[i];
            }
        } else if (2 == opcode) {
            frameStep = buffer.readShort(426880253) * -664479975;
        } else if (3 == opcode) {
            int count = buffer.readUByteRawAlt((byte) -20);
            skeletonLabels = new int[1 + count];
            for (int i = 0; i < count; i++) {
                skeletonLabels[i] = buffer.readUByteRawAlt((byte) -63);
            }
            skeletonLabels[count] = 587738781;
        } else if (opcode == 4) {
            looping = true;
        } else if (5 == opcode) {
            minOffset = buffer.readUByteRawAlt((byte) -9) * 191553552;
        } else if (opcode == 6) {
            leftHandSlot = buffer.readShort(1547320048) * -1727979131;
        } else if (7 == opcode) {
            rightHandSlot = buffer.readShort(1427163061) * 463303343;
        } else if (8 == opcode) {
            loopOffset = buffer.readUByteRawAlt((byte) -29) * -1576686901;
        } else if (opcode == 9) {
            leftHandItem = buffer.readUByteRawAlt((byte) -32) * 1896768309;
        } else if (opcode == 10) {
            rightHandItem = buffer.readUByteRawAlt((byte) 24) * -1071112309;
        } else if (11 == opcode) {
            restartMode = buffer.readUByteRawAlt((byte) -50) * 149311931;
        } else if (opcode == 12) {
            int count = buffer.readUByteRawAlt((byte) -67);
            secondaryFrameIds = new int[count];
            for (int i = 0; i < count; i++) {
                secondaryFrameIds[i] = buffer.readShort(1760877882);
            }
            for (int i = 0; i < count; i++) {
                secondaryFrameIds[i] = (buffer.readShort(1143209615) << 16) + secondaryFrameIds[i];
            }
        } else if (opcode == 13) {
            mayaAnimId = buffer.readInt((byte) -102) * -1130320469;
        } else if (14 == opcode) {
            int count = buffer.readShort(596120442);
            if (null == labelMap) {
                labelMap = new HashMap<>();
            }
            for (int i = 0; i < count; i++) {
                int key = buffer.readShort(1770811026);
                ModelFrame frame = decodeTransform(buffer);
                if (null != frame) {
                    if (!labelMap.containsKey(key)) {
                        labelMap.put(key, new ArrayList<>());
                    }
                    ((ArrayList) labelMap.get(key)).add(frame);
                }
            }
        } else if (opcode == 15) {
            shiftX = buffer.readShort(1673370423) * -1685129773;
            shiftY = buffer.readShort(371229746) * 134887643;
        } else if (16 == opcode) {
            priority = ByteStream.readByteStatic(buffer, 4664908) * 544154469;
        } else if (opcode == 17) {
            labelFlags = new boolean[256];
            for (int i = 0; i < labelFlags.length; i++) {
                labelFlags[i] = false;
            }
            int count = buffer.readUByteRawAlt((byte) -16);
            for (int i = 0; i < count; i++) {
                labelFlags[buffer.readUByteRawAlt((byte) 25)] = true;
            }
        } else if (19 == opcode) {
            disableInterpolation = true;
        }
    }

    /**
     * Instance form of interleave: this sequence's frame and other's, split by this sequence's
     * skeletonLabels.
     */
    Model2 interleaveWith(Model2 model, int frame, AnimationSequence other, int otherFrame) {
        int packed = frameIds[frame];
        AnimationFrames frames = loadModelData(packed >> 16);
        int frameIndex = packed & 0xffff;
        if (null == frames) {
            return other.animateModel(model, otherFrame, (byte) -98);
        }
        int otherPacked = other.frameIds[otherFrame];
        AnimationFrames otherFrames = loadModelData(otherPacked >> 16);
        int otherIndex = otherPacked & 0xffff;
        if (otherFrames == null) {
            Model2 result = Model2.copy(model, !frames.hasAlphaTransform(frameIndex, 932961418));
            Model2.animate(result, frames, frameIndex);
            return result;
        }
        Model2 result = Model2.copy(model, !frames.hasAlphaTransform(frameIndex, 1354542518) & !otherFrames.hasAlphaTransform(otherIndex, 1642555072));
        result.animateInterleaved(frames, frameIndex, otherFrames, otherIndex, skeletonLabels);
        return result;
    }

    /**
     * check is not read; the sequence is skeletal when mayaAnimId, read back through -2142444285,
     * is 0 or more.
     */
    public boolean hasMayaAnim(int check) {
        try {
            return -2142444285 * mayaAnimId >= 0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ol.aa(" + ')');
        }
    }

    /**
     * Same primary, overlay and 65535 rules as animateWithSecondary.
     */
    public Model2 composeWithSecondary(Model2 model, int frame) {
        if (!hasMayaAnim(1786012099)) {
            int packed = frameIds[frame];
            AnimationFrames frames = loadModelData(packed >> 16);
            int frameIndex = packed & 0xffff;
            if (frames == null) {
                return Model2.copy(model, true);
            }
            AnimationFrames secondaryFrames = null;
            int secondaryIndex = 0;
            if (secondaryFrameIds != null && frame < secondaryFrameIds.length) {
                int secondaryPacked = secondaryFrameIds[frame];
                secondaryFrames = loadModelData(secondaryPacked >> 16);
                secondaryIndex = secondaryPacked & 0xffff;
            }
            if (null != secondaryFrames && 65535 != secondaryIndex) {
                Model2 result = Model2.copy(model, !frames.hasAlphaTransform(frameIndex, -447618142) & !secondaryFrames.hasAlphaTransform(secondaryIndex, 1538960602));
                Model2.animate(result, frames, frameIndex);
                Model2.animate(result, secondaryFrames, secondaryIndex);
                return result;
            }
            Model2 result = Model2.copy(model, !frames.hasAlphaTransform(frameIndex, 112631077));
            Model2.animate(result, frames, frameIndex);
            return result;
        }
        return animateModel(model, frame, (byte) -14);
    }

    /**
     * Instance opcode loop, the same as readFields.
     */
    void readAll(ByteStream buffer) {
        while (true) {
            int opcode = buffer.readUByteRawAlt((byte) -47);
            if (opcode == 0) {
                return;
            }
            decodeOne(this, buffer, opcode, (byte) 25);
        }
    }

    /**
     * Same test as hasMayaAnim, without the check argument or exception wrapping.
     */
    public boolean isMayaStatic() {
        return -2142444285 * mayaAnimId >= 0;
    }

    /**
     * Same computation as getMayaDuration, without the wrapping.
     */
    public int getMayaLength() {
        return -1029766317 * shiftY - shiftX * -1298860101;
    }

    /**
     * Same as getSpriteState0: 2 for keyframe sequences, otherwise getMayaLoadState for the
     * read-back id.
     */
    int getMayaStatus() {
        if (hasMayaAnim(-1245196397)) {
            return getMayaLoadState(-2142444285 * mayaAnimId);
        }
        return 2;
    }

    /**
     * Returns the skeletal definition only when loaded; a non-null load is cached even before it
     * finishes loading, so later calls skip the archive read and only recheck isLoaded.
     */
    public FrameDefinition findMaya() {
        if (hasMayaAnim(1299498937)) {
            int id = mayaAnimId * -2142444285;
            FrameDefinition cached = (FrameDefinition) LruCache.get(mayaCache, id);
            FrameDefinition found;
            if (null != cached) {
                found = cached;
            } else {
                FrameDefinition loaded = DefinitionLoader.load(ArchiveStore.skeletonArchive, IndexType.main, id, 810637839);
                if (loaded != null) {
                    LruCache.put(mayaCache, loaded, id);
                }
                found = loaded;
            }
            FrameDefinition definition = found;
            FrameDefinition ready;
            if (null != definition && definition.isLoaded(-1635942139)) {
                ready = definition;
            } else {
                ready = null;
            }
            return ready;
        }
        return null;
    }

    /**
     * Static single-frame application: a keyframe from frameIds or a loaded definition through
     * getSpriteOrNull, otherwise an unanimated copy.
     */
    public static Model2 animateWith(AnimationSequence sequence, Model2 model, int frame) {
        if (sequence == null) {
            return sequence.animateFrameAt(model, frame);
        }
        if (!sequence.hasMayaAnim(2125621905)) {
            int packed = sequence.frameIds[frame];
            AnimationFrames frames = loadModelData(packed >> 16);
            int frameIndex = packed & 0xffff;
            if (null == frames) {
                return Model2.copy(model, true);
            }
            Model2 result = Model2.copy(model, !frames.hasAlphaTransform(frameIndex, 708144493));
            Model2.animate(result, frames, frameIndex);
            return result;
        }
        FrameDefinition definition = getSpriteOrNull(-2142444285 * sequence.mayaAnimId);
        if (definition == null) {
            return Model2.copy(model, true);
        }
        Model2 result = Model2.copy(model, !FrameDefinition.affectsAlpha(definition, (byte) 84));
        ConstantTable.applyMaya(result, definition, frame);
        return result;
    }

    @Override
    public int getRestartMode() {
        return restartMode * -1553941237;
    }

    /**
     * Same lookup and loaded-only result as findMaya.
     */
    public FrameDefinition getMayaFrames() {
        if (hasMayaAnim(311644883)) {
            int id = mayaAnimId * -2142444285;
            FrameDefinition cached = (FrameDefinition) LruCache.get(mayaCache, id);
            FrameDefinition found;
            if (null != cached) {
                found = cached;
            } else {
                FrameDefinition loaded = DefinitionLoader.load(ArchiveStore.skeletonArchive, IndexType.main, id, 810637839);
                if (loaded != null) {
                    LruCache.put(mayaCache, loaded, id);
                }
                found = loaded;
            }
            FrameDefinition definition = found;
            FrameDefinition ready;
            if (null != definition && definition.isLoaded(-501726225)) {
                ready = definition;
            } else {
                ready = null;
            }
            return ready;
        }
        return null;
    }

    /**
     * Like animateModel, but interpolation never steps back or wraps: at the last frame next is -1
     * and interpolate gets no target frame. The interpolating path derives its model through
     * toSpotModel. guard is fixed at 187, so no guard branch throws.
     */
    public static Model2 shiftModel(AnimationSequence sequence, Model2 model, int frame, short check) {
        if (sequence == null) {
            sequence.applyShift(model, frame, check);
        }
        if (frame < 0 && !sequence.isMayaAnim()) {
            int packedFrame = frame ^ 0x80000000;
            int tick = packedFrame >> 16 & 0x3fff;
            int current = packedFrame & 0xffff;
            int next = current + 1;
            // With 5 frames and current 4, next would be 5, so it becomes -1 and only frame 4 is
            // used.
            if (next >= sequence.frameIds.length) {
                next = -1;
            }
            int currentPacked = sequence.frameIds[current];
            AnimationFrames currentFrames = loadModelData(currentPacked >> 16);
            int currentIndex = currentPacked & 0xffff;
            int nextIndex = -1;
            AnimationFrames nextFrames = null;
            if (next != -1) {
                int nextPacked = sequence.frameIds[next];
                nextFrames = loadModelData(nextPacked >> 16);
                nextIndex = nextPacked & 0xffff;
            }
            if (currentFrames == null) {
                return model.toSpotModel(true);
            }
            Model2 animated = model.toSpotModel(!currentFrames.frames[currentIndex].hasAlpha);
            animated.interpolate(RenderBuffer.EMPTY, currentFrames, currentIndex, nextFrames, nextIndex, tick, sequence.frameLengths[current]);
            return animated;
        }
        if (frame < 0) {
            frame = (frame ^ 0x80000000) & 0xffff;
        }
        int targetFrame = frame;
        Model2 source = model;
        AnimationSequence target = sequence;
        int guard = 187;
        try {
            Model2 result;
            if (!target.hasMayaAnim(1897262230)) {
                if (guard != 187) {
                    throw new IllegalStateException();
                }
                int packed = target.frameIds[targetFrame];
                AnimationFrames frames = loadModelData(packed >> 16);
                int frameIndex = packed & 0xffff;
                if (frames == null) {
                    if (guard != 187) {
                        throw new IllegalStateException();
                    }
                    result = Model2.copy(source, true);
                } else {
                    boolean shared;
                    if (!frames.hasAlphaTransform(frameIndex, 2118580299)) {
                        if (guard != 187) {
                            throw new IllegalStateException();
                        }
                        shared = true;
                    } else {
                        shared = false;
                    }
                    Model2 animated = Model2.copy(source, shared);
                    Model2.animate(animated, frames, frameIndex);
                    result = animated;
                }
            } else {
                int id = target.mayaAnimId * -2142444285;
                FrameDefinition cached = (FrameDefinition) LruCache.get(mayaCache, id);
                FrameDefinition found;
                if (cached != null) {
                    if (guard != 187) {
                        throw new IllegalStateException();
                    }
                    found = cached;
                } else {
                    FrameDefinition loaded = DefinitionLoader.load(ArchiveStore.skeletonArchive, IndexType.main, id, 810637839);
                    if (loaded != null) {
                        if (guard != 187) {
                            throw new IllegalStateException();
                        }
                        LruCache.put(mayaCache, loaded, id);
                    }
                    found = loaded;
                }
                FrameDefinition definition = found;
                FrameDefinition ready;
                if (definition != null) {
                    if (guard != 187) {
                        throw new IllegalStateException();
                    }
                    if (definition.isLoaded(-1369722628)) {
                        if (guard != 187) {
                            throw new IllegalStateException();
                        }
                        ready = definition;
                    } else {
                        ready = null;
                    }
                } else {
                    ready = null;
                }
                FrameDefinition maya = ready;
                if (maya == null) {
                    if (guard != 187) {
                        throw new IllegalStateException();
                    }
                    result = Model2.copy(source, true);
                } else {
                    boolean shared;
                    if (!FrameDefinition.affectsAlpha(maya, (byte) 120)) {
                        if (guard != 187) {
                            throw new IllegalStateException();
                        }
                        shared = true;
                    } else {
                        shared = false;
                    }
                    Model2 animated = Model2.copy(source, shared);
                    ConstantTable.applyMaya(animated, maya, targetFrame);
                    result = animated;
                }
            }
            return result;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ol.al(" + ')');
        }
    }

    /**
     * Same lookup and loaded-only result as findMaya.
     */
    public FrameDefinition loadMaya() {
        if (hasMayaAnim(1437982197)) {
            int id = mayaAnimId * -2142444285;
            FrameDefinition cached = (FrameDefinition) LruCache.get(mayaCache, id);
            FrameDefinition found;
            if (null != cached) {
                found = cached;
            } else {
                FrameDefinition loaded = DefinitionLoader.load(ArchiveStore.skeletonArchive, IndexType.main, id, 810637839);
                if (loaded != null) {
                    LruCache.put(mayaCache, loaded, id);
                }
                found = loaded;
            }
            FrameDefinition definition = found;
            FrameDefinition ready;
            if (null != definition && definition.isLoaded(-515676968)) {
                ready = definition;
            } else {
                ready = null;
            }
            return ready;
        }
        return null;
    }

    public int getIndex() {
        return seqIndex * -1129501115;
    }

    @Override
    public int getNumFrames() {
        if (isMayaAnim()) {
            return getMayaFrameCount();
        }
        if (frameIds != null) {
            return frameIds.length;
        }
        return 1;
    }

    public int getSequenceId() {
        return seqIndex * -1129501115;
    }

    /**
     * Same primary, overlay and 65535 rules as animateWithSecondary.
     */
    public Model2 mergeWithSecondary(Model2 model, int frame) {
        if (!hasMayaAnim(-92165518)) {
            int packed = frameIds[frame];
            AnimationFrames frames = loadModelData(packed >> 16);
            int frameIndex = packed & 0xffff;
            if (frames == null) {
                return Model2.copy(model, true);
            }
            AnimationFrames secondaryFrames = null;
            int secondaryIndex = 0;
            if (secondaryFrameIds != null && frame < secondaryFrameIds.length) {
                int secondaryPacked = secondaryFrameIds[frame];
                secondaryFrames = loadModelData(secondaryPacked >> 16);
                secondaryIndex = secondaryPacked & 0xffff;
            }
            if (null != secondaryFrames && 65535 != secondaryIndex) {
                Model2 result = Model2.copy(model, !frames.hasAlphaTransform(frameIndex, 477874602) & !secondaryFrames.hasAlphaTransform(secondaryIndex, 806557403));
                Model2.animate(result, frames, frameIndex);
                Model2.animate(result, secondaryFrames, secondaryIndex);
                return result;
            }
            Model2 result = Model2.copy(model, !frames.hasAlphaTransform(frameIndex, 1897898076));
            Model2.animate(result, frames, frameIndex);
            return result;
        }
        return animateModel(model, frame, (byte) -11);
    }

    /**
     * Loads a ModelData2 from group 15 of ObjectDefinitionLoader.dataLoader and caches it in
     * ModelData2.modelCache even when no file exists, so a missing id yields a default record.
     * check must not be 1 when data exists, or the guard throws.
     */
    public static ModelData2 getModelData(int id, byte check) {
        try {
            ModelData2 cached = (ModelData2) LruCache.get(ModelData2.modelCache, id);
            if (cached != null) {
                return cached;
            }
            byte[] data = ObjectDefinitionLoader.dataLoader.getFile(15, id, 584982574);
            ModelData2 modelData = new ModelData2();
            if (null != data) {
                if (check == 1) {
                    throw new IllegalStateException();
                }
                modelData.readOpcodes(new ByteStream(data), (byte) 51);
            }
            LruCache.put(ModelData2.modelCache, modelData, id);
            return modelData;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ol.ag(" + ')');
        }
    }

    void resetLengths(byte check) {
        try {
            if (1794806863 * mayaAnimId == -1) {
                if (check != 1) {
                    throw new IllegalStateException();
                }
                if (null == secondaryFrameIds) {
                    if (check != 1) {
                        return;
                    }
                    if (labelFlags == null) {
                        leftHandSlot = 0;
                    } else {
                        rightHandSlot = 2103969118;
                    }
                } else {
                    rightHandSlot = 2103969118;
                }
            }
            if (-1 == restartMode * 1795231779) {
                if (check != 1) {
                    throw new IllegalStateException();
                }
                if (null == skeletonLabels) {
                    if (check != 1) {
                        throw new IllegalStateException();
                    }
                    if (labelFlags == null) {
                        rightHandItem = 0;
                    } else {
                        if (check != 1) {
                            throw new IllegalStateException();
                        }
                        leftHandItem = -2142224618;
                    }
                } else {
                    leftHandItem = -2142224618;
                }
            }
            if (null != frameIds) {
                if (check != 1) {
                    return;
                }
                loopOffset = 0;
                for (int i = 0; i < frameIds.length; i++) {
                    if (check != 1) {
                        throw new IllegalStateException();
                    }
                    mayaAnimId = totalFrameLength + -1886896297 * frameLengths[i];
                }
            }
            return;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ol.ay(" + ')');
        }
    }

    public FrameDefinition getMayaIfLoaded(byte check) {
        try {
            if (affectsModel(440092821)) {
                if (check != 15) {
                    throw new IllegalStateException();
                }
                int id = rightHandItem * -2142444285;
                FrameDefinition cached = (FrameDefinition) LruCache.get(mayaCache, id);
                FrameDefinition found;
                if (null != cached) {
                    if (check != 15) {
                        throw new IllegalStateException();
                    }
                    found = cached;
                } else {
                    FrameDefinition loaded = DefinitionLoader.load(ArchiveStore.skeletonArchive, IndexType.main, id, 810637839);
                    if (loaded != null) {
                        LruCache.put(modelCache, loaded, id);
                    }
                    found = loaded;
                }
                FrameDefinition definition = found;
                if (null != definition) {
                    if (check != 15) {
                        throw new IllegalStateException();
                    }
                    if (definition.isLoaded(-1512727056)) {
                        if (check != 15) {
                            throw new IllegalStateException();
                        }
                        return definition;
                    }
                }
                return null;
            }
            return null;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ol.am(" + ')');
        }
    }

    /**
     * Runs transformOriented with RenderBuffer.EMPTY; check is not read.
     */
    Model2 transformDefault(Model2 model, int frame, int orientation, byte check) {
        return transformOriented(RenderBuffer.EMPTY, model, frame, orientation);
    }

    Model2 applyShift(Model2 model, int frame, short check) {
        if (frame < 0 && !isMayaAnim()) {
            int packedFrame = frame ^ 0x80000000;
            int tick = packedFrame >> 16 & 0x3fff;
            int current = packedFrame & 0xffff;
            int next = current + 1;
            if (next >= frameIds.length) {
                next = -1;
            }
            int currentPacked = frameIds[current];
            AnimationFrames currentFrames = loadModelData(currentPacked >> 16);
            int currentIndex = currentPacked & 0xffff;
            int nextIndex = -1;
            AnimationFrames nextFrames = null;
            if (next != -1) {
                int nextPacked = frameLengths[next];
                nextFrames = loadModelData(nextPacked >> 16);
                nextIndex = nextPacked & 0xffff;
            }
            if (currentFrames == null) {
                return model.toSharedModel(true);
            }
            Model2 animated = model.toCopiedModel(!currentFrames.frames[currentIndex].hasAlpha);
            animated.interpolate(RenderBuffer.EMPTY, currentFrames, currentIndex, nextFrames, nextIndex, tick, frameIds[current]);
            return animated;
        }
        if (frame < 0) {
            frame = (frame ^ 0x80000000) & 0xffff;
        }
        int targetFrame = frame;
        Model2 source = model;
        AnimationSequence target = this;
        int guard = 187;
        try {
            Model2 result;
            if (!target.affectsModel(1897262230)) {
                if (guard != 187) {
                    throw new IllegalStateException();
                }
                int packed = target.frameIds[targetFrame];
                AnimationFrames frames = loadModelData(packed >> 16);
                int frameIndex = packed & 0xffff;
                if (frames == null) {
                    if (guard != 187) {
                        throw new IllegalStateException();
                    }
                    result = Model2.copy(source, true);
                } else {
                    boolean shared;
                    if (!frames.hasAlphaTransform(frameIndex, 2118580299)) {
                        if (guard != 187) {
                            throw new IllegalStateException();
                        }
                        shared = true;
                    } else {
                        shared = false;
                    }
                    Model2 animated = Model2.copy(source, shared);
                    Model2.animate(animated, frames, frameIndex);
                    result = animated;
                }
            } else {
                int id = target.frameStep * -2142444285;
                FrameDefinition cached = (FrameDefinition) LruCache.get(modelCache, id);
                FrameDefinition found;
                if (cached != null) {
                    if (guard != 187) {
                        throw new IllegalStateException();
                    }
                    found = cached;
                } else {
                    FrameDefinition loaded = DefinitionLoader.load(ArchiveStore.skeletonArchive, IndexType.main, id, 810637839);
                    if (loaded != null) {
                        if (guard != 187) {
                            throw new IllegalStateException();
                        }
                        LruCache.put(animationCache, loaded, id);
                    }
                    found = loaded;
                }
                FrameDefinition definition = found;
                FrameDefinition ready;
                if (definition != null) {
                    if (guard != 187) {
                        throw new IllegalStateException();
                    }
                    if (definition.isLoaded(-1369722628)) {
                        if (guard != 187) {
                            throw new IllegalStateException();
                        }
                        ready = definition;
                    } else {
                        ready = null;
                    }
                } else {
                    ready = null;
                }
                FrameDefinition maya = ready;
                if (maya == null) {
                    if (guard != 187) {
                        throw new IllegalStateException();
                    }
                    result = Model2.copy(source, true);
                } else {
                    boolean shared;
                    if (!FrameDefinition.affectsAlpha(maya, (byte) 120)) {
                        if (guard != 187) {
                            throw new IllegalStateException();
                        }
                        shared = true;
                    } else {
                        shared = false;
                    }
                    Model2 animated = Model2.copy(source, shared);
                    ConstantTable.applyMaya(animated, maya, targetFrame);
                    result = animated;
                }
            }
            return result;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ol.al(" + ')');
        }
    }

    /**
     * Returns animateModel's result typed as Model; animateModel does not read the -9 passed.
     */
    public Model animateAsModel(Model2 model, int frame) {
        return animateModel(model, frame, (byte) -9);
    }

    public boolean checkBlocked(int frame, byte check) {
        try {
            if (1853075277 * rightHandItem <= 0) {
                if (check <= 3) {
                    throw new IllegalStateException();
                }
                if (animationId * -460905393 <= 0) {
                    if (!hasMayaAnim(714024295)) {
                        if (check <= 3) {
                            throw new IllegalStateException();
                        }
                        int packed = frameIds[frame];
                        AnimationFrames frames = loadModelData(packed >> 16);
                        int frameIndex = packed & 0xffff;
                        if (frames == null) {
                            if (check <= 3) {
                                throw new IllegalStateException();
                            }
                            return false;
                        }
                        return frames.hasAlphaTransform(frameIndex, 1958084273);
                    }
                    int id = minOffset * -2142444285;
                    FrameDefinition cached = (FrameDefinition) LruCache.get(mayaCache, id);
                    FrameDefinition found;
                    if (null != cached) {
                        if (check <= 3) {
                            throw new IllegalStateException();
                        }
                        found = cached;
                    } else {
                        FrameDefinition loaded = DefinitionLoader.load(ArchiveStore.skeletonArchive, IndexType.main, id, 810637839);
                        if (null != loaded) {
                            LruCache.put(modelCache, loaded, id);
                        }
                        found = loaded;
                    }
                    FrameDefinition definition = found;
                    FrameDefinition ready;
                    if (null != definition && definition.isLoaded(-915816223)) {
                        if (check <= 3) {
                            throw new IllegalStateException();
                        }
                        ready = definition;
                    } else {
                        ready = null;
                    }
                    FrameDefinition maya = ready;
                    if (maya == null) {
                        if (check <= 3) {
                            throw new IllegalStateException();
                        }
                        return false;
                    }
                    return FrameDefinition.affectsAlpha(maya, (byte) 62);
                }
            }
            return true;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ol.ar(" + ')');
        }
    }

    /**
     * Static form of hasMayaAnim's test; a null sequence throws NullPointerException on the field
     * read.
     */
    public static boolean isMayaSequence(AnimationSequence sequence) {
        return -2142444285 * sequence.mayaAnimId >= 0;
    }

    /**
     * Instance form of decodeAll's loop, with the same exception wrapping.
     */
    void decodeStream(ByteStream buffer, int check) {
        try {
            while (true) {
                int opcode = buffer.readUByteRawAlt((byte) 82);
                if (opcode == 0) {
                    return;
                }
                decodeOne(this, buffer, opcode, (byte) 31);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ol.ah(" + ')');
        }
    }

    void decodeLegacy(ByteStream buffer, int opcode, byte check) {
        try {
            if (1 == opcode) {
                int count = buffer.readShortLEB((byte) 1876002228);
                frameLengths = new int[count];
                for (int i = 0; i < count; i++) {
                    if (check <= 2) {
                        throw new IllegalStateException();
                    }
                    frameLengths[i] = buffer.readShortOffsetB((byte) 2042902110);
                }
                frameLengths = new int[count];
                for (int i = 0; i < count; i++) {
                    frameLengths[i] = buffer.readShortOffsetAlt(1491553691);
                }
                for (int i = 0; i < count; i++) {
                    frameLengths[i] = (buffer.readShort(1145710891) << 16) + frameLengths[i];
                }
            } else if (2 == opcode) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                mayaAnimId = buffer.readShort(797382853) * -412814539;
            } else if (3 == opcode) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                int count = buffer.readUByteAdd((byte) -10);
                skeletonLabels = new int[1 + count];
                for (int i = 0; i < count; i++) {
                    if (check <= 2) {
                        throw new IllegalStateException();
                    }
                    secondaryFrameIds[i] = buffer.readUByteAdd((byte) 26);
                }
                skeletonLabels[count] = 9999999;
            } else if (opcode == 4) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                disableInterpolation = true;
            } else if (5 == opcode) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                minOffset = buffer.readByteNegC((byte) -17) * -1068400983;
            } else if (opcode == 6) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                minOffset = buffer.readShortLEB((byte) 1098434051) * -1727979131;
            } else if (7 == opcode) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                minOffset = buffer.readShortSignedB((byte) 1988419371) * 463303343;
            } else if (8 == opcode) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                priority = buffer.readByteNegC((byte) 6) * -1741056565;
            } else if (opcode == 9) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                totalFrameLength = buffer.readInt((byte) -65) * -1095499089;
            } else if (opcode == 10) {
                if (check <= 2) {
                    return;
                }
                leftHandSlot = buffer.readByteNegC((byte) 123) * -1071112309;
            } else if (11 == opcode) {
                restartMode = buffer.readByteNegC((byte) -36) * 1057498787;
            } else if (opcode == 12) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                int count = buffer.readInt((byte) -26);
                secondaryFrameIds = new int[count];
                for (int i = 0; i < count; i++) {
                    if (check <= 2) {
                        throw new IllegalStateException();
                    }
                    skeletonLabels[i] = buffer.readShortOffsetSigned(1070942518);
                }
                for (int i = 0; i < count; i++) {
                    skeletonLabels[i] = (buffer.readShortOffsetAlt(1311483574) << 16) + secondaryFrameIds[i];
                }
            } else if (opcode == 13) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                leftHandSlot = buffer.readIntLE((byte) -50) * -1130320469;
            } else if (14 == opcode) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                int count = buffer.readMedium(604720530);
                if (null == labelMap) {
                    labelMap = new HashMap<>();
                }
                for (int i = 0; i < count; i++) {
                    if (check <= 2) {
                        return;
                    }
                    int key = buffer.readShortOffsetS(1333402242);
                    ModelFrame frame = decodeTransform(buffer);
                    if (null == frame) {
                        if (check <= 2) {
                            throw new IllegalStateException();
                        }
                    } else {
                        if (!labelMap.containsKey(key)) {
                            labelMap.put(key, new ArrayList<>());
                        }
                        ((ArrayList) labelMap.get(key)).add(frame);
                    }
                }
            } else if (opcode == 15) {
                shiftX = buffer.readIntMiddle(1248143541) * -1087294093;
                shiftY = ByteStream.readIntMiddleStatic(buffer, (byte) 1612777593) * 134887643;
            } else if (16 == opcode) {
                minOffset = ByteStream.readByteStatic(buffer, 759871673) * 544154469;
            } else if (opcode == 17) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                labelFlags = new boolean[256];
                for (int i = 0; i < labelFlags.length; i++) {
                    labelFlags[i] = false;
                }
                int count = buffer.readByteNegC((byte) 11);
                for (int i = 0; i < count; i++) {
                    if (check <= 2) {
                        throw new IllegalStateException();
                    }
                    labelFlags[buffer.readUByteNegB((byte) 19)] = true;
                }
            } else if (19 == opcode) {
                if (check <= 2) {
                    throw new IllegalStateException();
                }
                looping = true;
            }
            return;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ol.aw(" + ')');
        }
    }

    /** getAnimation with the guard argument its callers in ObjectDefinition pass. */
    public static AnimationSequence getSequence(int id, int guard) {
        return getAnimation(id);
    }
}
