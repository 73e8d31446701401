package app.wallpaper;

/**
 * FilmMarker of a video wallpaper handed to the screensaver (Videos and DesktopResume modes): it
 * holds the wallpaper's player, which the dream's skip steps move.
 */
public final class VideoMarker implements FilmMarker {
    public final androidx.media3.exoplayer.ExoPlayer player;

    public VideoMarker(androidx.media3.exoplayer.ExoPlayer player) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "player");
        this.player = player;
    }
}
