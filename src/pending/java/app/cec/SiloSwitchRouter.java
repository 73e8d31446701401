/*
 * Decides whether a silo switch broadcast should be sent again by the app, and sends a copy when
 * it should.
 */
package app.cec;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

public final class SiloSwitchRouter {

    public static final SiloSwitchRouter instance = new SiloSwitchRouter();
    public static ServiceConnector connector;
    public static final y3.g_2 hdmiPattern = new y3.g_2("HDMI\\s*(\\d+)", y3.h_2.IGNORE_CASE);

    public static boolean routeSiloSwitch(Context context, Intent intent) {
        q3.j_2.e(context, "context");
        q3.j_2.e(intent, "intent");
        Map map = (Map) SiloSwitchEvents.hdmiPortMap;
        // First case: an event with no package or component whose source id is in the collection
        // b3.r_2.E0 builds from the HDMI port map values and 257.
        if (q3.j_2.a(intent.getAction(), "com.jamdeo.tv.policy.SILO_SWITCH_EVENT")
                && intent.getPackage() == null
                && intent.getComponent() == null
                && b3.r_2.E0(map.values(), 257).contains(intent.getIntExtra("silo_input_src_id", 0))) {
            context.sendBroadcast(new Intent(intent));
            return true;
        }
        // Second case: an event addressed to the tile transition package with a positive source
        // id; a missing id reads as 0 and fails this test.
        if (q3.j_2.a(intent.getAction(), "com.jamdeo.tv.policy.SILO_SWITCH_EVENT")
                && q3.j_2.a(intent.getPackage(), "com.hisense.tv.tiletransition")
                && intent.getIntExtra("silo_input_src_id", 0) > 0) {
            context.sendBroadcast(new Intent(intent));
            return true;
        }
        return false;
    }
}
