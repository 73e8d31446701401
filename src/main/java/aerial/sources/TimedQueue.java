/*
 * Holds one of two roles, chosen by constructor. Built with no arguments, it is a growable ring
 * buffer of values under strictly increasing timestamps. In that role add appends at the tail,
 * poll and dropUpTo remove from the head, and add, clear, poll, dropUpTo and size lock the
 * instance. Built with a binder, it sends system commands over that binder instead. sendCommand
 * marshals a request that carries head and count as plain values, and fetchConfig checks the reply
 * for a manual backlight level. Each instance supports only the role its constructor set up, since
 * the fields are cast to that role's types.
 */
package aerial.sources;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

public final class TimedQueue {
    // Depending on the constructor these hold either a timestamp ring buffer
    // (long[] and Object[]) or a Tianci connection (binder and package name).
    public Object timestampsOrBinder;
    public Object valuesOrPackage;
    /**
     * In buffer mode head is the index of the oldest entry and count is the number stored. In
     * binder mode both are just ints written into each request.
     */
    public int head;
    public int count;

    public TimedQueue() {
        this.timestampsOrBinder = new long[10];
        this.valuesOrPackage = new Object[10];
    }

    public TimedQueue(IBinder binder, int head, int count, String signingPackage) {
        this.timestampsOrBinder = binder;
        this.head = head;
        this.count = count;
        this.valuesOrPackage = signingPackage;
    }

    // Leaves both buffers unallocated.
    public TimedQueue(int unused) {}

    /**
     * Example: if the newest queued timestamp is 100, adding 100 or 90 empties the queue first,
     * leaving the new entry alone.
     */
    public synchronized void add(long timestamp, Object value) {
        if (count > 0) {
            // Example: capacity 10, head 8 and count 4 give a newest index of (8+4-1)%10 = 1.
            int lastIndex = (head + count - 1) % ((Object[]) valuesOrPackage).length;
            if (timestamp <= ((long[]) timestampsOrBinder)[lastIndex]) {
                // Timestamps must increase; drop everything queued when one does not.
                clear();
            }
        }
        // Grow runs before the tail is computed, because it may reallocate and reset head to 0.
        grow();
        Object[] values = (Object[]) valuesOrPackage;
        int tail = (head + count) % values.length;
        ((long[]) timestampsOrBinder)[tail] = timestamp;
        values[tail] = value;
        count++;
    }

    /**
     * Timestamps are left in place; they are never read again, since count is 0.
     */
    public synchronized void clear() {
        head = 0;
        count = 0;
        Arrays.fill((Object[]) valuesOrPackage, null);
    }

    /**
     * Not synchronized itself; add calls it with the lock held. It doubles the capacity only when
     * full and unrolls the wrap so that the oldest entry lands at index 0. Example: capacity 10
     * and head 7 copy slots 7–9 to 0–2, then 0–6 to 3–9.
     */
    public void grow() {
        int length = ((Object[]) valuesOrPackage).length;
        if (count < length) return;

        int newCapacity = length * 2;
        long[] newTimestamps = new long[newCapacity];
        Object[] newValues = new Object[newCapacity];

        int firstPart = length - head;
        System.arraycopy((long[]) timestampsOrBinder, head, newTimestamps, 0, firstPart);
        System.arraycopy((Object[]) valuesOrPackage, head, newValues, 0, firstPart);
        if (head > 0) {
            System.arraycopy((long[]) timestampsOrBinder, 0, newTimestamps, firstPart, head);
            System.arraycopy((Object[]) valuesOrPackage, 0, newValues, firstPart, head);
        }

        timestampsOrBinder = newTimestamps;
        valuesOrPackage = newValues;
        head = 0;
    }

    public synchronized Object poll() {
        return count == 0 ? null : removeHead();
    }

    /**
     * Removes every entry whose timestamp is at or before the given one and returns the newest
     * value removed, or null if none was. Example: entries at 10, 20 and 30 with dropUpTo(25)
     * remove two entries and return the value stored at 20. Comparing by the sign of the
     * difference keeps the test valid across long overflow.
     */
    public synchronized Object dropUpTo(long timestamp) {
        Object value = null;
        while (count > 0 && timestamp - ((long[]) timestampsOrBinder)[head] >= 0) {
            value = removeHead();
        }
        return value;
    }

    /**
     * Callers must ensure count > 0; otherwise checkArgument throws. The freed slot is set to null
     * so the buffer no longer holds the value.
     */
    public Object removeHead() {
        androidx.media3.common.util.Assertions.checkArgument(count > 0);
        Object[] values = (Object[]) valuesOrPackage;
        Object value = values[head];
        values[head] = null;
        head = (head + 1) % values.length;
        count--;
        return value;
    }

    public synchronized int size() {
        return count;
    }

