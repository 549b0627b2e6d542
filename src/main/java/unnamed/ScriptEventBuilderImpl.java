/*
 * Collects the fields of a script event in a chainable builder for RuneLite's ScriptEventBuilder
 * interface and hands itself to a new EventBuilder. Most setters are thin aliases: several names
 * write the same field, many int setters store the argument multiplied by a fixed constant, and
 * the checked variants only add exception wrapping. Static factories start a builder from a source
 * or a key. The class also hosts two unrelated static helpers, a Bitmap search and a bit-range
 * clear.
 */
package unnamed;

import net.runelite.api.ScriptEventBuilder;
import net.runelite.api.widgets.Widget;

public final class ScriptEventBuilderImpl implements ScriptEventBuilder {

    /**
     * op, index, flags, typeId, timeout, extra, interval and key hold their values multiplied by
     * per-field int constants with 32-bit wraparound, so the raw fields do not equal the numbers
     * passed in.
     */
    int op;
    Object[] arguments;
    int index;
    int flags;
    ActorDef source;
    int typeId;
    int timeout;
    ActorDef target;
    int extra;

    /**
     * Set by withEnabled and setEnabledChecked, and by the aliases that call the latter.
     */
    boolean enabled = false;
    String name;
    int interval;
    int key;

    /**
     * Stores i times -2082281175; withTypeIdB, withTypeIdC and withTypeIdChecked use the same
     * constant, so any of them can replace another.
     */
    public ScriptEventBuilderImpl withTypeId(int i) {
        this.typeId = i * -2082281175;
        return this;
    }

    /**
     * The byte argument is ignored.
     */
    public ScriptEventBuilderImpl setEnabledChecked(boolean b, byte x) {
        try {
            this.enabled = b;
            return this;
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrapException(re, "yb.az(" + ')');
        }
    }

    /**
     * Stores the array reference itself, so later changes the caller makes to args show through
     * getArguments.
     */
    public ScriptEventBuilderImpl withArguments(Object[] args, int i) {
        try {
            this.arguments = args;
            return this;
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrapException(re, "yb.av(" + ')');
        }
    }

    /**
     * Stores i times -1419388749, so setIndex(1, g) leaves index at -1419388749; the dummy is not
     * read.
     */
    public ScriptEventBuilderImpl setIndex(int i, int dummy) {
        try {
            this.index = i * -1419388749;
            return this;
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrapException(re, "yb.ah(" + ')');
        }
    }

    /**
     * Stores timeout times -72111163; the y-position aliases below all end here.
     */
    public ScriptEventBuilderImpl setTimeout(int timeout, int dummy) {
        try {
            this.timeout = timeout * -72111163;
            return this;
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrapException(re, "yb.ay(" + ')');
        }
    }

    public ScriptEventBuilderImpl withTarget(ActorDef def, byte dummy) {
        try {
            this.target = def;
            return this;
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrapException(re, "yb.ar(" + ')');
        }
    }

    /**
     * For a non-null target, writes op times -1570826789 and returns the same instance;
     * withOpValue, setOp, withOpB and withOpChecked store the identical value.
     */
    public static ScriptEventBuilderImpl withOp(ScriptEventBuilderImpl target, int op, int dummy) {
        if (target == null) {
            return target.withOpChecked(op, op);
        } else {
            try {
                target.op = op * -1570826789;
                return target;
            } catch (RuntimeException re) {
                throw ExceptionWrapper.wrapException(re, "yb.aw(" + ')');
            }
        }
    }

    /**
     * Resets every field except enabled, which its initializer already sets to false, and depth,
     * which keeps Java's default of 0.
     */
    ScriptEventBuilderImpl() {
        this.arguments = null;
        this.source = null;
        this.flags = 0;
        this.index = 0;
        this.op = 0;
        this.timeout = 0;
        this.target = null;
        this.extra = 0;
        this.typeId = 0;
        this.name = null;
        this.interval = 0;
        this.key = 0;
    }

    public ScriptEventBuilderImpl withTypeIdChecked(int i, int dummy) {
        try {
            this.typeId = i * -2082281175;
            return this;
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrapException(re, "yb.al(" + ')');
        }
    }

    @Override
    public ActorDef getTarget() {
        return this.target;
    }

    /**
     * Stores i times -1688597373 in interval; setSlot and withValue forward here.
     */
    public ScriptEventBuilderImpl withInterval(int i, int dummy) {
        try {
            this.interval = i * -1688597373;
            return this;
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrapException(re, "yb.au(" + ')');
        }
    }

    public ScriptEventBuilderImpl withNameLabel(String s) {
        this.name = s;
        return this;
    }


