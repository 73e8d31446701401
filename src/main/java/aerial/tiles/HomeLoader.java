package aerial.tiles;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.HashMap;

public final class HomeLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final ActivityInfo $info;
    public final LauncherActivity $appSource;
    public final Context $context;
    public final String $label;
    public final boolean $localizeName;
    public final PackageManager $packageManager;
    public final HashMap $pkgToDisplay;
    public final boolean $useCache;

    public HomeLoader(PackageManager packageManager, LauncherActivity appSource, HashMap pkgToDisplay, boolean localizeName, boolean useCache, ActivityInfo activityInfo, String label, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$packageManager = packageManager;
        this.$appSource = appSource;
        this.$pkgToDisplay = pkgToDisplay;
        this.$localizeName = localizeName;
        this.$useCache = useCache;
        this.$info = activityInfo;
        this.$label = label;
        this.$context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        HomeLoader homeLoader = new HomeLoader(this.$packageManager, this.$appSource, this.$pkgToDisplay, this.$localizeName, this.$useCache, this.$info, this.$label, this.$context, continuation);
        homeLoader.L$0 = obj;
        return homeLoader;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        return ((HomeLoader) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object appEntry;
        String string;
        S0.e_2.a0(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.L$0;
        try {
            // A throwable from createEntry is caught here. When the result is an a3.i_2, nothing
            // is returned for this app instead of the failure reaching the caller.
            appEntry = AppRepository.buildEntry(this.$packageManager, this.$appSource, this.$pkgToDisplay, this.$localizeName, this.$useCache);
        } catch (Throwable th) {
            appEntry = S0.e_2.q(th);
        }
        Throwable error = a3.j_2.a(appEntry);
        if (error != null) {
            Log.w("AerialTiles", "left " + this.$info.packageName + " out of Home", error);
        }
        AppEntry appEntry2 = (AppEntry) (appEntry instanceof kotlin.Result.Failure ? null : appEntry);
        if (appEntry2 == null) {
            return null;
        }
        AppEntry withLabel = this.$localizeName ? AppEntry.withLabel(appEntry2, this.$label) : appEntry2;
        // An activity has its own label when labelRes is nonzero or nonLocalizedLabel is set.
        boolean z = (this.$info.labelRes == 0 && this.$info.nonLocalizedLabel == null) ? false : true;
        // Categories are keyed by the full component, package plus activity name, so other
        // activities of the same package do not match.
        Integer num = (Integer) AppRepository.componentLabels.get(new ComponentName(this.$info.packageName, this.$info.name));
        // Activities without a label of their own take the category name instead.
        if (num != null && !z) {
            // The category name replaces the label even when localizeName has already applied
            // $label above.
            string = this.$context.getString(num.intValue());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            withLabel = AppEntry.withLabel(withLabel, string);
        }
        return withLabel;
    }
}
