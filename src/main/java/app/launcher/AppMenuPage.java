/*
 * Immutable view-model state for an app menu, identified by a required key plus an optional
 * on-screen anchor Rect and an optional folder id. Equality, hashing and toString all cover the
 * same three fields, so two instances built from equal values are interchangeable as state keys.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.Rect;

public final class AppMenuPage implements ViewModelState {
    public final String key;
    public final Rect anchor;
    public final String inFolder;

    public AppMenuPage(String key, Rect anchor, String inFolder) {
        // key is the only field checked for null; anchor and inFolder may be null and are handled
        // by the null-safe comparisons below.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.anchor = anchor;
        this.inFolder = inFolder;
    }

    public final Rect getAnchor() {
        return this.anchor;
    }

    public final String getKey() {
        return this.key;
    }

    public final boolean equals(Object obj) {
        boolean write;
        if (this == obj) {
            write = true;
        } else if (!(obj instanceof AppMenuPage)) {
            write = false;
        } else {
            AppMenuPage appmenupage = (AppMenuPage) obj;
            if (!Intrinsics.areEqual(this.key, appmenupage.key)) {
                write = false;
            } else if (!Intrinsics.areEqual(this.anchor, appmenupage.anchor)) {
                write = false;
            } else if (!Intrinsics.areEqual(this.inFolder, appmenupage.inFolder)) {
                write = false;
            } else {
                write = true;
            }
        }
        return write;
    }

    public final int hashCode() {
        // Hash mixes key, then anchor, then inFolder with multiplier 31, using 0 for a null anchor
        // or folder; for example, with both null the result is key.hashCode() * 31 * 31.
        int result = this.anchor == null ? 0 : this.anchor.hashCode();
        int hashcode = this.key.hashCode();
        String str = this.inFolder;
        return ((result + hashcode * 31) * 31) + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        String str = this.key;
        Rect filmsize = this.anchor;
        String folder = this.inFolder;
        StringBuilder sb = new StringBuilder("AppMenu(key=");
        sb.append(str);
        sb.append(", anchor=");
        sb.append(filmsize);
        sb.append(", inFolder=");
        sb.append(folder);
        sb.append(")");
        return sb.toString();
    }
}
