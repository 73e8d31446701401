package app.wallpaper2;

/**
 * One app or TV input the kids and elders modes can allow, as the phone page lists it: its key,
 * its shown label, and whether it is a TV input rather than an app.
 */
public final class UsageRecord {
    public final String key;
    public final String label;
    public final boolean source;

    public UsageRecord(String key, String label, boolean source) {
        this.key = key;
        this.label = label;
        this.source = source;
    }
}
