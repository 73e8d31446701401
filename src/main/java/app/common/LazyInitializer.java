package app.common;

import androidx.compose.runtime.MutableIntState;
import app.wallpaper.QuizView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action chosen by kind over one captured object. Kind 11 counts one up on an int state. Kind 13
 * is the quiz's parent button: it hands the quiz view to its navigator, which locks the quiz and
 * opens the parent check. Kind 16 runs after each composition of a full-screen settings dialog:
 * the dialog draws its own background, so the window's dim behind it is turned off.
 */
public final class LazyInitializer implements Function0 {
    public final int kind;
    public final Object target;

    public LazyInitializer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 7:
                // A pressable item with sound effects on hands its context to the sound player,
                // which plays nothing until it has one.
                if (aerial.sources.SoundEffectPlayer.context == null) {
                    aerial.sources.SoundEffectPlayer.context = ((android.view.View) this.target).getContext().getApplicationContext();
                }
                return Unit.INSTANCE;
            case 11:
                // The lifecycle observer's action: one more on the counter, which recomposes
                // whatever is keyed on it.
                MutableIntState counter = (MutableIntState) this.target;
                counter.setIntValue(counter.getIntValue() + 1);
                return Unit.INSTANCE;
            case 13:
                QuizView quizView = (QuizView) this.target;
                quizView.navigator.invoke(quizView);
                return Unit.INSTANCE;
            case 16:
                // A null window (content not hosted in a dialog) is left alone.
                android.view.Window window = (android.view.Window) this.target;
                if (window != null) {
                    window.setDimAmount(0.0f);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("LazyInitializer kind " + this.kind);
        }
    }
}
