/*
 * A Kotlin one-argument function that writes only its stored int code into the given Parcel and
 * returns Unit; it is BinderParcelWriter without the package name and binder.
 */
package aerial.sources;

import android.os.Parcel;

public final class IntParcelWriter implements kotlin.jvm.functions.Function1 {
    public final int code;

    public IntParcelWriter(int code) {
        this.code = code;
    }

    @Override
    public final Object invoke(Object obj) {
        Parcel parcel = (Parcel) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "it");
        parcel.writeInt(this.code);
        return kotlin.Unit.INSTANCE;
    }
}
