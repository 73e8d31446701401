/*
 * Sets up a disposable effect for the video player. When run, it builds a PlayerReleaser over the
 * shared cache, config and player states, publishes it on cacheConfig and returns an
 * EffectDisposer that holds the same states for cleanup. The argument passed in is ignored.
 */
package app.wallpaper;

import app.compose.MutableState2;
import app.functions.ArgAction;

public final class DisposableEffectBlock implements ArgAction {
    public final CacheConfig cacheConfig;
    public final ImageCache imageCache;
    public final MutableState2 playerState;
    public final MutableState2 surfaceState;
    public final MutableState2 readyState;
    public final MutableState2 releaseState;
    public final String effectKey;
    public final int handleType;

    public DisposableEffectBlock(int handleType, MutableState2 playerState, MutableState2 surfaceState, MutableState2 readyState, MutableState2 releaseState, CacheConfig cacheConfig, ImageCache imageCache, String effectKey) {
        this.cacheConfig = cacheConfig;
        this.imageCache = imageCache;
        this.playerState = playerState;
        this.surfaceState = surfaceState;
        this.readyState = readyState;
        this.releaseState = releaseState;
        this.effectKey = effectKey;
        this.handleType = handleType;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageCache imageCache = this.imageCache;
        CacheConfig cacheConfig = this.cacheConfig;
        MutableState2 playerState = this.playerState;
        MutableState2 surfaceState = this.surfaceState;
        MutableState2 readyState = this.readyState;
        MutableState2 releaseState = this.releaseState;
        PlayerReleaser releaser = new PlayerReleaser(imageCache, cacheConfig, playerState, surfaceState, readyState, releaseState, 0);
        // The releaser is stored on the shared CacheConfig before the disposer is returned, so
        // other holders of the config can reach it; each run replaces the previous releaser.
        cacheConfig.releaser = releaser;
        return new EffectDisposer(this.handleType, surfaceState, playerState, readyState, releaseState, cacheConfig, imageCache, this.effectKey);
    }
}
