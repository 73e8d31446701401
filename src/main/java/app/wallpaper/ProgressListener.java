package app.wallpaper;

import android.animation.ValueAnimator;

/**
 * Copies the animated fraction of a cross-fade into InfoView.progress and redraws the view.
 */
public final class ProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final InfoView view;

    public ProgressListener(InfoView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        view.progress = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
