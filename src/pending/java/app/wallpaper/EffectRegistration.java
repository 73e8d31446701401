/*
 * Wires a shared Scheduler when a is called with a scope object. The Scheduler gets a ResetAction2
 * as resetAction and a BranchedAction as listener, and a PlayerDisposer is returned over the same
 * repository, player and states. All three objects therefore act on the same state instances.
 * retryState and releaseState reach only the disposer.
 */
package app.wallpaper;

import app.launcher.BranchedAction;

public final class EffectRegistration implements p3.c_2 {
    public final Scheduler player;
    public final PlaybackRepository repository;
    public final C.g0_2 visible;
    public final C.g0_2 loading;
    public final C.g0_2 queue;
    public final C.g0_2 position;
    public final C.g0_2 duration;
    public final C.g0_2 playing;
    public final C.g0_2 errorState;
    public final C.g0_2 retryState;
    public final C.g0_2 releaseState;

    public EffectRegistration(Scheduler scheduler, PlaybackRepository playbackRepository, C.g0_2 mutableState,
            C.g0_2 mutableState2, C.g0_2 mutableState3, C.g0_2 mutableState4, C.g0_2 mutableState5,
            C.g0_2 mutableState6, C.g0_2 mutableState7, C.g0_2 mutableState8, C.g0_2 mutableState9) {
        this.player = scheduler;
        this.repository = playbackRepository;
        this.visible = mutableState;
        this.loading = mutableState2;
        this.queue = mutableState3;
        this.position = mutableState4;
        this.duration = mutableState5;
        this.playing = mutableState6;
        this.errorState = mutableState7;
        this.retryState = mutableState8;
        this.releaseState = mutableState9;
    }

    /**
     * Both Scheduler fields are assigned before the disposer is built. Each call to a overwrites
     * resetAction and listener with fresh objects. Unlike the stored fields, the listener receives
     * the scope passed to this call.
     */
    @Override
    public final Object a(Object obj) {
        C.M_2 effectScope = (C.M_2) obj;
        q3.j_2.e(effectScope, "$this$DisposableEffect");
        Scheduler scheduler = this.player;
        scheduler.resetAction = new ResetAction2(this.repository, this.player, this.visible, this.loading, this.queue,
                this.position, this.duration, this.playing);
        scheduler.listener = new BranchedAction(this.player, effectScope, this.errorState);
        return new PlayerDisposer(this.retryState, this.loading, this.queue, this.duration, this.visible,
                this.releaseState, this.errorState, this.playing, this.repository, this.player);
    }
}
