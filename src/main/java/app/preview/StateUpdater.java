/*
 * Writes a value into one shared Compose MutableState, with caseId choosing how the callback
 * argument is converted first: focus flags, layout coordinates and bounds, sizes, text layouts,
 * strings and booleans. Some branches write only under a condition, and one ignores its argument
 * and runs the callback held in the state. Every branch returns Unit.
 */
package app.preview;

import androidx.compose.ui.focus.FocusState;

import app.aerial.uhd.PressableKt;

import androidx.compose.ui.text.TextLayoutResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

public final class StateUpdater implements Function1 {
    public final int caseId;
    public final MutableState state;

    public StateUpdater(MutableState state, int i) {
        this.caseId = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                SupportPanel buttonClickListener = (SupportPanel) obj;
                Intrinsics.checkNotNullParameter(buttonClickListener, "released");
                // Clears the state only if it still holds the panel being released, so a newer
                // panel stored in the meantime is kept.
                if (this.state.getValue() == buttonClickListener) {
                    this.state.setValue(null);
                }
                return Unit.INSTANCE;
            case 1:
                // The argument is ignored; the state must hold a Function0 or null, and a null
                // state does nothing.
                Function0 callback = (Function0) this.state.getValue();
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                FocusState focusState = (FocusState) obj;
                Intrinsics.checkNotNullParameter(focusState, "it");
                // Uses hasFocus, which is true when this node or one of its children has focus.
                this.state.setValue(Boolean.valueOf(focusState.getHasFocus()));
                return Unit.INSTANCE;
            case 3:
                FocusState focusState2 = (FocusState) obj;
                Intrinsics.checkNotNullParameter(focusState2, "it");
                // Never sets true; it only resets the flag to false when focus leaves.
                if (!focusState2.getHasFocus()) {
                    this.state.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 4:
                androidx.compose.ui.layout.LayoutCoordinates coordinates = (androidx.compose.ui.layout.LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(coordinates, "it");
                this.state.setValue(coordinates);
                return Unit.INSTANCE;
            case 5:
                // Converts the packed integer width and height into packed float bits.
                long packedSize = ((androidx.compose.ui.unit.IntSize) obj).getPackedValue();
                // For example width 3 and height 5 become 3.0f and 5.0f, whose float bits fill the
                // high and low 32 bits before the result goes to U.e_2.box.
                long packedFloats = (long) Float.floatToRawIntBits((int) (packedSize >> 32)) << 32
                        | Float.floatToRawIntBits((int) (packedSize & 4294967295L)) & 4294967295L;
                this.state.setValue(U.e_2.box(packedFloats));
                return Unit.INSTANCE;
            case 6:
                androidx.compose.ui.layout.LayoutCoordinates coordinates2 = (androidx.compose.ui.layout.LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(coordinates2, "it");
                // The bounds are measured in the root's coordinates with clipping enabled.
                androidx.compose.ui.geometry.Rect bounds = androidx.compose.ui.layout.LayoutCoordinatesKt.findRootCoordinates(coordinates2).localBoundingBoxOf(coordinates2, true);
                // The root width is taken from the high 32 bits of the packed root size and stored
                // as a Float next to the bounds.
                Float width = (float) (int) (l0.LayoutCoordinatesOps.size(androidx.compose.ui.layout.LayoutCoordinatesKt.findRootCoordinates(coordinates2)) >> 32);
                this.state.setValue(new kotlin.Pair(bounds, width));
                return Unit.INSTANCE;
            case 7:
                TextLayoutResult textValue = (TextLayoutResult) obj;
                Intrinsics.checkNotNullParameter(textValue, "it");
                this.state.setValue(textValue);
                return Unit.INSTANCE;
            case 8:
                // Stores the given MutableState itself as the value, so this state then holds
                // another state.
                this.state.setValue((MutableState) obj);
                return Unit.INSTANCE;
            case 9:
                Boolean bool = (Boolean) obj;
                // Unboxing makes a null argument throw before anything is written; case 28 does
                // the same.
                bool.booleanValue();
                this.state.setValue(bool);
                return Unit.INSTANCE;
            case 10:
                // Cases 10 through 25 are identical and store the argument as a String without
                // conversion.
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 26:
                long packedSize2 = ((androidx.compose.ui.unit.IntSize) obj).getPackedValue();
                // Unlike case 5, the packed integer size goes to I0.g_2.box without conversion to
                // floats.
                this.state.setValue(I0.g_2.box(packedSize2));
                return Unit.INSTANCE;
            case 27:
                // Clears the state only when the value equals zero and leaves it unchanged
                // otherwise; because the comparison uses ==, -0.0f clears it too.
                if (((Float) obj).floatValue() == 0.0f) {
                    this.state.setValue(null);
                }
                return Unit.INSTANCE;
            case 28:
                Boolean bool2 = (Boolean) obj;
                bool2.booleanValue();
                this.state.setValue(bool2);
                return Unit.INSTANCE;
            default:
                FocusState focusState3 = (FocusState) obj;
                Intrinsics.checkNotNullParameter(focusState3, "it");
                // isFocused is true only when this node itself holds focus, unlike hasFocus in
                // case 2.
                this.state.setValue(Boolean.valueOf(focusState3.isFocused()));
                return Unit.INSTANCE;
        }
    }
}
