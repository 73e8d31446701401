/*
 * Function0 callback that writes its stored ColorModeSetting into AppSettings as the focus style
 * and returns Unit when invoked. The kind 0 branch and the default branch do exactly the same
 * thing, so kind does not change the result.
 */
package app.wallpaper2;

import app.peltedex.AppSettings;
import app.peltedex.ColorModeSetting;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final ColorModeSetting action;

    public ActionRunner(ColorModeSetting colorModeSetting, int i) {
        this.kind = i;
        this.action = colorModeSetting;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppSettings.INSTANCE.getClass();
                AppSettings.setFocusStyle(this.action);
                return Unit.INSTANCE;
            default:
                AppSettings.INSTANCE.getClass();
                AppSettings.setFocusStyle(this.action);
                return Unit.INSTANCE;
        }
    }
}
