/*
 * Stand-in for the program's 3D scene and its renderer, which the first commit lacks: it keeps the
 * entities and effects placed in a world view's scene for a frame (ClientUtils.refreshObjects,
 * ChatPanel.place, and the graphics objects' posed models, client.refreshScene) and draws no 3D world. paint shows the top level view from above instead, a
 * few pixels a tile at the canvas's top left (north up): blocked tiles grey, free ones dark green,
 * each placed entity a white square (the local player's yellow); tileAt maps a point of that
 * picture back to its tile, which is what a click on the scene picks.
 */
package unnamed;

import java.util.ArrayList;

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

    /** Pixels a tile in paint's picture. */
    static final int TILE = 4;

    /** Draws the view from above with what its scene holds (see the top of this file). */
    static void paint(Context view, FrameBuffer buffer) {
        if (view == null) {
            return;
        }
        int plane = view.plane * -457350413;
        for (int x = 0; x < view.width * -1334495393; x++) {
            for (int y = 0; y < view.height * 930798681; y++) {
                boolean blocked = view.collision[plane].isBlocked(x + view.x * -106081977, y + view.y * -1497807591);
                fill(view, buffer, x, y, blocked ? 0x606060 : 0x183818);
            }
        }
        for (Placed placed : view.scene.entities) {
            boolean self = placed.entity instanceof PlayerNode node && node.playerIndex * -1857618981 == client.localPlayerIndex * 750844961;
            fill(view, buffer, placed.x >> 7, placed.y >> 7, self ? 0xffff00 : 0xffffff);
        }
    }

    private static void fill(Context view, FrameBuffer buffer, int x, int y, int colour) {
        buffer.colour = colour;
        int top = (view.height * 930798681 - 1 - y) * TILE;
        for (int row = top; row < top + TILE - 1; row++) {
            buffer.drawSpan(x * TILE, row, TILE - 1);
        }
    }

    /** The tile of the view under point (x, y) of paint's picture, packed as CoordScaler packs; -1 when none. */
    static int tileAt(Context view, int x, int y) {
        if (view == null || x < 0 || y < 0 || x >= view.width * -1334495393 * TILE || y >= view.height * 930798681 * TILE) {
            return -1;
        }
        return CoordScaler.pack(view.plane * -457350413, view.x * -106081977 + x / TILE, view.y * -1497807591 + view.height * 930798681 - 1 - y / TILE, 0);
    }
}
