/*
 * Makes a playback holder usable as a FilmMarker by wrapping the given session.
 */
package app.wallpaper;

public final class TokenIssuerHolder implements FilmMarker {
    public final PlaybackHolder session;

    public TokenIssuerHolder(PlaybackHolder session) {
        this.session = session;
    }
}
