package app.cec;

import android.view.Display;

import app.orchard.tv.MainActivity;
import functions.Function1;

import java.util.Arrays;

/**
 * Formats a Display.Mode as a text label; kind selects the format.
 */
public final class DisplayModeLabeler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        boolean enabled;
        switch (kind) {
            case 0:
                Display.Mode mode = (Display.Mode) obj;
                float refreshRate = mode.getRefreshRate();
                // The refresh rate is rounded to whole hertz, e.g. 1920x1080 at 59.94 gives
                // "1920x1080@60".
                String format = String.format("%.0f", Arrays.copyOf(new Object[]{Float.valueOf(refreshRate)}, 1));
                return "" + mode.getPhysicalWidth() + "x" + mode.getPhysicalHeight() + "@" + format;
            default:
                enabled = MainActivity.screensaverRequested;
                Display.Mode displayMode = (Display.Mode) obj;
                return "" + displayMode.getModeId() + ":" + displayMode.getPhysicalWidth() + "x" + displayMode.getPhysicalHeight() + "@" + displayMode.getRefreshRate();
        }
    }
    public final int kind;

    public DisplayModeLabeler(int kind) {
        this.kind = kind;
    }
}
