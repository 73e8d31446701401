/*
 * Performs one support or settings action on the given Context, chosen by caseIndex. The actions
 * are: looking up aerial quality, starting the main home activity, checking whether a package is
 * absent, starting an update, showing quiz and day-picker dialogs with a frost effect applied,
 * decoding an asset bitmap, or resolving typefaces and measuring sample text. The quality lookup
 * result, a home-launch status string, the package-check Boolean and the decoded Bitmap are
 * returned directly. Every other case returns a3.n_2.a.
 */
package app.launcher;

import app.display.DisplayUtil;
import app.peltedex.RestrictionManager;
import app.frost.DialogFrostUtils;
import app.guard.GuardManager;
import app.intents.HomeIntents;
import app.orchard.tv.MainActivity;
import app.orchard.tv.R;
import app.orchard.tv.guard.HomeGuardService;
import app.settings.continuation.SettingsActionFunction;
import app.update.SystemHelper;
import app.update.UpdateManager;
import app.util.LaunchChecks;
import app.wallpaper.ActionHandler;
import app.wallpaper.QuizOptions;
import app.wallpaper.WallpaperScreenKt;
import app.wallpaper2.AerialQualityLookup;
import app.wallpaper2.HaloHandler;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SupportAction implements p3.a_2 {
    public final int caseIndex;
    public final Context context;

    public SupportAction(Context context, int caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
    }

    @Override
    public final Object b() {
        switch (this.caseIndex) {
            case 0:
                Context context = this.context;
                AerialQualityLookup aerialQualityLookup = HaloHandler.lock;
                Context applicationContext = context.getApplicationContext();
                return aerialQualityLookup.lookupQuality(applicationContext);
            case 1: {
                Context context1 = this.context;
                List all = HomeGuardService.ALL;
                // The service instance is used only if it is not destroyed; status stays null when
                // no usable service exists, which selects the direct launch from this context
                // below.
                HomeGuardService service = HomeGuardService.instance;
                Object requested = "activity_requested";
                String status = null;
                // try the running guard service first, then fall back to this context
                if (service != null) {
                    if (service.destroyed) {
                        service = null;
                    }
                    if (service != null) {
                        GuardManager guardManager = GuardManager.INSTANCE;
                        // Launching from the service needs canLaunchHome, a service that is not
                        // suspended and LaunchChecks approval; failing any of these yields
                        // guard_home_unavailable, and the context fallback is skipped.
                        if (GuardManager.canLaunchHome(service) && !service.suspended && LaunchChecks.canStartActivity(service)) {
                            Object serviceResult;
                            try {
                                boolean active = MainActivity.active;
                                service.startActivity(HomeIntents.createMainIntent(service));
                                serviceResult = "activity_requested";
                            } catch (Throwable th) {
                                serviceResult = S0.e_2.q(th);
                            }
                            // A throw becomes guard_activity_ plus the exception's simple name,
                            // for example guard_activity_SecurityException; success reports
                            // activity_requested.
                            Throwable error = a3.j_2.a(serviceResult);
                            status = (String) (error != null ? "guard_activity_".concat(error.getClass().getSimpleName()) : serviceResult);
                        } else {
                            status = "guard_home_unavailable";
                        }
                    }
                }
                if (status == null) {
                    try {
                        boolean active = MainActivity.active;
                        context1.startActivity(HomeIntents.createMainIntent(context1));
                    } catch (Throwable th) {
                        // requested starts out as the success status and is replaced only when
                        // startActivity throws, giving for example activity_SecurityException.
                        requested = S0.e_2.q(th);
                    }
                    Throwable error = a3.j_2.a(requested);
                    status = (String) (error != null ? "activity_".concat(error.getClass().getSimpleName()) : requested);
                }
                return status;
            }
            case 2:
                Context context2 = this.context;
                try {
                    // TRUE means the package is not installed; any other exception answers FALSE,
                    // the same answer as an installed package.
                    context2.getPackageManager().getPackageInfo("app.orchard.tv", 0);
                    return Boolean.FALSE;
                } catch (PackageManager.NameNotFoundException e) {
                    return Boolean.TRUE;
                } catch (Exception e) {
                    return Boolean.FALSE;
                }
            case 3:
                UpdateManager updateManager = UpdateManager.INSTANCE;
                Context context3 = this.context;
                // Cases 3 and 4 differ only in the third argument to startUpdate: true here, false
                // in case 4.
                UpdateManager.startUpdate(context3, null, true);
                return a3.n_2.a;
            case 4:
                UpdateManager updateManager2 = UpdateManager.INSTANCE;
                Context context4 = this.context;
                UpdateManager.startUpdate(context4, null, false);
                return a3.n_2.a;
            case 5:
                // The current quizRewardMax value and the reward label go to the picker, and
                // ActionHandler(7) handles the choice.
                int rewardMax = RestrictionManager.quizRewardMax.h();
                Context context5 = this.context;
                String string = context5.getString(R.string.wallpaper_quiz_reward_label);
                WallpaperScreenKt.showPickerDialog(context5, string, rewardMax, false, new ActionHandler(7), 32);
                return a3.n_2.a;
            case 6:
                List<String> list = QuizOptions.subjects;
                int subject = RestrictionManager.quizSubject.h();
                RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                // The chosen index reaches RestrictionManager.chooseQuizSubject through
                // SettingsActionFunction, and the created dialog is passed through
                // applyFrostToDialog.
                DialogFrostUtils.applyFrostToDialog(WallpaperScreenKt.showSingleChoiceDialog(this.context, R.string.wallpaper_quiz_subject_label, list, subject, new SettingsActionFunction(1, restrictionManager, RestrictionManager.class, "chooseQuizSubject", "chooseQuizSubject(I)V", 0, 0, 12)));
                return a3.n_2.a;
            case 7:
                List<String> list2 = QuizOptions.stages;
                int stage = RestrictionManager.quizStage.h();
                RestrictionManager restrictionManager2 = RestrictionManager.INSTANCE;
                // Mirrors the subject dialog for stages, routing the choice to chooseQuizStage.
                DialogFrostUtils.applyFrostToDialog(WallpaperScreenKt.showSingleChoiceDialog(this.context, R.string.wallpaper_quiz_stage_label, list2, stage, new SettingsActionFunction(1, restrictionManager2, RestrictionManager.class, "chooseQuizStage", "chooseQuizStage(I)V", 0, 0, 11)));
                return a3.n_2.a;
            case 8:
                RestrictionManager restrictionManager3 = RestrictionManager.INSTANCE;
                // Cases 8 and 9 show the same day picker over the current rule days and differ
                // only in the ActionHandler code, 3 or 4.
                DialogFrostUtils.applyFrostToDialog(WallpaperScreenKt.showDayPickerDialog(this.context, RestrictionManager.getRules().days, new ActionHandler(3)));
                return a3.n_2.a;
            case 9:
                RestrictionManager restrictionManager4 = RestrictionManager.INSTANCE;
                DialogFrostUtils.applyFrostToDialog(WallpaperScreenKt.showDayPickerDialog(this.context, RestrictionManager.getRules().days, new ActionHandler(4)));
                return a3.n_2.a;
            case 10:
                InputStream open;
                try {
                    open = this.context.getAssets().open("flip-clock-digits.png");
                } catch (IOException e) {
                    // An IOException from opening the asset escapes unchanged through sneakyThrow,
                    // although b() declares no checked exception.
                    throw sneakyThrow(e);
                }
                Bitmap decodeStream;
                try {
                    decodeStream = BitmapFactory.decodeStream(open);
                    // BitmapFactory returns null for data it cannot decode, and that null is
                    // turned into IllegalStateException.
                    if (decodeStream == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                } catch (Throwable th) {
                    // The stream is closed on both paths: with the throwable before rethrowing on
                    // failure, and with null on success.
                    R2.e_2.m(open, th);
                    throw th;
                }
                R2.e_2.m(open, null);
                return decodeStream;
            default:
                // measures sample text with each resolved typeface
                try {
                    Context context6 = this.context;
                    A0.o_2 fontResolver = SystemHelper.createPermissionChecker(context6);
                    A0.l_2 fontCacheKey = DisplayUtil.primaryKey;
                    // Four requests cover both font keys, each paired with A0.A_2.l and with
                    // A0.A_2.m.
                    a3.g_2 pair = new a3.g_2(fontCacheKey, A0.A_2.l);
                    a3.g_2 pair2 = new a3.g_2(fontCacheKey, A0.A_2.m);
                    A0.l_2 fontCacheKey2 = DisplayUtil.secondaryKey;
                    Iterable pairs = b3.n_2.P(new a3.g_2[]{pair, pair2, new a3.g_2(fontCacheKey2, A0.A_2.l), new a3.g_2(fontCacheKey2, A0.A_2.m)});
                    ArrayList arrayList = new ArrayList();
                    Iterator it = pairs.iterator();
                    while (it.hasNext()) {
                        a3.g_2 entry = (a3.g_2) it.next();
                        // Values that are not Typeface instances are skipped, so fonts that do not
                        // resolve add nothing.
                        Object value = fontResolver.b((A0.l_2) entry.i, (A0.A_2) entry.j, 0, 65535).getValue();
                        Typeface typeface = value instanceof Typeface ? (Typeface) value : null;
                        if (typeface != null) {
                            arrayList.add(typeface);
                        }
                    }
                    // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                    TextPaint textPaint = new TextPaint(1);
                    textPaint.setTextSize(28.0f);
                    List typefaces = arrayList;
                    // When no typeface resolved, the list from S0.e_2.F(Typeface.DEFAULT) is
                    // measured instead.
                    Iterator it2 = ((arrayList.isEmpty() ? S0.e_2.F(Typeface.DEFAULT) : typefaces)).iterator();
                    while (it2.hasNext()) {
                        textPaint.setTypeface((Typeface) it2.next());
                        // The returned widths are discarded; the sample mixes Latin letters,
                        // digits, a degree sign, CJK and Cyrillic text.
                        textPaint.measureText("Aerial 0123456789:° 设置天气相册应用 Настройки");
                    }
                } catch (Throwable th) {
                    // Any failure during resolution or measuring is swallowed here, and the case
                    // still returns a3.n_2.a.
                    S0.e_2.q(th);
                }
                return a3.n_2.a;
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
