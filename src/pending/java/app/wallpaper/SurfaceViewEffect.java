/*
 * View factory that builds the view a FilmPlayer renders into and wraps it in a PosterFrameView.
 * With $useTextureView it creates a FilmFrameView that reports through a ViewClickHandler and a
 * layout listener. Otherwise it creates a SurfaceOverlayView whose inner surface gets a
 * SurfaceCallback. The wrapper goes into $viewState and the rendering view into $sizeState. A
 * player already present in $surfaceState is attached at once.
 */
package app.wallpaper;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.compose.runtime.MutableState;
import app.frost.FilmFrameView;
import app.frost.PosterFrameView;
import app.frost.SurfaceOverlayView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SurfaceViewEffect implements Function1 {
    public final boolean $useTextureView;
    public final boolean $secure;
    public final FilmPlayer $holder;
    public final CoroutineScope $surfaceSource;
    public final MutableState $sizeState;
    public final MutableState $viewState;
    public final MutableState $readyState;
    public final l.c_2 $errorHandler;
    public final MutableState $surfaceState;

    public SurfaceViewEffect(boolean useTextureView, boolean secure, FilmPlayer frameHolder,
                      CoroutineScope surfaceSource, MutableState sizeState,
                      MutableState viewState, MutableState readyState, l.c_2 errorHandler,
                      MutableState surfaceState) {
        $useTextureView = useTextureView;
        $secure = secure;
        $holder = frameHolder;
        $surfaceSource = surfaceSource;
        $sizeState = sizeState;
        $viewState = viewState;
        $readyState = readyState;
        $errorHandler = errorHandler;
        $surfaceState = surfaceState;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "ctx");

        boolean textureView = $useTextureView;
        FilmPlayer holder = $holder;
        CoroutineScope surfaceSource = $surfaceSource;
        MutableState sizeState = $sizeState;
        MutableState viewState = $viewState;
        MutableState readyState = $readyState;
        l.c_2 errorHandler = $errorHandler;
        MutableState surfaceState = $surfaceState;

        View container;
        View content;

        if (textureView) {
            FilmFrameView texture = new FilmFrameView(context,
                    new ViewClickHandler(holder, surfaceSource, sizeState, viewState, readyState, errorHandler));
            content = texture;
            texture.addOnLayoutChangeListener(new LayoutChangeListener(surfaceState, texture, 1));
            // On this path the same view is both the render target and the wrapped content.
            container = texture;
        } else {
            SurfaceOverlayView overlay = new SurfaceOverlayView(context);
            // On this path the render target is the overlay's inner surface, while the overlay
            // itself is the view that gets wrapped.
            container = overlay.getSurface();
            overlay.getSurface().getHolder().addCallback(new SurfaceCallback(overlay, holder, surfaceSource, sizeState, viewState, readyState, errorHandler));
            content = overlay;
        }

        // This is true only below API 24, and only for the surface path or a secure texture view.
        // On API 23, useTextureView false gives true, while useTextureView true with secure false
        // gives false on any API level.
        boolean useSnapshot = ((!textureView) || $secure) && Build.VERSION.SDK_INT < 24;
        PosterFrameView result = new PosterFrameView(context, content, useSnapshot, new ValueFactory(13));
        viewState.setValue(result);
        result.updateBitmap();
        sizeState.setValue(container);
        s1.q_2 player = (s1.q_2) surfaceState.getValue();
        // With no player in $surfaceState yet, nothing is attached here, but the views are still
        // published through the states above.
        if (player != null) {
            VideoWallpaperHelper.attachPlayer(player, container);
        }

        return result;
    }
}
