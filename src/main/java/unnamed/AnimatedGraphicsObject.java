/*
 * Represents an animated graphic placed at a local position in a world view and exposes it through
 * RuneLite's GraphicsObject interface. The eight-argument constructor stores position, level,
 * height and start cycle, starts an animation sequence taken from the object definition for its
 * id, and then posts a GraphicsObjectCreated event. Readiness checks and model getters consult the
 * shared AnimationState and the definition's models. The advance and render methods drive the
 * animation by bracketing AnimationRenderer.render with setup and finish calls on the static
 * PooledBuffer.sharedState. Numeric fields are held in encoded form and are decoded through a
 * fixed multiplier at each read.
 */
package unnamed;

import net.runelite.api.GraphicsObject;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.events.GraphicsObjectCreated;

/**
 * Extending Renderable means the scene calls the readiness and model overrides below. The
 * no-argument constructor leaves every field at its default, including state, and the methods
 * below dereference state without a null check.
 */
public final class AnimatedGraphicsObject extends Renderable implements GraphicsObject {
    public static final int KIND_ONE = 2;
    public static final int KIND_TWO = 6;
    static Entry3[] entries;
    static int instanceCount;
    int z;
    int y;
    /**
     * state holds the current sequence, frame and frame step. Every readiness, model and advance
     * method reads it, and the eight-argument constructor creates it before anything else uses it.
     */
    AnimationState state;
    /**
     * x and y are stored encoded. The constructor and setX multiply x by -1133292607, and each
     * read multiplies by 1790360641. For y the factors are -652396867 and -1815087979. Assign
     * these fields only through setX, setY or the constructor.
     */
    int x;
    int level;
    Context worldView;
    int id;
    /**
     * Holds cycle plus delay from the constructor in encoded form; getStartCycle decodes it.
     */
    int startCycle;

    public AnimatedGraphicsObject() {
    }

