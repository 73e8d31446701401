/*
 * Holds two fixed string sets, one of API paths that count as writes and one of setting keys.
 * isWriteRoute tests exact membership in WRITE_ROUTES, so a path with a trailing slash or a query
 * string, such as "/api/layout/", does not match.
 */
package app.wallpaper2;

import java.util.Set;

public abstract class Routes {
    public static final Set WRITE_ROUTES = b3.I_2.S(new String[]{"/api/halo/bing/apply", "/api/halo/avatar", "/api/halo/avatar/remove", "/api/halo/video", "/api/wallpaper", "/api/setting", "/api/focus", "/api/delete", "/api/videos/delete", "/api/videos/poster", "/api/icon", "/api/icon/pick", "/api/icon/reset", "/api/source/name", "/api/source/device", "/api/source/pin", "/api/app/name", "/api/layout", "/api/folder/name", "/api/weather/city", "/api/weather/auto"});
    public static final Set SETTING_KEYS = b3.I_2.S(new String[]{"uiSounds", "autoCleanIdle", "screensaverMinutes", "screensaverClock", "backStartsScreensaver", "flipClock24Hour", "flipClockSeconds", "flipClockSecondsStyle", "aerialQuality"});

    public static boolean isWriteRoute(String str) {
        return WRITE_ROUTES.contains(str);
    }
}
