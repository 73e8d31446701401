/*
 * Composable lambda that redraws WallpaperFrames.wallpaperSurface with the values captured at
 * construction: eight boolean flags, the audio handler, the play and stop callbacks and the player
 * holder. Invoking h with a composer passes every field on in constructor order, plus a change
 * value built from the constant 4097, and returns a3.n_2.a.
 */
package app.wallpaper;

public final class PlaybackSettingsLambda implements p3.e_2 {
    public final boolean isSoundOn;
    public final boolean isMuted;
    public final boolean isLooping;
    public final l.c_2 audioHandler;
    public final boolean isPaused;
    public final boolean isVisible;
    public final boolean isFocused;
    public final boolean isLocked;
    public final p3.a_2 onPlay;
    public final p3.a_2 onStop;
    public final PlaybackHolder playerState;
    public final boolean isReady;

    public PlaybackSettingsLambda(boolean isSoundOn, boolean isMuted, boolean isLooping, l.c_2 audioHandler, boolean isPaused, boolean isVisible, boolean isFocused, boolean isLocked, p3.a_2 onPlay, p3.a_2 onStop, PlaybackHolder playerStateHolder, boolean isReady, int i) {
        this.isSoundOn = isSoundOn;
        this.isMuted = isMuted;
        this.isLooping = isLooping;
        this.audioHandler = audioHandler;
        this.isPaused = isPaused;
        this.isVisible = isVisible;
        this.isFocused = isFocused;
        this.isLocked = isLocked;
        this.onPlay = onPlay;
        this.onStop = onStop;
        this.playerState = playerStateHolder;
        this.isReady = isReady;
    }

    @Override
    public final Object h(Object composer, Object obj) {
        // The first argument must be a C.u_2; anything else throws ClassCastException at this
        // cast.
        C.u_2 $composer = (C.u_2) composer;
        int $changed = C.b_2.G(4097);
        WallpaperFrames.wallpaperSurface(this.isSoundOn, this.isMuted, this.isLooping, audioHandler, this.isPaused, this.isVisible, this.isFocused, this.isLocked, this.onPlay, this.onStop, this.playerState, this.isReady, $composer, $changed);
        return a3.n_2.a;
    }
}
