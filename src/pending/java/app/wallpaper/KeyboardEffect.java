/*
 * Runs as a DisposableEffect body. It builds a ScreensaverPlayerListener from host, observers, the
 * three states and onDispose, and registers it on host. It then returns a DisposeHandle holding
 * host, that listener and flag.
 */
package app.wallpaper;

import java.util.HashSet;

public final class KeyboardEffect implements p3.c_2 {
    public final s1.q_2 host;
    public final HashSet observers;
    public final C.g0_2 keyState;
    public final C.l0_2 focusState;
    public final C.m0_2 keyboardState;
    public final p3.a_2 onDispose;
    public final boolean flag;

    public KeyboardEffect(s1.q_2 host, HashSet observers, C.g0_2 keyState, C.l0_2 focusState, C.m0_2 keyboardState, p3.a_2 onDispose, boolean flag) {
        this.host = host;
        this.observers = observers;
        this.keyState = keyState;
        this.focusState = focusState;
        this.keyboardState = keyboardState;
        this.onDispose = onDispose;
        this.flag = flag;
    }

    @Override
    public final Object a(Object p0) {
        q3.j_2.e((C.M_2) p0, "$this$DisposableEffect");
        s1.q_2 host = this.host;
        ScreensaverPlayerListener screensaverPlayerListener = new ScreensaverPlayerListener(host, this.observers, this.keyState, this.focusState, this.keyboardState, this.onDispose);
        ((s1.E_2) host).u.a(screensaverPlayerListener);
        return new DisposeHandle(host, screensaverPlayerListener, this.flag);
    }
}
