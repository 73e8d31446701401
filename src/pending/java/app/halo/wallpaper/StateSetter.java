/*
 * A single-argument callback that writes its argument into a MutableState, with the argument type
 * chosen by kind. Kinds 0, 1 and 5 store a String. Kind 2 stores a Boolean. Kind 3 stores a
 * ScreensaverMode. Kinds 4 and 7 store a flag taken from a SwitchEvent. Kind 8 stores a List. Kind
 * 6 instead reads a callback out of the state and calls it, and every other kind stores a text
 * chosen from a ResolvedText. A mismatch between kind and argument type throws ClassCastException
 * at the cast.
 */
package app.halo.wallpaper;

import app.aerial.media.MutableState;
import app.compose.helper.ResolvedText;
import app.core.VoidResult;
import app.functions.Lambda1;
import app.halo.style.SwitchEvent;
import app.text.AnnotatedText;
import app.wallpaper2.ScreensaverMode;

import java.util.List;

public final class StateSetter implements Lambda1 {
    public final int kind;
    public final MutableState state;

    public StateSetter(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.state.setValue((String) obj);
                return VoidResult.INSTANCE;
            case 1:
                this.state.setValue((String) obj);
                return VoidResult.INSTANCE;
            case 2:
                Boolean flag = (Boolean) obj;
                this.state.setValue(flag);
                return VoidResult.INSTANCE;
            case 3:
                ScreensaverMode screensaverMode = (ScreensaverMode) obj;
                this.state.setValue(screensaverMode);
                return VoidResult.INSTANCE;
            case 4:
                // Kind 4 stores isActive(), while kind 7 stores hasActive() from the same event
                // type.
                SwitchEvent switchEvent = (SwitchEvent) obj;
                Boolean active = switchEvent.isActive();
                this.state.setValue(active);
                return VoidResult.INSTANCE;
            case 5:
                this.state.setValue((String) obj);
                return VoidResult.INSTANCE;
            case 6:
                // For kind 6 the state does not receive the value. It must already hold a Lambda1,
                // which is invoked with the Float.
                Float value = (Float) obj;
                ((Lambda1) this.state.getValue()).invoke(value);
                return VoidResult.INSTANCE;
            case 7:
                SwitchEvent switchEvent2 = (SwitchEvent) obj;
                Boolean hasActive = switchEvent2.hasActive();
                this.state.setValue(hasActive);
                return VoidResult.INSTANCE;
            case 8:
                List list = (List) obj;
                // Only kind 8 tolerates a null state; the value is then dropped.
                MutableState mutableState = this.state;
                if (mutableState != null) {
                    mutableState.setValue(list);
                }
                return VoidResult.INSTANCE;
            default:
                ResolvedText resolvedText = (ResolvedText) obj;
                // The primary value is used when primaryHost is true, and the fallback otherwise.
                AnnotatedText text = resolvedText.primaryHost ? resolvedText.value : resolvedText.fallback;
                this.state.setValue(text);
                return VoidResult.INSTANCE;
        }
    }
}
