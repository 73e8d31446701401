/*
 * Immutable description of one wallpaper entry, with a required id and title and an optional kind
 * and caption. Equality and hashing use all four fields.
 */
package app.wallpaper2;

import A.l_2;
import kotlin.jvm.internal.Intrinsics;

public final class Wallpaper {
    public final String id;
    public final WallpaperKind kind;
    public final String title;
    public final String caption;
    public Wallpaper(String id, WallpaperKind kind, String title, String caption) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.kind = kind;
        this.title = title;
        this.caption = caption;
    }
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Wallpaper)) return false;
        Wallpaper wallpaper = (Wallpaper) obj;
        // Each enum constant is a single instance, so kind is compared with ==. The strings are
        // compared by content, and null equals null.
        if (!Intrinsics.areEqual(this.id, wallpaper.id) || this.kind != wallpaper.kind || !Intrinsics.areEqual(this.title, wallpaper.title) || !Intrinsics.areEqual(this.caption, wallpaper.caption)) return false;
        return true;
    }
    public int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        WallpaperKind wallpaperKind = this.kind;
        int hash = l_2.u((hashCode + (wallpaperKind == null ? 0 : wallpaperKind.hashCode())) * 31, 31, this.title);
        String str = this.caption;
        // A null caption adds 0, as a null kind does above.
        return hash + (str != null ? str.hashCode() : 0);
    }
    public String toString() {
        return "Wallpaper(id=" + this.id + ", kind=" + this.kind + ", title=" + this.title + ", caption=" + this.caption + ")";
    }
}
