package app.wallpaper2;

/** The media item the aerial screensaver starts from, known by its key (the film id). */
public final class MediaItemSet {
    public final String key;

    public MediaItemSet(String key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }
}
