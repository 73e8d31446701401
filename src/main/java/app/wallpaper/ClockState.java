package app.wallpaper;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import app.preview.MultiLambda;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function1;

/** The current time as composition state for the screensaver clock. */
public final class ClockState {
    private ClockState() {
    }

    /**
     * Remembers a state holding LocalDateTime.now(). While the screen's lifecycle is observed, the
     * time tick, time set, time zone and screen-on broadcasts refresh it; the receiver and the
     * observer are removed when the composition leaves or the context or lifecycle changes.
     */
    public static MutableState rememberClockState(Composer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Lifecycle lifecycle = ((LifecycleOwner) composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle();
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = SnapshotStateKt.mutableStateOf(LocalDateTime.now(), SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedValue);
        }
        MutableState time = (MutableState) rememberedValue;
        boolean changed = composer.changedInstance(context) | composer.changedInstance(lifecycle);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new MultiLambda(lifecycle, time, context, 5);
            composer.updateRememberedValue(rememberedValue2);
        }
        EffectsKt.DisposableEffect(context, lifecycle, (Function1) rememberedValue2, composer, 0);
        return time;
    }
}
