/*
 * Zero-argument action that tears down the current film when a player exists and reports whether
 * it did so. It reads the player from playerState and calls k() on it. It then takes one of two
 * WallpaperFrames teardown paths, depending on the frozen flag and WallpaperUtils.decoderReady.
 * Finally it hands an AnimationSequencer built on measure to A3.E_2.r with the captured scope. The
 * state holders, controller and source are all captured at construction and passed through
 * unchanged.
 */
package app.wallpaper;

public final class ScreenStateUpdater implements p3.a_2 {
    public final C.g0_2 playerState;
    public final C.g0_2 captureState;
    public final FilmController controller;
    public final C.g0_2 frameState;
    public final C.g0_2 frozenState;
    public final C.g0_2 hideState;
    public final C.g0_2 jobState;
    public final l.c_2 measure;
    public final FilmSource source;
    public final C.g0_2 stillState;
    public final C.g0_2 timeoutState;
    public final C.g0_2 focusState;
    public final A3.B_2 scope;
    public final C.g0_2 pictureState;

    public ScreenStateUpdater(A3.B_2 coroutineScope, C.g0_2 mutableState2, C.g0_2 mutableState22, FilmController filmController, FilmSource filmSource, C.g0_2 mutableState23, C.g0_2 mutableState24, C.g0_2 mutableState25, C.g0_2 mutableState26, C.g0_2 mutableState27, C.g0_2 mutableState28, C.g0_2 mutableState29, C.g0_2 mutableState210, l.c_2 measure) {
        this.scope = coroutineScope;
        this.playerState = mutableState2;
        this.frozenState = mutableState22;
        this.controller = filmController;
        this.source = filmSource;
        this.pictureState = mutableState23;
        this.jobState = mutableState24;
        this.hideState = mutableState25;
        this.captureState = mutableState26;
        this.focusState = mutableState27;
        this.stillState = mutableState28;
        this.frameState = mutableState29;
        this.timeoutState = mutableState210;
        this.measure = measure;
    }

    @Override
    public final Object b() {
        A3.B_2 coroutineScope = this.scope;
        C.g0_2 mutableState2 = this.playerState;
        C.g0_2 mutableState22 = this.frozenState;
        FilmController filmController = this.controller;
        FilmSource filmSource = this.source;
        C.g0_2 mutableState23 = this.pictureState;
        C.g0_2 mutableState24 = this.jobState;
        C.g0_2 mutableState25 = this.hideState;
        C.g0_2 mutableState26 = this.captureState;
        C.g0_2 mutableState27 = this.focusState;
        C.g0_2 mutableState28 = this.stillState;
        C.g0_2 mutableState29 = this.frameState;
        C.g0_2 mutableState210 = this.timeoutState;
        l.c_2 measure = this.measure;
        s1.q_2 value = (s1.q_2) mutableState2.getValue();
        boolean z = false;
        // With no player, nothing is touched and false is returned.
        if (value != null) {
            s1.q_2 value2 = (s1.q_2) mutableState2.getValue();
            if (value2 != null) {
                ((M1.e_2) value2).k();
            }
            // When the frame is frozen or the decoder flag is set, stopFilm runs with the frame,
            // picture, job, capture, player, timeout, focus and still states. Otherwise
            // clearCurrentFilm runs; it takes the hide state instead of the frame and timeout
            // states.
            if (WallpaperFrames.isFrozen(mutableState22) || WallpaperUtils.decoderReady) {
                WallpaperFrames.stopFilm(mutableState29, mutableState23, mutableState24, mutableState26, mutableState2, mutableState210, mutableState27, mutableState28, filmController, filmSource);
            } else {
                WallpaperFrames.clearCurrentFilm(filmController, filmSource, mutableState2, mutableState23, mutableState24, mutableState25, mutableState26, mutableState27, mutableState28);
            }
            // This call runs on both paths after teardown, and true is returned once it has been
            // issued.
            A3.E_2.r(coroutineScope, null, new AnimationSequencer(measure, null, 4), 3);
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
