package app.wallpaper;

import app.wallpaper2.Wallpaper;

/**
 * FilmMarker of a photo wallpaper handed to the screensaver (Photos mode): the slideshow starts
 * with this wallpaper and uses the marker as its host.
 */
public final class PhotoMarker implements FilmMarker {
    public final Wallpaper wallpaper;

    public PhotoMarker(Wallpaper wallpaper) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
        this.wallpaper = wallpaper;
    }
}
