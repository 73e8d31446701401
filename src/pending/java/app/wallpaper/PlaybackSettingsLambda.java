package app.wallpaper;

public final class PlaybackSettingsLambda implements kotlin.jvm.functions.Function2 {
    public final boolean isSoundOn;
    public final boolean isMuted;
    public final boolean isLooping;
    public final androidx.compose.animation.core.Animatable audioHandler;
    public final boolean isPaused;
    public final boolean isVisible;
    public final boolean isFocused;
    public final boolean isLocked;
    public final kotlin.jvm.functions.Function0 onPlay;
    public final kotlin.jvm.functions.Function0 onStop;
    public final PlaybackHolder playerState;
    public final boolean isReady;

    /**
     * The trailing int is accepted but not stored.
     */
    public PlaybackSettingsLambda(boolean isSoundOn, boolean isMuted, boolean isLooping, androidx.compose.animation.core.Animatable audioHandler, boolean isPaused, boolean isVisible, boolean isFocused, boolean isLocked, kotlin.jvm.functions.Function0 onPlay, kotlin.jvm.functions.Function0 onStop, PlaybackHolder playerStateHolder, boolean isReady, int i) {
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
    public final Object invoke(Object composer, Object obj) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composer;
        int $changed = C.b_2.G(4097);
        WallpaperFrames.wallpaperSurface(this.isSoundOn, this.isMuted, this.isLooping, audioHandler, this.isPaused, this.isVisible, this.isFocused, this.isLocked, this.onPlay, this.onStop, this.playerState, this.isReady, $composer, $changed);
        return kotlin.Unit.INSTANCE;
    }
}
