/*
 * Holds a set of hidden ids, three integer-keyed maps, several flags and a millisecond count, and
 * writes them to a JSON object. toJson adds a key only when its value differs from the empty,
 * false or zero default, so a reader has to treat an absent key as that default. Integer map keys
 * are visited in ascending numeric order and turned into decimal strings, because JSON object keys
 * are strings.
 */
package aerial.sources;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InputConfig {
    public static volatile kotlin.Pair cachedSerializer;
    public final Set<Integer> hiddenHardware;
    public final Map<Integer, String> labels;
    public final Map<Integer, Integer> xiaomiSourceIds;
    public final Map<Integer, Integer> xiaomiFallbackSourceIds;
    public final boolean ignoresPictureBacklight;
    public final int bootStockMs;
    public final boolean ignoresScreenBrightness;
    public final boolean filterHomeAlways;
    public final boolean neverFilterKeys;
    public final boolean localVideoTexture;
    
    /**
     * The given set and maps are kept by reference, not copied, so changes the caller makes later
     * show up in toJson.
     */
    public InputConfig(Set hiddenHardware, Map labels, Map xiaomiSourceIds, Map xiaomiFallbackSourceIds, 
                      boolean ignoresPictureBacklight, int bootStockMs, boolean ignoresScreenBrightness, 
                      boolean filterHomeAlways, boolean neverFilterKeys, boolean localVideoTexture) {
        this.hiddenHardware = hiddenHardware;
        this.labels = labels;
        this.xiaomiSourceIds = xiaomiSourceIds;
        this.xiaomiFallbackSourceIds = xiaomiFallbackSourceIds;
        this.ignoresPictureBacklight = ignoresPictureBacklight;
        this.bootStockMs = bootStockMs;
        this.ignoresScreenBrightness = ignoresScreenBrightness;
        this.filterHomeAlways = filterHomeAlways;
        this.neverFilterKeys = neverFilterKeys;
        this.localVideoTexture = localVideoTexture;
    }
    
    /**
     * Builds a new object on each call; a null set or map field would throw at its isEmpty check.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        Set hiddenHardware = this.hiddenHardware;
        if (!((Collection) hiddenHardware).isEmpty()) {
            // Written as a sorted array, e.g. a set holding 7 and 2 becomes [2,7].
            json.put("hidden", new JSONArray(kotlin.collections.CollectionsKt.sorted((Iterable) hiddenHardware)));
        }
        if (!this.labels.isEmpty()) {
            // toSortedMap orders entries by integer key, so keys 10, 2 and 3 are visited as 2, 3,
            // 10 and stored as "2", "3", "10"; values are carried over unchanged.
            TreeMap sortedMap = (TreeMap) kotlin.collections.MapsKt.toSortedMap(this.labels);
            Map stringKeyMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(sortedMap.size()));
            Iterator entryIterator = sortedMap.entrySet().iterator();
            while(entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry)entryIterator.next();
                String key = ((Integer)entry.getKey()).toString();
                Object value = entry.getValue();
                stringKeyMap.put(key, value);
            }
            json.put("labels", new JSONObject(stringKeyMap));
        }
        if (!this.xiaomiSourceIds.isEmpty()) {
            // Same key conversion as the labels map; the values stay integers.
            TreeMap sortedMap = (TreeMap) kotlin.collections.MapsKt.toSortedMap(this.xiaomiSourceIds);
            Map stringKeyMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(sortedMap.size()));
            Iterator entryIterator = sortedMap.entrySet().iterator();
            while(entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry)entryIterator.next();
                String key = ((Integer)entry.getKey()).toString();
                Object value = entry.getValue();
                stringKeyMap.put(key, value);
            }
            json.put("xiaomiSources", new JSONObject(stringKeyMap));
        }
        if (!this.xiaomiFallbackSourceIds.isEmpty()) {
            // Same conversion again for the fallback map, under its own key.
            TreeMap sortedMap = (TreeMap) kotlin.collections.MapsKt.toSortedMap(this.xiaomiFallbackSourceIds);
            Map stringKeyMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(sortedMap.size()));
            Iterator entryIterator = sortedMap.entrySet().iterator();
            while(entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry)entryIterator.next();
                String key = ((Integer)entry.getKey()).toString();
                Object value = entry.getValue();
                stringKeyMap.put(key, value);
            }
            json.put("xiaomiFallbackSources", new JSONObject(stringKeyMap));
        }
        if (this.ignoresPictureBacklight) {
            json.put("ignoresPictureBacklight", true);
        }
        int bootStockMs = this.bootStockMs;
        // Zero and negative values are both left out, so they look the same in the output.
        if (bootStockMs > 0) {
            json.put("bootStockMs", bootStockMs);
        }
        if (this.ignoresScreenBrightness) {
            json.put("ignoresScreenBrightness", true);
        }
        if (this.filterHomeAlways) {
            json.put("filterHomeAlways", true);
        }
        if (this.neverFilterKeys) {
            json.put("neverFilterKeys", true);
        }
        if (this.localVideoTexture) {
            json.put("localVideoTexture", true);
        }
        return json;
    }
}
