/*
 * Builds the list of TV input sources by reflecting into the vendor KKCommonManager class,
 * provided the settings RootActivity is installed, exported and enabled. Each enum source becomes
 * a TvSource with a label, a kind, an availability flag and an intent that opens RootActivity on
 * that source. Duplicates by id are dropped and the rest are sorted. Every failure path returns
 * the fallback list b3.y_2.i instead of throwing. isRootActivityIntent recognises intents shaped
 * like those launch intents.
 */
package app.cec;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.Log;

import app.fonts.IndexedFormatter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class KonkaInputSources {
    public static final ComponentName ROOT_ACTIVITY =
        new ComponentName("com.konka.tvsettings",
            "com.konka.tvsettings.RootActivity");

    public static List loadInputSources(Context context) {
        ComponentName componentName = ROOT_ACTIVITY;
        q3.j_2.e(context, "context");
        Object createFailure;
        try {
            createFailure = context.getPackageManager().getActivityInfo(componentName, 0);
        } catch (Throwable th) {
            createFailure = S0.e_2.q(th);
        }
        ActivityInfo activityInfo = createFailure instanceof a3.i_2 ? null : (ActivityInfo) createFailure;
        List list = b3.y_2.i;
        // Sources are read only when RootActivity can be started from outside its package:
        // exported, enabled, and with its application enabled.
        if (activityInfo == null || !activityInfo.exported || !activityInfo.enabled
            || !activityInfo.applicationInfo.enabled) {
            return list;
        }
        try {
            Class<?> managerClass = Class.forName("com.konka.android.tv.KKCommonManager");
            Class<?> sourceEnumClass = Class.forName(
                "com.konka.android.tv.KKCommonManager$EN_KK_INPUT_SOURCE");
            Method getInstance = managerClass.getMethod("getInstance", Context.class);
            Object manager = getInstance.invoke(null, context.getApplicationContext());
            Method getSourceList = managerClass.getMethod("getTVInputSourceList");
            Object rawSources = getSourceList.invoke(manager);
            // A null or non-List source list also ends in the fallback.
            List sourceList = rawSources instanceof List ? (List) rawSources : null;
            if (sourceList == null) {
                return list;
            }
            Object availableResult;
            // The available list is optional: a failure or a non-List result makes
            // availableSources the fallback list.
            try {
                Method getAvailable = managerClass.getMethod("getAvaliableInputSourceList");
                availableResult = getAvailable.invoke(manager);
                if (!(availableResult instanceof List))
                    availableResult = null;
            } catch (Throwable th2) {
                availableResult = S0.e_2.q(th2);
            }
            List availableOrNull = availableResult instanceof a3.i_2 ? null : (List) availableResult;
            List availableSources = availableOrNull == null ? list : availableOrNull;
            Object nameMethodResult;
            // A missing name method is allowed; every label then falls back to the enum constant's
            // name.
            try {
                nameMethodResult = managerClass.getMethod("getInputSourceName", sourceEnumClass);
            } catch (Throwable th3) {
                nameMethodResult = S0.e_2.q(th3);
            }
            Method nameMethod = nameMethodResult instanceof a3.i_2 ? null : (Method) nameMethodResult;

            ArrayList enumSources = new ArrayList();
            // Entries that are not enum constants are skipped, because the name, ordinal and
            // lookups below need an Enum.
            for (Object obj : sourceList) {
                if (obj instanceof Enum)
                    enumSources.add(obj);
            }
            ArrayList sources = new ArrayList(b3.s_2.i0(enumSources, 10));
            int size = enumSources.size();
            for (int i = 0; i < size; i++) {
                Enum inputSource = (Enum) enumSources.get(i);
                Object nameResult;
                try {
                    nameResult = nameMethod != null ? nameMethod.invoke(manager, inputSource) : null;
                    if (!(nameResult instanceof String))
                        nameResult = null;
                } catch (Throwable th4) {
                    nameResult = S0.e_2.q(th4);
                }
                String label = nameResult instanceof a3.i_2 ? null : (String) nameResult;
                // A label for which y3.i_2.M holds is treated as absent, and the enum name is used
                // instead.
                label = label != null ? (y3.i_2.M(label) ? null : label) : null;
                if (label == null)
                    label = inputSource.name();
                // Classification checks run in order: HDMI names first, then DP, TYPE_C or
                // EXTERNAL_8K_DP as DisplayPort, then AV, YPBPR or SVIDEO as Av, then the
                // broadcast tuner names as Tuner, and anything else as Other. EXTERNAL_8K_HDMI is
                // settled as Hdmi before the DisplayPort test is reached.
                boolean notHdmi = !y3.p.x(inputSource.name(), "HDMI")
                        && !q3.j_2.a(inputSource.name(), "EXTERNAL_8K_HDMI");
                TvSourceKind otherKind = TvSourceKind.Other;
                TvSourceKind kind = notHdmi ? (q3.j_2.a(inputSource.name(), "DP") || q3.j_2.a(inputSource.name(), "TYPE_C")
                        || q3.j_2.a(inputSource.name(), "EXTERNAL_8K_DP"))
                                ? TvSourceKind.DisplayPort
                                : (y3.p.x(inputSource.name(), "AV")
                                        || y3.p.x(inputSource.name(), "YPBPR")
                                        || y3.p.x(inputSource.name(), "SVIDEO"))
                                                ? TvSourceKind.Av
                                                : (q3.j_2.a(inputSource.name(), "ATV")
                                                        || q3.j_2.a(inputSource.name(), "DTMB")
                                                        || y3.p.x(inputSource.name(), "DVB_")
                                                        || q3.j_2.a(inputSource.name(), "ATSC")
                                                        || q3.j_2.a(inputSource.name(), "ISDB_T"))
                                                                ? TvSourceKind.Tuner
                                                                : otherKind
                    : TvSourceKind.Hdmi;
                String id = "konka:" + inputSource.name();
                // Below API 23 no source is marked available, whatever the available list
                // contains.
                boolean available = Build.VERSION.SDK_INT >= 23 && availableSources.contains(inputSource);
                // RootActivity receives the source as the enum ordinal in the extra named source,
                // which isRootActivityIntent checks for.
                Intent launchIntent = new Intent(
                    "com.konka.tvsettings.intent.action.RootActivity")
                        .setComponent(componentName).putExtra("source", inputSource.ordinal())
                        .addFlags(268468224);
                q3.j_2.d(launchIntent, "addFlags(...)");
                sources.add(new TvSource(id, label, kind, available, launchIntent));
            }
            // The first source for each id is kept; later ones with the same id are dropped before
            // sorting.
            HashSet seenIds = new HashSet();
            ArrayList uniqueSources = new ArrayList();
            int sourceCount = sources.size();
            for (int i2 = 0; i2 < sourceCount; i2++) {
                Object source = sources.get(i2);
                if (seenIds.add(((TvSource) source).id))
                    uniqueSources.add(source);
            }
            return b3.r_2.L0(uniqueSources, R2.e_2.n(new IndexedFormatter(12), new IndexedFormatter(13)));
        } catch (Throwable th5) {
            // Any throwable from the reflective calls is logged as a warning when a3.j_2.a yields
            // one, and the fallback list is returned.
            Throwable error = a3.j_2.a(S0.e_2.q(th5));
            if (error != null) {
                Log.w("AerialKonkaSources", "Could not read the native Konka input list", error);
            }
            return list;
        }
    }

    public static boolean isRootActivityIntent(Intent intent) {
        q3.j_2.e(intent, "intent");
        // True only below API 23, the same range in which loadInputSources marks every source
        // unavailable, and only for a RootActivity intent that carries the source extra.
        return Build.VERSION.SDK_INT < 23
                && q3.j_2.a(intent.getComponent(),
                        ROOT_ACTIVITY)
                && intent.hasExtra("source");
    }
}
