/*
 * Holds an optional bitmap and an x/y position as an immutable value, with equals, hashCode and
 * toString over all three fields.
 */
package app.wallpaper;

import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.jvm.internal.Intrinsics;
import util.DrawStateRestorer;

public final class Scene {
    public final ImageBitmap light;
    public final float x;
    public final float y;

    public Scene(ImageBitmap bitmapHolder, float x, float y) {
        this.light = bitmapHolder;
        this.x = x;
        this.y = y;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Scene)) {
            return false;
        }
        Scene scene = (Scene) other;
        if (!Intrinsics.areEqual(this.light, scene.light)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
        // the bit-pattern hashing in hashCode.
        if (Float.compare(this.x, scene.x) != 0) {
            return false;
        }
        return Float.compare(this.y, scene.y) == 0;
    }

    public final int hashCode() {
        ImageBitmap bitmapHolder = this.light;
        int i = 0;
        // A null bitmap contributes 0 to the hash.
        if (bitmapHolder != null) {
            i = bitmapHolder.hashCode();
        }
        // The bitmap hash times 31 is folded with x through DrawStateRestorer.mix, and the bit
        // pattern of y is added last.
        return Float.floatToIntBits(this.y) + DrawStateRestorer.mix(this.x, i * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Scene(light=");
        sb.append(this.light);
        sb.append(", x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(')');
        return sb.toString();
    }
}
