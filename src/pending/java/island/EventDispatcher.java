/*
 * Turns a single argument into an update for an IslandSettings target. The kind chosen at
 * construction picks which updater object is built from the argument, and that object is passed to
 * target.update. Kinds 0, 1, 4 and the default wrap a boolean in a FlagUpdater with variants 3, 0,
 * 2 and 1, each of which replaces one boolean in an UnlockEventHandler copy. Kind 2 takes a
 * PanelKind and kind 3 a package name.
 */
package island;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventDispatcher implements Function1 {
    public final IslandSettings target;
    public final int kind;

    public EventDispatcher(final IslandSettings value, final int value2) {
        this.kind = value2;
        this.target = value;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                // Unboxing fails with NullPointerException on null and ClassCastException on a
                // non-Boolean; the other boolean branches behave the same way.
                final FlagUpdater flagUpdater = new FlagUpdater(3, (boolean)o);
                this.target.update(flagUpdater);
                break;
            }
            case 1: {
                final FlagUpdater flagUpdater2 = new FlagUpdater(0, (boolean)o);
                this.target.update(flagUpdater2);
                break;
            }
            case 2: {
                // A null position is rejected before a StateCopier is built.
                final PanelKind panelKind = (PanelKind)o;
                Intrinsics.checkNotNullParameter(panelKind, "position");
                final StateCopier stateCopier = new StateCopier(panelKind, 0);
                this.target.update(stateCopier);
                break;
            }
            case 3: {
                final String pkg = (String)o;
                Intrinsics.checkNotNullParameter(pkg, "pkg");
                final ToggleOption toggleOption = new ToggleOption(pkg, 0);
                this.target.update(toggleOption);
                break;
            }
            case 4: {
                final FlagUpdater flagUpdater3 = new FlagUpdater(2, (boolean)o);
                this.target.update(flagUpdater3);
                break;
            }
            default: {
                // Any kind other than 0 to 4 lands here.
                final FlagUpdater flagUpdater4 = new FlagUpdater(1, (boolean)o);
                this.target.update(flagUpdater4);
                break;
            }
        }
        // Unit is returned for every kind.
        return Unit.INSTANCE;
    }
}
