/*
 * Holds one TV input source as an immutable value: id, display label, kind, connection flag, the
 * Intent that opens it, and an optional device name, hardware number and firmware label, plus a
 * hidden flag. The short constructor leaves the optional fields null and hidden false. copyWith
 * derives a changed copy, and getInputIndex pulls an input number out of one player app's intent.
 * equals, hashCode and toString cover all nine fields.
 */
package app.cec;

import android.content.ComponentName;
import android.content.Intent;

import java.util.Objects;

public final class TvSource {
    public final String id;
    public final String label;
    public final BootEventHandler kind;
    public final boolean connected;
    public final String deviceName;
    public final Intent intent;
    public final Integer hardware;
    public final String firmwareLabel;
    public final boolean hidden;

    /**
     * Delegates to the full constructor with deviceName, hardware and firmwareLabel null and
     * hidden false.
     */
    public TvSource(String id, String label, BootEventHandler kind, boolean connected, Intent intent) {
        this(id, label, kind, connected, (String)null, intent, (Integer)null, (String)null, false);
    }

    // Input number of a Xiaomi TV player intent, or null for other sources.
    public final Integer getInputIndex() {
        // The intent must be non-null. An intent with no component gives a null package, which
        // never matches, so the result is null.
        Intent sourceIntent = this.intent;
        ComponentName component = sourceIntent.getComponent();
        String packageName = component != null ? component.getPackageName() : null;
        Intent playerIntent;
        if (Objects.equals(packageName, "com.xiaomi.mitv.tvplayer") && sourceIntent.hasExtra("input")) {
            playerIntent = sourceIntent;
        } else {
            playerIntent = null;
        }

        if (playerIntent != null) {
            // hasExtra was checked first, so the default 0 comes back only when the extra exists
            // but is not an int.
            return playerIntent.getIntExtra("input", 0);
        }
        return null;
    }

    // Copies the source; bit 2 keeps the old label, bit 32 keeps the old intent.
    public static TvSource copyWith(TvSource source, String label, Intent intent, int flags) {
        // Example: flags 34 (2 | 32) keeps both the old label and the old intent, while flags 0
        // takes both arguments. Other bits are ignored, and the remaining seven fields are always
        // copied from source.
        String newLabel = (flags & 2) != 0 ? source.label : label;
        if ((flags & 32) != 0) {
            intent = source.intent;
        }

        String id = source.id;
        BootEventHandler kind = source.kind;
        boolean connected = source.connected;
        String deviceName = source.deviceName;
        Integer hardware = source.hardware;
        String firmwareLabel = source.firmwareLabel;
        boolean hidden = source.hidden;
        return new TvSource(id, newLabel, kind, connected, deviceName, intent, hardware, firmwareLabel, hidden);
    }

    public final boolean getConnected() {
        return this.connected;
    }

    public final BootEventHandler getKind() {
        return this.kind;
    }

    public final String getLabel() {
        return this.label;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TvSource)) {
            return false;
        } else {
            TvSource that = (TvSource)other;
            if (!Objects.equals(this.id, that.id)) {
                return false;
            } else if (!Objects.equals(this.label, that.label)) {
                return false;
            } else if (this.kind != that.kind) {
                return false;
            } else if (this.connected != that.connected) {
                return false;
            } else if (!Objects.equals(this.deviceName, that.deviceName)) {
                return false;
            } else if (!Objects.equals(this.intent, that.intent)) {
                return false;
            } else if (!Objects.equals(this.hardware, that.hardware)) {
                return false;
            } else if (!Objects.equals(this.firmwareLabel, that.firmwareLabel)) {
                return false;
            } else {
                return this.hidden == that.hidden;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Mixes every field with multiplier 31 in the same order as equals. Null optional fields
        // add 0 and booleans add 1231 or 1237, so equal sources hash alike. id, label, kind and
        // intent must be non-null or this throws.
        int result = this.id.hashCode();
        result = (result * 31 + this.label.hashCode()) * 31 + this.kind.hashCode();
        result = (result * 31 + (!this.connected ? 1237 : 1231)) * 31;
        int deviceNameHash = this.deviceName != null ? this.deviceName.hashCode() : 0;
        result = ((result + deviceNameHash) * 31 + this.intent.hashCode()) * 31;
        int hardwareHash = this.hardware != null ? this.hardware.hashCode() : 0;
        result = (result + hardwareHash) * 31;
        int firmwareLabelHash = this.firmwareLabel != null ? this.firmwareLabel.hashCode() : 0;
        result += firmwareLabelHash;
        return result * 31 + (!this.hidden ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        return "TvSource(id=" + this.id + ", label=" + this.label + ", kind=" + this.kind + ", connected=" + this.connected + ", deviceName=" + this.deviceName + ", intent=" + this.intent + ", hardware=" + this.hardware + ", firmwareLabel=" + this.firmwareLabel + ", hidden=" + this.hidden + ")";
    }

    /**
     * Stores the arguments as given without checks, so a null id, label, kind or intent only fails
     * later in hashCode or getInputIndex.
     */
    public TvSource(String id, String label, BootEventHandler kind, boolean connected, String deviceName, Intent intent, Integer hardware, String firmwareLabel, boolean hidden) {
        this.id = id;
        this.label = label;
        this.kind = kind;
        this.connected = connected;
        this.deviceName = deviceName;
        this.intent = intent;
        this.hardware = hardware;
        this.firmwareLabel = firmwareLabel;
        this.hidden = hidden;
    }
}
