/*
 * Kotlin function that turns a Display.Mode into a text label, with the layout chosen by the style
 * fixed at construction.
 */
package aerial.sources;

import android.view.Display;

import java.util.Arrays;

public final class DisplayModeFormatter implements kotlin.jvm.functions.Function1 {
    public final int formatStyle;

    public DisplayModeFormatter(int formatStyle) {
        super();

        this.formatStyle = formatStyle;
    }

    @Override
    public final Object invoke(Object value) {
        int formatStyleValue = this.formatStyle;
        Display.Mode mode = (Display.Mode)value;

        switch(formatStyleValue) {
            case 0: {
                // Style 0 rounds the refresh rate, e.g. 3840x2160@60 for a 59.94 Hz mode; any
                // other style prefixes the mode id and keeps the raw float rate.
                return mode.getPhysicalWidth() + "x" + mode.getPhysicalHeight() + "@" + String.format("%.0f", Arrays.copyOf(new Object[]{Float.valueOf(mode.getRefreshRate())}, 1));
            }
            default: {
                return mode.getModeId() + ":" + mode.getPhysicalWidth() + "x" + mode.getPhysicalHeight() + "@" + mode.getRefreshRate();
            }
        }
    }
}
