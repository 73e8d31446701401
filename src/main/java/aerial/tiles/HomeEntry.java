package aerial.tiles;

public final class HomeEntry {
    public final IconArt art;
    public final int position;
    public final long timestamp;

    /**
     * Position and timestamp are stored as given, with no range check.
     */
    public HomeEntry(long timestamp, int position, String label, IconArt art) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(art, "art");
        this.timestamp = timestamp;
        this.position = position;
        this.art = art;
    }
}
