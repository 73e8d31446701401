/*
 * Immutable value describing how an island surface is drawn: a style, a long screen value, an
 * optional frosted bitmap, a moving flag and a tint supplier. equals, hashCode and toString cover
 * all five fields in the same order, so the type can serve as a comparison or cache key. dockTint
 * takes part through its own equals, so two surfaces built with different supplier objects compare
 * unequal even when every other field matches.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ImageBitmap;

public final class IslandSurface {
    public final Function0 dockTint;
    public final ImageBitmap frost;
    public final boolean moving;
    public final SurfaceStyle material;
    public final long screen;

    public IslandSurface(SurfaceStyle material, long j, ImageBitmap frost, boolean z, Function0 action) {
        // Only material and dockTint are null-checked; frost may be null.
        Intrinsics.checkNotNullParameter(material, "material");
        Intrinsics.checkNotNullParameter(action, "dockTint");
        this.material = material;
        this.screen = j;
        this.frost = frost;
        this.moving = z;
        this.dockTint = action;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof IslandSurface) {
            IslandSurface islandSurface = (IslandSurface) other;
            // screen is compared through U.e_2.a rather than with == on the raw long.
            if (this.material == islandSurface.material && U.e_2.a(this.screen, islandSurface.screen) && Intrinsics.areEqual(this.frost, islandSurface.frost) && this.moving == islandSurface.moving && Intrinsics.areEqual(this.dockTint, islandSurface.dockTint)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Fields fold in with the usual 31 multiplier in declaration order; a null frost adds 0,
        // matching equals treating two null bitmaps as equal.
        int iM = ((this.material.hashCode() * 31) + Long.hashCode(this.screen)) * 31;
        ImageBitmap frost = this.frost;
        return ((((iM + (frost == null ? 0 : frost.hashCode())) * 31) + Boolean.hashCode(this.moving)) * 31) + this.dockTint.hashCode();
    }

    public String toString() {
        SurfaceStyle surfaceStyle = this.material;
        // screen is printed through U.e_2.d, not as the raw long.
        String strDescribe = U.e_2.d(this.screen);
        ImageBitmap frost = this.frost;
        return "IslandSurface(material=" + surfaceStyle + ", screen=" + strDescribe + ", frost=" + frost + ", moving=" + this.moving + ", dockTint=" + this.dockTint + ")";
    }
}
