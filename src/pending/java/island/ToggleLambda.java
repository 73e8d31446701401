/*
 * Zero-argument callbacks driven by a stored boolean and a target whose type depends on kind.
 * Kinds 0 and 2 always act and use the boolean as data, kinds 1 and 3 act only when it is true,
 * and the default kind picks between two Settings3 paths. Both constructors fill the same fields
 * and differ only in parameter order.
 */
package island;

import a3.Unit;
import app.peltedex.AudienceKind;
import app.peltedex.RestrictionManager;
import app.wallpaper.Settings3;
import p3.Function0;
import p3.Function1;

public final class ToggleLambda implements Function0 {
    public final int kind;

    public final boolean value;

    public final Object target;

    public ToggleLambda(Object target, boolean value, int i) {
        this.target = target;
        this.value = value;
        this.kind = i;
    }

    public ToggleLambda(boolean value, Object target, int i) {
        this.value = value;
        this.target = target;
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((IslandState) this.target).visible = this.value;
                return Unit.INSTANCE;
            case 1:
                if (this.value) {
                    C.g0_2 mutableState = (C.g0_2) this.target;
                    // Kind 1 flips the held Boolean only when value is true; a false value leaves
                    // it untouched.
                    mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                }
                return Unit.INSTANCE;
            case 2:
                AudienceKind audienceKind = (AudienceKind) this.target;
                RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                // Kind 2 passes the AudienceKind when value is true and null otherwise.
                if (!this.value) {
                    audienceKind = null;
                }
                RestrictionManager.setStartupKind(audienceKind);
                return Unit.INSTANCE;
            case 3:
                if (this.value) {
                    ((Function0) this.target).invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.value) {
                    Settings3 settings3Var = (Settings3) this.target;
                    // pendingRefresh guards repeated calls: the first call with value true sets it
                    // and calls onSelect, and later calls do nothing while it stays set.
                    if (!settings3Var.pendingRefresh) {
                        settings3Var.pendingRefresh = true;
                        Function1 function1 = settings3Var.onSelect;

                        // A focusAnchorId below 1 is raised to 1, so 0 or -3 pass 1 while 4 passes
                        // 4.
                        function1.invoke(Integer.valueOf(settings3Var.focusAnchorId < 1 ? 1 : settings3Var.focusAnchorId));
                    }
                } else {
                    Settings3 settings3Var2 = (Settings3) this.target;
                    // With value false, the questions are reloaded and the index, correct count
                    // and focus anchor are reset to 0 before showQuestion runs, so it sees index
                    // 0.
                    settings3Var2.questions = settings3Var2.loadQuestions();
                    settings3Var2.questionIndex = 0;
                    settings3Var2.correctCount = 0;
                    settings3Var2.focusAnchorId = 0;
                    settings3Var2.showQuestion();
                }
                return Unit.INSTANCE;
        }
    }
}
