/*
 * Runs one of two deferred jobs, chosen by kind. Kind 0 passes its six captured objects to
 * ImageCache2.render. Any other kind writes a new target, label, spec, value and argument array
 * into a TransitionState. In that second case, if the target or the label actually changed while a
 * runner exists, the runner is cancelled and cleared and the state is reset.
 */
package app.wallpaper;

import app.animation.Animator;
import base.Unit;
import functions.Action;
import lang.Intrinsics;
import app.compose.MutableState2;
import app.saveable.TransitionRunner;
import app.saveable.TransitionSpec;
import app.saveable.TransitionState;
import app.saveable.TransitionTarget;

public final class DeferredAction2 implements Action {
    /**
     * The six Object fields are cast to different types depending on this value, so the
     * constructor arguments must match the kind being built.
     */
    public final int kind;
    public final Object target;
    public final Object config;
    public final Object source;
    public final Object label;
    public final Object extra;
    public final Object args;

    public DeferredAction2(Object target, Object config, Object source, Object label, Object extra, Object args, int kind) {
        this.kind = kind;
        this.target = target;
        this.config = config;
        this.source = source;
        this.label = label;
        this.extra = extra;
        this.args = args;
    }

    @Override // functions.Action
    public final Object run() {
        boolean targetChanged;
        int i = this.kind;
        Object unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ImageCache2.render((ImageCache) this.target, (CacheConfig) this.config, (MutableState2) this.source, (MutableState2) this.label, (MutableState2) this.extra, (MutableState2) this.args);
                return unit;
            default:
                TransitionState transitionState = (TransitionState) this.target;
                TransitionSpec transitionSpec = (TransitionSpec) this.config;
                TransitionTarget target = (TransitionTarget) this.source;
                String label = (String) this.label;
                Object[] args = (Object[]) this.args;
                TransitionTarget current = transitionState.target;
                int changed = 1;
                // The target is compared by reference, so an equal but distinct target object
                // still counts as a change.
                if (current != target) {
                    transitionState.target = target;
                    targetChanged = true;
                } else {
                    targetChanged = false;
                }
                if (!Intrinsics.areEqual(transitionState.label, label)) {
                    transitionState.label = label;
                } else {
                    // The label is compared with equals. Example: same target and same label gives
                    // 0, while a new label alone keeps 1.
                    changed = targetChanged ? 1 : 0;
                }
                // Spec, value and arguments are overwritten on every run, whether or not a change
                // was detected.
                transitionState.spec = transitionSpec;
                transitionState.value = this.extra;
                transitionState.extra = args;
                TransitionRunner transitionRunner = transitionState.runner;
                // Runs only when a runner exists and the target or label changed. An update to
                // spec or value alone leaves the current runner running.
                if (transitionRunner != null && changed != 0) {
                    ((Animator) transitionRunner).cancel();
                    transitionState.runner = null;
                    transitionState.reset();
                }
                return unit;
        }
    }
}
