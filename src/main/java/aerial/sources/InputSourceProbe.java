/*
 * Two static helpers around TV input sources. probeInputSources reaches a TV manager singleton
 * through reflection and returns, for each input-source enum constant name, whether the status
 * array holds true at that constant's ordinal, falling back to an empty map when the status is not
 * a boolean array or something throws. parseSignals reads a JSON signal array, keeps entries whose
 * sw field names an HDMI port, and builds a SourceItem with a player launch intent for each,
 * taking connection status from a map of source names to Booleans, the shape probeInputSources
 * returns.
 */
package aerial.sources;

import android.content.ComponentName;
import android.content.Intent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class InputSourceProbe {
    public static final ComponentName hdmiPlayerComponent;
    /**
     * Matches HDMI alone or followed by a port number without a leading zero, e.g. HDMI, HDMI2 and
     * HDMI12, but not HDMI0 or HDMI01.
     */
    public static final kotlin.text.Regex hdmiSourcePattern;
    
    public static Map probeInputSources() {
        Map initialMap = kotlin.collections.MapsKt.emptyMap();
        Object attemptResult;
        try {
            Class managerClass = Class.forName("com.mstar.android.tv.TvCommonManager");
            Method getInstanceMethod = managerClass.getMethod("getInstance", new Class[0]);
            // getInstance is static, so it is invoked with a null receiver; a missing class or
            // method throws into the catch below.
            Object tvCommonInstance = getInstanceMethod.invoke(null);
            
            Method getInputSourceStatusMethod = managerClass.getMethod("GetInputSourceStatus", new Class[0]);
            Object statusResult = getInputSourceStatusMethod.invoke(tvCommonInstance);
            // Any reply that is not a boolean array, null included, ends the probe with an empty
            // map.
            boolean[] inputSourceStatus = (statusResult instanceof boolean[]) ? (boolean[]) statusResult : null;
            
            if (inputSourceStatus == null) {
                return initialMap;
            } else {
                Class enumClass = Class.forName("com.mstar.android.tvapi.common.vo.TvOsType$EnumInputSource");
                Object[] enumConstants = enumClass.getEnumConstants();
                // getEnumConstants gives null for a non-enum class; the empty array then yields an
                // empty map.
                Object[] enumConstantsArray = (enumConstants != null) ? enumConstants : new Object[0];
                
                ArrayList enumList = new ArrayList();
                int enumLength = enumConstantsArray.length;
                
                for (int i = 0; i < enumLength; i++) {
                    Object obj = enumConstantsArray[i];
                    boolean isEnumeration = obj instanceof Enum;
                    if (isEnumeration) {
                        enumList.add(obj);
                    }
                }
                
                int collectionSizeOrDefault = kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) enumList, 10);
                int capacity = kotlin.collections.MapsKt.mapCapacity(collectionSizeOrDefault);
                if (capacity < 16) {
                    capacity = 16;
                }
                
                LinkedHashMap statusMap = new LinkedHashMap(capacity);
                
                for (Object obj : enumList) {
                    Enum enumerableObj = (Enum) obj;
                    boolean isConnected = false;
                    
                    String enumName = enumerableObj.name();
                    int ordinal = enumerableObj.ordinal();
                    // Status is looked up by ordinal, so enum order must line up with the array;
                    // constants past its end count as disconnected, e.g. ordinal 40 against a
                    // 30-entry array gives false.
                    if (ordinal >= 0 && ordinal < inputSourceStatus.length) {
                        Object statusObj = null;
                        if (inputSourceStatus != null) {
                            statusObj = Boolean.valueOf(inputSourceStatus[ordinal]);
                        }
                        isConnected = kotlin.jvm.internal.Intrinsics.areEqual(statusObj, (Object) true);
                    }
                    statusMap.put(enumName, isConnected);
                }
                
                return statusMap;
            }
        } catch (Throwable throwable) {
            // Every Throwable, class-loading and reflection errors included, ends here; a result
            // that is a kotlin.Result.Failure is swapped for the empty map below.
            attemptResult = S0.e_2.q(throwable);
        }

        Object finalResult;
        if (attemptResult instanceof kotlin.Result.Failure) {
            finalResult = initialMap;
        } else {
            finalResult = attemptResult;
        }

        return (Map) finalResult;
    }

    public static List<SourceItem> parseSignals(String input, Map mappings) throws JSONException {
        List emptyList = kotlin.collections.CollectionsKt.emptyList();

        // Text that is not a JSON object throws JSONException to the caller; a missing or
        // non-array signal field gives an empty list.
        JSONObject input_json = new JSONObject(input);
        JSONArray signalArray = input_json.optJSONArray("signal");
        if (signalArray == null) {
            return emptyList;
        }
        else {
            kotlin.ranges.IntRange loopRange = t0.k_2.q(0, signalArray.length());

            List setSignals = new ArrayList();
            Iterator idxIterator = loopRange.iterator();
            while (idxIterator.hasNext()) {
                int key = ((kotlin.collections.IntIterator) idxIterator).nextInt();
                JSONObject elemJson = signalArray.optJSONObject(key);
                SourceItem tvSource = null;
                if (elemJson != null) {
                    String swValue = elemJson.optString("sw");
                    // sw is trimmed and upper-cased with Locale.ROOT, so " hdmi3 " matches as
                    // HDMI3; the whole string must match, so "HDMI3 ARC" or a missing sw is
                    // dropped.
                    kotlin.text.MatchResult matchedPattern = hdmiSourcePattern.matchEntire(kotlin.text.StringsKt.trim(swValue).toString().toUpperCase(Locale.ROOT));
                    if (matchedPattern != null) {
                        String sourceName;
                        String sourceParam;

                        String sourceParamObj;
                        List matchedGroups = matchedPattern.getGroupValues();
                        // A bare "HDMI" means port 1
                        String defaultSourceParam = (String) matchedGroups.get(1);
                        if (defaultSourceParam.length() == 0) {
                            defaultSourceParam = "1";
                        }
                        // The group holds only digits, so this is null only for a number too big
                        // for an int, which drops the entry.
                        Integer hdmiIndex = kotlin.text.StringsKt.toIntOrNull(defaultSourceParam);
                        if (hdmiIndex != null) {
                            int hdmiPortNum = hdmiIndex.intValue();
                            // The canonical port name, e.g. HDMI3, goes into both the id and the
                            // intent extra, so sw values like hdmi3 and HDMI3 share one id.
                            sourceParamObj = "HDMI" + hdmiPortNum;
                            String nameValue = elemJson.optString("name");

                            String sourceName_Raw = kotlin.text.StringsKt.trim(nameValue).toString();
                            sourceName = "xgimi:" + sourceParamObj;
                            sourceParam = null;
                            // A blank name or the bare word HDMI becomes "HDMI <n>", e.g. an empty
                            // name on port 2 gives "HDMI 2"; other names are kept trimmed.
                            if (!kotlin.text.StringsKt.isBlank(sourceName_Raw) && !sourceName_Raw.equalsIgnoreCase("HDMI")) {
                                sourceParam = sourceName_Raw;
                            }
                            if (sourceParam == null) {
                                sourceParam = "HDMI " + hdmiPortNum;
                            }
                            // Connected only when the map holds Boolean.TRUE for the entry's
                            // source string; a missing key, null or false all mean disconnected.
                            boolean hdmiConnectedStatus = kotlin.jvm.internal.Intrinsics.areEqual(mappings.get(elemJson.optString("source")), Boolean.TRUE);
                            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, letting the intent start
                            // an activity from a context outside any task.
                            Intent deviceIntent = new Intent("com.xgimi.action.hdmiPlayer").setComponent(hdmiPlayerComponent).putExtra("launcher_start_source", sourceParamObj).addFlags(268435456);
                            tvSource = new SourceItem(sourceName, sourceParam, SourceType.Hdmi, hdmiConnectedStatus, deviceIntent);
                        }
                    }
                }
                if (tvSource != null) {
                    setSignals.add(tvSource);
                }
            }

            // Later items whose id was already seen are dropped, so two entries with sw "HDMI2"
            // and " hdmi2" leave only the first one's name and status.
            HashSet seenSources = new HashSet();
            ArrayList finalSourceList = new ArrayList();

            int iterationRangeEnd = setSignals.size();
            for (int i = 0; i < iterationRangeEnd; i++) {
                Object setEntry = setSignals.get(i);

                String id = ((SourceItem)setEntry).id;
                if (seenSources.add(id)) {
                    finalSourceList.add(setEntry);
                }
            }
            return finalSourceList;
        }
    }

    static {
        hdmiPlayerComponent = new ComponentName("com.xgimi.xhplayer", "com.xgimi.xhplayer.InputActivity");
        hdmiSourcePattern = new kotlin.text.Regex("HDMI([1-9][0-9]*)?");
    }
}
