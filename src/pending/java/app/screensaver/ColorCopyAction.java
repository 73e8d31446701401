/*
 * Snapshots a color: invoke reads the current ColorValue from colorState and returns a new
 * ColorValue holding the same long; every index branch does the same, so the result does not
 * depend on index.
 */
package app.screensaver;

import app.aerial.media.ComposeState;
import functions.Function0;
import graphics.ColorValue;

public final class ColorCopyAction implements Function0 {
    public final int index;
    public final ComposeState colorState;

    public ColorCopyAction(ComposeState colorState, int index) {
        this.index = index;
        this.colorState = colorState;
    }

    @Override
    public final Object invoke() {
        // The state is read when invoke runs, not at construction, so later changes to colorState
        // show up in the result.
        switch (index) {
            case 0:
                long current = ((ColorValue) colorState.getValue()).value;
                return new ColorValue(current);
            case 1:
                long current_1 = ((ColorValue) colorState.getValue()).value;
                return new ColorValue(current_1);
            case 2:
                long current_2 = ((ColorValue) colorState.getValue()).value;
                return new ColorValue(current_2);
            default:
                long current_3 = ((ColorValue) colorState.getValue()).value;
                return new ColorValue(current_3);
        }
    }
}
