/*
 * Wraps one VisibilityController as a FilmMarker, and a null controller fails at construction.
 */
package app.wallpaper;

public final class FilmHolder implements FilmMarker {
    public final VisibilityController film;

    public FilmHolder(VisibilityController film) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(film, "film");
        this.film = film;
    }
}
