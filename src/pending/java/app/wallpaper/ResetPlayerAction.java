/*
 * Restarts video playback for the screen when invoked. If the source state holds a player, it
 * stops it, rebuilds playback through VideoWallpaperKt.resetPlayback with all the captured states,
 * and launches an AnimationSequencer on the scope. The Boolean result tells the caller whether a
 * reset happened: FALSE means the source state held null and nothing was touched.
 */
package app.wallpaper;

import android.content.Context;

import app.compose.MutableState2;
import app.coroutines.Launcher;
import app.coroutines.TaskScope;
import app.functions.Action;
import app.media.VideoPlayer;
import app.player.PlayerCore;
import app.transition.Measure;

public final class ResetPlayerAction implements Action {
    public final TaskScope $scope;
    public final CacheConfig $cacheConfig;
    public final Context $context;
    public final String $effectKey;
    public final int $handleType;
    public final ImageCache $imageCache;
    public final Measure $measure;
    public final MutableState2 $playerState;
    public final MutableState2 $readyState;
    public final MutableState2 $releaseState;
    public final MutableState2 $sourceState;
    public final MutableState2 $surfaceState;
    public final MutableState2 $viewState;
    public final MutableState2 $volumeState;

    public ResetPlayerAction(TaskScope scope, MutableState2 sourceState, CacheConfig cacheConfig, ImageCache imageCache, MutableState2 surfaceState, MutableState2 readyState, MutableState2 releaseState, String effectKey, int handleType, MutableState2 viewState, Context context, MutableState2 playerState, MutableState2 volumeState, Measure measure) {
        this.$scope = scope;
        this.$sourceState = sourceState;
        this.$cacheConfig = cacheConfig;
        this.$imageCache = imageCache;
        this.$surfaceState = surfaceState;
        this.$readyState = readyState;
        this.$releaseState = releaseState;
        this.$effectKey = effectKey;
        this.$handleType = handleType;
        this.$viewState = viewState;
        this.$context = context;
        this.$playerState = playerState;
        this.$volumeState = volumeState;
        this.$measure = measure;
    }

    @Override
    public final Object invoke() {
        TaskScope scope = this.$scope;
        MutableState2 sourceState = this.$sourceState;
        CacheConfig cacheConfig = this.$cacheConfig;
        ImageCache imageCache = this.$imageCache;
        MutableState2 surfaceState = this.$surfaceState;
        MutableState2 readyState = this.$readyState;
        MutableState2 releaseState = this.$releaseState;
        String effectKey = this.$effectKey;
        int handleType = this.$handleType;
        MutableState2 viewState = this.$viewState;
        Context context = this.$context;
        MutableState2 playerState = this.$playerState;
        MutableState2 volumeState = this.$volumeState;
        Measure measure = this.$measure;
        // With no player there is nothing to stop or reset, so the method returns before any state
        // changes or any task is launched.
        if (sourceState.getValue() == null) {
            return Boolean.FALSE;
        }
        VideoPlayer source = (VideoPlayer) sourceState.getValue();
        if (source != null) {
            ((PlayerCore) source).stopPlayback();
        }
        // The last argument is the inverse of WallpaperUtils.decoderReady, read at the moment of
        // the reset.
        VideoWallpaperKt.resetPlayback(cacheConfig, imageCache, scope, sourceState, surfaceState, readyState, releaseState, effectKey, handleType, viewState, context, playerState, volumeState, !WallpaperUtils.decoderReady);
        // The animation task is launched on the same scope after resetPlayback returns, and its
        // result is not awaited.
        Launcher.launch(scope, null, new AnimationSequencer(measure, null, 8), 3);
        return Boolean.TRUE;
    }
}
