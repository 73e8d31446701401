/*
 * Immutable key of three ints compared field by field, with a hash that agrees with equals so it
 * works as a hash map or set key.
 */
package aerial.sources;

public final class DeviceKey {


    public final int device;



    public final int source;



    public final int code;



    public DeviceKey(int device, int source, int code) {
        this.device = device;
        this.source = source;
        this.code = code;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        else if(!(o instanceof DeviceKey)) {
            return false;
        }

        if(this.device != ((DeviceKey)o).device) {
            return false;
        }
        else if(this.source != ((DeviceKey)o).source) {
            return false;
        }


        return this.code == ((DeviceKey)o).code;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with 31 in order, e.g. device 1, source 2, code 3 gives (1*31+2)*31+3
        // = 1026; int overflow just wraps.
        return ((this.device * 31 + this.source) * 31 + this.code);
    }

    @Override
    public final String toString() {
        return "Key(device=" + this.device + ", source=" + this.source + ", code=" + this.code + ')';
    }
}
