package aerial.tiles;

import android.content.pm.PackageManager;

import app.font.IconType;

import java.util.Map;
import java.util.Set;

public abstract class AppRegistry {
    /**
     * This is null until the first gated lookup. It is volatile so a stored answer is seen by
     * other threads, and concurrent first calls may each query the package manager.
     */
    public static volatile Boolean vodInstalled;
    /**
     * Masks follow AppStyle. 254 keeps only keepIcon; 222 keeps keepIcon and scaleIcon; 238 keeps
     * keepIcon and frameIcon; 239 keeps only frameIcon. 241 keeps both colors and fillIcon; 121
     * keeps both colors and the icon with every flag off.
     */
    public static final Object styles = kotlin.collections.MapsKt.mapOf(
            new kotlin.Pair("com.baipiaozhe.tv", new AppStyle(null, null, null, 190)),
            new kotlin.Pair("com.kanjuai.tv", new AppStyle(null, null, null, 190)),
            new kotlin.Pair("com.mitv.tvhome", new AppStyle(-11760129, -14723616, null, 241)),
            new kotlin.Pair("com.duokan.videodaily", new AppStyle(-46261, -3141604, null, 249)),
            new kotlin.Pair("cn.wps.moffice_i18n_TV", new AppStyle(-42436, -2613730, null, 241)),
            new kotlin.Pair("com.dangbeimarket", new AppStyle(null, null, null, 238)),
            new kotlin.Pair("com.wtj.cn.alipantv", new AppStyle(null, null, null, 254)),
            new kotlin.Pair("com.tcl.tshop", new AppStyle(null, null, null, 239)),
            new kotlin.Pair("com.quark.yun.tv", new AppStyle(-9798657, -12633120, null, 241)),
            new kotlin.Pair("com.sampledev.mytv", new AppStyle(-14702450, -15836075, IconType.Antenna, 121)),
            new kotlin.Pair("com.baidu.netdisk.tv", new AppStyle(null, null, null, 254)),
            new kotlin.Pair("com.dangbei.dbmusic", new AppStyle(null, null, null, 254)),
            new kotlin.Pair("com.dangbei.tvlauncher", new AppStyle(null, null, null, 254)),
            new kotlin.Pair("com.tencent.karaoketv", new AppStyle(null, null, null, 254)),
            new kotlin.Pair("cn.jmake.karaoke.box.open", new AppStyle(null, null, null, 254)),
            new kotlin.Pair("com.xunlei.downloadprovider.hd", new AppStyle(null, null, null, 254)),
            new kotlin.Pair("com.ucmobile.yun.tv", new AppStyle(null, null, null, 239)),
            new kotlin.Pair("com.zmg.ott", new AppStyle(-12604929, -15251488, null, 241)),
            new kotlin.Pair("com.sohuott.tv.vod", new AppStyle(null, null, null, 239)),
            new kotlin.Pair("com.hispeech.ai.area", new AppStyle(-13081926, -14406247, IconType.Mic, 121)),
            new kotlin.Pair("com.jamdeo.tv.vod", new AppStyle(null, null, null, 222)),
            new kotlin.Pair("com.android.wechathci", new AppStyle(null, null, null, 222)),
            new kotlin.Pair("com.jamdeo.calendar", new AppStyle(null, null, null, 222)),
            new kotlin.Pair("com.hisense.multiscreen.screenhelper", new AppStyle(null, null, null, 222)),
            new kotlin.Pair("com.hisense.singlelisten", new AppStyle(null, null, null, 222)),
            new kotlin.Pair("com.hisense.hitv.hicloud.account", new AppStyle(null, null, null, 222)),
            new kotlin.Pair("com.hisense.tv.weather", new AppStyle(null, null, null, 222)),
            new kotlin.Pair("com.jamdeo.tv.mediacenter", new AppStyle(null, null, null, 222)),
            new kotlin.Pair("com.hisense.vidaaassistant", new AppStyle(null, null, null, 222)),
            new kotlin.Pair("com.jamdeo.screensaver", new AppStyle(null, null, null, 222)),
            new kotlin.Pair("com.hisense.aiot", new AppStyle(null, null, null, 222)),
            new kotlin.Pair("com.android.tv.settings", new AppStyle(null, null, null, 222)),
            new kotlin.Pair("com.android.deskclock", new AppStyle(null, null, null, 222)),
            new kotlin.Pair("com.android.camera2", new AppStyle(null, null, null, 222)),
            new kotlin.Pair("com.android.calendar", new AppStyle(null, null, null, 222)));
    /**
     * Each gated package also needs an entry in styles, because styleFor returns null before this
     * set is checked.
     */
    public static final Set gatedPackages = kotlin.collections.SetsKt.setOf(new String[]{"com.android.tv.settings", "com.android.deskclock",
            "com.android.camera2", "com.android.calendar"});

    // Gated packages only get a style when com.jamdeo.tv.vod is installed; the answer is looked up once.
    public static AppStyle styleFor(PackageManager packageManager, String pkg) {
        Object packageInfo;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pkg, "pkg");
        AppStyle appStyle = (AppStyle) ((Map) styles).get(pkg);
        if (appStyle == null) {
            return null;
        }
        // Packages that are not gated never touch the package manager.
        if (!gatedPackages.contains(pkg)) {
            return appStyle;
        }
        Boolean bool = vodInstalled;
        if (bool != null) {
            if (bool.booleanValue()) {
                return appStyle;
            }
            return null;
        }
        // getPackageInfo throws NameNotFoundException for a package that is not installed. The
        // throwable is caught here rather than passed to the caller.
        try {
            packageInfo = packageManager.getPackageInfo("com.jamdeo.tv.vod", 0);
        } catch (Throwable th) {
            packageInfo = S0.e_2.q(th);
        }
        boolean present = true ^ (packageInfo instanceof kotlin.Result.Failure);
        // Both true and false are stored, so a later install or removal is not seen until
        // vodInstalled is reset.
        vodInstalled = Boolean.valueOf(present);
        if (present) {
            return appStyle;
        }
        return null;
    }
}
