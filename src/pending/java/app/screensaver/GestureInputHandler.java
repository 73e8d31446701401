/*
 * Pointer input handler that runs a gesture loop over the given pointer scope by passing a bundle
 * of callbacks to i0_2.d. onGesture and scrollState reach that loop only through the
 * AppListContent callback. invoke returns the suspended marker or a3.n_2.a.
 */
package app.screensaver;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.launcher.AppListContent;

import o.i0_2;

import app.wallpaper2.StateProvider;

public final class GestureInputHandler implements PointerInputEventHandler {
    public final p3.c_2 onGesture;
    public final C.g0_2 scrollState;

    public GestureInputHandler(p3.c_2 function1, C.g0_2 mutableState) {
        this.onGesture = function1;
        this.scrollState = mutableState;
    }

    @Override
    public final Object invoke(h0.v_2 pointerInputScope, f3.c_2 continuation) {
        // The same q3.p instance goes to both callbacks below, so anything one of them stores in
        // it is visible to the other during a gesture.
        q3.p objectRef = new q3.p();
        A0.m_2 function1 = new A0.m_2(10, objectRef);
        AppListContent function12 = new AppListContent(objectRef, pointerInputScope, this.onGesture, this.scrollState, 5);
        float f = o.v_2.a;
        StateProvider stateProvider = new StateProvider(21);
        StateProvider stateProvider2 = new StateProvider(21);
        Object objRunGestures = i0_2.d(pointerInputScope, new o.t_2(function1, function12, stateProvider, stateProvider2, null), continuation);
        a3.n_2 unit = a3.n_2.a;
        g3.a_2 coroutineSingletons = g3.a_2.COROUTINE_SUSPENDED;
        // Net effect: the suspended marker passes through unchanged, and any other result is
        // replaced with a3.n_2.a.
        if (objRunGestures != coroutineSingletons) {
            objRunGestures = unit;
        }
        return objRunGestures == coroutineSingletons ? objRunGestures : unit;
    }
}
