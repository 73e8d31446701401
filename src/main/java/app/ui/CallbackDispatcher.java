/*
 * Adapts single-argument callbacks into updates of an IslandSettings target. By kind, the incoming
 * value is wrapped in an updater object and handed to target.update, and Unit is returned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackDispatcher implements Function1 {
    public final int kind;
    public final IslandSettings target;

    public CallbackDispatcher(IslandSettings target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                GuardSession guardSession = (GuardSession) obj;
                // Rejects a null argument with Kotlin's parameter check before any update is
                // built.
                Intrinsics.checkNotNullParameter(guardSession, "position");
                this.target.update(new LazyListItemKeys(guardSession, 0));
                break;
            case 1:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "pkg");
                this.target.update(new SelectionLambda(str, 0));
                break;
            case 2:
                boolean booleanValue = (Boolean) obj;
                // Kinds 2 and 3 differ only in the FocusLambda kind they build, which picks the
                // IslandOptions slot that receives the boolean.
                this.target.update(new FocusLambda(1, booleanValue));
                break;
            default:
                boolean booleanValue2 = (Boolean) obj;
                this.target.update(new FocusLambda(0, booleanValue2));
                break;
        }
        return Unit.INSTANCE;
    }
}
