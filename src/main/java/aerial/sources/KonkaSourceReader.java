/*
 * Reads the TV's native input sources through a vendor manager class that is loaded by reflection.
 * Each input enum constant becomes a SourceItem with a label, a SourceType, an availability flag
 * and an intent that opens the vendor settings activity on that input. readInputSources first
 * checks that the settings activity can be started, and turns failures into an empty list. open
 * switches the input through the same manager before starting such an intent, and
 * isKonkaSourceIntent recognises those intents by their component and extra.
 */
package aerial.sources;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class KonkaSourceReader {
    /**
     * Every built intent targets this vendor settings activity, and both the reachability check
     * and isKonkaSourceIntent compare against it.
     */
    public static final ComponentName rootActivity = new ComponentName("com.konka.tvsettings", "com.konka.tvsettings.RootActivity");

    /**
     * Returns the items sorted by kind and then by label. It returns an empty list when the
     * activity is unusable, when the manager cannot be reached, or when the source list call does
     * not return a List.
     */
    public static List<SourceItem> readInputSources(final Context context) {
        Object result;
        Object obj;
        ComponentName componentName = rootActivity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        try {
            // The lookup throws when the package is absent. Whatever the catch stores is replaced
            // by null below, so a missing activity counts as unusable.
            obj = context.getPackageManager().getActivityInfo(componentName, 0);
        } catch (Throwable th) {
            obj = S0.e_2.q(th);
        }
        if (obj instanceof kotlin.Result.Failure) {
            obj = null;
        }
        ActivityInfo activityInfo = (ActivityInfo) obj;
        // All three flags must hold: the activity must be exported so it can be started from here,
        // and both the activity and its application must be enabled.
        if (activityInfo != null && activityInfo.exported && activityInfo.enabled && activityInfo.applicationInfo.enabled) {
            try {
                Class<?> managerClass = Class.forName("com.konka.android.tv.KKCommonManager");
                Class<?> sourceEnumClass = Class.forName("com.konka.android.tv.KKCommonManager$EN_KK_INPUT_SOURCE");
                // getInstance is static, which is why the receiver is null. The application
                // context is passed rather than the caller's context.
                Object manager = managerClass.getMethod("getInstance", Context.class).invoke(null, context.getApplicationContext());
                Object rawSources = managerClass.getMethod("getTVInputSourceList", new Class[0]).invoke(manager, new Object[0]);
                List sources;
                if (rawSources instanceof List) {
                    sources = (List) rawSources;
                } else {
                    sources = null;
                }
                // A non-List result gives an empty list rather than an error.
                if (sources == null) {
                    return kotlin.collections.CollectionsKt.emptyList();
                }
                Object available;
                // A failure to read the available list is not fatal: it becomes an empty list,
                // which marks every source as unavailable.
                try {
                    Object rawAvailable = managerClass.getMethod("getAvaliableInputSourceList", new Class[0]).invoke(manager, new Object[0]);
                    if (rawAvailable instanceof List) {
                        available = (List) rawAvailable;
                    } else {
                        available = null;
                    }
                } catch (Throwable th) {
                    available = S0.e_2.q(th);
                }
                if (available instanceof kotlin.Result.Failure) {
                    available = null;
                }
                List availableSources = (List) available;
                if (availableSources == null) {
                    availableSources = kotlin.collections.CollectionsKt.emptyList();
                }
                Object nameMethodResult;
                try {
                    // If getInputSourceName cannot be found, nameMethod stays null and every label
                    // falls back to the enum constant's name.
                    nameMethodResult = managerClass.getMethod("getInputSourceName", sourceEnumClass);
                } catch (Throwable th) {
                    nameMethodResult = S0.e_2.q(th);
                }
                if (nameMethodResult instanceof kotlin.Result.Failure) {
                    nameMethodResult = null;
                }
                Method nameMethod = (Method) nameMethodResult;
                ArrayList enumSources = new ArrayList();
                // Only enum elements are kept, because the id, the kind and the intent extra all
                // come from name() and ordinal().
                for (Object element : sources) {
                    if (element instanceof Enum) {
                        enumSources.add(element);
                    }
                }
                ArrayList items = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(enumSources, 10));
                for (Object element : enumSources) {
                    Enum source = (Enum) element;
                    Object nameResult;
                    try {
                        Object rawName;
                        if (nameMethod != null) {
                            rawName = nameMethod.invoke(manager, source);
                        } else {
                            rawName = null;
                        }
                        if (rawName instanceof String) {
                            nameResult = (String) rawName;
                        } else {
                            nameResult = null;
                        }
                    } catch (Throwable th) {
                        nameResult = S0.e_2.q(th);
                    }
                    if (nameResult instanceof kotlin.Result.Failure) {
                        nameResult = null;
                    }
                    // Label example: when the name call returns a blank string, returns a
                    // non-String, or throws, a source is labelled by its constant name, such as
                    // HDMI1.
                    String label = (String) nameResult;
                    if (label != null) {
                        // A label for which StringsKt.isBlank holds also falls back to the constant name.
                        if (kotlin.text.StringsKt.isBlank(label)) {
                            label = null;
                        }
                        if (label == null) {
                            label = source.name();
                        }
                    } else {
                        label = source.name();
                    }
                    // The kind is chosen from the constant name, case-sensitively and in this
                    // order: an HDMI prefix or EXTERNAL_8K_HDMI gives Hdmi; DP, TYPE_C or
                    // EXTERNAL_8K_DP gives DisplayPort; an AV, YPBPR or SVIDEO prefix gives Av;
                    // ATV, DTMB, a DVB_ prefix, ATSC or ISDB_T gives Tuner; anything else gives
                    // Other. The intent carries the ordinal as its "source" extra, which open maps
                    // back to a constant. For example, HDMI2 gets the id "konka:HDMI2" and the
                    // kind Hdmi.
                    items.add(new SourceItem("konka:" + source.name(), label, (kotlin.text.StringsKt.startsWith(source.name(), "HDMI", false) || kotlin.jvm.internal.Intrinsics.areEqual(source.name(), "EXTERNAL_8K_HDMI")) ? SourceType.Hdmi : (kotlin.jvm.internal.Intrinsics.areEqual(source.name(), "DP") || kotlin.jvm.internal.Intrinsics.areEqual(source.name(), "TYPE_C") || kotlin.jvm.internal.Intrinsics.areEqual(source.name(), "EXTERNAL_8K_DP")) ? SourceType.DisplayPort : (kotlin.text.StringsKt.startsWith(source.name(), "AV", false) || kotlin.text.StringsKt.startsWith(source.name(), "YPBPR", false) || kotlin.text.StringsKt.startsWith(source.name(), "SVIDEO", false)) ? SourceType.Av : (kotlin.jvm.internal.Intrinsics.areEqual(source.name(), "ATV") || kotlin.jvm.internal.Intrinsics.areEqual(source.name(), "DTMB") || kotlin.text.StringsKt.startsWith(source.name(), "DVB_", false) || kotlin.jvm.internal.Intrinsics.areEqual(source.name(), "ATSC") || kotlin.jvm.internal.Intrinsics.areEqual(source.name(), "ISDB_T")) ? SourceType.Tuner : SourceType.Other, Build.VERSION.SDK_INT >= 23 && availableSources.contains(source), new Intent("com.konka.tvsettings.intent.action.RootActivity").setComponent(componentName).putExtra("source", source.ordinal()).addFlags(268468224)));
                }
                // Drop duplicate source ids, keeping the first occurrence.
                HashSet seenIds = new HashSet();
                ArrayList unique = new ArrayList();
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    Object item = items.get(i);
                    // HashSet.add returns false for an id already seen, so later duplicates are
                    // skipped and the first-seen order is kept for the sort.
                    if (seenIds.add(((SourceItem) item).id)) {
                        unique.add(item);
                    }
                }
                // The two selectors passed in are the kind's ordinal and the label, so grouping by
                // kind comes before label order.
                result = kotlin.collections.CollectionsKt.sortedWith(unique, R2.e_2.n(it -> ((SourceItem) it).kind.ordinal(), it -> ((SourceItem) it).label));
            } catch (Throwable th) {
                result = S0.e_2.q(th);
            }
            // A failure anywhere in the reflective block is only logged as a warning, and the
            // caller then gets an empty list instead of an exception.
            Throwable error = a3.j_2.a(result);
            if (error != null) {
                Log.w("AerialKonkaSources", "Could not read the native Konka input list", error);
            }
            if (result instanceof kotlin.Result.Failure) {
                result = null;
            }
            List sorted = (List) result;
            return sorted == null ? kotlin.collections.CollectionsKt.emptyList() : sorted;
        }
        return kotlin.collections.CollectionsKt.emptyList();
    }

    public static final boolean isKonkaSourceIntent(Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        // Recognised only on API 23 or later, where it matches the settings component plus a "source"
        // extra, as the intents built above have.
        return Build.VERSION.SDK_INT >= 23 && kotlin.jvm.internal.Intrinsics.areEqual(intent.getComponent(), rootActivity) && intent.hasExtra("source");
    }

    /**
     * Switches the Konka TV input named by the intent's "source" extra through the vendor API, then
     * starts the intent on the activity's UI thread whether or not the switch worked.
     */
    public static void open(Context context, Intent intent, Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // The value is -1 when the extra is absent; getOrNull maps that to null, which leads to
        // the IllegalStateException below.
        int input = intent.getIntExtra("source", -1);
        Object outcome;
        // Switches the TV input through the vendor API, looked up by reflection.
        try {
            Class<?> managerClass = Class.forName("com.konka.android.tv.KKCommonManager");
            Class sourceClass = Class.forName("com.konka.android.tv.KKCommonManager$EN_KK_INPUT_SOURCE");
            // The extra is an ordinal: for example, 3 selects the fourth enum constant, and any
            // index outside the array throws.
            Object[] sources = sourceClass.getEnumConstants();
            Object inputSource;
            if (sources == null || (inputSource = kotlin.collections.ArraysKt.getOrNull(sources, input)) == null) {
                throw new IllegalStateException("no input " + input);
            }
            Object manager = managerClass.getMethod("getInstance", Context.class).invoke(null, context.getApplicationContext());
            // The return value of setInputSource is only written to the diagnostic log and does
            // not change what happens next.
            Object result = managerClass.getMethod("setInputSource", sourceClass).invoke(manager, inputSource);
            DiagLog.log("konka: switched to " + inputSource + " before its page: " + result);
            outcome = kotlin.Unit.INSTANCE;
        } catch (Throwable throwable) {
            outcome = S0.e_2.q(throwable);
        }
        Throwable failure = a3.j_2.a(outcome);
        if (failure != null) {
            Log.w("AerialKonkaSources", "Could not switch the Konka input to " + input, failure);
        }
        // An exception from startActivity is caught and logged, so it does not escape the runnable
        // that runs on the UI thread.
        activity.runOnUiThread(() -> {
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                Log.w("AerialKonkaSources", "Could not open the Konka input page", e);
            }
        });
    }
}
