/*
 * Turns a tile box into a positioned ambient emitter. The constructor registers it, each tick
 * update converts the box into view-local units and passes it with the listener position to the
 * base class's updateSounds, and onEnd releases both sounds and unlinks it. The overridden getters
 * only forward base-class range, definition, cooldown and random-set values, or a constant.
 */
package unnamed;

/**
 * An ambient sound area of the loaded map (a record of a map square's file 1, see
 * MapRegion2.loadSquares): a box of tiles whose looping sound and random sounds are heard by the
 * local player within the definition's outer distance. Registered in soundRegistry when made and
 * updated each tick (client.stepSounds); onEnd drops it when the region is rebuilt. The abstract
 * members no code calls answer from the fields their names point at.
 */
final class AreaSound extends AmbientSoundSource {
    /** South-west tile of the box (world coordinates) and its size in tiles. */
    final int baseX;
    final int baseY;
    final int width;
    final int height;

    AreaSound(int plane, int baseX, int baseY, int width, int height, StringReader definition, SortHelper randomSet) {
        super(plane, definition, randomSet);
        this.baseX = baseX;
        this.baseY = baseY;
        this.width = width;
        this.height = height;
        // Registering in the constructor means every area is in the registry from the moment it is
        // made.
        register();
    }

    /**
     * One tick (20 ms): the listener is the local player's position in the root view
     * (client.nw, client.nd), the box the area's tiles in the same units; it plays while the view
     * shows the area's plane.
     */
    @Override
    void update(int dummy) {
        Context view = WorldHolder.topLevelWorldView;
        if (view == null) {
            return;
        }
        // The box is measured from the view's origin at 128 units per tile: a tile offset of 10
        // gives minX 1280, and a 2-tile width gives maxX 1535.
        int minX = (baseX - view.x * -106081977) * 128;
        int minY = (baseY - view.y * -1497807591) * 128;
        // 20 is the tick length in milliseconds; the boolean stops playback when the view shows
        // another plane.
        updateSounds(client.nw * -543324623, client.nd * -736788129, minX, minY, minX + width * 128 - 1, minY + height * 128 - 1,
                20, view.plane * -457350413 == getPlane(), 0);
    }

    /** The region is left: both sounds stop and the area leaves the registry. */
    @Override
    void onEnd() {
        releaseSound(primarySound, (byte) 0);
        releaseSound(secondarySound, (byte) 0);
        // Cleared after release so getLevel and getSoundStatus report no sound.
        primarySound = null;
        secondarySound = null;
        unlink();
    }

    @Override
    int getBaseX() {
        return baseX;
    }

    @Override
    int getWidth() {
        return width;
    }

    @Override
    int getHeight() {
        return height;
    }

    @Override
    int getMaxRange() {
        return getRange();
    }

    @Override
    int getRadius() {
        return getRange();
    }

    @Override
    int getFadeStart() {
        return getInnerRange();
    }

    @Override
    int getSoundTimer() {
        return cooldown * 1180923923;
    }

    @Override
    int getLevel(int dummy) {
        // 0 while no primary sound is playing.
        return primarySound == null ? 0 : primarySound.getLevel(0);
    }

    @Override
    int getVolume(int dummy) {
        // getVolume and calcVolume both give the ambient volume setting and ignore distance.
        return AudioSettings.getAmbientVolume(0);
    }

    @Override
    int calcVolume(byte dummy) {
        return AudioSettings.getAmbientVolume(0);
    }

    @Override
    int getDuration() {
        return soundDefinition.tuning.getRiseDuration((byte) 0);
    }

    @Override
    int getSoundDelay() {
        // getSoundDelay and getSoundLimit are 0 for an area without a random sound set.
        return randomSoundSet == null ? 0 : randomSoundSet.mode * -239181913;
    }

    @Override
    int getSoundLimit() {
        return randomSoundSet == null ? 0 : randomSoundSet.bits * -1441812743;
    }

    @Override
    int getSoundStatus() {
        return primarySound == null ? 0 : 1;
    }

    @Override
    int getPriority() {
        return 0;
    }

    @Override
    int getChannel(int dummy) {
        return 0;
    }

    @Override
    void getMaxSize() {
    }
}
