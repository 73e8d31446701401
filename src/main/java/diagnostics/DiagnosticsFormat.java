package diagnostics;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The short diagnostics summary the phone page asks for (/api/diagnostics/summary): the app, the
 * device, Android and the screen, as the first lines of the full report (aerial.sources.Diagnostics)
 * name them, plus the status text the caller hands in. Each part is a field of its own, and "text"
 * holds all of them as lines ready to show or copy.
 */
public final class DiagnosticsFormat {
    /** The app line of the full report. */
    public static final String APP = "Halo TV 4.3 (360) standard";

    private DiagnosticsFormat() {
    }

    /** The summary of this device with the given screen size ("1920x1080") and status lines. */
    public static JSONObject summary(String screen, String text) {
        String device = Build.MANUFACTURER + " / " + Build.BRAND + " / " + Build.MODEL;
        String android = Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")";
        try {
            return new JSONObject()
                    .put("app", APP)
                    .put("device", device)
                    .put("android", android)
                    .put("screen", screen)
                    .put("status", text)
                    .put("text", "Halo TV     " + APP.substring("Halo TV ".length())
                            + "\nDevice      " + device
                            + "\nAndroid     " + android
                            + "\nScreen      " + screen
                            + "\n" + text);
        } catch (JSONException e) {
            // Only non-finite numbers make put throw; every value here is a string.
            throw new IllegalStateException(e);
        }
    }
}
