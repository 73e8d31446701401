/*
 * Value key for one key on one input device: two KeyId objects are equal exactly when device id,
 * source and key code all match, so it can key a HashMap such as the one in KeyRepeatFilter.
 */
package app.cec;

public final class KeyId {
    public final int deviceId;
    public final int source;
    public final int code;

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj != null && (obj instanceof KeyId)) {
            KeyId other = (KeyId) obj;
            if (this.deviceId != other.deviceId) {
                return false;
            } else if (this.source != other.source) {
                return false;
            } else {
                return this.code == other.code;
            }
        } else {
            return false;
        }
    }

    /**
     * Folds the three fields with multiplier 31, consistent with equals; for example device 3,
     * source 257, code 19 gives (3*31+257)*31+19 = 10869.
     */
    public final int hashCode() {
        return ((deviceId * 31) + source) * 31 + code;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Key(device=");
        sb.append(deviceId);
        sb.append(", source=");
        sb.append(source);
        sb.append(", code=");
        sb.append(code);
        sb.append(')');
        return sb.toString();
    }

    public KeyId(int device, int source, int code) {


        this.deviceId = device;
        this.source = source;
        this.code = code;
    }
}
