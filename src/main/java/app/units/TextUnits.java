// Text unit packing under the name the code calls; each hands on to the SystemUtilsKt helper.
package app.units;

import app.util.SystemUtilsKt;

public final class TextUnits {
    private TextUnits() {
    }

    /** value sp, packed as a TextUnit. */
    public static long intToTextUnit(int value) {
        return SystemUtilsKt.intToTextUnit(value);
    }

    /** value sp, packed as a TextUnit. */
    public static long doubleToTextUnit(double value) {
        return SystemUtilsKt.doubleToTextUnit(value);
    }
}
