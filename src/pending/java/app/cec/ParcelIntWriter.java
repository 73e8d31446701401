package app.cec;

import android.os.Parcel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Writes a single int (the IPC session token) into the request parcel.
public final class ParcelIntWriter implements Function1 {
    public final int value;

    public ParcelIntWriter(int value) {
        this.value = value;
    }

    /**
     * Runs as the builder passed to IpcClient.transact, so the interface token is already written
     * before this int.
     */
    @Override
    public final Object invoke(Object parcel) {
        Parcel it = (Parcel) parcel;
        it.writeInt(value);
        return Unit.INSTANCE;
    }
}
