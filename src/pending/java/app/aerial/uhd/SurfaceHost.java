/*
 * Hosts a SurfaceView and, from API 29 on, moves it into the films container of the nearest
 * WallpaperFrame ancestor while attached. In its place, this view draws a cleared rectangle.
 * Attaching finds the ancestor, moves the surface and registers the pre-draw listener; detaching
 * undoes each step. Below API 29, or with no WallpaperFrame above, the surface stays a full-size
 * child.
 */
package app.aerial.uhd;

import app.kt.Intrinsics;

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

public final class SurfaceHost extends FrameLayout {
    public final SurfaceView surface;
    public final int[] windowLocation;
    public final SurfacePreDrawListener preDrawListener;
    public WallpaperFrame filmHost;
    public final Paint clearPaint;

    public SurfaceHost(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.surface = new SurfaceView(context);
        this.windowLocation = new int[2];
        this.preDrawListener = new SurfacePreDrawListener(this);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = paint;
        this.addView(this.surface, new FrameLayout.LayoutParams(-1, -1));
    }

    public final SurfaceView getSurface() {
        return this.surface;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT < 29) return;
        ViewParent parent = this.getParent();
        // Walks up the ViewParents until it finds a WallpaperFrame or runs out of parents.
        while (parent != null && !(parent instanceof WallpaperFrame)) {
            parent = parent.getParent();
        }
        WallpaperFrame host = parent instanceof WallpaperFrame ? (WallpaperFrame) parent : null;
        if (host == null) return;
        this.filmHost = host;
        SurfaceView view = this.surface;
        this.removeView(view);
        // The surface joins the films container with layout params of 0 by 0; no other size is set
        // here.
        host.getFilms().addView(view, new FrameLayout.LayoutParams(0, 0));
        // Drawing is turned on only while the surface lives elsewhere, so onDraw runs and clears
        // this view's area.
        this.setWillNotDraw(false);
        this.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        if (Build.VERSION.SDK_INT >= 29) {
            WallpaperFrame host = this.filmHost;
            if (host != null) {
                this.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);

                ViewGroup films = host.getFilms();
                SurfaceView view = this.surface;
                films.removeView(view);
                // The surface returns as a full-size child, and drawing is switched off again.
                this.addView(view, new FrameLayout.LayoutParams(-1, -1));
                this.setWillNotDraw(true);
                // Clearing filmHost makes a later detach skip this block and makes onDraw return
                // early.
                this.filmHost = null;
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (this.filmHost == null) return;

        // The CLEAR transfer mode sets every pixel inside the view's bounds to transparent on this
        // canvas.
        canvas.drawRect(0f, 0f, this.getWidth(), this.getHeight(), this.clearPaint);
    }
}
