/*
 * Stacks a poster ImageView over a content view and controls when the poster is refreshed, hidden
 * or revealed. The bitmap comes from posterProvider and loads only while posterState is active;
 * reset, hiding and detaching bump posterState.generation, and each posted PosterTask carries the
 * generation current when it was posted. Only the hide task is kept in pendingTask so later calls
 * can cancel it.
 */
package app.frost;

import app.wallpaper.ToastFlag;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class PosterFrameView extends FrameLayout {
    public Bitmap lastBitmap;

    public boolean visible;

    public PosterTask pendingTask;

    public boolean keepPosterUntilFirstFrame = true;

    public final boolean usePoster;

    public final p3.a_2 posterProvider;

    public final PlaybackContext posterState;

    public final ImageView imageView;

    public boolean blackBackground;

    public PosterFrameView(Context context, View content, boolean usePoster, p3.a_2 posterProvider) {
        super(context);
        this.usePoster = usePoster;
        this.posterProvider = posterProvider;

        // The poster state starts active, so the first updateBitmap can load a bitmap.
        PlaybackContext state = new PlaybackContext();
        state.active = true;
        this.posterState = state;

        ImageView img = new ImageView(context);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img.setFocusable(false);
        img.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        this.imageView = img;

        this.blackBackground = usePoster;
        setFocusable(false);
        if (blackBackground) img.setBackgroundColor(Color.BLACK);

        addView(content, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The image view is added second, so FrameLayout draws it over the content.
        addView(img, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public final boolean getKeepPosterUntilFirstFrame() { return keepPosterUntilFirstFrame; }

    public final void setKeepPosterUntilFirstFrame(boolean p) {
        keepPosterUntilFirstFrame = p;
    }

    public final void reset() {
        posterState.active = true;
        posterState.revealRequested = false;
        // Bumping generation gives tasks posted from here on a value distinct from tasks already
        // queued.
        posterState.generation += 1;
        updateBitmap();
        if (pendingTask != null) removeCallbacks(pendingTask);

        ImageView img = imageView;
        img.animate().cancel();
        if (usePoster && !blackBackground) img.setBackgroundColor(Color.TRANSPARENT);
        img.setAlpha(1f);
        img.setVisibility(View.VISIBLE);

        scheduleHide();
    }

    public final void updateBitmap() {
        if (!posterState.active) return;
        Bitmap bm = (Bitmap) posterProvider.b();
        // A null bitmap or the one already shown is skipped, so repeated calls do not reset the
        // image.
        if (bm == null || bm == lastBitmap) return;
        if (bm.isRecycled()) return;
        // A bitmap for which ToastFlag.checkBitmap returns non-null is not shown.
        if (ToastFlag.checkBitmap(bm) != null) return;
        lastBitmap = bm;
        imageView.setImageBitmap(bm);
    }

    public final void scheduleReveal() {
        posterState.revealRequested = true;
        long gen = posterState.generation;
        // With a black background the reveal waits 250 ms and is posted only while visible and
        // attached; revealRequested stays true, so a later visibility change posts it. Otherwise
        // it runs on the next animation frame.
        if (blackBackground) {
            if (visible && isAttachedToWindow()) {
                postDelayed(new PosterTask(this, gen, 2), 250L);
            }
        } else {
            postOnAnimation(new PosterTask(this, gen, 4));
        }
    }

    public final void scheduleHide() {
        // Any earlier hide task is cancelled first, so at most one is pending.
        if (pendingTask != null) removeCallbacks(pendingTask);
        if (!visible || !isAttachedToWindow()) return;
        if (!posterState.active) return;
        long gen = posterState.generation;
        PosterTask task = new PosterTask(this, gen, 3);
        postDelayed(task, 1500L);
        pendingTask = task;
    }

    @Override
    public final void onDetachedFromWindow() {
        reset();
        // reset ends in scheduleHide, which can post a new task, so it is removed again before the
        // superclass detaches.
        if (pendingTask != null) removeCallbacks(pendingTask);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        boolean show = (visibility == View.VISIBLE);
        // reset runs while visible is still true, so its scheduleHide may post; the hidden branch
        // below cancels that task.
        if (visible && !show) reset();
        visible = show;
        if (show) {
            updateBitmap();
            if (posterState.revealRequested) scheduleReveal();
            scheduleHide();
        } else {
            if (pendingTask != null) removeCallbacks(pendingTask);
        }
    }
}
