/*
 * Stand-in for the host API's animation (sequence) view, which no registry serves: only the
 * members the client's sequence definition implements.
 */
package net.runelite.api;

public interface Animation {
    int getId();

    int[] getFrameLengths();

    int getFrameStep();

    int getRestartMode();

    void setRestartMode(int mode);

    boolean isMayaAnim();

    int getDuration();

    int getNumFrames();
}
