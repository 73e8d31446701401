/*
 * A one-argument callback whose mode selects one of four effects, using a stored flag and value.
 * The effects are recording a text layout, setting a layer alpha, applying a picked number to the
 * restriction rules, or applying it to the rotation scheduler. The flag either gates the effect or
 * chooses between two targets, and value is cast to a different type in each mode.
 */
package app.wallpaper;

public final class StateUpdater implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final boolean flag;
    public final Object value;

    public StateUpdater(boolean flag, Object value, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        boolean flag = this.flag;
        Object value = this.value;
        switch (mode) {
            case 0:
                androidx.compose.runtime.MutableState stateB = (androidx.compose.runtime.MutableState) value;
                androidx.compose.ui.text.TextLayoutResult insetsB = (androidx.compose.ui.text.TextLayoutResult) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(insetsB, "it");
                // The layout result is stored only while flag is true; otherwise it is dropped.
                if (flag) {
                    stateB.setValue(insetsB);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.MutableState alphaState = (androidx.compose.runtime.MutableState) value;
                androidx.compose.ui.graphics.GraphicsLayerScope scopeC = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scopeC, "$this$graphicsLayer");
                // Alpha is 1 only when the state is at most 0.999 and flag is false. For example,
                // 0.5 with flag false gives 1, 1.0 gives 0, and flag true always gives 0.
                scopeC.setAlpha(!(((Number) alphaState.getValue()).floatValue() > 0.999f) && !flag ? 1f : 0f);
                return kotlin.Unit.INSTANCE;
            case 2:
                app.family.RestrictedRules stateA = (app.family.RestrictedRules) value;
                int intValue = (Integer) obj;
                app.family.RestrictionManager manager = app.family.RestrictionManager.INSTANCE;
                // When flag is true, the picked value fills the fifth value argument of a rules
                // copy, with 239 as the last argument. Otherwise it goes to setElderReminder, and
                // scheduleTick follows in both cases.
                if (flag) {
                    app.family.RestrictionManager.setRules(app.family.RestrictedRules.copy(stateA, 0, 0, 0, 0, intValue, 0, false, 0, 239));
                } else {
                    app.family.RestrictionManager.setElderReminder(intValue);
                }
                app.aerial.guard.KidsGuardKt.scheduleTick();
                return kotlin.Unit.INSTANCE;
            default:
                String scopeA = (String) value;
                int intVal = (Integer) obj;
                app.wallpaper2.RotationScheduler scheduler = app.wallpaper2.RotationScheduler.INSTANCE;
                if (flag) {
                    app.wallpaper2.RotationScheduler.setVideoMinutes(intVal);
                } else {
                    app.wallpaper2.RotationScheduler.setBingRotation(scopeA, intVal);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