    /**
     * The fromSource variants are identical: each returns a fresh builder with only source set and
     * every other field at its constructor default.
     */
    static ScriptEventBuilderImpl fromSource(ActorDef source) {
        ScriptEventBuilderImpl result = new ScriptEventBuilderImpl();
        result.source = source;
        return result;
    }

    /**
     * Every fromKey variant stores key times 962180937 in a fresh builder, so fromKey(1) holds
     * 962180937 and fromKey(0) holds 0.
     */
    static ScriptEventBuilderImpl fromKey(int key) {
        ScriptEventBuilderImpl result = new ScriptEventBuilderImpl();
        result.key = key * 962180937;
        return result;
    }


    public ScriptEventBuilderImpl withEnabled(boolean enabled) {
        this.enabled = enabled;

        return this;
    }

    static ScriptEventBuilderImpl fromKeyB(int key) {
        ScriptEventBuilderImpl result = new ScriptEventBuilderImpl();
        result.key = key * 962180937;
        return result;
    }

    static ScriptEventBuilderImpl fromKeyC(int key) {
        ScriptEventBuilderImpl result = new ScriptEventBuilderImpl();
        result.key = key * 962180937;
        return result;
    }

    /**
     * Stores flags times 410622465, matching withFlagsB, withFlagsC and withFlagsChecked; the
     * withFlags overload taking a boolean sets enabled instead.
     */
    public ScriptEventBuilderImpl withFlags(int flags) {
        this.flags = flags * 410622465;

        return this;
    }

    @Override
    public ActorDef getSource() {
        return this.source;
    }

    static ScriptEventBuilderImpl fromKeyD(int key) {
        ScriptEventBuilderImpl result = new ScriptEventBuilderImpl();
        result.key = key * 962180937;
        return result;
    }

    static ScriptEventBuilderImpl fromSourceB(ActorDef source) {
        ScriptEventBuilderImpl result = new ScriptEventBuilderImpl();
        result.source = source;
        return result;
    }

    public ScriptEventBuilderImpl withOpValue(int op) {
        this.op = op * -1570826789;
        return this;
    }

    @Override
    public Object[] getArguments() {
        return this.arguments;
    }

    /**
     * create, createB, createChecked, build and build(int) all hand this builder to a new
     * EventBuilder, so each call yields a distinct EventBuilder over the same instance.
     */
    public EventBuilder create() {
        return new EventBuilder(this);
    }

    public ScriptEventBuilderImpl withArgumentsB(Object[] args) {
        this.arguments = args;
        return this;
    }

    /**
     * For a non-null target, sets name and returns the target; withNameLabel, withNameB,
     * withNameC, withNameD and withNameChecked store the same field.
     */
    public static ScriptEventBuilderImpl withName(ScriptEventBuilderImpl target, String name, int dummy) {
        if (target == null) {
            target.withNameChecked(name, dummy);
        }
        try {
            target.name = name;
            return target;
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrapException(re, "yb.as(" + ')');
        }
    }

    /**
     * Static setter for arguments, with the same effect as setArguments on a non-null target.
     */
    public static ScriptEventBuilderImpl withArgs(ScriptEventBuilderImpl target, Object[] args) {
        if (target == null) {
            target.getArguments();
        }
        target.arguments = args;
        return target;
    }

    @Override
    public ScriptEventBuilderImpl setOp(int i) {
        this.op = i * -1570826789;
        return this;
    }


    static ScriptEventBuilderImpl fromKeyE(int key) {
        ScriptEventBuilderImpl result = new ScriptEventBuilderImpl();
        result.key = key * 962180937;
        return result;
    }

    @Override
    public ScriptEventBuilderImpl setArguments(Object[] i) {
        this.arguments = i;
        return this;
    }

    /**
     * The only getter that transforms its field: it returns op multiplied by 875093587 rather than
     * the raw stored value.
     */
    @Override
    public int getOp() {
        return op * 875093587;
    }

    @Override
    public EventBuilder build() {
        return new EventBuilder(this);
    }

    public ScriptEventBuilderImpl withFlagsB(int i) {
        this.flags = i * 410622465;
        return this;
    }

    public ScriptEventBuilderImpl withFlagsC(int i) {
        this.flags = i * 410622465;
        return this;
    }

    public ScriptEventBuilderImpl withIndexB(int i) {
        this.index = i * -1419388749;
        return this;
    }

    public ScriptEventBuilderImpl withIndexC(int i) {
        this.index = i * -1419388749;
        return this;
    }

    public ScriptEventBuilderImpl withTypeIdB(int i) {
        this.typeId = i * -2082281175;
        return this;
    }

