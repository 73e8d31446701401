/*
 * Effect body that wires a FilmSource to the screen's Compose state while a DisposableEffect is
 * active. It installs a LayoutStateUpdater and a UiActionTask on the source. It then returns a
 * WallpaperDisposable built from the same controller and source. The nine state holders are
 * captured once in the constructor and handed on to these objects.
 */
package app.wallpaper;

import app.preview.UiActionTask;

public final class DisposableEffectHandler implements p3.c_2 {
    public final C.g0_2 controlsState;
    public final C.g0_2 hideState;
    public final C.g0_2 pictureState;
    public final C.g0_2 timeoutState;
    public final C.g0_2 focusState;
    public final C.g0_2 frozenState;
    public final C.g0_2 jobState;
    public final C.g0_2 playerState;
    public final C.g0_2 loadingState;
    public final FilmController controller;
    public final FilmSource source;

    public DisposableEffectHandler(FilmSource filmSource, FilmController filmController, C.g0_2 mutableState2, C.g0_2 mutableState22, C.g0_2 mutableState23, C.g0_2 mutableState24, C.g0_2 mutableState25, C.g0_2 mutableState26, C.g0_2 mutableState27, C.g0_2 mutableState28, C.g0_2 mutableState29) {
        this.source = filmSource;
        this.controller = filmController;
        this.playerState = mutableState2;
        this.frozenState = mutableState22;
        this.controlsState = mutableState23;
        this.pictureState = mutableState24;
        this.jobState = mutableState25;
        this.hideState = mutableState26;
        this.focusState = mutableState27;
        this.loadingState = mutableState28;
        this.timeoutState = mutableState29;
    }

    @Override
    public final Object a(Object obj) {
        C.M_2 disposableEffectScope = (C.M_2) obj;
        q3.j_2.e(disposableEffectScope, "$this$DisposableEffect");
        FilmController filmController = this.controller;
        FilmSource filmSource = this.source;
        // This field is assigned fresh on every call and replaces any receiver the source already
        // held. The updater sees the player, frozen, controls, picture, job, hide and focus
        // states, but not the loading or timeout states.
        filmSource.LocalReceiver = new LayoutStateUpdater(filmController, filmSource, this.playerState, this.frozenState, this.controlsState, this.pictureState, this.jobState, this.hideState, this.focusState);
        // This task is given only the source, the effect scope and the hide state.
        filmSource.mediaSource = new UiActionTask(filmSource, disposableEffectScope, this.hideState);
        // The returned object is the only one of the three that also receives the loading and
        // timeout states.
        return new WallpaperDisposable(this.loadingState, this.frozenState, this.controlsState, this.jobState, this.playerState, this.timeoutState, this.hideState, this.focusState, filmController, filmSource);
    }
}
