/*
 * Supplies the content lambda of an AnimatedVisibility block that shows a PIN screen for whichever
 * PinPage the shared state holds. With no page it emits an empty replace group. With a page it
 * opens a movable group keyed by that page and remembers a UiActionTask bound to the page and
 * onAction. It then passes the page's mode and onDone, the AppScanner retry check, the captured
 * onDismiss and the animated flag to PinScreenKt.drawPinScreen.
 */
package app.wallpaper;

import app.launcher.AppScanner;
import app.launcher.PinPage;
import app.preview.UiActionTask;

public final class AnimatedVisibilityContent2 implements kotlin.jvm.functions.Function3 {
    public final boolean animated;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function1 onAction;
    public final androidx.compose.runtime.MutableState valueState;

    public AnimatedVisibilityContent2(androidx.compose.runtime.MutableState mutableState, kotlin.jvm.functions.Function0 function0, boolean z, kotlin.jvm.functions.Function1 function1) {
        this.valueState = mutableState;
        this.onDismiss = function0;
        this.animated = z;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.animation.AnimatedVisibilityScope animatedVisibilityScope = (androidx.compose.animation.AnimatedVisibilityScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        ((Integer) obj3).getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        // The page is read from Compose state, so replacing it recomposes this content.
        PinPage value = (PinPage) this.valueState.getValue();
        if (value == null) {
            // The two branches use different group keys, so Compose keeps the empty layout and the
            // filled layout apart instead of reusing slots between them.
            composer.startReplaceGroup(935692029);
        } else {
            composer.startReplaceGroup(935692030);
            // Keying the movable group by the page object ties remembered values to that page
            // rather than to its position.
            composer.startMovableGroup(-1731115633, value);
            AuthStep authStep = value.mode;
            kotlin.jvm.functions.Function0 action = value.onDone;
            boolean zIsRetryable = AppScanner.isRetryable(value);
            kotlin.jvm.functions.Function1 action2 = this.onAction;
            boolean zChanged = composer.changed(action2) | composer.changedInstance(value);
            Object objRememberedValue = composer.rememberedValue();
            // The UiActionTask is rebuilt only when onAction or the page instance has changed, or
            // when nothing is remembered yet. Otherwise the cached instance is reused across
            // recompositions.
            if (zChanged || objRememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                objRememberedValue = new UiActionTask(action2, 22, value);
                composer.updateRememberedValue(objRememberedValue);
            }
            kotlin.jvm.functions.Function0 action3 = (kotlin.jvm.functions.Function0) objRememberedValue;
            PinScreenKt.drawPinScreen(authStep, action, this.onDismiss, zIsRetryable, this.animated, action3, composer, 0);
            composer.endMovableGroup();
        }
        composer.endReplaceGroup();
        return kotlin.Unit.INSTANCE;
    }
}
