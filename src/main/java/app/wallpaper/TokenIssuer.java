/*
 * Issues playback tokens and tells whether a token is still the latest one issued.
 */
package app.wallpaper;

import kotlin.jvm.internal.Intrinsics;

public final class TokenIssuer {
    public long epoch;
    public String mediaId;

    public final boolean isCurrent(PlaybackToken token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Issuing again, even for the same id, bumps the epoch and makes earlier tokens stale; a
        // token without an id never counts as current.
        return token.mediaId != null && token.equals(new PlaybackToken(this.epoch, this.mediaId));
    }

    public final PlaybackToken issue(String mediaId) {
        ++this.epoch;
        this.mediaId = mediaId;
        return new PlaybackToken(this.epoch, mediaId);
    }
}
