/*
 * Deferred action that stores its focus style in the app settings and returns Unit. Kind 0 and
 * every other kind take the same step, so the int does not change the effect.
 */
package app.wallpaper2;

import kotlin.Unit;
import app.family.AppSettings;
import app.family.FocusStyle;
import kotlin.jvm.functions.Function0;

/**
 * Closure that applies a focus style.
 */
public final class ResetTask implements Function0 {

    /**
     * Despite its name, this field holds the focus style to apply; kind2 is the branch selector.
     */
    public final FocusStyle kind;
    public final int kind2;

    public ResetTask(FocusStyle focusStyle, int i) {
        this.kind2 = i;
        this.kind = focusStyle;

    }

    @Override
    public final Object invoke() {
        int i = kind2;
        FocusStyle focusStyle = kind;

        Unit unit = Unit.INSTANCE;
        switch (i) {

            case 0: {
                AppSettings app = AppSettings.INSTANCE;
                AppSettings.setFocusStyle(focusStyle);
                return unit;
            }
        }
        app.family.AppSettings app2 = app.family.AppSettings.INSTANCE;
        AppSettings.setFocusStyle(focusStyle);
        return unit;
    }
}
