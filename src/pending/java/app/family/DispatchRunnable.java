package app.family;

import app.animation.ActionContinuation;
import app.display.DisplayHolder;
import app.player.PlayerBackend;
import app.player.PlayerCore;
import app.player.PlaybackStateEvent;
import app.playback.ActionNames;
import app.wallpaper.ViewStateLambda;

/**
 * Runs one of three callbacks with flag, chosen by kind.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DispatchRunnable(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((ViewStateLambda) obj).accept(flag);
                return;
            case 1:
                ((ActionContinuation) obj).invoke(flag);
                return;
            // Any kind other than 0 or 1 treats target as a DisplayHolder.
            default:
                PlayerCore core = ((DisplayHolder) obj).core;
                String str = ActionNames.TAG;
                PlayerBackend backend = core.player;
                // Event 23 is sent only when playWhenReady actually changes, so repeated posts
                // with the same flag send nothing.
                if (backend.playWhenReady != flag) {
                    backend.playWhenReady = flag;
                    backend.listeners.sendEvent(23, new PlaybackStateEvent(flag));
                    return;
                }
                return;
        }
    }
}