    public ScriptEventBuilderImpl withOpB(int i) {
        this.op = i * -1570826789;
        return this;
    }

    public ScriptEventBuilderImpl withTimeoutB(int i) {
        this.timeout = i * -72111163;
        return this;
    }


    public ScriptEventBuilderImpl withTimeoutC(int i) {
        this.timeout = i * -72111163;
        return this;
    }

    public ScriptEventBuilderImpl withNameB(String s) {
        this.name = s;
        return this;
    }

    public ScriptEventBuilderImpl withNameC(String s) {
        this.name = s;
        return this;
    }

    public ScriptEventBuilderImpl withNameD(String s) {
        this.name = s;
        return this;
    }

    public ScriptEventBuilderImpl withTargetB(ActorDef source) {
        this.target = source;
        return this;
    }

    static ScriptEventBuilderImpl fromSourceC(ActorDef source) {
        ScriptEventBuilderImpl result = new ScriptEventBuilderImpl();
        result.source = source;
        return result;
    }

    /**
     * Stores i times -1787002211 in extra; withExtraChecked does the same inside a wrapping try.
     */
    public ScriptEventBuilderImpl withExtra(int i) {
        this.extra =  -1787002211 *  i;
        return this;
    }

    public ScriptEventBuilderImpl withTypeIdC(int i) {
        this.typeId = i * -2082281175;
        return this;
    }

    public ScriptEventBuilderImpl withTargetC(ActorDef source) {
        this.target = source;
        return this;
    }


    public ScriptEventBuilderImpl withExtraChecked(int i, int dummy) {
        try {
            this.extra =  -1787002211 *  i;
            return this;
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrapException(re, "yb.af(" + ')');
        }
    }

    static ScriptEventBuilderImpl fromKeyF(int key) {
        ScriptEventBuilderImpl result = new ScriptEventBuilderImpl();
        result.key = key * 962180937;
        return result;
    }


    public EventBuilder createChecked(int dummy) {
        try {
            return new EventBuilder(this);
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrapException(re, "yb.ax(" + ')');
        }
    }

    public EventBuilder createB() {
        return new EventBuilder(this);
    }

    public ScriptEventBuilderImpl withFlagsChecked(int i, int dummy) {
        try {
            this.flags = i * 410622465;
            return this;
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrapException(re, "yb.ae(" + ')');
        }
    }

    /**
     * For a non-null target, this has the same effect as target.build().
     */
    public static EventBuilder eventOf(ScriptEventBuilderImpl target) {
        if (target == null) {
            target.getOp();
        }
        return new EventBuilder(target);
    }

    /**
     * The Widget must also be an ActorDef; any other Widget fails the cast with ClassCastException
     * and leaves target unchanged.
     */
    @Override
    public ScriptEventBuilderImpl setTarget(Widget i) {
        this.target = (ActorDef) i;
        return this;
    }

    /**
     * Scans the first count * -1439754433 entries of values, the same multiply-on-read pattern as
     * getOp. It returns true at the first equal entry, and false when none matches or that product
     * is zero or negative.
     */
    public static boolean contains(Bitmap arr, int val) {
        if (arr == null) {
            arr.fail();
        }

        for (int i = 0; i < arr.count * -1439754433; i++) {
            if (arr.values[i] == val) {
                return true;
            }
        }

        return false;
    }

    // Clears the bits from start to end (inclusive) of the given value.
    public static long clearBits(long value, int start, int end, byte dummy) {
        // Builds a mask of end - start + 1 bits from Archive.mask, shifts it up to start and ANDs
        // value with its complement; with a low-bit mask, start 2 and end 4 turn 0xFF into 0xE3.
        try {
            return value & ~(Archive.mask(1 + (end - start), -1793925999) << start);
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrapException(re, "yb.ae(" + ')');
        }
    }

    /**
     * Same store as withOpValue inside a wrapping try; the dummy is ignored.
     */
    public ScriptEventBuilderImpl withOpChecked(int op, int dummy) {
        try {
            this.op = op * -1570826789;
            return this;
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrapException(re, "yb.aw(" + ')');
        }
    }

    /**
     * Same cast rule as setTarget: a Widget that is not an ActorDef throws ClassCastException.
     */
    @Override
    public ScriptEventBuilderImpl setSource(Widget source) {
        this.source = (ActorDef) source;
        return this;
    }

    public ScriptEventBuilderImpl withNameChecked(String i, int dummy) {
        try {
            this.name = i;
            return this;
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrapException(re, "yb.as(" + ')');
        }
    }

    /** How deeply the event is nested in events that scripts posted (ObjectDefinition2.handleOp caps it at 10). */
    int depth;

