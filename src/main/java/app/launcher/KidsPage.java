/*
 * View-model state for a kids-mode screen, wrapping one required KidsMode; two pages are equal
 * when their kind references are the same, and the hash and toString use kind alone.
 */
package app.launcher;

import app.family.KidsMode;
import kotlin.jvm.internal.Intrinsics;

public final class KidsPage implements ViewModelState {
    public final KidsMode kind;

    public KidsPage(KidsMode kind) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.kind = kind;
    }

    public final KidsMode getKind() {
        return this.kind;
    }

    public final boolean equals(Object obj) {
        boolean write;
        if (this == obj) {
            write = true;
        } else if (!(obj instanceof KidsPage)) {
            write = false;
        } else {
            write = this.kind == ((KidsPage) obj).kind;
        }
        return write;
    }

    public final int hashCode() {
        return this.kind.hashCode();
    }

    public final String toString() {
        return "Kids(kind=" + this.kind + ")";
    }
}
