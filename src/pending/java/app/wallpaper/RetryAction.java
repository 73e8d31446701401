/*
 * Restarts playback when b is called and returns whether it acted. If visible holds null, b
 * touches nothing else and returns false. Otherwise it calls k on the held value and restarts
 * through one of two PlaybackKt paths. It then passes a new DelayedStepCoroutine, built from the
 * dispatcher, to A3.E_2.r with scope.
 */
package app.wallpaper;

public final class RetryAction implements p3.a_2 {
    public final A3.B_2 scope;
    public final C.g0_2 visible;
    public final C.g0_2 loading;
    public final PlaybackRepository repository;
    public final Scheduler player;
    public final C.g0_2 queue;
    public final C.g0_2 position;
    public final C.g0_2 duration;
    public final C.g0_2 playing;
    public final C.g0_2 error;
    public final C.g0_2 subtitles;
    public final C.g0_2 tracks;
    public final C.g0_2 quality;
    public final l.c_2 dispatcher;

    /**
     * mutableState and mutableState2 become visible and loading. The repository and scheduler come
     * next, then mutableState3 through mutableState10 become queue, position, duration, playing,
     * error, subtitles, tracks and quality. The animatable becomes dispatcher.
     */
    public RetryAction(A3.B_2 coroutineScope, C.g0_2 mutableState, C.g0_2 mutableState2,
            PlaybackRepository playbackRepository, Scheduler scheduler, C.g0_2 mutableState3, C.g0_2 mutableState4,
            C.g0_2 mutableState5, C.g0_2 mutableState6, C.g0_2 mutableState7, C.g0_2 mutableState8,
            C.g0_2 mutableState9, C.g0_2 mutableState10, l.c_2 animatable) {
        this.scope = coroutineScope;
        this.visible = mutableState;
        this.loading = mutableState2;
        this.repository = playbackRepository;
        this.player = scheduler;
        this.queue = mutableState3;
        this.position = mutableState4;
        this.duration = mutableState5;
        this.playing = mutableState6;
        this.error = mutableState7;
        this.subtitles = mutableState8;
        this.tracks = mutableState9;
        this.quality = mutableState10;
        this.dispatcher = animatable;
    }

    @Override
    public final Object b() {
        C.g0_2 mutableState = this.loading;
        C.g0_2 mutableState2 = this.quality;
        C.g0_2 mutableState3 = this.subtitles;
        C.g0_2 mutableState4 = this.tracks;
        C.g0_2 mutableState5 = this.visible;
        C.g0_2 mutableState6 = this.error;
        Scheduler scheduler = this.player;
        C.g0_2 mutableState7 = this.queue;
        C.g0_2 mutableState8 = this.position;
        C.g0_2 mutableState9 = this.duration;
        C.g0_2 mutableState10 = this.playing;
        l.c_2 animatable = this.dispatcher;
        // z starts true and is cleared only on the null path, so the boxed Boolean returned is
        // true exactly when visible held a value.
        boolean z = true;
        if ((s1.q_2) mutableState5.getValue() == null) {
            z = false;
        } else {
            s1.q_2 activePlayer = (s1.q_2) mutableState5.getValue();
            if (activePlayer != null) {
                ((M1.e_2) activePlayer).k();
            }
            // restart runs only when PlaybackKt.isEnabled(loading) and PlaybackFlags.forceReload
            // are both false. For example, isEnabled false with forceReload true still takes
            // restartWithTracks. That path gets no duration state but adds subtitles, tracks and
            // quality.
            if (!PlaybackKt.isEnabled(mutableState) && !PlaybackFlags.forceReload) {
                PlaybackKt.restart(this.repository, scheduler, mutableState5, mutableState7, mutableState8,
                        mutableState9, mutableState10, mutableState6);
            } else {
                PlaybackKt.restartWithTracks(mutableState3, mutableState7, mutableState8, mutableState10,
                        mutableState5, mutableState4, mutableState2, mutableState6, this.repository, scheduler);
            }
            // This runs after whichever restart was chosen, and only on the non-null path.
            A3.E_2.r(this.scope, null, new DelayedStepCoroutine(animatable, null, 4), 3);
        }
        return z;
    }
}