    /**
     * The first test succeeds when the state has a sequence and AnimationSequence.isBlocked
     * accepts it at the current frame step. Failing that, the result is true only if the
     * definition's built model exists and has non-null faceData. False means neither source is
     * ready yet.
     */
    @Override
    protected boolean isModelLoaded() {
        if (this.state.hasSequence(266102022) &&
                AnimationSequence.isBlocked(this.state.getSequenceAt(1789778555), AnimationState.frameStepOf(this.state, -1229609299), (byte) 67)) {
            return true;
        }
        Model2 parts = ObjectDefinitionLoader.loadObjectDefinition(this.id * -1719870661, -994097293).getBuiltModel(-1546493761);
        if (null != parts && null != parts.faceData) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same two-step test as isModelLoaded. A blocked running sequence short-circuits to
     * true; otherwise a built model with face data is required.
     */
    @Override
    protected boolean hasModel() {
        if (this.state.hasSequence(-1452882688) &&
                AnimationSequence.isBlocked(this.state.getSequenceAt(1633447380), AnimationState.frameStepOf(this.state, 1207031604), (byte) 121)) {
            return true;
        }
        Model2 parts = ObjectDefinitionLoader.loadObjectDefinition(this.id * -1719870661, -1759384637).getBuiltModel(-1087944226);
        if (null != parts && null != parts.faceData) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same readiness test as isModelLoaded, with a guard argument. A check of 20 throws
     * IllegalStateException at the first test reached, so callers must pass any other value to get
     * a result. Runtime failures are rethrown through ExceptionWrapper with a fixed method label.
     */
    @Override
    protected boolean isReady(byte check) {
        try {
            if (this.state.hasSequence(1143245912)) {
                if (check == 20) {
                    throw new IllegalStateException();
                }
                if (AnimationSequence.isBlocked(this.state.getSequenceAt(-380922136), AnimationState.frameStepOf(this.state, -1831134554), (byte) 73)) {
                    if (check == 20) {
                        throw new IllegalStateException();
                    }
                    return true;
                }
            }
            Model2 parts = ObjectDefinitionLoader.loadObjectDefinition(this.id * -1719870661, -1973785795).getBuiltModel(-106100964);
            if (null != parts) {
                if (check == 20) {
                    throw new IllegalStateException();
                }
                if (null != parts.faceData) {
                    if (check == 20) {
                        throw new IllegalStateException();
                    }
                    return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("bt.av(").append(')').toString());
        }
    }

    /**
     * Returns null while the state reports its frame inside window 30. Otherwise it returns the
     * definition's model for the current frame step, which may itself be null. getModelB through
     * getModelE and getFrameModel repeat this logic exactly.
     */
    @Override
    protected final Model2 getModelA() {
        if (this.state.isFrameInWindow(30, 1732865967)) {
            return null;
        }
        Model2 model = ObjectDefinitionLoader.loadObjectDefinition(this.id * -1719870661, -1079816255).getModelForLocation(AnimationState.frameStepOf(this.state, 242191704), 1001839035);
        return model == null ? null : model;
    }

    @Override
    protected final Model2 getModelB() {
        if (this.state.isFrameInWindow(30, 732185008)) {
            return null;
        }
        Model2 model = ObjectDefinitionLoader.loadObjectDefinition(this.id * -1719870661, -2087455794).getModelForLocation(AnimationState.frameStepOf(this.state, 1003943931), 703984283);
        return model == null ? null : model;
    }

    @Override
    protected final Model2 getModelC() {
        if (this.state.isFrameInWindow(30, -1156422702)) {
            return null;
        }
        Model2 model = ObjectDefinitionLoader.loadObjectDefinition(this.id * -1719870661, -1245385926).getModelForLocation(AnimationState.frameStepOf(this.state, -1447162464), 1573667248);
        return model == null ? null : model;
    }

    @Override
    protected final Model2 getModelD() {
        if (this.state.isFrameInWindow(30, -940986088)) {
            return null;
        }
        Model2 model = ObjectDefinitionLoader.loadObjectDefinition(this.id * -1719870661, -1845434447).getModelForLocation(AnimationState.frameStepOf(this.state, 999383684), 1136126533);
        return model == null ? null : model;
    }

    @Override
    protected final Model2 getModelE() {
        if (this.state.isFrameInWindow(30, 1996210299)) {
            return null;
        }
        Model2 model = ObjectDefinitionLoader.loadObjectDefinition(this.id * -1719870661, -1047527842).getModelForLocation(AnimationState.frameStepOf(this.state, -53991398), 1712494653);
        return model == null ? null : model;
    }

    /**
     * The cycle argument is ignored, so the model depends only on the animation state, through
     * getFrameModel.
     */
    @Override
    protected final Model2 resolveModel(int cycle) {
        return this.getFrameModel();
    }

    /**
     * Uses the same sequence-then-built-model readiness test as isModelLoaded.
     */
    @Override
    protected boolean isSpriteReady() {
        if (this.state.hasSequence(2111746978) &&
                AnimationSequence.isBlocked(this.state.getSequenceAt(525850924), AnimationState.frameStepOf(this.state, -1516786779), (byte) 103)) {
            return true;
        }
        Model2 parts = ObjectDefinitionLoader.loadObjectDefinition(this.id * -1719870661, -1788338956).getBuiltModel(2081787870);
        if (null != parts && null != parts.faceData) {
            return true;
        }
        return false;
    }

    /**
     * Only finishing is supported. Passing false throws UnsupportedOperationException, while true
     * calls restartSequence on the state rather than clearing its frame.
     */
    @Override
    public void setFinished(boolean finished) {
        if (!finished) {
            throw new UnsupportedOperationException();
        }
        this.state.restartSequence();
    }

    /**
     * Yields the decoded priority of the current sequence, or 0 when no sequence is set. With a
     * sequence present, any check other than -1 throws IllegalStateException; without one, the
     * check is never examined.
     */
    @Override
    protected int getFrameSpeed(byte check) {
        try {
            int speed;
            if (this.state.hasSequence(827629112)) {
                if (check != -1) {
                    throw new IllegalStateException();
                }
                speed = this.state.getSequenceAt(980910802).priority * 67262061;
            } else {
                speed = 0;
            }
            return speed;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("bt.ae(").append(')').toString());
        }
    }

    /**
     * Returns the same value as getFrameSpeed and getSequenceIndex: the sequence's decoded
     * priority, or 0 when there is no sequence.
     */
    @Override
    protected int getFrameCount() {
        return this.state.hasSequence(451449310) ? this.state.getSequenceAt(2095291313).priority * 67262061 : 0;
    }

    /**
     * Finished means the state holds no frame. getAnimation returns that same frame, so a null
     * from getAnimation coincides with finished() returning true.
     */
    @Override
    public boolean finished() {
        return this.state.frame == null;
    }

    @Override
    public AnimationSequence getAnimation() {
        return this.state.frame;
    }

    @Override
    protected int getSequenceIndex() {
        return this.state.hasSequence(1838305629) ? 67262061 * this.state.getSequenceAt(-185606641).priority : 0;
    }

    /**
     * Backs resolveModel. It returns null while the frame lies in window 30, and otherwise the
     * definition's model for the current frame step.
     */
    public Model2 getFrameModel() {
        int check = -178304394;
        try {
            if (this.state.isFrameInWindow(30, -19746732)) {
                return null;
            }
            Model2 model = ObjectDefinitionLoader.loadObjectDefinition(-1719870661 * this.id, -1153529989).getModelForLocation(AnimationState.frameStepOf(this.state, 692703677), 625799989);
            if (model == null) {
                // check is fixed at -178304394, which is below 1118481, so this branch never
                // throws and a missing model simply yields null.
                if (check >= 1118481) {
                    throw new IllegalStateException();
                }
                return null;
            }
            return model;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("bt.az(").append(')').toString());
        }
    }

    public int getX() {
        return this.x * 1790360641;
    }

    public int getY() {
        return this.y * -1815087979;
    }

    /**
     * Builds a new LocalPoint from the decoded x and y and the owning world view on every call.
     */
    @Override
    public LocalPoint getLocation() {
        return new LocalPoint(this.getX(), this.getY(), this.worldView);
    }

    public void setX(int value) {
        this.x = value * -1133292607;
    }

    public void setY(int value) {
        this.y = value * -652396867;
    }

    @Override
    public int getId() {
        return this.id * -1719870661;
    }

    @Override
    public int getStartCycle() {
        return -319818577 * this.startCycle;
    }

    /**
     * Reads the state's frame step and decodes it with its own multiplier.
     */
    @Override
    public int getAnimationFrame() {
        return this.state.frameStep * 249909987;
    }

    @Override
    public int getLevel() {
        return 128457163 * this.level;
    }

    @Override
    public Context getWorldView() {
        return this.worldView;
    }

    @Override
    public int getZ() {
        return this.z * -598188085;
    }

    /**
     * Advances the animation by delta and does nothing when there is no sequence. setup binds the
     * static shared render state to this object's world view and decoded position, and render then
     * advances the state. Because that state is static, each setup is paired with a finish in the
     * same call. Bit 0 of the returned flags requests a restart of the sequence. renderFrame,
     * advanceFrame and advanceAlt repeat these steps.
     */
    final void advance(int delta) {
        if (this.isInactive(2073859330)) {
            return;
        }
        PooledBuffer.sharedState.setup(this.worldView, 1790360641 * this.x, this.y * -1815087979, false, 1415794631);
        int flags = AnimationRenderer.render(this.state, delta, PooledBuffer.sharedState, -524966454);
        PooledBuffer.sharedState.finish(2004166962);
        if ((flags & 1) != 0) {
            this.state.restart(444761018);
        }
    }

    /**
     * Returns true when the state has no sequence. In that case a check at or below 1614219854
     * throws IllegalStateException. Every caller in this class passes a larger value, e.g.
     * 2073859330, so those callers get true back.
     */
    boolean isInactive(int check) {
        try {
            if (!this.state.hasSequence(804259197)) {
                if (check <= 1614219854) {
                    throw new IllegalStateException();
                }
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("bt.ak(").append(')').toString());
        }
    }

    /**
     * A public form of advance with the same steps. Runtime failures are rethrown through
     * ExceptionWrapper with its method label. advanceTo delegates here.
     */
    public void renderFrame(int delta) {
        int check = 783018406;
        try {
            if (this.isInactive(1970204588)) {
                // check is fixed at 783018406, so this guard never fires and an inactive object
                // just returns.
                if (check != 783018406) {
                    throw new IllegalStateException();
                }
                return;
            }
            PooledBuffer.sharedState.setup(this.worldView, 1790360641 * this.x, this.y * -1815087979, false, 1415794631);
            int flags = AnimationRenderer.render(this.state, delta, PooledBuffer.sharedState, -993117819);
            PooledBuffer.sharedState.finish(1999755801);
            if ((flags & 1) != 0) {
                this.state.restart(-1322009900);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("bt.ag(").append(')').toString());
        }
    }

    final void advanceFrame(int delta) {
        if (this.isInactive(2137407920)) {
            return;
        }
        PooledBuffer.sharedState.setup(this.worldView, 1790360641 * this.x, this.y * -1815087979, false, 1415794631);
        int flags = AnimationRenderer.render(this.state, delta, PooledBuffer.sharedState, -1605986167);
        PooledBuffer.sharedState.finish(1990840535);
        if ((flags & 1) != 0) {
            this.state.restart(1324385609);
        }
    }

    /**
     * The second argument is ignored.
     */
    final void advanceTo(int delta, int unused) {
        this.renderFrame(delta);
    }

    final void advanceAlt(int delta) {
        if (this.isInactive(2005738184)) {
            return;
        }
        PooledBuffer.sharedState.setup(this.worldView, 1790360641 * this.x, this.y * -1815087979, false, 1415794631);
        int flags = AnimationRenderer.render(this.state, delta, PooledBuffer.sharedState, -280838551);
        PooledBuffer.sharedState.finish(1999823758);
        if ((flags & 1) != 0) {
            this.state.restart(-688459003);
        }
    }

    /**
     * Returns true when no sequence is set. isIdle computes the same result, and isNotSequenced
     * does so for any given object.
     */
    boolean isActiveFlag() {
        return !this.state.hasSequence(1547453022);
    }

    boolean isIdle() {
        return !this.state.hasSequence(-100148566);
    }

    public static boolean isNotSequenced(AnimatedGraphicsObject object) {
        return !object.state.hasSequence(-888296827);
    }

    /**
     * Creates the state first, because setSequence below needs it, then stores each argument in
     * encoded form. startCycle encodes cycle plus delay; for example, cycle 100 and delay 5 store
     * 105 before encoding.
     */
    AnimatedGraphicsObject(Context worldView, int id, int level, int x, int y, int z, int cycle, int delay) {
        this.state = new AnimationState();

        this.worldView = worldView;
        this.id = 501171699 * id;
        this.level = level * -1015856157;
        this.x = x * -1133292607;
        this.y = -652396867 * y;
        this.z = z * 1243172323;
        this.startCycle = 1902109263 * (cycle + delay);

        // Start the animation sequence configured for this graphic
        this.state.setSequence(ObjectDefinitionLoader.loadObjectDefinition(this.id * -1719870661, -1074329539).modelId * 158714689, 1241692829);
        // Posting last means listeners receive an object whose fields and sequence are already
        // set.
        this.postCreatedEvent();
    }

    /**
     * Posts a GraphicsObjectCreated event for this object through the client's callbacks. The
     * method is public, so each further call posts another event.
     */
    public void postCreatedEvent() {
        GraphicsObjectCreated event = new GraphicsObjectCreated(this);

        ClientHolder.instance.getCallbacks().post(event);
    }
}
