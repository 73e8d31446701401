package app.wallpaper;

/**
 * FilmMarker implementation that holds a single CacheConfig.
 */
public final class FilmHolder implements FilmMarker {
    public final CacheConfig film;

    public FilmHolder(CacheConfig film) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(film, "film");
        this.film = film;
    }
}
