/*
 * Holds two fixed lookup sets: the request paths treated as API routes and the accepted setting
 * key names. isApiPath checks a path against the first set.
 */
package app.wallpaper2;

import kotlin.collections.SetsKt;

import java.util.Set;

public abstract class ApiRoutes {
    /**
     * Matching is by exact string equality, so a trailing slash, a query string or a longer
     * sub-path does not match. Any new route must be listed here in full.
     */
    public static final Set apiPaths = SetsKt.setOf(new String[]{"/api/halo/bing/apply", "/api/halo/avatar", "/api/halo/avatar/remove", "/api/halo/video", "/api/wallpaper", "/api/setting", "/api/focus", "/api/delete", "/api/videos/delete", "/api/videos/poster", "/api/icon", "/api/icon/pick", "/api/icon/reset", "/api/source/name", "/api/source/device", "/api/source/pin", "/api/app/name", "/api/layout", "/api/folder/name", "/api/weather/city", "/api/weather/auto"});
    /**
     * Each key is spelled exactly as the setting's name, and case matters.
     */
    public static final Set settingKeys = SetsKt.setOf(new String[]{"uiSounds", "autoCleanIdle", "screensaverMinutes", "screensaverClock", "backStartsScreensaver", "saverPhotoSeconds", "saverVideoSeconds", "saverOnlinePhotoSeconds", "saverOnlineVideoSeconds", "saverPhotoIds", "saverVideoIds", "flipClockDimText", "flipClock24Hour", "flipClockSeconds", "flipClockSecondsStyle", "aerialQuality"});

    public static final boolean isApiPath(String path) {
        return apiPaths.contains(path);
    }
}
