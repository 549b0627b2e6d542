package unnamed;

import java.util.ArrayList;

/**
 * The entities and attached effects placed in a world view's scene for drawing.
 */
public class EntityScene {

    /** One placed entity or effect. */
    static final class Placed {
        final int plane;
        final int x;
        final int y;
        final int height;
        final int size;
        final Object entity;
        final int angle;
        final long tag;
        final int flags;

        Placed(int plane, int x, int y, int height, int size, Object entity, int angle, long tag, int flags) {
            this.plane = plane;
            this.x = x;
            this.y = y;
            this.height = height;
            this.size = size;
            this.entity = entity;
            this.angle = angle;
            this.tag = tag;
            this.flags = flags;
        }
    }

    final ArrayList<Placed> entities = new ArrayList<>();
    final ArrayList<Placed> attachments = new ArrayList<>();

    /** Places entity at fine position (x, y); false (nothing placed) for a plane outside 0..3. */
    boolean addEntity(int plane, int x, int y, int height, int size, Settings3 entity, int angle, long tag, int flags) {
        if (plane < 0 || plane > 3) {
            return false;
        }
        entities.add(new Placed(plane, x, y, height, size, entity, angle, tag, flags));
        return true;
    }

    /** Places an effect drawn with an entity at fine position (x, y). */
    void addAttachment(int plane, int x, int y, int height, Effect effect, int angle, long tag) {
        attachments.add(new Placed(plane, x, y, height, 0, effect, angle, tag, 0));
    }

    /** Counts the builds (removeRange starts one); the cycle the current build is for. */
    int build;
    int cycle;

    /** Starts a new build for cycle: drops every entity and effect placed so far. */
    void removeRange(int cycle) {
        entities.clear();
        attachments.clear();
        this.cycle = cycle;
        build++;
    }

    /**
     * Places another drawable (a player, or the scene a world entity carries) at fine position
     * (x, y), flags 1 when flag is set; false (nothing placed) for a plane outside 0..3.
     */
    boolean addEntity(int plane, int x, int y, int height, int size, Object entity, int angle, long tag, boolean flag) {
        if (plane < 0 || plane > 3) {
            return false;
        }
        entities.add(new Placed(plane, x, y, height, size, entity, angle, tag, flag ? 1 : 0));
        return true;
    }
}
