/*
 * Immutable record of one TV input source: id, label, kind, connection flag and an Intent, plus an
 * optional device name, hardware number, firmware label and hidden flag. The five-argument
 * constructor leaves the optional fields null or false. copy rebuilds an item with a new label or
 * intent and keeps everything else. getInputIndex reads a numeric input from the intent. equals
 * and hashCode cover all nine fields, comparing the intent through its own equals.
 */
package aerial.sources;

import android.content.ComponentName;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * A TV input source.
 */
public final class SourceItem {
    public final String id;
    public final String label;
    public final SourceType kind;
    public final boolean connected;
    public final String deviceName;
    /**
     * Must be non-null: getInputIndex and hashCode use it without a null check.
     */
    public final Intent intent;
    public final Integer hardware;
    public final String firmwareLabel;
    public final boolean hidden;

    public SourceItem(String sourceId, String label, SourceType kind, boolean connected, Intent intent) {
        this(sourceId, label, kind, connected, null, intent, null, null, false);
    }

    public SourceItem(String id, String label, SourceType kind, boolean connected, String deviceName, Intent intent,
            Integer hardware, String firmwareLabel, boolean hidden) {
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

    /**
     * Copies source; bit 2 of mask keeps its label, bit 0x20 keeps its intent.
     */
    public static SourceItem copy(SourceItem source, String label, Intent intent, int mask) {
        // Only bits 2 and 0x20 of mask are read; e.g. mask 0x22 keeps both originals and ignores
        // both arguments, while mask 0 takes both arguments.
        String newLabel = (mask & 2) != 0 ? source.label : label;
        Intent newIntent = (mask & 0x20) != 0 ? source.intent : intent;
        // Every other field is carried over unchanged from source.
        return new SourceItem(source.id, newLabel, source.kind, source.connected, source.deviceName, newIntent,
                source.hardware, source.firmwareLabel, source.hidden);
    }

    /**
     * Returns the "input" extra of a tvplayer intent, or null.
     */
    public final Integer getInputIndex() {
        ComponentName component = this.intent.getComponent();
        Intent intent2 = null;
        String packageName = component != null ? component.getPackageName() : null;
        Intent nameIntent = this.intent;
        // A number comes back only when the intent targets the tvplayer package named here and
        // carries an input extra; any other intent, including one with no component, gives null.
        if (Intrinsics.areEqual(packageName, "com.xiaomi.mitv.tvplayer") && nameIntent.hasExtra("input")) {
            intent2 = nameIntent;
        }
        if (intent2 != null) {
            // The default 0 applies only if the extra exists but holds no int, since hasExtra was
            // checked above.
            return Integer.valueOf(intent2.getIntExtra("input", 0));
        }
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SourceItem)) {
            return false;
        }
        SourceItem other = (SourceItem) o;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(label, other.label)) {
            return false;
        }
        if (kind != other.kind) {
            return false;
        }
        if (connected != other.connected) {
            return false;
        }
        if (!Intrinsics.areEqual(deviceName, other.deviceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(intent, other.intent)) {
            return false;
        }
        if (!Intrinsics.areEqual(hardware, other.hardware)) {
            return false;
        }
        if (!Intrinsics.areEqual(firmwareLabel, other.firmwareLabel)) {
            return false;
        }
        return hidden == other.hidden;
    }

    @Override
    public final int hashCode() {
        // id and kind must be non-null here; optional fields hash to 0 when null, and each boolean
        // adds 1231 or 1237 as Boolean.hashCode does.
        int result = A.l_2.u(id.hashCode() * 31, 31, label);
        result = ((kind.hashCode() + result) * 31 + (connected ? 1231 : 1237)) * 31;
        result = (result + (deviceName == null ? 0 : deviceName.hashCode())) * 31;
        result = (intent.hashCode() + result) * 31;
        result = (result + (hardware == null ? 0 : hardware.hashCode())) * 31;
        return (result + (firmwareLabel != null ? firmwareLabel.hashCode() : 0)) * 31 + (hidden ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return j1.a_2.p("TvSource(id=", id, ", label=", label, ", kind=").append(kind).append(", connected=")
                .append(connected).append(", deviceName=").append(deviceName).append(", intent=").append(intent)
                .append(", hardware=").append(hardware).append(", firmwareLabel=").append(firmwareLabel)
                .append(", hidden=").append(hidden).append(")").toString();
    }
}
