/*
 * Wraps one of three captured calls as a no-argument function reference: republishing media
 * sessions, trimming the PIN entry, or a dismiss step. Each constructor fixes $id and the three p
 * fields. invoke then uses $id to cast p1 to p3 back to the types that constructor took, and
 * always returns Unit.
 */
package app.ui;

import app.wallpaper.PinScreenKt;

import app.player.ResourceLoadCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import java.util.LinkedHashMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

public final class DelegatingTask extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public final int $id;
    public final Object p1;
    public final Object p2;
    public final Object p3;

    public DelegatingTask(LinkedHashMap linkedHashMap, Ref.ObjectRef objectRef, kotlinx.coroutines.channels.ProducerScope producerScope) {
        // The super call records arity 0, a name and a JVM signature, which Kotlin function
        // references use for reflection and equality. The $id set here must match the branch taken
        // in invoke.
        super(0, kotlin.jvm.internal.Intrinsics.Kotlin.class, "publish", "invokeSuspend$publish(Ljava/util/LinkedHashMap;Lkotlin/jvm/internal/Ref$ObjectRef;Lkotlinx/coroutines/channels/ProducerScope;)V", 0);
        this.$id = 0;
        this.p1 = linkedHashMap;
        this.p2 = objectRef;
        this.p3 = producerScope;
    }

    public DelegatingTask(Function0 action, MutableState mutableState, MutableState mutableState2) {
        super(0, kotlin.jvm.internal.Intrinsics.Kotlin.class, "erase", "PinPanel$erase(Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.$id = 1;
        this.p1 = action;
        this.p2 = mutableState;
        this.p3 = mutableState2;
    }

    public DelegatingTask(kotlinx.coroutines.CoroutineScope coroutineScope, MutableState mutableState, FocusRequester focusRequester) {
        super(0, kotlin.jvm.internal.Intrinsics.Kotlin.class, "dismiss", "Choices$dismiss(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/ui/focus/FocusRequester;)V", 0);
        this.$id = 2;
        this.p1 = coroutineScope;
        this.p2 = mutableState;
        this.p3 = focusRequester;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                // Same republish call as ActionTask case 0, but without removing a session first.
                MediaSessionMonitor.Companion.publishSessions((LinkedHashMap) this.p1, (Ref.ObjectRef) this.p2, (kotlinx.coroutines.channels.ProducerScope) this.p3);
                return Unit.INSTANCE;
            case 1:
                PinScreenKt.trimPinEntry((Function0) this.p1, (MutableState) this.p2, (MutableState) this.p3);
                return Unit.INSTANCE;
            default:
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.p1;
                MutableState mutableState = (MutableState) this.p2;
                FocusRequester focusRequester = (FocusRequester) this.p3;
                // The flag is set to false before the coroutine is launched, so the state change
                // does not wait for ResourceLoadCoroutine. That coroutine receives the focus
                // requester and a null second argument.
                mutableState.setValue(Boolean.FALSE);
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResourceLoadCoroutine(focusRequester, null));
                return Unit.INSTANCE;
        }
    }
}
