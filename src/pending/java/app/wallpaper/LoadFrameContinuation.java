/*
 * Keeps the local state of FrameLoader.loadFrame between suspensions in its fields; step resumes
 * that function.
 */
package app.wallpaper;

import android.graphics.Bitmap;

import app.flow.Resumable;
import app.functions.Action;
import app.functions.ArgAction;
import app.functions.BiAction;
import app.media.VideoPlayer;
import app.steps.SuspendStep;

public final class LoadFrameContinuation extends SuspendStep {
    public Action action;
    public Action secondAction;
    public Action thirdAction;
    public ArgAction callback;
    public BiAction pairCallback;
    public VideoPlayer player;
    public String key;
    public Bitmap bitmap;
    public long time;
    public long elapsed;
    public int index;
    public int count;
    public Object result;
    public int label;

    public LoadFrameContinuation(Resumable completion) {
        super(completion);
    }

    @Override
    public final Object step(Object result) {
        this.result = result;
        // Stores the resumed result and sets the sign bit of label, then re-enters loadFrame with
        // null arguments and this object, so loadFrame has to take its inputs from these fields
        // rather than from its parameters.
        this.label |= Integer.MIN_VALUE;
        return FrameLoader.loadFrame(null, null, null, null, null, this);
    }
}
