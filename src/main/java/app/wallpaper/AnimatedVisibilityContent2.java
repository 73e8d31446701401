package app.wallpaper;

import app.launcher.AppScanner;
import app.launcher.PinPage;
import app.preview.UiActionTask;

/**
 * AnimatedVisibility body that shows the pin screen for the current PinPage, or nothing while it
 * is null.
 */
public final class AnimatedVisibilityContent2 implements p3.f_2 {
    public final boolean animated;
    public final p3.a_2 onDismiss;
    public final p3.c_2 onAction;
    public final C.g0_2 valueState;

    public AnimatedVisibilityContent2(C.g0_2 mutableState, p3.a_2 function0, boolean z, p3.c_2 function1) {
        this.valueState = mutableState;
        this.onDismiss = function0;
        this.animated = z;
        this.onAction = function1;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        k.w_2 animatedVisibilityScope = (k.w_2) obj;
        C.u_2 composer = (C.u_2) obj2;
        ((Integer) obj3).getClass();
        q3.j_2.e(animatedVisibilityScope, "$this$AnimatedVisibility");
        PinPage value = (PinPage) this.valueState.getValue();
        if (value == null) {
            // Each branch opens a group with its own key. The p(false) at the end closes it, so
            // opens and closes must stay balanced on both paths.
            composer.b0(935692029);
        } else {
            composer.b0(935692030);
            // Keys the content by the page, so a new page gets fresh remembered values; closed by
            // the p(false) below.
            composer.Z(-1731115633, value);
            AuthStep authStep = value.mode;
            p3.a_2 action = value.onDone;
            boolean zIsRetryable = AppScanner.isRetryable(value);
            p3.c_2 action2 = this.onAction;
            boolean zChanged = composer.f(action2) | composer.h(value);
            Object objRememberedValue = composer.P();
            // The action is rebuilt only when onAction or the page changed, or when nothing was
            // remembered yet.
            if (zChanged || objRememberedValue == C.n_2.a) {
                objRememberedValue = new UiActionTask(action2, 22, value);
                composer.l0(objRememberedValue);
            }
            p3.a_2 action3 = (p3.a_2) objRememberedValue;
            PinScreenKt.drawPinScreen(authStep, action, this.onDismiss, zIsRetryable, this.animated, action3, composer, 0);
            composer.p(false);
        }
        composer.p(false);
        return a3.n_2.a;
    }
}
