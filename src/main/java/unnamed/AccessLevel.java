/*
 * Holds a fixed set of shared AccessLevel instances, each pairing a level number with a set of
 * StateMode flags, and exposes that number through the Coded interface. The LEVEL_0 initializer
 * and the static block build every instance once, when the class loads. Each instance stores its
 * number multiplied by one constant, and every getter multiplies the field by a second constant.
 * The static helpers forward single calls to other classes. Any RuntimeException they raise is
 * rethrown through ExceptionWrapper, tagged with a short label.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class AccessLevel implements Coded {

    static final String DISPLAY_NAME_KEY = "JX_DISPLAY_NAME";

    /**
     * Mapping instance for level 1 access
     */
    static final AccessLevel LEVEL_1;

    /**
     * Mapping instance for level 2 access
     */
    static final AccessLevel LEVEL_2;

    /**
     * The core level value associated with this access level descriptor
     */
    final int levelValue;


    static final AccessLevel LEVEL_4;

    static final AccessLevel LEVEL_13;

    static final AccessLevel LEVEL_6;

    static final AccessLevel LEVEL_8;

    static final AccessLevel LEVEL_9;

    static final AccessLevel LEVEL_10;

    static final AccessLevel LEVEL_11;

    static int counter;

    static final AccessLevel LEVEL_5;

    /**
     * Static initializers run in textual order, so LEVEL_0 is built before the static block
     * creates the others. No LEVEL_7 is defined.
     */
    static final AccessLevel LEVEL_0 = new AccessLevel("",0,new StateMode[]{StateMode.THIRD_MODE, StateMode.DEFAULT_MODE});

    /**
     * Modes held by this level
     */
    final Set flags = new HashSet();

    static final AccessLevel LEVEL_3;

    static final AccessLevel LEVEL_12;

    public static final int DEFAULT_LEVEL = 99;

    static {
        LEVEL_1 = new AccessLevel("",1,new StateMode[]{StateMode.SECOND_MODE, StateMode.THIRD_MODE, StateMode.DEFAULT_MODE});
        LEVEL_2 = new AccessLevel("",2,new StateMode[]{StateMode.SECOND_MODE, StateMode.FIRST_MODE, StateMode.THIRD_MODE});
        LEVEL_3 = new AccessLevel("",3,new StateMode[]{StateMode.SECOND_MODE});
        // The only level created without a mode array, so its flags set stays empty.
        LEVEL_4 = new AccessLevel("",4);
        LEVEL_5 = new AccessLevel("",5, new StateMode[]{StateMode.SECOND_MODE, StateMode.THIRD_MODE});
        LEVEL_6 = new AccessLevel("",6, new StateMode[]{StateMode.THIRD_MODE});
        LEVEL_8 = new AccessLevel("",8,new StateMode[]{StateMode.SECOND_MODE, StateMode.THIRD_MODE});
        LEVEL_9 = new AccessLevel("",9, new StateMode[]{StateMode.SECOND_MODE, StateMode.FIRST_MODE});
        LEVEL_10 = new AccessLevel("",10, new StateMode[]{StateMode.SECOND_MODE});
        LEVEL_11 = new AccessLevel("",11, new StateMode[]{StateMode.SECOND_MODE});
        LEVEL_12 = new AccessLevel("",12, new StateMode[]{StateMode.SECOND_MODE, StateMode.THIRD_MODE});
        LEVEL_13 = new AccessLevel("",13, new StateMode[]{StateMode.SECOND_MODE});
    }

    /**
     * The label is ignored, and no modes are added.
     */
    AccessLevel(String userLabel,int levelValue) {
        // The field does not hold the plain level. getLevel, getCode, getIndex and getRank
        // multiply it by one shared factor.
        this.levelValue = levelValue * 1814048093;
    }

    /**
     * getLevel, getRank, getCode and getIndex all compute the same product of the field and one
     * constant, so they always return equal values for one instance.
     */
    @Override
    public int getLevel(){
        return this.levelValue * -1064857867;
    }

    @Override
    public int getRank() {
        return this.levelValue * -1064857867;
    }

    @Override
    public int getCode()
    {
        return this.levelValue * -1064857867;
    }

    /**
     * Construct a new access level representation
     * @param userLabel unused label
     * @param levelValue the level value
     * @param flagSet modes held by this level
     */
    AccessLevel(
            String userLabel,
            int levelValue,
            StateMode[] flagSet
    ) {
        this.levelValue = 1814048093 * levelValue;
        for (StateMode f: flagSet){
            this.flags.add(f);
        }
    }

    /**
     * Returns this level's value
     */
    @Override
    public int getIndex(int i) {
        try {
            // The argument is not read, so every call returns the same value as getLevel.
            return this.levelValue * -1064857867;
        }catch(RuntimeException exception){
            throw ExceptionWrapper.wrapException(exception,"xg.ag("+')');
        }
    }

    /**
     * Only delegates to BitPosition.instance.flush(); the argument is not read.
     */
    public static void flushPending(int i) {
        try {
            BitPosition.instance.flush();
        }catch (RuntimeException exception){
            throw ExceptionWrapper.wrapException(exception,"xg.az("+')');
        }
    }

    /**
     * Masks k to its low 14 bits, so the index lies in 0..16383; for example, k = 16385 reads
     * entry 1. The table needs 16384 entries for every masked index to be in range. The second
     * argument is not read.
     */
    public static int lookupTable(int k,int i) {
        try{
            return UrlConstants.table[k & 16383];
        }catch(RuntimeException exception){
            throw ExceptionWrapper.wrapException(exception,"xg.az("+')');
        }

    }

    /**
     * Reports whether SegmentHandlerCh.active is set. When it is set, i must be below -1686819710;
     * otherwise an IllegalStateException is raised and rewrapped by ExceptionWrapper. When it is
     * null, i is never checked.
     */
    static boolean isReady(int i) {
        try{
            boolean ready;
            if (SegmentHandlerCh.active != null) {
                if (i >= -1686819710) {
                    throw new IllegalStateException();
                }
                ready = true;
            } else {
                ready = false;
            }
            return ready;
        }catch(RuntimeException exception){
            throw ExceptionWrapper.wrapException(exception,"xg.ag("+')');
        }
    }

}
