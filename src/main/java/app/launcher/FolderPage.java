/*
 * View-model state for an open folder, keyed by a required non-null id string; equality, hashCode
 * and toString all depend on that id alone, so two pages with the same id are equal.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class FolderPage implements ViewModelState {
    public final String id;

    public FolderPage(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FolderPage)) {
            return false;
        }
        return Intrinsics.areEqual(this.id, ((FolderPage) obj).id);
    }

    public final int hashCode() {
        return this.id.hashCode();
    }

    public final String toString() {
        return "Folder(id=" + this.id + ")";
    }
}
