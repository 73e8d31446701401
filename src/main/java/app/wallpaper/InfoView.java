package app.wallpaper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import app.tasks.RepeatingTask;

/**
 * Shows a line of text with an info line under it. A new text cross-fades from the previous one
 * as progress runs from 0 to 1. ActionContinuation state 13 feeds it and starts the fade.
 */
public final class InfoView extends View {
    /** Text height as a share of the view height. Chosen; no file of the first commit gives it. */
    public static final float TEXT_SHARE = 0.5f;
    /** Info line height as a share of the text height. Chosen. */
    public static final float INFO_SHARE = 0.3f;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RepeatingTask tick = new RepeatingTask(this);
    public boolean showDetails;
    public boolean motionEnabled;
    /** 0 draws the text in the regular face, 1 in the bold face. */
    public int variant;
    public boolean initialized;
    public String text = "";
    public String previousText = "";
    public String info = "";
    public ValueAnimator animator;
    /** The cross-fade fraction; 1 means the fade is over and only text shows. */
    public float progress = 1.0f;

    public InfoView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        refresh();
    }

    /** Applies the variant's typeface to the paint. */
    public final void refresh() {
        paint.setTypeface(variant == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing the callback first keeps a repeated attach from queueing the tick twice.
        removeCallbacks(tick);
        if (motionEnabled) {
            post(tick);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        float textSize = height * TEXT_SHARE;
        float centerX = width / 2.0f;
        float baseline = showDetails ? textSize : (height + textSize) / 2.0f;
        paint.setTextSize(textSize);
        if (progress < 1.0f) {
            paint.setAlpha(Math.round(255 * (1.0f - progress)));
            canvas.drawText(previousText, centerX, baseline, paint);
        }
        paint.setAlpha(Math.round(255 * Math.min(1.0f, Math.max(0.0f, progress))));
        canvas.drawText(text, centerX, baseline, paint);
        paint.setAlpha(255);
        if (showDetails && info != null && !info.isEmpty()) {
            paint.setTextSize(textSize * INFO_SHARE);
            canvas.drawText(info, centerX, baseline + textSize * INFO_SHARE * 2.0f, paint);
        }
    }
}
