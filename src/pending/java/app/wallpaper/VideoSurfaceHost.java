/*
 * Builds the Android view that hosts video output from a given Context. It chooses a texture view
 * or a surface-backed host and wraps that view in a VideoContainer. It then publishes the
 * container and the surface into the shared states and attaches the current player if one exists.
 * The callbacks created here receive the same config, scope and states, so later surface events
 * update the state the screen reads.
 */
package app.wallpaper;

import android.content.Context;
import android.os.Build;
import android.view.View;

import app.compose.MutableState2;
import app.coroutines.TaskScope;
import app.functions.ArgAction;
import app.media.VideoPlayer;
import app.transition.Measure;
import app.aerial.uhd.SurfaceHost;
import app.video.VideoContainer;
import app.aerial.uhd.VideoTextureView;

public final class VideoSurfaceHost implements ArgAction {
    public final boolean useTexture;
    public final boolean compatMode;
    public final CacheConfig cacheConfig;
    public final TaskScope scope;
    public final MutableState2 surfaceState;
    public final MutableState2 containerState;
    public final MutableState2 readyState;
    public final Measure measure;
    public final MutableState2 playerState;

    public VideoSurfaceHost(boolean useTexture, boolean compatMode, CacheConfig cacheConfig, TaskScope scope, MutableState2 surfaceState, MutableState2 containerState, MutableState2 readyState, Measure measure, MutableState2 playerState) {
        this.useTexture = useTexture;
        this.compatMode = compatMode;
        this.cacheConfig = cacheConfig;
        this.scope = scope;
        this.surfaceState = surfaceState;
        this.containerState = containerState;
        this.readyState = readyState;
        this.measure = measure;
        this.playerState = playerState;
    }

    @Override
    public final Object invoke(Object obj) {
        Context ctx = (Context) obj;
        boolean useTexture = this.useTexture;
        CacheConfig cacheConfig = this.cacheConfig;
        TaskScope scope = this.scope;
        MutableState2 surfaceState = this.surfaceState;
        MutableState2 containerState = this.containerState;
        MutableState2 readyState = this.readyState;
        Measure measure = this.measure;
        MutableState2 playerState = this.playerState;
        View view;
        View surfaceView;
        // The texture path uses the texture view itself as the surface and reacts to layout
        // changes through the player state. The other path registers a SurfaceHolder callback on
        // the host's surface view and uses the host as the outer view.
        if (useTexture) {
            VideoTextureView textureView = new VideoTextureView(ctx, new VideoWallpaperHiddenHandler(cacheConfig, scope, surfaceState, containerState, readyState, measure));
            view = textureView;
            view.addOnLayoutChangeListener(new LayoutChangeListener(playerState, textureView, 1));
            surfaceView = view;
        } else {
            SurfaceHost surfaceHost = new SurfaceHost(ctx);
            surfaceView = surfaceHost.getSurface();
            surfaceHost.getSurface().getHolder().addCallback(new VideoWallpaperSurfaceCallback(surfaceHost, cacheConfig, scope, surfaceState, containerState, readyState, measure));
            view = surfaceHost;
        }
        // Legacy mode applies only below API 24, and there only for the surface path or for the
        // texture path in compat mode.
        boolean legacy = (!useTexture || this.compatMode) && Build.VERSION.SDK_INT < 24;
        VideoContainer container = new VideoContainer(ctx, view, legacy, new DefaultAction(16));
        containerState.setValue(container);
        container.start();
        // The container is stored and started before the surface is published. A player already in
        // playerState is bound at once; with no player yet, no binding happens here.
        surfaceState.setValue(surfaceView);
        VideoPlayer player = (VideoPlayer) playerState.getValue();
        if (player != null) {
            VideoWallpaperKt.bindSurface(player, surfaceView);
        }
        return container;
    }
}
