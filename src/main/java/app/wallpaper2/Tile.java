/*
 * Immutable value holding a required bitmap, an optional bounds rectangle and an opacity. Equality
 * and hashing use all three fields.
 */
package app.wallpaper2;

import android.graphics.Bitmap;
import android.graphics.RectF;
import kotlin.jvm.internal.Intrinsics;

public final class Tile {
    public final Bitmap art;
    public final RectF bounds;
    public final float opacity;
    public Tile(Bitmap art, RectF bounds, float opacity) {
        Intrinsics.checkNotNullParameter(art, "art");
        this.art = art;
        this.bounds = bounds;
        this.opacity = opacity;
    }
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Tile)) return false;
        Tile tile = (Tile) obj;
        // Opacity is compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
        // This matches floatToIntBits in hashCode.
        if (!Intrinsics.areEqual(this.art, tile.art) || !Intrinsics.areEqual(this.bounds, tile.bounds) || Float.compare(this.opacity, tile.opacity) != 0) return false;
        return true;
    }
    public int hashCode() {
        int hashCode = this.art.hashCode() * 31;
        RectF rect = this.bounds;
        // Fields are folded with multiplier 31 as ((art*31 + bounds)*31) + opacityBits, and a null
        // bounds adds 0.
        return Float.floatToIntBits(this.opacity) + ((hashCode + (rect == null ? 0 : rect.hashCode())) * 31);
    }
    public String toString() {
        return "Tile(art=" + this.art + ", bounds=" + this.bounds + ", opacity=" + this.opacity + ")";
    }
}
