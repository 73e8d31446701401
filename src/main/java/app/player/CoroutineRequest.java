package app.player;

import androidx.compose.runtime.MutableState;
import app.wallpaper2.Wallpaper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Long press on a source tile: stores the tile's wallpaper in selected, where the sources section
 * shows its preview. kind 1 is the only kind built.
 */
public final class CoroutineRequest implements Function0 {
    public final Wallpaper wallpaper;
    public final MutableState selected;
    public final int kind;

    public CoroutineRequest(Wallpaper wallpaper, MutableState selected, int kind) {
        this.wallpaper = wallpaper;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.selected.setValue(this.wallpaper);
        return Unit.INSTANCE;
    }
}
