/*
 * An empty marker interface with no methods, implemented here by FilmHolder.
 */
package app.wallpaper;

public interface FilmMarker {}
