/*
 * Stacks a poster ImageView over a host view and controls when the poster covers the host. A
 * CoverState holds whether the poster is shown, whether a hide is armed, and a timestamp that each
 * reset increments. Each CoverTask posted to the view's queue captures the timestamp current when
 * it is built. Visibility loss and detach both go through resetPoster, which restores the poster
 * and reschedules the 1500 ms timeout. scheduleHide queues a hide after 250 ms when the black
 * background is enabled, and on the next animation frame otherwise.
 */
package app.aerial.uhd;

import app.wallpaper.WallpaperFrames;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class PosterView extends FrameLayout {
    public final Function0 currentPoster;
    public final ImageView posterImage;
    public final boolean blackBackground;
    public boolean blackBackgroundEnabled;
    public boolean keepPosterUntilFirstFrame;
    public boolean windowVisible;
    public Bitmap posterBitmap;
    public final CoverState posterState;
    /**
     * This field holds only the timeout task from schedulePosterTimeout. Hide tasks from
     * scheduleHide are never stored here, so removing this task leaves them queued.
     */
    public CoverTask pendingRunnable;

    public PosterView(Context context, View host, boolean blackBackground, Function0 currentPoster) {
        super(context);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(currentPoster, "currentPoster");

        this.keepPosterUntilFirstFrame = true;
        this.blackBackground = blackBackground;
        this.currentPoster = currentPoster;
        CoverState state = new CoverState();
        state.shown = true;
        posterState = state;

        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setFocusable(false);
        image.setImportantForAccessibility(2);
        posterImage = image;
        blackBackgroundEnabled = this.blackBackground;
        setFocusable(false);
        // resetPoster makes the background transparent again once blackBackgroundEnabled has been
        // switched off while blackBackground stays true.
        if (blackBackgroundEnabled) {
            posterImage.setBackgroundColor(-16777216);
        }
        // The poster is added second, so it draws above the host. Both use -1, MATCH_PARENT, to
        // fill the frame.
        addView(host, new LayoutParams(-1, -1));
        addView((View) posterImage, new LayoutParams(-1, -1));
    }

    public final boolean getKeepPosterUntilFirstFrame() {
        return this.keepPosterUntilFirstFrame;
    }

    public final void setKeepPosterUntilFirstFrame(boolean keep) {
        this.keepPosterUntilFirstFrame = keep;
    }

    public final void resetPoster() {
        this.posterState.shown = true;
        this.posterState.armed = false;
        // Incrementing the timestamp gives tasks created from now on a new expected token,
        // different from the one captured by any task already posted.
        this.posterState.timestamp += 1L;
        // This runs after shown is restored, because loadPosterBitmap does nothing while shown is
        // false.
        loadPosterBitmap();
        CoverTask runnable = this.pendingRunnable;
        if (runnable != null) {
            PosterView posterView = this;
            posterView.removeCallbacks(runnable);
        }
        ImageView image = this.posterImage;
        image.animate().cancel();
        if (this.blackBackground && !this.blackBackgroundEnabled) {
            image.setBackgroundColor(0);
        }
        image.setAlpha(1.0f);
        image.setVisibility(0);
        schedulePosterTimeout();
    }

    public final void loadPosterBitmap() {
        Bitmap poster;
        // A new poster is set only when all of these hold: the poster is shown, the supplied
        // bitmap is non-null, it is a different object from the current one, it is not recycled,
        // and classifyFrame returns null. If any check fails, the current image stays.
        if (this.posterState.shown && (poster = (Bitmap) this.currentPoster.invoke()) != null && poster != this.posterBitmap && !poster.isRecycled() && WallpaperFrames.classifyFrame(poster) == null) {
            this.posterBitmap = poster;
            this.posterImage.setImageBitmap(poster);
        }
    }

    public final void scheduleHide() {
        this.posterState.armed = true;
        long expectedToken = this.posterState.timestamp;
        // With the black background enabled, the hide waits 250 ms and is dropped entirely while
        // detached or hidden. armed stays true, so the next change to visible calls scheduleHide
        // again.
        if (this.blackBackgroundEnabled) {
            if (isAttachedToWindow() && this.windowVisible) {
                postDelayed(new CoverTask(this, expectedToken, 2), 250L);
            }
        } else {
            postOnAnimation(new CoverTask(this, expectedToken, 4));
        }
    }

    public final void schedulePosterTimeout() {
        CoverTask previous = this.pendingRunnable;
        if (previous != null) {
            PosterView posterView = this;
            posterView.removeCallbacks(previous);
        }
        // The old task is removed first, so at most one timeout from this method is queued at a
        // time. Nothing new is posted while the view is detached, hidden or not showing the
        // poster.
        if (isAttachedToWindow() && this.windowVisible && this.posterState.shown) {
            long expectedToken = this.posterState.timestamp;
            CoverTask task = new CoverTask(this, expectedToken, 3);
            postDelayed(task, 1500L);
            this.pendingRunnable = task;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // resetPoster may post a new timeout while the view is still attached, and that task is
        // removed right after.
        resetPoster();
        CoverTask runnable = this.pendingRunnable;
        if (runnable != null) {
            PosterView posterView = this;
            posterView.removeCallbacks(runnable);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        boolean isVisible = visibility == 0;
        // Only a change from visible to hidden resets the poster. windowVisible must be stored
        // before the scheduling below, which reads it.
        if (this.windowVisible && !isVisible) {
            resetPoster();
        }
        this.windowVisible = isVisible;
        if (isVisible) {
            loadPosterBitmap();
            if (this.posterState.armed) {
                scheduleHide();
            }
            schedulePosterTimeout();
            return;
        }
        CoverTask runnable = this.pendingRunnable;
        if (runnable != null) {
            PosterView posterView = this;
            posterView.removeCallbacks(runnable);
        }
    }
}
