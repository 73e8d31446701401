/*
 * Decides whether a vendor input-switch broadcast should be re-sent. In two cases
 * shouldForwardSiloSwitch broadcasts a copy and returns true; otherwise it returns false without
 * sending anything. The static serviceWaiter and hdmiPattern fields are not used by that method.
 */
package aerial.sources;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

public final class SiloSwitchFilter {
    public static ServiceWaiter serviceWaiter;
    public static final SiloSwitchFilter INSTANCE = new SiloSwitchFilter();
    public static final kotlin.text.Regex hdmiPattern = new kotlin.text.Regex("HDMI\\s*(\\d+)", kotlin.text.RegexOption.IGNORE_CASE);

    public static boolean shouldForwardSiloSwitch(Context context, final Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        Object obj = TvSourceFactory.INPUT_MAP;
        // Known source ids plus 257 are re-broadcast when the intent has no explicit target.
        if (kotlin.jvm.internal.Intrinsics.areEqual(intent.getAction(), "com.jamdeo.tv.policy.SILO_SWITCH_EVENT") && intent.getPackage() == null && intent.getComponent() == null && kotlin.collections.CollectionsKt.plus(((Map) obj).values(), 257).contains(intent.getIntExtra("silo_input_src_id", 0))) {
            // A copy is sent, so the original intent object is left unchanged.
            context.sendBroadcast(new Intent(intent));
            return true;
        }
        // Intents addressed to the tile transition package are forwarded for any positive source
        // id, not only known ones. For example, id 5 is forwarded, while an absent id defaults to
        // 0 and is not.
        if (kotlin.jvm.internal.Intrinsics.areEqual(intent.getAction(), "com.jamdeo.tv.policy.SILO_SWITCH_EVENT") && kotlin.jvm.internal.Intrinsics.areEqual(intent.getPackage(), "com.hisense.tv.tiletransition") && intent.getIntExtra("silo_input_src_id", 0) > 0) {
            context.sendBroadcast(new Intent(intent));
            return true;
        }
        return false;
    }
}
