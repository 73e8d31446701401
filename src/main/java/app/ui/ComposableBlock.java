/*
 * Packs the arguments for a composable call into one Function2 that is invoked with a Composer and
 * a changed-flags integer. The kind picks which composable runs and how the three object slots are
 * cast. Kind 1 calls a stored ComposableLambda and kind 2 provides a density to a nested
 * remembered lambda. Kind 3 draws a labeled text field, kind 4 scopes content to a saveable-state
 * key, and kind 5 wraps content in a container. Every branch returns Unit.
 */
package app.ui;

import app.layout.Closer;
import app.player.PhoneLink;
import app.player.SettingsScreenKt;
import app.update2.DeviceHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import app.compose.RenderLambda;
import kotlin.jvm.functions.Function4;

public final class ComposableBlock implements Function2 {
    /**
     * Selects the branch in invoke; a value outside 1 to 5 runs no branch and just returns Unit.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Caller bits that are recomputed as flags for kinds 1, 4 and 5, passed as the last argument
     * for kind 3, and handed to the inner RenderLambda for kind 2.
     */
    public final int changedBits;

    public ComposableBlock(int changedBits, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 1: {
                ComposableLambda lambda = (ComposableLambda) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORs in bit 0 after recomputing, whereas kinds 4 and 5 OR it in before
                // recomputing.
                int changed = C.b_2.G(this.changedBits) | 1;
                lambda.invoke(this.first, this.third, composer, changed);
                break;
            }
            case 2: {
                Density value = (Density) this.first;
                FocusRequester focusRequester = (FocusRequester) this.second;
                PhoneLink phoneLink = (PhoneLink) this.third;
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // Passes (flags & 3) != 2 as the changed signal, so flags of 2 let the composer
                // skip while 0 or 3 run the body; skipping jumps straight to the group end.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Remembers the inner lambda under a fixed key so recompositions reuse it,
                    // with the focus requester and phone link captured in a RenderLambda of kind
                    // 7.
                    C.b_2.a(CompositionLocalsKt.getLocalDensity().provides(value), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-829984820, true, new RenderLambda(focusRequester, phoneLink, this.changedBits, 7), composer, 54), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier modifier = (Modifier) this.first;
                Function1 callback = (Function1) this.second;
                Function4 content = (Function4) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Sends a fixed 3073 through the recomputation instead of the stored bits, which
                // go in the last slot.
                SettingsScreenKt.LabeledTextField(modifier, callback, content, composer, C.b_2.G(3073), this.changedBits);
                break;
            }
            case 4: {
                SaveableStateHolder layout = (SaveableStateHolder) this.second;
                Function2 content = (Function2) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = C.b_2.G(this.changedBits | 1);
                // The first slot is the key that scopes the saved state for content.
                layout.SaveableStateProvider(this.first, content, composer, changed);
                break;
            }
            case 5: {
                Modifier modifier = (Modifier) this.first;
                Alignment alignment = (Alignment) this.second;
                ComposableLambda content = (ComposableLambda) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                Closer.Container(modifier, alignment, content, composer, C.b_2.G(this.changedBits | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ComposableBlock(Modifier first, Function1 second, Function4 third, int defaults, int changedBits) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedBits = changedBits;
    }

    /**
     * Takes second before first; the boolean only tells this signature apart from the
     * five-argument constructor.
     */
    public ComposableBlock(Object second, Object first, Object third, int changedBits, int kind, boolean marker) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changedBits = changedBits;
    }
}
