/*
 * Stand-in for the host API's event posted when a non-positional sound effect is queued, which no
 * registry serves: the source actor (the client's own actor object, or null), the sound id and
 * delay; a listener that consumes it stops the sound.
 */
package net.runelite.api.events;

public class SoundEffectPlayed {
    private final Object source;
    private int soundId;
    private int delay;
    private boolean consumed;

    public SoundEffectPlayed(Object source) {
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
