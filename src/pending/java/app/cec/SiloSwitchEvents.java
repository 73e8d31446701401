/*
 * Holds the patterns for parsing a silo input description (physical inputs, silo blocks, input
 * type and HDMI number) and builds the TvSource for a silo input. Its key is "vidaa:" plus the id,
 * and its intent is a SILO_SWITCH_EVENT carrying the source id.
 */
package app.cec;

import android.content.Intent;

public abstract class SiloSwitchEvents {

    public static final y3.Regex physicalInputsPattern;
    public static final y3.Regex siloPattern;
    public static final y3.Regex inputTypePattern;
    public static final y3.Regex hdmiInputPattern;
    /** HDMI port number to silo input source id. */
    public static final Object hdmiPortMap;

    static {
        y3.RegexOption regexOption = y3.RegexOption.DOT_MATCHES_ALL;
        physicalInputsPattern = new y3.Regex("<physical_inputs>(.*?)</physical_inputs>", regexOption);
        // Group 1 is the silo name and group 2 its body, which SiloSwitchTask reads; matching dots
        // across line ends lets the body span several lines.
        siloPattern = new y3.Regex("<silo\\s+name=\"([^\"]+)\"[^>]*>(.*?)</silo>", regexOption);
        inputTypePattern = new y3.Regex("<type>\\s*([A-Z_]+)\\s*</type>");
        // Case is ignored and spaces around the number are allowed, so "<input> hdmi 2 </input>"
        // yields 2.
        hdmiInputPattern = new y3.Regex("<input>\\s*HDMI\\s*(\\d+)\\s*</input>", y3.RegexOption.IGNORE_CASE);
        // Only ports 1 and 2 are mapped; SiloSwitchTask drops a silo on any other port.
        hdmiPortMap = b3.E_2.X(new a3.Pair(1, 1281), new a3.Pair(2, 1282));
    }

    public static TvSource buildSwitchEvent(int sourceId, String label, BootEventHandler type, int currentId) {
        String key = A.ComposeHelper.concatWithInt("vidaa:", sourceId);
        // The source is marked current only when its type is HDMI and its id equals the current
        // id.
        boolean current = type == BootEventHandler.Hdmi && currentId == sourceId;
        Intent intent = new Intent("com.jamdeo.tv.policy.SILO_SWITCH_EVENT").putExtra("silo_input_src_id", sourceId);
        q3.Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        return new TvSource(key, label, type, current, intent);
    }
}