    /**
     * Returns (current, raw reply) and sets TianciClient.ready only if the reply describes an
     * enabled 0–100 range under the expected name, with current between 1 and 100. Otherwise it
     * returns null. For example, a current of "0" or "abc" gives null.
     */
    public kotlin.Pair fetchConfig() throws RemoteException {
        String raw = sendCommand("TC_SYSTEM_CMD_GET_CONFIG", TianciClient.MANUAL_BACKLIGHT_KEY);
        HashMap parsed = TianciClient.parseConfig(raw);
        String currentStr = (String) parsed.get("current");
        if (currentStr != null) {
            Integer current = kotlin.text.StringsKt.toIntOrNull(currentStr);
            if (current != null) {
                int currentValue = current.intValue();
                if (
                    kotlin.jvm.internal.Intrinsics.areEqual(parsed.get("type"), "SKY_CONFIG_RANGE") &&
                    kotlin.jvm.internal.Intrinsics.areEqual(parsed.get("name"), "SKY_CFG_TV_MANUAL_BACKLIGHT_ADJUST") &&
                    kotlin.jvm.internal.Intrinsics.areEqual(parsed.get("enable"), "true") &&
                    kotlin.jvm.internal.Intrinsics.areEqual(parsed.get("min"), "0") &&
                    kotlin.jvm.internal.Intrinsics.areEqual(parsed.get("max"), "100") &&
                    1 <= currentValue && currentValue < 101
                ) {
                    TianciClient.ready = true;
                    return new kotlin.Pair(current, raw);
                }
            }
        }
        return null;
    }

    /**
     * Builds two layers: an inner parcel with the sender and target addresses, the command, a
     * random UUID and head as a string, and an outer parcel with the interface token, count, the
     * marshalled inner parcel and the JSON body. This is then sent in one synchronous transaction.
     */
    public String sendCommand(String tcCommand, byte[] bodyJson) throws RemoteException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bodyJson, "body");

        Parcel data = Parcel.obtain();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, "obtain(...)");
        Parcel parcelB = Parcel.obtain();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parcelB, "obtain(...)");

        String reply;
        try {
            data.writeString("tianci://" + (String) valuesOrPackage + "/" + TianciClient.class.getName());
            data.writeString("tianci://com.tianci.system/com.tianci.system.SystemService?cmd=".concat(tcCommand));
            data.writeString(tcCommand);
            data.writeString("MAX");
            data.writeString(UUID.randomUUID().toString());
            data.writeByte((byte) 1);
            data.writeByte((byte) 0);
            data.writeString(String.valueOf(head));
            data.writeString("");

            IBinder serviceBinder = (IBinder) timestampsOrBinder;
            Parcel parcelA = Parcel.obtain();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parcelA, "obtain(...)");
            Parcel parcelC = Parcel.obtain();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parcelC, "obtain(...)");
            byte[] response;
            try {
                parcelA.writeInterfaceToken("com.skyworth.framework.skysdk.ipc.IIPCConnector");
                parcelA.writeInt(count);
                parcelA.writeByteArray(data.marshall());
                parcelA.writeByteArray(bodyJson);

                boolean transacted = serviceBinder.transact(3, parcelA, parcelC, 0);
                // A transaction the binder refuses becomes an IllegalStateException rather than an
                // empty reply.
                if (!transacted) {
                    throw new IllegalStateException("Check failed.");
                }

                // Rethrows any exception the remote side wrote into the reply.
                parcelC.readException();
                response = parcelC.createByteArray();
            } catch (Throwable t) {
                // Both transaction parcels are recycled whether the call fails or not; the success
                // path recycles them just below.
                parcelC.recycle();
                parcelA.recycle();
                throw t;
            }

            parcelC.recycle();
            parcelA.recycle();

            if (response == null) {
                throw new IllegalStateException("Missing Tianci reply");
            }

            // The reply is a parcel of its own: a length, the same length again as the first
            // blob's prefix, the padded blob, and then the result blob. Each length is checked
            // against the reply's size before it is used.
            parcelB.unmarshall(response, 0, response.length);
            parcelB.setDataPosition(0);

            int payloadLength = parcelB.readInt();
            if (payloadLength < 0 || payloadLength > response.length) {
                throw new IllegalStateException("Check failed.");
            }

            int blobLength = parcelB.readInt();
            if (blobLength != payloadLength) {
                throw new IllegalStateException("Check failed.");
            }

            // Skip the first blob, padded to a 4-byte boundary.
            int payloadEnd = parcelB.dataPosition() + ((payloadLength + 3) & -4);
            if (payloadEnd > response.length) {
                throw new IllegalStateException("Check failed.");
            }

            parcelB.setDataPosition(payloadEnd);

            int resultLength = parcelB.readInt();
            // A zero-length or oversized result is rejected, so an empty reply never reaches the
            // UTF-8 decoding.
            if (1 > resultLength || resultLength > response.length) {
                throw new IllegalStateException("Check failed.");
            }

            byte[] result = new byte[resultLength];
            parcelB.readByteArray(result);
            reply = new String(result, kotlin.text.Charsets.UTF_8);
        } catch (Throwable t) {
            parcelB.recycle();
            data.recycle();
            throw t;
        }
        parcelB.recycle();
        data.recycle();
        return reply;
    }
}
