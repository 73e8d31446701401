package internal;

import kotlin.jvm.internal.Intrinsics;

/** The equality check the phone page's routes use. */
public final class Checks {
    private Checks() {
    }

    /** Whether both are null or first equals second. */
    public static boolean same(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