    /**
     * depth is stored as given, unlike the multiplied int fields, and guard is ignored.
     */
    public ScriptEventBuilderImpl setStep(int depth, int guard) {
        this.depth = depth;
        return this;
    }

    // Other names the interface engine (EntityRenderer) calls the setters by: the script and its
    // arguments, the mouse flag, the pointer x and y (index and timeout), the drop target, the key
    // code (typeId) and the typed character (interval), and build.

    public ScriptEventBuilderImpl args(Object[] args, int guard) {
        // Each alias in this group forwards to one underlying setter and returns its result, so
        // the stored value and its encoding are exactly those of that setter.
        return withArguments(args, guard);
    }

    public ScriptEventBuilderImpl setArgs(Object[] args, int guard) {
        return withArguments(args, guard);
    }

    public ScriptEventBuilderImpl withData(Object[] args, int guard) {
        return withArguments(args, guard);
    }

    public ScriptEventBuilderImpl withSprite(Object[] args, int guard) {
        return withArguments(args, guard);
    }

    public ScriptEventBuilderImpl withScript(Object[] args, int guard) {
        return withArguments(args, guard);
    }

    public ScriptEventBuilderImpl withArgs(Object[] args, int guard) {
        return withArguments(args, guard);
    }

    /**
     * These three names set the enabled flag, not flags, whatever withFlags suggests.
     */
    public ScriptEventBuilderImpl buildScript(boolean mouse, byte guard) {
        return setEnabledChecked(mouse, guard);
    }

    public ScriptEventBuilderImpl fromMouse(boolean mouse, byte guard) {
        return setEnabledChecked(mouse, guard);
    }

    public ScriptEventBuilderImpl withFlags(boolean mouse, byte guard) {
        return setEnabledChecked(mouse, guard);
    }

    /**
     * The x aliases go through setIndex, so index holds x times -1419388749 and setIndex's
     * exception wrapping applies.
     */
    public ScriptEventBuilderImpl mouseX(int x, int guard) {
        return setIndex(x, guard);
    }

    public ScriptEventBuilderImpl setMouseX(int x, int guard) {
        return setIndex(x, guard);
    }

    public ScriptEventBuilderImpl withX(int x, int guard) {
        return setIndex(x, guard);
    }

    public ScriptEventBuilderImpl setX(int x, int guard) {
        return setIndex(x, guard);
    }

    public ScriptEventBuilderImpl withMouseX(int x, int guard) {
        return setIndex(x, guard);
    }

    public ScriptEventBuilderImpl withOffsetX(int x, int guard) {
        return setIndex(x, guard);
    }

    /**
     * The y aliases, withDelta included, go through setTimeout, so timeout holds y times
     * -72111163.
     */
    public ScriptEventBuilderImpl mouseY(int y, int guard) {
        return setTimeout(y, guard);
    }

    public ScriptEventBuilderImpl setMouseY(int y, int guard) {
        return setTimeout(y, guard);
    }

    public ScriptEventBuilderImpl withY(int y, int guard) {
        return setTimeout(y, guard);
    }

    public ScriptEventBuilderImpl setY(int y, int guard) {
        return setTimeout(y, guard);
    }

    public ScriptEventBuilderImpl withMouseY(int y, int guard) {
        return setTimeout(y, guard);
    }

    public ScriptEventBuilderImpl withOffsetY(int y, int guard) {
        return setTimeout(y, guard);
    }

    public ScriptEventBuilderImpl withDelta(int y, int guard) {
        return setTimeout(y, guard);
    }

    /**
     * Both op and setTarget(ActorDef, byte) write target; op does not touch the op field.
     */
    public ScriptEventBuilderImpl op(ActorDef target, byte guard) {
        return withTarget(target, guard);
    }

    public ScriptEventBuilderImpl setTarget(ActorDef target, byte guard) {
        return withTarget(target, guard);
    }

    /**
     * setFrame, withIndex and withKey all store into typeId, not into index or key.
     */
    public ScriptEventBuilderImpl setFrame(int key, int guard) {
        return withTypeIdChecked(key, guard);
    }

    public ScriptEventBuilderImpl withIndex(int key, int guard) {
        return withTypeIdChecked(key, guard);
    }

    public ScriptEventBuilderImpl withKey(int key, int guard) {
        return withTypeIdChecked(key, guard);
    }

    public ScriptEventBuilderImpl setSlot(int c, int guard) {
        return withInterval(c, guard);
    }

    public ScriptEventBuilderImpl withValue(int c, int guard) {
        return withInterval(c, guard);
    }

    /**
     * Delegates to createChecked, whose int is ignored, so the result matches build().
     */
    public EventBuilder build(int guard) {
        return createChecked(guard);
    }
}
