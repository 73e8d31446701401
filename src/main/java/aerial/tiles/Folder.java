package aerial.tiles;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Only id is checked for null. The apps list is stored as passed in.
 */
public final class Folder {
    public final String id;

    public final String name;

    public final List<String> apps;

    public Folder(String id, String name, List<String> apps) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.name = name;
        this.apps = apps;
    }

    /**
     * Mask bit 2 keeps the old name and bit 4 keeps the old apps; id is always kept. Callers pass
     * 3, which keeps the name and takes the given apps.
     */
    public static Folder copy$default(Folder folder, String name, ArrayList apps, int mask) {
        String id = folder.id;
        String newName = (mask & 2) != 0 ? folder.name : name;
        List newApps = (mask & 4) != 0 ? folder.apps : apps;
        Intrinsics.checkNotNullParameter(id, "id");
        return new Folder(id, newName, newApps);
    }

    /**
     * The strip key that LayoutStore.getFolder resolves back to this folder.
     */
    public String key() {
        return A.l_2.N("folder:", this.id);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Folder)) {
            return false;
        }
        Folder folder = (Folder) other;
        return Intrinsics.areEqual(this.id, folder.id) && Intrinsics.areEqual(this.name, folder.name) && Intrinsics.areEqual(this.apps, folder.apps);
    }

    public int hashCode() {
        int u = A.l_2.u(this.id.hashCode() * 31, 31, this.name);
        return this.apps.hashCode() + u;
    }

    public String toString() {
        StringBuilder builder = j1.a_2.p("Folder(id=", this.id, ", name=", this.name, ", apps=");
        builder.append(this.apps);
        builder.append(")");
        return builder.toString();
    }
}
