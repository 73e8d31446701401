package aerial.tiles;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.compose.runtime.MutableState;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The name and device look the user gave each TV input, by input id, kept as JSON under
 * "input_looks" in the "settings" preferences.
 */
public final class TvInputRegistry {
    public static final TvInputRegistry instance = new TvInputRegistry();

    /** Input id to {@link SourceLook}; replaced by a new map on every change, so readers recompose. */
    public static final MutableState state = C.b_2.u(kotlin.collections.MapsKt.emptyMap());

    private static SharedPreferences prefs;

    /** Loads the stored looks, once; later calls do nothing. */
    public static synchronized void resolve(Context context) {
        if (prefs != null) {
            return;
        }
        prefs = context.getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        LinkedHashMap<String, SourceLook> looks = new LinkedHashMap<>();
        String json = prefs.getString("input_looks", null);
        if (json != null) {
            try {
                JSONObject root = new JSONObject(json);
                for (Iterator<String> keys = root.keys(); keys.hasNext();) {
                    String id = keys.next();
                    JSONObject item = root.getJSONObject(id);
                    IconSpec device = IconSpecs.fromKey(item.optString("device", null));
                    String name = item.has("name") ? item.getString("name") : null;
                    if (device != null || name != null) {
                        looks.put(id, new SourceLook(device, name));
                    }
                }
            } catch (JSONException e) {
                Log.w("TvInputRegistry", "stored input looks unreadable", e);
            }
        }
        state.setValue(looks);
    }

    private static void ensureLoaded() {
        if (prefs == null && AppGlobals.appContext != null) {
            resolve(AppGlobals.appContext);
        }
    }

    /** The look stored for an input id, or null. */
    public static SourceLook look(String id) {
        ensureLoaded();
        return (SourceLook) ((Map) state.getValue()).get(id);
    }

    /** The look of the input whose id is hardwareId, else of the first input whose id starts with it. */
    public static SourceLook byHardwarePrefix(String hardwareId) {
        ensureLoaded();
        Map<String, SourceLook> looks = (Map) state.getValue();
        SourceLook exact = looks.get(hardwareId);
        if (exact != null) {
            return exact;
        }
        for (Map.Entry<String, SourceLook> entry : looks.entrySet()) {
            if (entry.getKey().startsWith(hardwareId)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /** Sets the input's own name, keeping its device; a null or blank name clears it. */
    public static synchronized void setName(String id, String name) {
        SourceLook old = look(id);
        String trimmed = name == null ? null : name.trim();
        put(id, old != null ? old.device : null, trimmed == null || trimmed.isEmpty() ? null : trimmed);
    }

    /** Sets the input's device from look, keeping its own name; a null look clears the device. */
    public static synchronized void setLook(String id, SourceLook look) {
        SourceLook old = look(id);
        String name = look != null && look.name != null ? look.name : old != null ? old.name : null;
        put(id, look != null ? look.device : null, name);
    }

    private static void put(String id, IconSpec device, String name) {
        LinkedHashMap<String, SourceLook> looks = new LinkedHashMap<>((Map) state.getValue());
        if (device == null && name == null) {
            looks.remove(id);
        } else {
            looks.put(id, new SourceLook(device, name));
        }
        state.setValue(looks);
        if (prefs == null) {
            return;
        }
        JSONObject root = new JSONObject();
        try {
            for (Map.Entry<String, SourceLook> entry : looks.entrySet()) {
                JSONObject item = new JSONObject();
                SourceLook value = entry.getValue();
                if (value.device != null) {
                    item.put("device", value.device.key);
                }
                if (value.name != null) {
                    item.put("name", value.name);
                }
                root.put(entry.getKey(), item);
            }
        } catch (JSONException e) {
            Log.w("TvInputRegistry", "input looks not saved", e);
            return;
        }
        prefs.edit().putString("input_looks", root.toString()).apply();
    }
}
