/*
 * Immutable value holding a format set plus HEVC and HD-wallpaper flags. Its equals, hashCode and
 * toString all derive from the same three fields, so instances built from equal sets and equal
 * flags compare and hash alike, whatever order the set was filled in.
 */
package app.wallpaper2;

import java.util.LinkedHashSet;

/**
 * Supported formats, vendor HEVC support and the HD wallpaper preference.
 */
public final class Capabilities{
    public final LinkedHashSet formats;
    public final boolean vendorHevc;
    public final boolean preferHdWallpaper;

    public Capabilities(LinkedHashSet linkedHashSet, boolean vendorHevc, boolean z2) {
        this.formats =linkedHashSet;
        this.vendorHevc =vendorHevc;
        this.preferHdWallpaper =z2;

    }
    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof Capabilities) && this.formats.equals(((Capabilities) obj).formats) && this.vendorHevc == ((Capabilities) obj).vendorHevc && this.preferHdWallpaper == ((Capabilities) obj).preferHdWallpaper);
    }

    @Override
    public int hashCode() {
        // Each flag contributes 1231 or 1237, the values Boolean.hashCode uses for true and false.
        return (((this.formats.hashCode() * 31) + (this.vendorHevc ? 1231 : 1237)) * 31) + (this.preferHdWallpaper ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "Capabilities(formats=" + this.formats + ", vendorHevc=" + this.vendorHevc + ", preferHdWallpaper=" + this.preferHdWallpaper + ")";
    }
}
