package app.ui;

import androidx.compose.runtime.DisposableEffectResult;
import app.wallpaper.PlaybackHolder;
import app.wallpaper.VisibilityController;

import kotlin.jvm.functions.Function1;

import o0.X0_2;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

// Each variant releases what the matching effect set up.
public final class CleanupRunnable implements DisposableEffectResult {
    /**
     * Each variant expects a different target type. A wrong pairing fails with ClassCastException
     * inside dispose.
     */
    public final int variant;
    public final Object target;

    public CleanupRunnable(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                IslandSessionState state = (IslandSessionState) this.target;
                // Leaves the state with no token and collapsed set to false.
                state.setToken(null);
                state.setCollapsed(false);
                break;
            case 1:
                ((DeferredAction) this.target).invoke();
                break;
            case 2:
                ((Function1) this.target).invoke(null);
                break;
            case 3:
                // The shared instance is cleared only if it still points at this target, so a
                // newer holder registered since is kept.
                if (PlaybackHolder.instance == ((PlaybackHolder) this.target)) {
                    PlaybackHolder.instance = null;
                }
                break;
            case 4:
                // Same ownership check as the holder above, so a newer controller is not cleared.
                if (VisibilityController.instance == ((VisibilityController) this.target)) {
                    VisibilityController.instance = null;
                }
                break;
            case 5:
                M0.A_2 popupDialog = (M0.A_2) this.target;
                popupDialog.dismiss();
                M0.w_2 popupContent = popupDialog.o;
                X0_2 record = popupContent.k;
                if (record != null) {
                    record.h();
                }
                // Nulling the field means a repeated dispose finds null and skips the call.
                popupContent.k = null;
                popupContent.requestLayout();
                break;
            case 6:
                M0.C_2 floatingView = (M0.C_2) this.target;
                X0_2 record2 = floatingView.k;
                if (record2 != null) {
                    record2.h();
                }
                floatingView.k = null;
                floatingView.requestLayout();
                androidx.lifecycle.I_2.j(floatingView, null);
                // removeViewImmediate detaches the view synchronously, before dispose returns.
                floatingView.v.removeViewImmediate(floatingView);
                break;
            case 7:
                // A CopyOnWriteArrayList iterator walks a snapshot, so cancel calls that change
                // the list cannot throw ConcurrentModificationException.
                Iterator it = ((CopyOnWriteArrayList) ((c.c_2) this.target).b).iterator();
                while (it.hasNext()) {
                    ((b.b_2) it.next()).cancel();
                }
                break;
            case 8:
                ((o0.g0_2) this.target).j.b();
                break;
            case 9:
                ((w.r_2) this.target).d = null;
                break;
            case 10:
                w.E_2 scrollBehaviorState = (w.E_2) this.target;
                C.Z_2 pageContentState = scrollBehaviorState.c;
                if (pageContentState != null) {
                    pageContentState.i = false;
                }
                scrollBehaviorState.c = null;
                break;
            default:
                ((w.A_2) this.target).f = true;
                break;
        }
    }
}
