/*
 * Pairs a wallpaper with its own boolean selection state, which starts as false for every new
 * instance.
 */
package app.wallpaper;

import app.compose.BooleanState;
import app.compose.States;
import app.wallpaper2.Wallpaper;

public final class FitSide implements SourceEntry {
    public final Wallpaper wallpaper;
    public final BooleanState selected;

    public FitSide(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
        this.selected = States.stateOf(Boolean.FALSE);
    }
}
