/*
 * Runnable that hands its stored boolean to one of two callback types chosen by kind: 0 calls
 * ViewStateLambda.invoke, 1 calls ActionContinuation.invoke, and any other kind returns without
 * doing anything.
 */
package app.family;

import app.animation.ActionContinuation;
import app.wallpaper.ViewStateLambda;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DispatchRunnable(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object obj = this.target;
        // target is cast to the type matching kind, so a mismatched pair fails with
        // ClassCastException when run.
        switch (kind) {
            case 0:
                ((ViewStateLambda) obj).invoke(flag);
                return;
            case 1:
                ((ActionContinuation) obj).invoke(flag);
                return;
        }
    }
}
