package aerial.tiles;

public final class HomeEntry {
    public final IconArt art;
    public final int position;
    public final long timestamp;

    /**
     * Position and timestamp are stored as given, with no range check.
     */
    public HomeEntry(long timestamp, int position, String label, IconArt art) {
        q3.j_2.e(label, "label");
        q3.j_2.e(art, "art");
        this.timestamp = timestamp;
        this.position = position;
        this.art = art;
    }
}
