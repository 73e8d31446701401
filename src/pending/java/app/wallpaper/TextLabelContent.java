/*
 * Composable lambda that shows a status label in the stored colour. Variant 1, set by the first
 * constructor, reads the status text state, substitutes a string resource when the value is null,
 * and skips when the changed flags allow it. Variant 0, set by the second constructor, hands the
 * whole state to StatusLabels.stateLabel with flags from C.b_2.G(1), so the state is read inside
 * that call.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabelContent implements Function2 {
    public final int variant;
    public final long $labelColorArgb;
    public final State $statusText;

    public TextLabelContent(long $labelColorArgb, MutableState $statusText) {
        this.variant = 1;
        this.$labelColorArgb = $labelColorArgb;
        this.$statusText = $statusText;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        C.u_2 composer = (C.u_2) o;
        Integer changed = (Integer) o1;
        switch (variant) {
            case 0:
                {
                    int updatedFlags = C.b_2.G(1);
                    StatusLabels.stateLabel($statusText, $labelColorArgb, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = changed;
                    // The flag arguments come in the opposite order to the skip check in
                    // ContentLambda: low bit first, then (flags & 3) != 2.
                    if (composer.S(flags & 1, (flags & 3) != 2)) {
                        String value = (String) $statusText.getValue();
                        // Without a status, show the string resource instead.
                        if (value == null) {
                            value = A.l_2.B(composer, 856383298, 2131493175, composer, false);
                        } else {
                            // The resource branch calls A.l_2.B with its own group key; this
                            // branch opens and closes an empty group under a different key so both
                            // paths leave matching groups in the composer.
                            composer.b0(856383050);
                            composer.p(false);
                        }
                        StatusLabels.label(value, $labelColorArgb, composer, 0);
                    } else {
                        composer.V();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public TextLabelContent(State $statusText, long $labelColorArgb, int flags) {
        this.variant = 0;
        this.$statusText = $statusText;
        this.$labelColorArgb = $labelColorArgb;
    }
}
