/*
 * Immutable pair of an epoch and an optional media id, compared on both fields; TokenIssuer hands
 * these out and checks them.
 */
package app.wallpaper;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackToken {
    public final long epoch;
    public final String mediaId;

    public PlaybackToken(long epoch, String mediaId) {
        this.epoch = epoch;
        this.mediaId = mediaId;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof PlaybackToken)) {
            return false;
        }
        if(this.epoch != ((PlaybackToken)other).epoch) {
            return false;
        }
        return Intrinsics.areEqual(this.mediaId, ((PlaybackToken)other).mediaId);
    }

    @Override
    public final int hashCode() {
        long epoch = this.epoch;
        String mediaId = this.mediaId;
        // Folds the long epoch the way Long.hashCode does, multiplies by 31, then adds the media
        // id hash, or 0 when the id is null.
        return (int) (epoch ^ epoch >>> 32) * 31 + (mediaId == null ? 0 : mediaId.hashCode());
    }

    @Override
    public final String toString() {
        return "Token(epoch=" + this.epoch + ", mediaId=" + this.mediaId + ")";
    }
}
