/*
 * Three click actions for a settings entry, picked by caseIndex; all of them share the host view
 * model, context and settings state. Index 0 reads guard health and the auto-recovery flag and
 * shows a dialog of choices. Index 1 starts a coroutine task. Any other index sets the host's
 * title and gives the host a fresh index-0 action through update. The actions therefore chain: any
 * other index leads to the dialog, whose list may hold an index-1 action.
 */
package app.halo.ui;

import android.content.Context;
import base.Pair2;
import base.Unit;
import app.coroutines.BuildersKt;
import app.ui.DeferredAction;
import aerial.sources.HotelBacklightHelper;
import functions.Function0;
import app.aerial.guard.GuardHealth;
import app.aerial.guard.HomeGuardController;
import app.aerial.guard.SettingsRepository;
import intrinsics.Intrinsics;
import app.preview.HomeLauncherTask;
import app.compose.MutableState2;
import app.launcher.SourcesViewModel;
import E3.ContinuationTask;
import java.util.ArrayList;

public final class SettingsActionLambda implements Function0 {
    public final int caseIndex;
    public final SourcesViewModel host;
    public final Context context;
    public final MutableState2 settingsState;

    public SettingsActionLambda(SourcesViewModel host, Context context, MutableState2 settingsState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.host = host;
        this.context = context;
        this.settingsState = settingsState;
    }

    /**
     * Always builds the index-0 action, and takes the context first, unlike the other constructor.
     */
    public SettingsActionLambda(Context context, SourcesViewModel host, MutableState2 settingsState) {
        this.caseIndex = 0;
        this.context = context;
        this.host = host;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke() {
        int index = this.caseIndex;
        Context currentContext = this.context;
        Unit unit = Unit.INSTANCE;
        MutableState2 state = this.settingsState;
        switch(index) {
            case 0: {
                Context dialogContext = this.context;
                GuardHealth health = SettingsRepository.readHealth(dialogContext);
                boolean autoRecovery = HomeGuardController.INSTANCE.isAutoRecoveryEnabled(dialogContext);
                ArrayList actions = new ArrayList();
                // The first choice is always the toggle. Its label resource depends on the current
                // auto-recovery flag, and the DeferredAction is given that same flag.
                actions.add(new Pair2((autoRecovery ? 2131493098 : 2131493099), new DeferredAction(dialogContext, autoRecovery, this.host, 1)));
                // Compared with Boolean.TRUE, so a null value counts as not blocked. When blocked,
                // the restricted-settings entry replaces any restore entry.
                if(Intrinsics.areEqual(health.restrictedSettingsBlocked, Boolean.TRUE)) {
                    actions.add(new Pair2(2131493161, new HomeLauncherTask(dialogContext, 5)));
                }
                else if(health.canRestore && autoRecovery && Intrinsics.areEqual(health.enabled, Boolean.TRUE) && !health.running) {
                    actions.add(new Pair2(2131493158, new SettingsActionLambda(this.host, dialogContext, state, 1)));
                }
                int messageRes = health.secureSettingsGranted ? 2131493152 : 2131493100;
                int statusRes = autoRecovery ? 2131493687 : 2131493686;
                // The body is one formatted string built from the title and status strings,
                // followed by a blank line and then the permission-dependent message.
                HotelBacklightHelper.showDialog(HotelBacklightHelper.INSTANCE, dialogContext, dialogContext.getString(2131493097), dialogContext.getString(2131493235, new Object[]{dialogContext.getString(2131493097), dialogContext.getString(statusRes)}) + "\n\n" + dialogContext.getString(messageRes), actions, null, SettingsScreenKt.dialogIcon(), 16);
                return unit;
            }
            case 1: {
                // The ContinuationTask gets the context and settings state captured at
                // construction; the host is used only to derive the first argument of launch.
                BuildersKt.launch(androidx.lifecycle.I_2.h(this.host), null, new ContinuationTask(currentContext, state, null, 3), 3);
                return unit;
            }
            default: {
                // The title is set before update, so the host already holds it when it receives
                // the new action.
                this.host.titleRes = 2131493097;
                SettingsActionLambda showAction = new SettingsActionLambda(currentContext, this.host, state);
                this.host.update(this.host.currentState(), showAction);
                return unit;
            }
        }
    }
}
