/*
 * Supplies four view callbacks for a player surface, picked by kind. Kinds 0 and 2 receive a
 * Context and create a SurfaceOverlayView. They add a SurfaceLogger built with 0 or 1 to its
 * surface holder, pass the surface to the player's Z, and return the view. Kind 1 and every other
 * value receive an existing SurfaceOverlayView, pass its surface to the player's s, and return
 * a3.n_2.a.
 */
package app.wallpaper;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import app.frost.SurfaceOverlayView;

public final class SurfaceViewFactory implements p3.c_2 {
    public final int kind;
    public final s1.q_2 pl;

    public SurfaceViewFactory(s1.q_2 p, int i) {
        this.kind = i;
        this.pl = p;
    }

    @Override
    public final Object a(Object ph) {
        int getSize = this.kind;
        s1.q_2 p = this.pl;
        SurfaceOverlayView view;
        SurfaceView sv;
        
        // The argument type depends on kind: a Context for 0 and 2, and a SurfaceOverlayView
        // otherwise. A mismatch throws ClassCastException, as does a player that is not an s1.E_2.
        switch (getSize) {
            case 0:
                Context ctx = (Context) ph;
                q3.j_2.e(ctx, "ctx");
                view = new SurfaceOverlayView(ctx);
                SurfaceHolder holder = view.getSurface().getHolder();
                holder.addCallback(new SurfaceLogger(0));
                sv = view.getSurface();
                s1.E_2 exo = (s1.E_2) p;
                exo.Z(sv);
                return view;
            case 1:
                view = (SurfaceOverlayView) ph;
                q3.j_2.e(view, "it");
                sv = view.getSurface();
                exo = (s1.E_2) p;
                exo.s(sv);
                break;
            case 2:
                ctx = (Context) ph;
                q3.j_2.e(ctx, "ctx");
                view = new SurfaceOverlayView(ctx);
                holder = view.getSurface().getHolder();
                holder.addCallback(new SurfaceLogger(1));
                sv = view.getSurface();
                exo = (s1.E_2) p;
                exo.Z(sv);
                return view;
            // Any kind above 2, or a negative kind, takes this path, the same as kind 1.
            default:
                view = (SurfaceOverlayView) ph;
                q3.j_2.e(view, "it");
                sv = view.getSurface();
                exo = (s1.E_2) p;
                exo.s(sv);
                break;
        }
        return a3.n_2.a;
    }
}
