/*
 * Deferred call to WallpaperFrameLoader.decodeFrame. The constructor captures the source, label,
 * time, two flags and size, and a() supplies the MediaThumbnailLoader.
 */
package app.wallpaper;

public final class ScreensaverStateLambda implements p3.c_2 {
    public final String label;
    public final long timeMillis;
    public final WallpaperFrameLoader source;
    public final int width;
    public final boolean enabled;
    public final boolean loop;
    public final int height;

    public ScreensaverStateLambda(WallpaperFrameLoader source, String str, long j, boolean z, boolean z2, int i, int i2) {
        this.source = source;
        this.label = str;
        this.timeMillis = j;
        this.enabled = z;
        this.loop = z2;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Object a(Object obj) {
        int height = this.height;
        // The argument must be a MediaThumbnailLoader; any other type throws ClassCastException
        // before decoding starts.
        MediaThumbnailLoader mediaThumbnailLoader = (MediaThumbnailLoader) obj;
        return WallpaperFrameLoader.decodeFrame(this.source, this.label, this.timeMillis, this.enabled, this.loop, this.width, height, mediaThumbnailLoader);
    }
}
