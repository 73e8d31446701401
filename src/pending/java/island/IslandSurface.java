/*
 * Immutable value that tells IslandFunction and IslandDrawer how to paint the island background.
 * It holds the material, the packed screen size, an optional frost bitmap, the moving flag and a
 * supplier for the dock tint. equals, hashCode and toString cover all five fields. The material
 * and dockTint must be non-null.
 */
package island;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class IslandSurface {
    public final V.g_2 frost;
    public final Function0 dockTint;
    public final IslandMaterial material;
    public final boolean moving;
    public final long screen;

    public IslandSurface(IslandMaterial islandMaterial, long j, V.g_2 bitmap, boolean z, Function0 function0) {
        Intrinsics.checkNotNullParameter(islandMaterial, "material");
        Intrinsics.checkNotNullParameter(function0, "dockTint");
        this.material = islandMaterial;
        this.screen = j;
        this.frost = bitmap;
        this.moving = z;
        this.dockTint = function0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof IslandSurface) {
            IslandSurface other2 = (IslandSurface) other;
            // screen is compared through U.e_2.a, and the other fields by == or areEqual. A null
            // frost equals only another null frost.
            if (this.material == other2.material && U.e_2.a(this.screen, other2.screen) && Intrinsics.areEqual(this.frost, other2.frost) && this.moving == other2.moving && Intrinsics.areEqual(this.dockTint, other2.dockTint)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Combines the fields with a multiplier of 31. The long screen folds its two halves
        // together by XOR, a null frost adds 0, and moving adds 1231 or 1237, as Boolean.hashCode
        // does.
        int hashCode = this.material.hashCode() * 31;
        long j = this.screen;
        int i = (((int) (j ^ (j >>> 32))) + hashCode) * 31;
        V.g_2 bitmap2 = this.frost;
        return this.dockTint.hashCode() + ((((i + (bitmap2 == null ? 0 : bitmap2.hashCode())) * 31) + (this.moving ? 1231 : 1237)) * 31);
    }

    public final String toString() {
        String screenText = U.e_2.d(this.screen);
        StringBuilder sb = new StringBuilder("IslandSurface(material=");
        sb.append(this.material);
        sb.append(", screen=");
        sb.append(screenText);
        sb.append(", frost=");
        sb.append(this.frost);
        sb.append(", moving=");
        sb.append(this.moving);
        sb.append(", dockTint=");
        sb.append(this.dockTint);
        sb.append(")");
        return sb.toString();
    }
}
