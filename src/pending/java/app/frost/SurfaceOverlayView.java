/*
 * Hosts a SurfaceView that, on API 29 and later, is moved into the films container of the nearest
 * FilmHost ancestor while attached and returned when detached. While moved, this view clears its
 * own rectangle on each draw and registers a pre-draw listener; on older APIs or without a
 * FilmHost the surface stays a full-size child.
 */
package app.frost;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public final class SurfaceOverlayView extends FrameLayout {
    public final SurfaceView surface;

    public FilmHost filmHost;

    public final int[] location;

    public final PreDrawListener preDrawListener;

    public final Paint clearPaint;

    public SurfaceOverlayView(Context context) {
        super(context);
        SurfaceView sv = new SurfaceView(context);
        this.surface = sv;
        this.location = new int[2];

        this.preDrawListener = new PreDrawListener(this);
        Paint clearPaint0 = new Paint();
        clearPaint0.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = clearPaint0;

        addView(sv, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public final SurfaceView getSurface() { return surface; }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT < 29) return;
        FilmHost host = null;
        // Walks up the parents and stops at the first FilmHost, so the nearest one wins.
        for (ViewParent p = getParent(); p != null; p = p.getParent()) {
            if (p instanceof FilmHost) {
                host = (FilmHost) p;
                break;
            }
        }
        if (host == null) return;
        filmHost = host;
        SurfaceView existingChild = surface;
        // The surface must leave this parent first, because addView throws if the child already
        // has a parent.
        removeView(existingChild);
        LayoutParams lp = new LayoutParams(0, 0);
        host.getFilms().addView(existingChild, lp);
        // FrameLayout skips onDraw by default, so drawing is enabled only while the surface is
        // moved.
        setWillNotDraw(false);
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        if (Build.VERSION.SDK_INT >= 29 && filmHost != null) {
            getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            FilmHost host = filmHost;
            // Undoes the attach steps, restoring the surface as a full-size child.
            host.getFilms().removeView(surface);
            LayoutParams restoreLp = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            addView(surface, restoreLp);
            setWillNotDraw(true);
            filmHost = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Nothing is cleared unless the surface is currently moved into a FilmHost.
        if (filmHost == null) return;
        int w = getWidth();
        int h = getHeight();
        // The CLEAR paint wipes this view's bounds to transparent pixels.
        canvas.drawRect(0f, 0f, (float) w, (float) h, clearPaint);
    }

}
