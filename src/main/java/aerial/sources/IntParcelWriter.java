package aerial.sources;

import android.os.Parcel;

/**
 * Writes only the int code into the parcel it is given.
 */
public final class IntParcelWriter implements p3.c_2 {
    public final int code;

    public IntParcelWriter(int code) {
        this.code = code;
    }

    @Override
    public final Object a(Object obj) {
        Parcel parcel = (Parcel) obj;
        q3.j_2.e(parcel, "it");
        parcel.writeInt(this.code);
        return a3.n_2.a;
    }
}
