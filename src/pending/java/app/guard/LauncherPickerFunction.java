/*
 * One Function2 whose kind chooses what it does. Kind 0 is a two-string predicate, used by
 * GuardRules.findStockHomeInFront, that tells whether a package and class are an enabled system
 * Home activity of another app. Kinds 1, 2 and 3 are composable bodies taking a Composer and
 * change flags. They render option buttons from RestrictionManager state, and each remembers its
 * click action so it is rebuilt only when its input changes.
 */
package app.guard;

import app.wallpaper.ActionCallable;
import app.wallpaper.GuardScreensKt;
import app.wallpaper.QuizOptions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import app.launcher.SupportAction;

import app.peltedex.RestrictionManager;

import app.orchard.tv.R;
import app.orchard.tv.guard.HomeGuardService;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Iterator;
import java.util.List;

/* 0: whether a package and class form a system Home activity that is not
   excluded. 1 to 3: rows of option buttons. */
public final class LauncherPickerFunction implements Function2 {
    public final Context context;
    /**
     * 0 selects the predicate, 1 the reward-limit row, 2 the stage button; 3 or any other value
     * falls to the subject button.
     */
    public final int kind;

    public LauncherPickerFunction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                String pkg = (String) first;
                String cls = (String) second;
                Intrinsics.checkNotNullParameter(pkg, "pkg");
                Intrinsics.checkNotNullParameter(cls, "cls");
                // This app's own package is never reported as a system Home.
                if (!pkg.equals(this.context.getPackageName())) {
                    List<Integer> list = HomeGuardService.retryDelays;
                    if (GuardRules.isNonBlockedHome(pkg, cls)) {
                        PackageManager packageManager = this.context.getPackageManager();
                        Intent addCategory = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME");
                        // 65536 is MATCH_DEFAULT_ONLY, so only Home activities that accept
                        // default-category intents are listed; an empty list yields false.
                        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(addCategory, 65536);
                        if (!queryIntentActivities.isEmpty()) {
                            Iterator<ResolveInfo> it = queryIntentActivities.iterator();
                            while (it.hasNext()) {
                                ResolveInfo resolveInfo = it.next();
                                // flag 1: a system app
                                if (resolveInfo.priority >= 0 && Intrinsics.areEqual((Object) resolveInfo.activityInfo.packageName, (Object) pkg) && Intrinsics.areEqual((Object) resolveInfo.activityInfo.name, (Object) cls) && (resolveInfo.activityInfo.applicationInfo.flags & 1) != 0) {
                                    return true;
                                }
                            }
                            return false;
                        }
                    }
                }
                return false;
            case 1:
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                // When the caller's low two change bits equal 2, the body is skipped and the group
                // closes through skipToGroupEnd.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.startReplaceGroup(-1128787204);
                    // Three fixed limits, 5, 10 and 20, each get a button that is selected when
                    // the current reward maximum equals it. Each click action is remembered per
                    // value and rebuilt when that value changes.
                    Iterator it2 = ArraysKt.asList(new Integer[]{5, 10, 20}).iterator();
                    while (it2.hasNext()) {
                        int intValue = ((Number) it2.next()).intValue();
                        String label = String.valueOf(intValue);
                        boolean selected = RestrictionManager.INSTANCE.getQuizRewardMax().getValue() == intValue;
                        boolean valueChanged = composer.changed(intValue);
                        Object onClick = composer.rememberedValue();
                        if (valueChanged || onClick == Composer.Companion.getEmpty()) {
                            onClick = new ActionCallable(intValue, 0);
                            composer.updateRememberedValue(onClick);
                        }
                        GuardScreensKt.InfoButton(label, selected, null, (Function0) onClick, composer, 0, 4);
                    }
                    composer.endReplaceGroup();
                    Context context2 = this.context;
                    String unlimited = StringResources_androidKt.stringResource(R.string.unlimited, composer, 0);
                    List asList = ArraysKt.asList(new Integer[]{5, 10, 20});
                    RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                    // The unlimited button is selected when the maximum is none of the three: a
                    // maximum of 15 highlights unlimited.
                    boolean noneSelected = !asList.contains(restrictionManager.getQuizRewardMax().getValue());
                    boolean contextChanged = composer.changedInstance(context2);
                    Object onUnlimited = composer.rememberedValue();
                    // The unlimited action is remembered and rebuilt only when the context
                    // instance changes.
                    if (contextChanged || onUnlimited == Composer.Companion.getEmpty()) {
                        onUnlimited = new SupportAction(context2, 5);
                        composer.updateRememberedValue(onUnlimited);
                    }
                    GuardScreensKt.InfoButton(unlimited, noneSelected, null, (Function0) onUnlimited, composer, 0, 4);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) first;
                int changed3 = ((Number) second).intValue();
                if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    List list2 = QuizOptions.stageOptions;
                    RestrictionManager restrictionManager2 = RestrictionManager.INSTANCE;
                    // Looks up the label resource paired with the current stage; the first pair
                    // whose number matches wins.
                    int intValue2 = restrictionManager2.getQuizStage().getValue();
                    Object stage = null;
                    Iterator it3 = QuizOptions.stageOptions.iterator();
                    while (it3.hasNext()) {
                        Object next = it3.next();
                        if (((Number) ((Pair) next).getFirst()).intValue() == intValue2) {
                            stage = next;
                            break;
                        }
                    }
                    Pair stagePair = (Pair) stage;
                    // If no pair matches, the label falls back to stage_1_2_3; a double space and
                    // a single right angle quote are appended to every label.
                    String stageLabel = StringResources_androidKt.stringResource(stagePair != null ? ((Number) stagePair.getSecond()).intValue() : R.string.stage_1_2_3, composer3, 0) + "  \u203a";
                    boolean contextChanged = composer3.changedInstance(this.context);
                    Object onClick = composer3.rememberedValue();
                    if (contextChanged || onClick == Composer.Companion.getEmpty()) {
                        onClick = new SupportAction(this.context, 7);
                        composer3.updateRememberedValue(onClick);
                    }
                    GuardScreensKt.InfoButton(stageLabel, false, null, (Function0) onClick, composer3, 48, 4);
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) first;
                int changed4 = ((Number) second).intValue();
                if (composer4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    List list3 = QuizOptions.stageOptions;
                    RestrictionManager restrictionManager3 = RestrictionManager.INSTANCE;
                    // Same lookup as the stage button but over the subject options and the current
                    // subject value.
                    int intValue3 = restrictionManager3.getQuizSubject().getValue();
                    Object subject = null;
                    Iterator it4 = QuizOptions.subjectOptions.iterator();
                    while (it4.hasNext()) {
                        Object next = it4.next();
                        if (((Number) ((Pair) next).getFirst()).intValue() == intValue3) {
                            subject = next;
                            break;
                        }
                    }
                    Pair subjectPair = (Pair) subject;
                    // If no subject matches, the label falls back to subject_naming.
                    String subjectLabel = StringResources_androidKt.stringResource(subjectPair != null ? ((Number) subjectPair.getSecond()).intValue() : R.string.subject_naming, composer4, 0) + "  \u203a";
                    boolean contextChanged = composer4.changedInstance(this.context);
                    Object onClick = composer4.rememberedValue();
                    if (contextChanged || onClick == Composer.Companion.getEmpty()) {
                        onClick = new SupportAction(this.context, 6);
                        composer4.updateRememberedValue(onClick);
                    }
                    GuardScreensKt.InfoButton(subjectLabel, false, null, (Function0) onClick, composer4, 48, 4);
                    return Unit.INSTANCE;
                }
                composer4.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
