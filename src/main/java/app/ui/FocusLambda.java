/*
 * Applies single-argument actions that depend on one stored boolean, chosen by kind. They copy
 * IslandOptions with one slot replaced, adjust Compose focus properties, enable or disable quiz
 * interaction, set rotation minutes, or mark semantics as selected. Kind 6 installs a new kind 7
 * instance as its exit handler, so the two work together to hold focus in place. The copy kinds
 * return the new options; the rest return Unit.
 */
package app.ui;

import app.wallpaper.QuizView;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.RotationScheduler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusEnterExitScope;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class FocusLambda implements Function1 {
    public final int kind;
    public final boolean flag;

    public FocusLambda(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        switch (this.kind) {
            case 0:
                IslandOptions islandOptions = (IslandOptions) obj;
                Intrinsics.checkNotNullParameter(islandOptions, "it");
                // Puts the flag in the second slot with mask 13, while kind 1 and the default
                // branch put it in the first slot with mask 14; the other arguments go as false or
                // null.
                return IslandOptions.copy(islandOptions, false, this.flag, null, null, 13);
            case 1:
                IslandOptions islandOptions2 = (IslandOptions) obj;
                Intrinsics.checkNotNullParameter(islandOptions2, "it");
                return IslandOptions.copy(islandOptions2, this.flag, false, null, null, 14);
            case 2:
                FocusProperties focusProperties = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                // Focusability follows the flag directly, whereas kind 4 inverts it.
                focusProperties.setCanFocus(flag);
                return unit;
            case 3:
                FocusProperties focusProperties2 = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusProperties2, "$this$focusProperties");
                if (flag) {
                    // With the flag set, moving right is cancelled, so focus cannot leave this
                    // node rightward; a false flag leaves the right target untouched.
                    focusProperties2.setRight(FocusRequester.Companion.getCancel());
                }
                return unit;
            case 4:
                FocusProperties focusProperties3 = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusProperties3, "$this$focusProperties");
                focusProperties3.setCanFocus(!flag);
                return unit;
            case 5:
                QuizView quizView = (QuizView) obj;
                Intrinsics.checkNotNullParameter(quizView, "it");
                // Interaction is enabled only while the flag is false, so a true flag locks the
                // quiz view.
                quizView.setInteractionEnabled(!flag);
                return unit;
            case 6:
                FocusProperties focusProperties4 = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusProperties4, "$this$focusProperties");
                // Builds a fresh kind 7 handler carrying the same flag on every call.
                focusProperties4.setOnExit(new FocusLambda(7, flag));
                return unit;
            case 7:
                FocusEnterExitScope receiver = (FocusEnterExitScope) obj;
                Intrinsics.checkNotNullParameter(receiver, "<this>");
                if (flag) {
                    // Cancelling the exit keeps focus on the current node while the flag is set.
                    receiver.cancelFocusChange();
                }
                return unit;
            case 8:
                // The argument is an Integer minute count, and the flag routes it to the
                // local-video setting or the regular video setting.
                int intValue = (Integer) obj;
                if (flag) {
                    RotationScheduler rotationScheduler = RotationScheduler.INSTANCE;
                    RotationScheduler.setLocalVideoMinutes(intValue);
                } else {
                    RotationScheduler.setVideoMinutes(intValue);
                }
                return unit;
            case 9:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                SemanticsPropertiesKt.setSelected(semantics, flag);
                return unit;
            case 10:
                IslandOptions islandOptions3 = (IslandOptions) obj;
                Intrinsics.checkNotNullParameter(islandOptions3, "it");
                // Gives the same result as kind 0, and the default branch matches kind 1.
                return IslandOptions.copy(islandOptions3, false, this.flag, null, null, 13);
            default:
                IslandOptions islandOptions4 = (IslandOptions) obj;
                Intrinsics.checkNotNullParameter(islandOptions4, "it");
                return IslandOptions.copy(islandOptions4, this.flag, false, null, null, 14);
        }
    }
}
