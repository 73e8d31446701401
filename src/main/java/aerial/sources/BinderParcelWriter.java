/*
 * Writes a fixed request header into a Parcel when invoked as a Kotlin one-argument function:
 * first the stored int code, then the package name taken from the context, then the binder as a
 * strong binder. The reader must take them back in this order. It returns Unit.
 */
package aerial.sources;

import android.content.Context;
import android.os.Binder;
import android.os.Parcel;

public final class BinderParcelWriter implements kotlin.jvm.functions.Function1 {
    public final int code;
    public final Context context;
    public final Binder binder;

    public BinderParcelWriter(int code, Context context, Binder binder) {
        this.code = code;
        this.context = context;
        this.binder = binder;
    }

    @Override
    public final Object invoke(Object obj) {
        Parcel parcel = (Parcel) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "it");
        parcel.writeInt(this.code);
        parcel.writeString(this.context.getPackageName());
        parcel.writeStrongBinder(this.binder);
        return kotlin.Unit.INSTANCE;
    }
}
