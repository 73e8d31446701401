/*
 * Runs one step of hiding a PosterView's poster cover, chosen by mode. A task does nothing once
 * its token no longer equals posterState.timestamp, so tasks for an older cover have no effect.
 * Mode 2 posts the default mode on the next animation frame, and that mode posts mode 0 a frame
 * later. Mode 0 fades the poster out over 140 ms and then runs mode 1 to hide it. Mode 3 hides the
 * poster at once without a fade.
 */
package app.aerial.uhd;

import android.widget.ImageView;

import aerial.sources.DiagLog;

public final class CoverTask implements Runnable {
    public final PosterView view;
    public final long token;
    public final int mode;

    // mode selects which step of hiding the cover this task runs
    public CoverTask(PosterView view, long token, int type) {
        this.mode = type;
        this.view = view;
        this.token = token;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 1:
                PosterView posterView = this.view;
                CoverState state = posterView.posterState;
                ImageView posterImage = posterView.posterImage;
                // shown still false means no newer cover appeared during the fade; 4 is INVISIBLE,
                // which keeps the layout size.
                if (state.timestamp == this.token && !state.shown) {
                    posterImage.setVisibility(4);
                    if (posterView.currentPoster.invoke() != null) {
                        posterView.posterBitmap = null;
                        posterImage.setImageDrawable(null);
                    }
                    if (posterView.blackBackground) {
                        posterImage.setBackgroundColor(0);
                    }
                }
                return;
            case 2:
                this.view.postOnAnimation(new CoverTask(this.view, this.token, 4));
                return;
            case 3:
                PosterView posterView2 = this.view;
                boolean z = posterView2.blackBackgroundEnabled;
                ImageView posterImage2 = posterView2.posterImage;
                // While the startup cover is held, this step only logs and leaves the poster up.
                if (z) {
                    StringBuilder hoisted = new StringBuilder("local wallpaper startup cover held; poster=");
                    boolean z2 = posterView2.posterBitmap != null;
                    hoisted.append(z2);
                    String messageString = hoisted.toString();
                    DiagLog.instance.log(messageString);
                } else if ((!posterView2.keepPosterUntilFirstFrame || posterView2.posterBitmap == null) && posterView2.windowVisible && posterView2.isAttachedToWindow()) {
                    CoverState state2 = posterView2.posterState;
                    if (this.token == state2.timestamp && state2.shown) {
                        state2.shown = false;
                        // Cancels any fade in progress before hiding at once.
                        posterImage2.animate().cancel();
                        posterImage2.setVisibility(4);
                        String messageString2 = "wallpaper return cover expired; leaving Home visible";
                        DiagLog.instance.log(messageString2);
                    }
                }
                return;
            case 0:
                PosterView posterView3 = this.view;
                if (!posterView3.windowVisible || !posterView3.isAttachedToWindow()) {
                    return;
                }
                CoverState state3 = posterView3.posterState;
                // The cover must be armed and still shown; clearing shown below makes a repeated
                // task stop here.
                if (this.token != state3.timestamp || !state3.armed || !state3.shown) {
                    return;
                }
                state3.shown = false;
                // Cancels the view's pending task so it cannot act after this fade starts.
                CoverTask pendingTask = posterView3.pendingRunnable;
                if (pendingTask != null) {
                    posterView3.removeCallbacks(pendingTask);
                }
                if (posterView3.blackBackgroundEnabled) {
                    posterView3.blackBackgroundEnabled = false;
                    String messageString3 = "local wallpaper startup cover released; poster=" + (posterView3.posterBitmap != null);
                    DiagLog.instance.log(messageString3);
                }
                ImageView posterImage3 = posterView3.posterImage;
                posterImage3.animate().alpha(0.0f).setDuration(140L).withEndAction(new CoverTask(posterView3, this.token, 1)).start();
                return;
            // Any mode other than 0 to 3 lands here, including the 4 posted by mode 2.
            default:
                this.view.postOnAnimation(new CoverTask(this.view, this.token, 0));
                return;
        }
    }
}
