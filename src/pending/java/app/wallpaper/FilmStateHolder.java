/*
 * Pairs a wallpaper with its own observable visibility flag, which starts false.
 */
package app.wallpaper;

import app.wallpaper2.Wallpaper;

public final class FilmStateHolder implements WallpaperSource {
    public final Wallpaper film;

    public final C.p0 visibleState;

    public FilmStateHolder(Wallpaper film) {
        this.film = film;
        this.visibleState = C.b_2.t(Boolean.FALSE);
    }
}
