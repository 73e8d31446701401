/*
 * One-argument callback that writes its input into target, with kind choosing how the input is
 * read. The input may be a FocusState's focus flag, a String, an AnnotatedString picked from a
 * text substitution value, or a List. Kind 8 instead invokes the Function1 held in target. An
 * input of the wrong type for the chosen kind fails with ClassCastException.
 */
package app.player;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StateSetter implements Function1 {
    /**
     * Kinds 0, 2, 5 and 7 store FocusState.isFocused(), and kinds 1, 3, 4 and 6 store the String.
     * Kinds 8 and 9 have their own handling, and any other value, negatives included, takes the
     * List branch.
     */
    public final int kind;
    public final MutableState target;

    public StateSetter(MutableState target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Float f;
        switch (this.kind) {
            case 0:
                FocusState valueChange = (FocusState) obj;
                Intrinsics.checkNotNullParameter(valueChange, "it");
                Boolean boolValue = valueChange.isFocused();
                this.target.setValue(boolValue);
                return Unit.INSTANCE;
            case 1:
                this.target.setValue((String) obj);
                return Unit.INSTANCE;
            case 2:
                FocusState valueChange2 = (FocusState) obj;
                Intrinsics.checkNotNullParameter(valueChange2, "it");
                Boolean boolValue2 = valueChange2.isFocused();
                this.target.setValue(boolValue2);
                return Unit.INSTANCE;
            case 3:
                this.target.setValue((String) obj);
                return Unit.INSTANCE;
            case 4:
                this.target.setValue((String) obj);
                return Unit.INSTANCE;
            case 5:
                FocusState valueChange3 = (FocusState) obj;
                Intrinsics.checkNotNullParameter(valueChange3, "it");
                Boolean boolValue3 = valueChange3.isFocused();
                this.target.setValue(boolValue3);
                return Unit.INSTANCE;
            case 6:
                this.target.setValue((String) obj);
                return Unit.INSTANCE;
            case 7:
                FocusState valueChange4 = (FocusState) obj;
                Intrinsics.checkNotNullParameter(valueChange4, "it");
                Boolean boolValue4 = valueChange4.isFocused();
                this.target.setValue(boolValue4);
                return Unit.INSTANCE;
            case 8:
                // A null input reaches f.getClass() and throws NullPointerException, so the
                // Function1 in target only ever receives a non-null Float.
                if (obj == null) {
                    f = null;
                } else {
                    f = (Float) obj;
                }
                f.getClass();
                ((Function1) this.target.getValue()).invoke(f);
                return Unit.INSTANCE;
            case 9:
                androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode.TextSubstitutionValue pairSelection = (androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode.TextSubstitutionValue) obj;
                // Stores the substitution text while isShowingSubstitution is true and the
                // original text otherwise, so target follows whichever one is active.
                if (pairSelection.isShowingSubstitution()) {
                    obj = pairSelection.getSubstitution();
                } else {
                    obj = pairSelection.getOriginal();
                }
                this.target.setValue((androidx.compose.ui.text.AnnotatedString) obj);
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                MutableState mutableState2 = this.target;
                // Only this branch tolerates a null target; in that case the list is dropped.
                if (mutableState2 != null) {
                    mutableState2.setValue(list);
                }
                return Unit.INSTANCE;
        }
    }
}
