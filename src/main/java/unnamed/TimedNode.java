/*
 * Base for events the sample mixer schedules: each keeps its own delay in samples, and a subclass
 * supplies what runs when it fires.
 */
package unnamed;

/**
 * An event on a mixer's timeline. delay is the number of samples until it fires (counted from the
 * mixer's last rebase). When it fires, computeRemaining says how many samples later it fires
 * again, or a negative value to leave the timeline.
 */
public abstract class TimedNode extends SceneEntity {
    int delay;

    /** Runs the event; returns the samples until the next firing, or a negative value to stop. */
    abstract int computeRemaining(SampleMixer mixer);
}
