package aerial.tiles;

import android.content.pm.ActivityInfo;
import kotlin.jvm.internal.Intrinsics;

public final class LauncherActivity {
    public final ActivityInfo info;
    public final String category;

    /**
     * The second argument is stored as category. It may be null, and hashCode then counts it as 0.
     */
    public LauncherActivity(ActivityInfo info, String packageName) {
        this.info = info;
        this.category = packageName;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LauncherActivity)) {
            return false;
        }
        LauncherActivity launcherActivity = (LauncherActivity) other;
        // info is compared with its own equals, and category is compared null-safely.
        return Intrinsics.areEqual(this.info, launcherActivity.info) && Intrinsics.areEqual(this.category, launcherActivity.category);
    }

    @Override // java.lang.Object
    public int hashCode() {
        int iHashCode = this.info.hashCode() * 31;
        String str = this.category;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override // java.lang.Object
    public String toString() {
        return "LauncherActivity(info=" + this.info + ", category=" + this.category + ")";
    }
}
