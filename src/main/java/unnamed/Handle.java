package unnamed;

/**
 * State of the world-map view: its zoom factor, a marker and a dirty flag, both written by
 * helpers elsewhere (IntPair.setMarker, LookupCache.markDirty).
 */
public class Handle {
    public float zoom = 1.0f;
    int marker;
    int dirtyFlag;

    /** Drops the view's state: back to zoom 1 with no marker. */
    public void release() {
        zoom = 1.0f;
        marker = 0;
        dirtyFlag = 0;
    }

    /** The view's element for key (Vec3.dispatchHandle); elements are addressed by their key. */
    static int lookup(Handle handle, int key, int guard) {
        return key;
    }

    /** Puts the view's marker on target; with flush the view is marked dirty to redraw at once. */
    static void dispatch(Handle handle, int target, DispatchContext context, BitUtil prot, boolean flush, int guard) {
        handle.marker = target;
        if (flush) {
            handle.dirtyFlag = 1;
        }
    }

    /** The key of the view's current element; stored times the inverse of 16851769 (CursorStepper.getHandle). */
    int key;

    /** The same as release. */
    void reset() {
        release();
    }

    /** What resolveLink (NamedClanEntry) asks for the (group, child) pair; null: no link. */
    LinkResolver resolver;
    int groupId;
    int childId;

    int getGroupId(byte guard) {
        return groupId;
    }

    int getChildId(int guard) {
        return childId;
    }
}
