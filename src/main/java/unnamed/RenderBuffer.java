/*
 * Makes 256 RenderSlots up front, one per skeleton index, so a pass can index slots directly
 * without null checks; skeleton indexes must be below 256.
 */
package unnamed;

/**
 * Scratch state of one render pass. Posing takes one so that copies can be made per pass;
 * EMPTY is the shared buffer used outside a pass.
 */
public class RenderBuffer {
    public static final RenderBuffer EMPTY = new RenderBuffer();

    /** Per-skeleton transform caches, by AnimSkeleton.index. */
    public final RenderSlot[] slots = new RenderSlot[256];

    {
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new RenderSlot();
        }
    }
}
