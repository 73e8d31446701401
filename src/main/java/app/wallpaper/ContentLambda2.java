/*
 * Adapts a stored composable lambda to two Compose layout scopes. Mode 0 acts as a `FlowRow` body
 * that calls the content with flags 0. Any other mode acts as a `BoxWithConstraints` body that
 * derives an item height from the available width and passes it to the content. Both branches call
 * `skipToGroupEnd` when the composer reports nothing to execute.
 */
package app.wallpaper;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.player.SettingsScreenKt;

public final class ContentLambda2 implements Function3 {
    public final int mode;
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public ContentLambda2(androidx.compose.runtime.internal.ComposableLambda content, int mode) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (mode) {
            case 0:
                {
                    androidx.compose.foundation.layout.FlowRowScope scope = (androidx.compose.foundation.layout.FlowRowScope) receiver;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(scope, "$this$FlowRow");
                    // Runs the body unless the change bits masked by 0x11 equal exactly 16.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Integer flags = 0;
                        content.invoke(composer, flags);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    BoxWithConstraintsScope scope = (BoxWithConstraintsScope) receiver;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changed = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
                    // When none of the scope's change bits (mask 6) are known yet, it asks the
                    // composer, setting 4 if the scope changed and 2 if it did not.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(scope) ? 4 : 2;
                    }
                    // Skipped only when the bits under mask 0x13 equal 18, which includes the
                    // "scope unchanged" value 2 set above.
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // Half of the width left after padding and the gap is divided by 1.92,
                        // then the label height is added. For example, with maxWidth 400 dp, both
                        // paddings 16 and a gap of 8: (400 − 16 − 16 − 8) / 2 = 180, and 180 /
                        // 1.92 = 93.75, plus `labelHeight`.
                        float itemHeight = (androidx.compose.foundation.layout.a_2.maxWidth(scope) - SettingsScreenKt.outerPaddingStart
                                - SettingsScreenKt.outerPaddingEnd - SettingsScreenKt.columnGap) / 2.0F / 1.92F
                                + SettingsScreenKt.labelHeight;
                        Object height = I0.g_2.boxDp(itemHeight);
                        Integer flags = 48;
                        content.invoke(height, composer, flags);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
