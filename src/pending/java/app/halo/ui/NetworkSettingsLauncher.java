/*
 * Opens network settings through a list of candidate intents. Kind 0 opens nothing itself: it
 * queues a kind 1 copy on the view model as a cancellable action. Kind 1 gathers the candidates,
 * stores every one after the first in the shared PendingIntentBuffer with the current uptime, and
 * passes the whole list to the callback.
 */
package app.halo.ui;

import app.launcher.SourcesViewModel;

import aerial.sources.EasySettingsLauncher;
import aerial.sources.InputSourceHelper;
import aerial.sources.NetworkKind;
import aerial.sources.NetworkStatus;
import aerial.sources.PendingIntentBuffer;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import collections.ArrayUtils;
import collections.CollectionOps;
import core.Unit;
import functions.Action;
import functions.Function1;
import intrinsics.Intrinsics;

import java.util.List;

public final class NetworkSettingsLauncher implements Action {
    public final Function1 callback;
    public final int kind;
    public final SourcesViewModel viewModel;

    public NetworkSettingsLauncher(SourcesViewModel sourcesViewModel, Function1 function1, int kind) {
        this.kind = kind;
        this.viewModel = sourcesViewModel;
        this.callback = function1;
    }

    @Override // functions.Action
    public final Object run() {
        switch (this.kind) {
            case 0: {
                this.viewModel.getClass();
                Function1 function1 = this.callback;
                // Throws before anything is queued if the callback is null.
                Intrinsics.checkNotNullParameter(function1, "onOpen");
                NetworkSettingsLauncher networkSettingsLauncher = new NetworkSettingsLauncher(this.viewModel, function1, 1);
                SourcesViewModel sourcesViewModel = this.viewModel;
                sourcesViewModel.queueCancellableAction(sourcesViewModel.getCancelTo(), networkSettingsLauncher);
                return Unit.INSTANCE;
            }
            default: {
                InputSourceHelper helper = InputSourceHelper.instance;
                Application application = this.viewModel.getApp();
                // Whether the current network status is Ethernet is passed to
                // buildNetworkSettingsIntents.
                boolean ethernet = ((NetworkStatus) this.viewModel.statusState.getValue()).kind == NetworkKind.Ethernet;
                // Three fixed candidates come first, followed by those from
                // buildNetworkSettingsIntents. The first fixed slot holds the resolved Wi-Fi
                // settings intent only when the first helper check returns non-null, and null
                // otherwise.
                List intents = CollectionOps.plus(ArrayUtils.asList(new Intent[]{InputSourceHelper.buildFengosIntent(application) == null ? null : InputSourceHelper.resolveIfCallable(application, new Intent("android.settings.WIFI_SETTINGS")), EasySettingsLauncher.buildIntent(application, "StatusBar_to_netset"), InputSourceHelper.buildXgimiMiscIntent(application, "Settings://com.xgimi.settings.net/wifi_misckey")}), InputSourceHelper.buildNetworkSettingsIntents(application, ethernet));
                List list = PendingIntentBuffer.pending;
                // the first intent is opened now, the rest are kept as fallbacks
                PendingIntentBuffer.pending = CollectionOps.drop(1, intents);
                PendingIntentBuffer.lastTime = SystemClock.uptimeMillis();
                // For example, five candidates leave four in the buffer, while the callback gets a
                // copy of all five.
                this.callback.invoke(CollectionOps.copyOf(intents));
                return Unit.INSTANCE;
            }
        }
    }
}
