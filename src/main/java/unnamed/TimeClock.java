package unnamed;

public class TimeClock {
    public static final int FLAG_ONE = 1;
    public static final int FLAG_ZERO = 0;
    public static final int FLAG_BITS = 32;
    static int counter = 0;
    public static final int CHAR_A = 97;
    static int[] buffer;

    // Returns the current time, adding the amount the system clock has moved backwards
    // to a running offset so the returned value never decreases.
    public static final synchronized long getAdjustedTime(short marker) {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            if(currentTimeMillis < -7230516611136759705L * ClockState.lastTime) {
                // With any marker other than 134, a backward clock step throws
                // IllegalStateException instead of being added to the offset.
                if(marker != 134) {
                    throw new IllegalStateException();
                }

                EntryStore.offset += (ClockState.lastTime * -7230516611136759705L - currentTimeMillis) * 4642038299483163615L;
            }

            // Updated on every call, so each later backward step is measured from the latest
            // reading.
            ClockState.lastTime = -5822879770895989929L * currentTimeMillis;
            return currentTimeMillis + EntryStore.offset * 1607003436380827679L;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "lz.ak(" + ')');
        }
    }

    /**
     * mode is ignored; this always returns Config.defaultHandle.
     */
    static Handle getDefaultHandle(byte mode) {
        try {
            return Config.defaultHandle;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "lz.ah(" + ')');
        }
    }

    /**
     * Decodes the stored value of the given tracker by multiplying it with its scaling constant.
     *
     * @param tracker instance whose stored value is decoded
     * @return the decoded value
     */
    public static int getScaledValue(ConnectionTracker tracker) {
        return tracker.value * 1189633661;
    }

    TimeClock() throws Throwable {
        // Always throws, so the class is used only through its static members.
        throw new Error();
    }
}
