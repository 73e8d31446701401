/*
 * Runs one of several deferred side effects, chosen by kind, when invoked, with first, second and
 * flag holding that kind's arguments as untyped objects that each branch casts back. Kinds 0 to 4
 * cover content-observer unregistration, auto-recovery with optional cleanup, a cancel-target
 * update and two flag-gated state writes, and any other kind saves a media selection to shared
 * preferences. The third constructor always yields kind 2, and the others take kind from the
 * caller, who must pair it with matching argument types or the casts throw.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import app.aerial.guard.GuardObserver;
import app.aerial.guard.HomeGuardController;
import app.halo.ui.DelayedCleanupJob;
import app.launcher.ControlCenterState;
import app.launcher.FlagPage;
import app.launcher.SourcesViewModel;
import java.util.LinkedHashSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;

    public DeferredAction(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    public DeferredAction(Context context, boolean flag, Object second, int kind) {
        this.kind = kind;
        this.first = context;
        this.flag = flag;
        this.second = second;
    }

    public DeferredAction(ControlCenterState first, SourcesViewModel second, boolean flag) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                ContentResolver resolver = (ContentResolver) this.first;
                GuardObserver observer = (GuardObserver) this.second;
                // Unregisters only when flag is set; any throwable from the resolver is handed to
                // S0.e_2.q and not rethrown.
                if (this.flag) {
                    try {
                        resolver.unregisterContentObserver(observer);
                    } catch (Throwable t) {
                        S0.e_2.q(t);
                    }
                }
            }
            case 1 -> {
                Context context = (Context) this.first;
                SourcesViewModel model = (SourcesViewModel) this.second;
                // Passes the inverse of flag. When flag is false, so true is passed, a
                // DelayedCleanupJob is also launched on the model's scope with the Default
                // dispatcher.
                HomeGuardController.INSTANCE.setAutoRecovery(context, !this.flag);
                if (!this.flag) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedCleanupJob(context, null, 0));
                }
            }
            case 2 -> {
                ControlCenterState state = (ControlCenterState) this.first;
                SourcesViewModel model = (SourcesViewModel) this.second;
                // A null state leaves the cancel target untouched; otherwise the copy passes !flag
                // with mask 191 and null or false for the other arguments.
                if (state != null) {
                    model.setCancelTo(ControlCenterState.copy(state, null, false, null, !this.flag, 191));
                }
            }
            case 3 -> {
                FlagPage page = (FlagPage) this.first;
                MutableState state = (MutableState) this.second;
                if (this.flag) {
                    state.setValue(page);
                }
            }
            case 4 -> {
                Function0 action = (Function0) this.first;
                MutableState state = (MutableState) this.second;
                // flag chooses between running the action now and setting the state to true
                // instead.
                if (this.flag) {
                    action.invoke();
                } else {
                    state.setValue(true);
                }
            }
            default -> {
                Context context = (Context) this.first;
                LinkedHashSet ids = (LinkedHashSet) this.second;
                Intrinsics.checkNotNullParameter(context, "context");
                boolean video = this.flag;
                // Mode 0 opens a private preferences file. flag picks the video or photo key pair,
                // the ids are stored as a new set built from them, and the single flag is set to
                // true. UiLambda's kind 4 writes the same keys.
                SharedPreferences.Editor putBoolean = context.getSharedPreferences("local_saver_selection", 0).edit().putStringSet(video ? "video_ids" : "photo_ids", kotlin.collections.CollectionsKt.toSet(ids)).putBoolean(video ? "video_single" : "photo_single", true);
                putBoolean.apply();
            }
        }
        return Unit.INSTANCE;
    }
}
