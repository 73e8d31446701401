/*
 * Mode 0 stores the value as the desktop shortcut list and returns a3.n_2.a, while every other
 * mode returns the value itself and changes nothing.
 */
package app.wallpaper2;

import app.peltedex.AppSettings;
import java.util.List;

public final class ValueTask implements p3.a_2 {
    public final int mode;
    public final Object value;

    public ValueTask(int mode, Object value) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object b() {
        int i = this.mode;
        Object config = this.value;
        switch (i) {
            case 0:
                AppSettings.setDesktopShortcuts((List) config);
                return a3.n_2.a;
            default:
                return config;
        }
    }
}
