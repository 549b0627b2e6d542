/*
 * Stand-in for the host API's event posted when a positional (area) sound effect is queued, which
 * no registry serves: the source actor (the client's own actor object, or null), sound id, scene
 * position, range and delay; a listener that consumes it stops the sound.
 */
package net.runelite.api.events;

public class AreaSoundEffectPlayed {
    private final Object source;
    private int soundId;
    private int sceneX;
    private int sceneY;
    private int range;
    private int delay;
    private boolean consumed;

    public AreaSoundEffectPlayed(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }

    public int getSoundId() {
        return soundId;
    }

    public void setSoundId(int soundId) {
        this.soundId = soundId;
    }

    public int getSceneX() {
        return sceneX;
    }

    public void setSceneX(int sceneX) {
        this.sceneX = sceneX;
    }

    public int getSceneY() {
        return sceneY;
    }

    public void setSceneY(int sceneY) {
        this.sceneY = sceneY;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void consume() {
        consumed = true;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
