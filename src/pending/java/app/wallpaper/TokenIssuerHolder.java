package app.wallpaper;

/**
 * A source entry that only wraps a playback holder.
 */
public final class TokenIssuerHolder implements SourceEntry {
    public final PlaybackHolder session;

    public TokenIssuerHolder(PlaybackHolder session) {
        this.session = session;
    }
}
