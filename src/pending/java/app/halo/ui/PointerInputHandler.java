/*
 * Installs gesture detection on a pointer input scope. One IntRef starting at 0 is handed to both
 * the GestureLambda and the GuardScreenContent handler, so both work on the same counter; the
 * handler also gets the scope, onEvent and state. detectGestures then runs until it finishes or
 * suspends.
 */
package app.halo.ui;

import app.animation.GestureLambda;
import app.compose.MutableState2;
import app.preview.GuardScreenContent;
import app.wallpaper2.ProvidersFactory;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import continuation.Continuation;
import core.Unit;
import functions.Function1;
import gestures.GestureBlock;
import gestures.GestureDetectorKt;
import gestures.ViewConfig;
import intrinsics.IntRef;
import pointer.PointerInputScope;
import suspension.CoroutineSingletons;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final Function1 onEvent;
    public final MutableState2 state;

    public PointerInputHandler(Function1 function1, MutableState2 mutableState2) {
        this.onEvent = function1;
        this.state = mutableState2;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        IntRef intRef = new IntRef(0);
        GestureLambda gestureLambda = new GestureLambda(11, intRef);
        GuardScreenContent guardScreenContent = new GuardScreenContent(intRef, pointerInputScope, this.onEvent, this.state, 6);
        float touchSlop = ViewConfig.touchSlop;
        ProvidersFactory firstFactory = new ProvidersFactory(24);
        ProvidersFactory secondFactory = new ProvidersFactory(24);
        Object detectGestures = GestureDetectorKt.detectGestures(pointerInputScope, new GestureBlock(gestureLambda, guardScreenContent, firstFactory, secondFactory, null), continuation);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any finished result is replaced with Unit, while COROUTINE_SUSPENDED is passed back
        // unchanged so that the caller is resumed later.
        if (detectGestures != coroutineSingletons) {
            detectGestures = unit;
        }
        return detectGestures == coroutineSingletons ? detectGestures : unit;
    }
}
