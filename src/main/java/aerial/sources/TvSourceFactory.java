/*
 * Holds the regexes that pick HDMI inputs out of an XML-like silo description and builds the
 * SourceItem for one input id. The patterns are applied from outside this class, and INPUT_MAP
 * turns an HDMI port number into the id passed to createTvSource. The resulting item's intent is a
 * SILO_SWITCH_EVENT Intent carrying that id as silo_input_src_id.
 */
package aerial.sources;

import android.content.Intent;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public abstract class TvSourceFactory {

    public static final Regex HDMI_INPUT_PATTERN;
    // HDMI port number to silo input source id.
    public static final Map<Integer, Integer> INPUT_MAP;
    public static final Regex PHYSICAL_INPUTS_PATTERN;
    public static final Regex SILO_PATTERN;
    public static final Regex TYPE_PATTERN;

    static {
        // Group 1 is the silo name and group 2 its body; DOT_MATCHES_ALL with the lazy .*? lets a
        // body span lines but stop at the first closing tag.
        SILO_PATTERN = new Regex("<silo\\s+name=\"([^\"]+)\"[^>]*>(.*?)</silo>", RegexOption.DOT_MATCHES_ALL);
        TYPE_PATTERN = new Regex("<type>\\s*([A-Z_]+)\\s*</type>");
        // Case-insensitive, so "<input>hdmi 2</input>" also matches, with group 1 = "2".
        HDMI_INPUT_PATTERN = new Regex("<input>\\s*HDMI\\s*(\\d+)\\s*</input>", RegexOption.IGNORE_CASE);
        PHYSICAL_INPUTS_PATTERN = new Regex("<physical_inputs>(.*?)</physical_inputs>", RegexOption.DOT_MATCHES_ALL);
        // Only ports 1 and 2 have entries; any other port number finds no id.
        INPUT_MAP = MapsKt.mapOf(new Pair<>(1, 1281), new Pair<>(2, 1282));
    }

    public static SourceItem createTvSource(int inputId, String label, SourceType kind, int currentInput) {
        // connected is true only for an HDMI source whose input id equals currentInput.
        return new SourceItem(A.l_2.C("vidaa:", inputId), label, kind, kind == SourceType.Hdmi && inputId == currentInput, (Intent) new Intent("com.jamdeo.tv.policy.SILO_SWITCH_EVENT").putExtra("silo_input_src_id", inputId));
    }
}
