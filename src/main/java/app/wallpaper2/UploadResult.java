/*
 * Holds the outcome of an import, either the stored video or the UploadError that refused it,
 * compared by value in equals and hashCode.
 */
package app.wallpaper2;

public final class UploadResult {
    public final ScreensaverVideo video;
    public final UploadError error;

    /**
     * Bit 1 of the mask nulls video and bit 2 nulls error, whatever was passed; VideoStore builds
     * refusals as (null, error, 1) and successes as (video, null, 2).
     */
    public UploadResult(ScreensaverVideo screensaverVideo, UploadError uploadError, int i) {
        screensaverVideo = (i & 1) == 0 ? screensaverVideo : null;
        uploadError = (i & 2) == 0 ? uploadError : null;
        this.video = screensaverVideo;
        this.error = uploadError;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof UploadResult)) {
                return false;
            } else {
                UploadResult that = (UploadResult) other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.video, that.video)) {
                    return false;
                } else {
                    return this.error == that.error;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = 0;
        if (this.video == null) {
            result = 0;
        } else {
            result = this.video.hashCode();
        }
        result = result * 31;
        return result + (this.error != null ? this.error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "UploadResult(video=" + this.video + ", error=" + this.error + ")";
    }
}
