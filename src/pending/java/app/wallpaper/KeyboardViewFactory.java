/*
 * Creates and tears down a FrostView wrapped in a PosterFrameView, with mode choosing the action.
 * Mode 0 is given a Context and builds the views; any other mode is given the PosterFrameView and
 * releases them. The three states shared with the caller hold the FrostView, the ready value and
 * the player set on the view.
 */
package app.wallpaper;

import android.content.Context;

import app.frost.FrostView;
import app.frost.PosterFrameView;
import app.launcher.BranchedCallback;

public final class KeyboardViewFactory implements p3.c_2 {
    public final int mode;
    public final Scheduler keyboardHolder;
    public final C.g0_2 viewRef;
    public final C.g0_2 readyState;
    public final C.g0_2 listenerState;

    public KeyboardViewFactory(Scheduler keyboardHolder, C.g0_2 viewRef, C.g0_2 readyState, C.g0_2 listenerState, int mode) {
        this.mode = mode;
        this.keyboardHolder = keyboardHolder;
        this.viewRef = viewRef;
        this.readyState = readyState;
        this.listenerState = listenerState;
    }

    @Override
    public final Object a(Object p0) {
        switch (this.mode) {
            case 0:
                Context ctx = (Context) p0;
                q3.j_2.e(ctx, "ctx");
                FrostView frostView = new FrostView(ctx, new BranchedCallback(this.keyboardHolder, this.viewRef, this.readyState, 10));
                PosterFrameView posterFrameView = new PosterFrameView(ctx, frostView, false, new LazyInitializer(9));
                // readyState holds the PosterFrameView here but Boolean.FALSE after teardown, so
                // readers of it must accept either type.
                this.readyState.setValue(posterFrameView);
                posterFrameView.initialize();
                frostView.setOpaque(true);
                frostView.addOnLayoutChangeListener(new LayoutListener(this.listenerState, frostView, 0));
                this.viewRef.setValue(frostView);
                // viewRef is filled before the player is attached, so the teardown branch can find
                // this view and detach it.
                frostView.setPlayer((s1.q_2) this.listenerState.getValue());
                return posterFrameView;
            default:
                q3.j_2.e((PosterFrameView) p0, "it");
                FrostView frostView2 = (FrostView) this.viewRef.getValue();
                if (frostView2 != null) {
                    // The player is detached before viewRef is cleared, since after that no
                    // reference to the view remains here.
                    frostView2.setPlayer(null);
                }
                this.keyboardHolder.setEnabled(false);
                Boolean bool = Boolean.FALSE;
                this.readyState.setValue(bool);
                this.viewRef.setValue((Object) null);
                this.listenerState.setValue((Object) null);
                return a3.n_2.a;
        }
    }
}
