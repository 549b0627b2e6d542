/*
 * Steps a fade on a FadeState picked at construction from one of two SpriteLoader lists. Each call
 * moves the fade's progress toward its duration by a fixed share and writes the truncated result
 * through FadeWriter.apply. advance and run perform the same stepping. Each returns false while
 * steps remain and true when finished, when there is no target, or after an error. stepCount and
 * the target's duration are stored multiplied by constants and are multiplied by other constants
 * at every read.
 */
package unnamed;

import java.io.IOException;

public class FadeInTask extends FlaggedState {

    FadeState fadeTarget = null;

    /**
     * Set by the constructor to steps * 1248134095. It stays 0 when the constructor returns early
     * for a negative id.
     */
    int stepCount = 0;

    public static final int DEFAULT_FADE = 28;

    /**
     * Each call adds duration / steps to progress. With duration 10 and 4 steps, progress goes
     * 2.5, 5, 7.5, 10, and the fifth call finds progress not below duration, clears running and
     * returns true. With 0 steps the increment is 0, which is replaced by the whole duration, so
     * one call finishes the fade.
     */
    @Override
    public boolean advance() {
        float transferred;

        // Returns true without touching any flag, ending the task.
        if (fadeTarget == null || fadeTarget.widget == null) {
            return true;
        } else {
            fadeTarget.running = true;
        }

        try {
            // A widget that is not loaded ends the task just like a finished fade: control falls
            // through to clear running and return true.
            if (fadeTarget.progress < fadeTarget.duration * 1153128559 && fadeTarget.widget.isLoaded(-1698174259)) {

                transferred = stepCount * -1579080913 == 0 ? -1579080913 * stepCount :
                        (float)(fadeTarget.duration * 1153128559) / (stepCount * -1579080913);

                // a zero step completes the fade at once
                fadeTarget.progress = fadeTarget.progress + ((transferred == 0)?fadeTarget.duration * 1153128559:transferred);

                // Clamps overshoot. For example, progress 9 plus an increment of 2.5 reaches 11.5
                // and is cut back to a duration of 10.
                if (fadeTarget.progress > fadeTarget.duration * 1153128559) {
                    fadeTarget.progress = fadeTarget.duration * 1153128559;
                }

                // The float progress is truncated to int, so 7.5 is written as 7.
                FadeWriter.apply(fadeTarget.widget, (int)(fadeTarget.progress), (short) -11632);

                return false;
            }
        }
        catch (Exception e) {
            // Any exception from stepping or writing is reported and ends the task.
            FlaggedState.reportError(this,e.getMessage(),(byte) -81);
            return true;
        }

        fadeTarget.running = false;
        return true;
    }

    public static int getCount(RenderHelper renderHelper) {
        return renderHelper.count * -2115296185;
    }

    public static void resize(Actor actor, int width, int height) {
        actor.scaler.apply(width,height,-1106240719);
    }

    @Override
    public boolean run(short arbitrary) {
        try{
            if (fadeTarget != null) {
                if (arbitrary==2600){throw new IllegalStateException();}

                if (fadeTarget.widget != null) {
                    fadeTarget.running = true;

                    try {
                        if (fadeTarget.progress < fadeTarget.duration * 1153128559 && fadeTarget.widget.isLoaded(-1723012100)) {
                            if (arbitrary==2600){throw new IllegalStateException();}

                            float iX;
                            if (stepCount * -1579080913 == 0) {
                                if (arbitrary==2600){throw new IllegalStateException();}
                                iX = -1579080913 * stepCount;
                            } else {
                                iX = (float)(fadeTarget.duration * 1153128559) / (stepCount * -1579080913);
                            }

                            fadeTarget.progress += (iX == 0)?fadeTarget.duration * 1153128559:iX;

                            if (fadeTarget.progress > fadeTarget.duration * 1153128559) {
                                if (arbitrary==2600){throw new IllegalStateException();}
                                fadeTarget.progress = fadeTarget.duration * 1153128559;
                            }

                            FadeWriter.apply(fadeTarget.widget, (int) (fadeTarget.progress), (short) 8811);
                            return false;
                        }
                    }
                    catch (Exception e) {
                        FlaggedState.reportError(this,e.getMessage(),(byte) -112);
                        return true;
                    }

                    fadeTarget.running = false;
                    return true;
                }
                if (arbitrary==2600){throw new IllegalStateException();}
            }
            return true;
        }catch(RuntimeException exception){
            throw ExceptionWrapper.wrapException(exception,"wx.ak("+')');
        }
    }

    /**
     * Prepares the request only when it is not yet prepared, then connects. Returns true only for
     * a response code of -1. An IOException from connect or getResponseCode propagates to the
     * caller.
     */
    public static boolean tryConnect(HttpRequest request) throws IOException {
        if (!request.prepared) {
            request.prepare((byte) 74);
        }

        request.connection.connect();

        int responseCode = request.connection.getResponseCode();

        return responseCode == -1;
    }

    /**
     * isTaskState chooses activeFades or inactiveFades. An id at or beyond that list's size leaves
     * fadeTarget null, so advance and run finish at once. A negative id also returns before
     * stepCount is set.
     */
    public FadeInTask(FlaggedState parent,final int id,boolean isTaskState,int steps)
    {
        super(parent);

        name = "FadeInTask";

        if (id < 0) {
            return;
        }

        if (
                isTaskState &&
                        id < SpriteLoader.activeFades.size()
        ) {
            fadeTarget = (FadeState) SpriteLoader.activeFades.get(id);
        } else if (
                isTaskState == false &&
                        id < SpriteLoader.inactiveFades.size()
        ) {
            fadeTarget = (FadeState) SpriteLoader.inactiveFades.get(id);
        }

        stepCount = steps * 1248134095;
    }
}
