package app.wallpaper;

/**
 * FilmMarker implementation that holds a single CacheConfig.
 */
public final class FilmHolder implements FilmMarker {
    public final CacheConfig film;

    public FilmHolder(CacheConfig film) {
        q3.j_2.e(film, "film");
        this.film = film;
    }
}
