package aerial.tiles;

import app.ranking.RankKey;
import app.wallpaper2.RankingComparator;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

/**
 * Known TV app packages and the ordering applied to launcher candidates.
 */
public final class TvAppFilter {
    /**
     * Shared instance; filterInstalled is synchronized on it.
     */
    public static final TvAppFilter instance = new TvAppFilter();
    public static final List<String> videoApps = b3.n_2.P(new String[]{"com.ktcp.video", "com.gitvdemo.video", "com.cibn.tv", "com.hunantv.license", "com.xiaodianshi.tv.yst", "com.netflix.ninja", "com.google.android.youtube.tv", "com.apple.atve.androidtv.appletv", "com.disney.disneyplus", "com.amazon.amazonvideo.livingroom", "com.hbo.hbonow", "com.spotify.tv.android", "com.mitv.mivideoplayer", "com.quark.yun.tv"});
    public static final List<String> settingsApps = b3.n_2.P(new String[]{"com.xiaomi.mitv.settings", "com.android.tv.settings", "com.xiaomi.mitv.tvmanager", "com.mitv.tvhome", "com.google.android.tvlauncher", "com.google.android.apps.tv.launcherx"});
    public static final RankingComparator activityFilters = R2.e_2.n(new RankKey(26), new RankKey(27), new RankKey(28), new RankKey(29));

    /**
     * Returns a read-only set holding "com.android.tv.settings" when "com.xiaomi.mitv.settings"
     * is among [installed], otherwise the empty set.
     */
    public final synchronized c3.g_2 filterInstalled(Set<String> installed) {
        Intrinsics.checkNotNullParameter(installed, "installed");

        c3.g_2 result = new c3.g_2();
        // The Xiaomi settings package being installed is what adds the stock TV settings package.
        if (installed.contains("com.xiaomi.mitv.settings")) {
            result.add("com.android.tv.settings");
        }

        c3.e_2 backing = result.i;
        backing.b();
        // An empty result is replaced by the shared c3.g_2.j, so every empty answer is the same
        // object.
        return backing.q <= 0 ? c3.g_2.j : result;
    }
}
