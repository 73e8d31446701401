/*
 * One-argument callback that reacts only to the view currently held in surfaceViewState. For that
 * view it clears the cover state, sets the film's flag and the shared visibleState to false, then
 * passes a new DelayedStepCoroutine wrapping onHidden to the scope. Any other view leaves all
 * state unchanged.
 */
package app.wallpaper;

import android.view.View;

/**
 * Function reference to the local "hidden" callback of the video wallpaper.
 */
public final class ViewClickHandler extends q3.h_2 implements p3.c_2 {
    public final FilmPlayer film;

    public final A3.B_2 scope;

    public final C.g0_2 surfaceViewState;

    public final C.g0_2 coverState;

    public final C.g0_2 visibleState;

    public final l.c_2 onHidden;


    public ViewClickHandler(FilmPlayer film, A3.B_2 scope, C.g0_2 surfaceViewState, C.g0_2 coverState, C.g0_2 visibleState, l.c_2 onHidden) {
        // Arity 1 matches the single View argument that a() casts and uses.
        super(1, q3.i_2.class, "hidden", "VideoWallpaper$lambda$91$lambda$90$hidden(Lapp/orchard/tv/ui/home/HomeVideo;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/animation/core/Animatable;Landroid/view/View;)V", 0);
        this.film = film;
        this.scope = scope;
        this.surfaceViewState = surfaceViewState;
        this.coverState = coverState;
        this.visibleState = visibleState;
        this.onHidden = onHidden;
    }

    @Override
    public final Object a(Object arg) {
        View view = (View) arg;
        // Identity comparison, not equals: only the exact instance stored in the state matches.
        if ((View) this.surfaceViewState.getValue() == view) {
            WallpaperStates.clear(this.coverState);
            // The film's own flag and the caller's visibleState are both set false, so readers of
            // either see the wallpaper hidden.
            this.film.setVisible(false);
            this.visibleState.setValue(false);
            A3.E_2.r(this.scope, null, new DelayedStepCoroutine(this.onHidden, null, 6), 3);
        }
        // The same a3.n_2.a value is returned whether or not the view matched.
        return a3.n_2.a;
    }
}
