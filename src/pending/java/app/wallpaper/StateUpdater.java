package app.wallpaper;

/**
 * value is cast to a different type in each mode. A value that does not match its mode fails with
 * ClassCastException when the updater runs.
 */
public final class StateUpdater implements p3.c_2 {
    public final int mode;
    public final boolean flag;
    public final Object value;

    public StateUpdater(boolean flag, Object value, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final Object a(Object obj) {
        int mode = this.mode;
        boolean flag = this.flag;
        Object value = this.value;
        switch (mode) {
            case 0:
                C.g0_2 stateB = (C.g0_2) value;
                x0.I_2 insetsB = (x0.I_2) obj;
                q3.j_2.e(insetsB, "it");
                // The state is written only when flag is set; otherwise the insets are ignored.
                if (flag) {
                    stateB.setValue(insetsB);
                }
                return a3.n_2.a;
            case 1:
                C.c1_2 alphaState = (C.c1_2) value;
                V.N_2 scopeC = (V.N_2) obj;
                q3.j_2.e(scopeC, "$this$graphicsLayer");
                // Writes 1 only when flag is false and the alpha state is at most 0.999; otherwise
                // it writes 0.
                scopeC.c(!(((Number) alphaState.getValue()).floatValue() > 0.999f) && !flag ? 1f : 0f);
                return a3.n_2.a;
            case 2:
                app.family.RestrictedRules stateA = (app.family.RestrictedRules) value;
                int intValue = (Integer) obj;
                app.family.RestrictionManager manager = app.family.RestrictionManager.INSTANCE;
                // flag chooses between storing a rules copy that carries the picked value and
                // setting the elder reminder. A tick is scheduled in both cases.
                if (flag) {
                    app.family.RestrictionManager.setRules(app.family.RestrictedRules.copy(stateA, 0, 0, 0, 0, intValue, 0, false, 0, 239));
                } else {
                    app.family.RestrictionManager.setElderReminder(intValue);
                }
                app.aerial.guard.KidsGuardKt.scheduleTick();
                return a3.n_2.a;
            default:
                String scopeA = (String) value;
                int intVal = (Integer) obj;
                app.wallpaper2.RotationScheduler scheduler = app.wallpaper2.RotationScheduler.instance;
                // flag chooses between setting the video minutes and setting the Bing rotation for
                // the scope string held in value.
                if (flag) {
                    app.wallpaper2.RotationScheduler.setVideoMinutes(intVal);
                } else {
                    app.wallpaper2.RotationScheduler.setBingRotation(scopeA, intVal);
                }
                return a3.n_2.a;
        }
    }
}
