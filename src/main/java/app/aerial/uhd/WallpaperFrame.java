/*
 * Stacks three full-size layers in the order they are added, so later layers draw on top: the
 * films layout, a SurfaceView placed as a media overlay, and a UhdCanvasView holding the Compose
 * content. The canvas view is registered as the SurfaceView's holder callback, so the size of that
 * surface decides whether the content is drawn at surface resolution.
 */
package app.aerial.uhd;

import android.view.SurfaceView;
import android.widget.FrameLayout;

import app.orchard.tv.MainActivity;
import app.aerial.guard.GuardOrSurfaceTask;

public final class WallpaperFrame extends FrameLayout {
    public final float cornerRadius;
    public final FrameLayout films;
    public final SurfaceView surfaceView;
    public final UhdCanvasView uhdView;

    public WallpaperFrame(MainActivity mainActivity, androidx.compose.ui.platform.ComposeView content, float f) {
        super(mainActivity);
        this.cornerRadius = f;
        this.films = new FrameLayout(mainActivity);
        SurfaceView surfaceView = new SurfaceView(mainActivity);
        this.surfaceView = surfaceView;
        UhdCanvasView uhdCanvasView = new UhdCanvasView(mainActivity);
        this.uhdView = uhdCanvasView;
        addView(this.films, new FrameLayout.LayoutParams(-1, -1));
        surfaceView.setZOrderMediaOverlay(true);
        // -3 is PixelFormat.TRANSLUCENT, so the surface keeps alpha.
        surfaceView.getHolder().setFormat(-3);
        surfaceView.getHolder().addCallback(uhdCanvasView);
        addView(surfaceView, new FrameLayout.LayoutParams(-1, -1));
        uhdCanvasView.addView(content, new FrameLayout.LayoutParams(-1, -1));
        addView(uhdCanvasView, new FrameLayout.LayoutParams(-1, -1));
    }

    public final FrameLayout getFilms() {
        return this.films;
    }

    @Override
    public final void onDetachedFromWindow() {
        // Destroys the canvas view's renderer, which is created only in UhdCanvasView's
        // constructor.
        super.onDetachedFromWindow();
        this.uhdView.release();
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Posts the new size only when both sides are positive, so zero-size layouts are skipped.
        if (width > 0 && height > 0) {
            post(new GuardOrSurfaceTask(this, width, height, 1));
        }
    }
}
