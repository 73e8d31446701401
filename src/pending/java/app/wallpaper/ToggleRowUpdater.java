/*
 * Stores the arguments of WidgetRenderer.drawFrame and calls it again with whatever composer it is
 * invoked with. It passes C.b_2.G(1) as the changed value and returns Unit.
 */
package app.wallpaper;

import a3.Unit;
import p3.Function2;

public final class ToggleRowUpdater implements Function2 {
    public final boolean checked;
    public final C.c1_2 path;
    public final boolean highlighted;
    public final long itemTrackers;
    public final O.p label;
    public final boolean selected;

    public ToggleRowUpdater(boolean checked, C.c1_2 mutableState, boolean highlighted, long itemTrackers, O.p modifier, boolean selected, int i) {
        this.checked = checked;
        this.path = mutableState;
        this.highlighted = highlighted;
        this.itemTrackers = itemTrackers;
        this.label = modifier;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        C.u_2 composer = (C.u_2) composerObject;
        // Every invoke uses the fields fixed at construction; only the composer changes from call
        // to call.
        WidgetRenderer.drawFrame(this.checked, this.path, this.highlighted, this.itemTrackers, this.label, this.selected, composer, C.b_2.G(1));
        return Unit.INSTANCE;
    }
}
