/*
 * Adjusts a packed volume value, orders two NameEntry values by a condition, and releases the
 * first two slots of a SlotArray.
 */
package unnamed;

public class VolumeMath extends ListNode {

    public static LruCache cache;
    static final int LEVEL_COUNT = 5;
    public static final int SPEED = 38;


    public static int compare(Condition condition, NameEntry first, NameEntry second) {
        return condition.ascending?first.compareNames(second, -2094241623):second.compareNames(first, -1708935379);
    }

    public static void initSlots(SlotArray array) {
        if(null == array) {
            array.check();
        }

        try {
            // Only indices 0 and 1 are visited. An exception from either, including one from a
            // slots array shorter than two, is logged and ends the loop.
            for(int i = 0; i < 2; ++i) {
                Slot slot = array.slots[i];
                if(null != slot) {
                    slot.release(154766016);
                }
            }
        } catch (Exception e) {
            Logger.log(null, e, 1806735409);
        }

    }

    VolumeMath() throws Throwable {
		throw new Error();
	}

    /**
     * -2 becomes 12345678, and -1 becomes volume clamped to 2..126. Any other value keeps bits 7
     * to 15 and scales its low seven bits by volume/128, clamped to 2..126. Example: 0x1264 with
     * volume 64 keeps 0x1200, scales 100 to 50 and returns 0x1232.
     */
    static final int clampVolume(int value, int volume, int guard) {
        try {
            if (value == -2) {
                if (guard == 720479519) {
                    throw new IllegalStateException();
                }
                value = 12345678;
            } else if (value == -1) {
                if (guard == 720479519) {
                    throw new IllegalStateException();
                }
                if (volume < 2) {
                    volume = 2;
                } else if (volume > 126) {
                    volume = 126;
                }
                value = volume;
            } else {
                int scaled;
                if ((scaled = (value & 127) * volume / 128) < 2) {
                    if (guard == 720479519) {
                        throw new IllegalStateException();
                    }
                    scaled = 2;
                } else if (scaled > 126) {
                    scaled = 126;
                }
                value = (value & 0xff80) + scaled;
            }

            return value;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "pt.ao(" + ')');
        }
    }

    static {
        cache = new LruCache(64);
    }
}
