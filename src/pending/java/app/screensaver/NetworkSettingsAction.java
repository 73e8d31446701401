/*
 * Opens network settings in two stages selected by caseIndex. Stage 0 creates a stage 1 copy that
 * shares the same view model and onOpen, and passes it to the view model's bind together with
 * currentItem(). Stage 1 collects candidate settings intents, stores a value derived from them in
 * RecentIntentQueue with a timestamp, and hands another value derived from them to onOpen.
 */
package app.screensaver;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;

import app.cec.Brightness;
import device.NetIntents;
import app.cec.NetworkKind;
import app.cec.NetworkStatus;
import app.cec.RecentIntentQueue;

import app.home.DisplayViewModel;

import java.util.ArrayList;
import java.util.List;

public final class NetworkSettingsAction implements p3.a_2 {
    public final int caseIndex;
    public final DisplayViewModel settingsOwner;
    public final p3.c_2 onOpen;

    public NetworkSettingsAction(DisplayViewModel displayViewModel, p3.c_2 function1, int i) {
        this.caseIndex = i;
        this.settingsOwner = displayViewModel;
        this.onOpen = function1;
    }

    @Override
    public final Object b() {
        a3.n_2 unit = a3.n_2.a;
        p3.c_2 function1 = this.onOpen;
        DisplayViewModel displayViewModel = this.settingsOwner;
        switch (this.caseIndex) {
            case 0:
                displayViewModel.getClass();
                q3.j_2.e(function1, "onOpen");
                NetworkSettingsAction action = new NetworkSettingsAction(displayViewModel, function1, 1);
                displayViewModel.bind(displayViewModel.currentItem(), action);
                return unit;
            default:
                Brightness brightness = Brightness.INSTANCE;
                Application application = displayViewModel.getApplication();
                // True only when the current network status kind is Ethernet. Any other kind,
                // including Wi-Fi, gives false, and the flag is passed on to networkIntents.
                boolean z = ((NetworkStatus) displayViewModel.networkStatus.getValue()).kind == NetworkKind.Ethernet;
                // The Wi-Fi settings entry is null when hasWifiSettings returns null. The other
                // two candidates come from a status-bar key and a settings URI, and b3.r_2.D0
                // combines this group with the intents from networkIntents.
                ArrayList arrayListPlus = b3.r_2.D0(S0.e_2.H(new Intent[]{Brightness.hasWifiSettings(application) == null ? null
                        : Brightness.intentFor(application, new Intent("android.settings.WIFI_SETTINGS")),
                        NetIntents.forKey(application, "StatusBar_to_netset"),
                        Brightness.intentFromUri(application, "Settings://com.xgimi.settings.net/wifi_misckey")}),
                        Brightness.networkIntents(application, z));
                List list = RecentIntentQueue.pending;
                // The queue and timestamp are set before onOpen is called, so code reached from
                // onOpen already sees them.
                RecentIntentQueue.pending = b3.r_2.q0(1, arrayListPlus);
                RecentIntentQueue.lastPollMillis = SystemClock.uptimeMillis();
                function1.a(b3.r_2.s0(arrayListPlus));
                return unit;
        }
    }
}
