package app.wallpaper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes WidgetRenderer.drawFrame with the captured values and changed flag 1. Field names do
 * not match their contents: path holds the state and label holds the modifier.
 */
public final class ToggleRowUpdater implements Function2 {
    public final boolean checked;
    public final androidx.compose.runtime.MutableState path;
    public final boolean highlighted;
    public final long itemTrackers;
    public final androidx.compose.ui.Modifier label;
    public final boolean selected;

    public ToggleRowUpdater(boolean checked, androidx.compose.runtime.MutableState mutableState, boolean highlighted, long itemTrackers, androidx.compose.ui.Modifier modifier, boolean selected, int i) {
        this.checked = checked;
        this.path = mutableState;
        this.highlighted = highlighted;
        this.itemTrackers = itemTrackers;
        this.label = modifier;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        WidgetRenderer.drawFrame(this.checked, this.path, this.highlighted, this.itemTrackers, this.label, this.selected, composer, C.b_2.G(1));
        return Unit.INSTANCE;
    }
}
