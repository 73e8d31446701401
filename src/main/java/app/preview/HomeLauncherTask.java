/*
 * Performs one of many launcher and settings actions on the stored Context, picked by caseId, and
 * returns a value whose type depends on the branch: the phone page value, a launch status string,
 * a package-lookup flag, a decoded bitmap, or Unit. Several branches read quiz settings from
 * RestrictionManager and open a styled dialog whose callback receives the user's choice. Any
 * throwable that escapes a branch is passed to sneakyThrow and leaves invoke without being
 * wrapped.
 */
package app.preview;

import app.aerial.guard.GuardController;
import app.aerial.guard.SetupManager;
import app.aerial.guard.SetupStep;
import app.aerial.uhd.DialogStyles;
import app.coroutines.SettingAction;
import app.family.AppSettings;
import app.family.RestrictionManager;
import app.font.TypefaceKt;
import app.player.SettingsScreenKt;
import app.orchard.tv.MainActivity;
import app.orchard.tv.guard.HomeGuardService;
import app.player.GeoLineMapper;
import app.update2.DeviceHelper;
import app.update2.UpdateManager;
import app.util.SystemUtilsKt;
import app.wallpaper.ResourceIdTable;
import app.wallpaper.UiCallback;
import app.wallpaper.WallpaperUtils;
import app.wallpaper2.AerialPhoneLink;
import app.wallpaper2.WebRouter;
import aerial.sources.HotelBacklightHelper;

import nav.HomeIntents;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HomeLauncherTask implements Function0 {
    /**
     * Selects the branch that invoke runs; any value outside 0 to 14 opens the greeting editor.
     */
    public final int caseId;
    public final Context context;

    public HomeLauncherTask(Context context, int i) {
        this.caseId = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        try {
            // Only the package check in case 2 sets this flag.
            boolean notInstalled = false;
            switch (this.caseId) {
                case 0:
                    // Asks the shared avatar store for the phone page value using the application
                    // context, which must not be null.
                    AerialPhoneLink aerialPhoneLink = WebRouter.avatarStore;
                    Context applicationContext = this.context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    return aerialPhoneLink.getPhonePageUrl(applicationContext);
                case 1:
                    Context context = this.context;
                    List list = HomeGuardService.recheckDelays;
                    String status = null;
                    Object launchResult = "activity_requested";
                    // A connected guard service that has been stopped counts as absent, so the
                    // launch falls back to this context further down.
                    HomeGuardService homeGuardService = HomeGuardService.connectedService;
                    if (homeGuardService != null && homeGuardService.stopped) {
                        homeGuardService = null;
                    }
                    if (homeGuardService != null) {
                        GuardController guardController = GuardController.instance;
                        // The guard service starts home only when the user is unlocked, its screen
                        // is not off and the TV is interactive; otherwise the status becomes
                        // guard_home_unavailable and no fallback launch happens.
                        if (GuardController.isUserUnlocked2(homeGuardService) && !homeGuardService.screenOff && SystemUtilsKt.isTvInteractive(homeGuardService)) {
                            Object guardResult;
                            try {
                                boolean skipSystemDream = MainActivity.skipSystemDream;
                                homeGuardService.startActivity(HomeIntents.homeIntent(homeGuardService));
                                guardResult = "activity_requested";
                            } catch (Throwable e) {
                                guardResult = S0.e_2.q(e);
                            }
                            Throwable guardError = a3.j_2.a(guardResult);
                            // A throwable from startActivity turns the status into the prefix plus
                            // the exception's simple class name, for example
                            // guard_activity_SecurityException; success keeps activity_requested.
                            status = (String) (guardError != null ? "guard_activity_".concat(guardError.getClass().getSimpleName()) : guardResult);
                        } else {
                            status = "guard_home_unavailable";
                        }
                    }
                    // status is still null only when no live guard service exists; home is then
                    // started from this context, and a failure becomes activity_ plus the
                    // exception's simple class name.
                    if (status == null) {
                        try {
                            boolean skipSystemDream2 = MainActivity.skipSystemDream;
                            context.startActivity(HomeIntents.homeIntent(context));
                        } catch (Throwable e) {
                            launchResult = S0.e_2.q(e);
                        }
                        Throwable launchError = a3.j_2.a(launchResult);
                        status = (String) (launchError != null ? "activity_".concat(launchError.getClass().getSimpleName()) : launchResult);
                    }
                    return status;
                case 2:
                    Context context2 = this.context;
                    try {
                        // Returns true only when the lookup throws NameNotFoundException; a found
                        // package or any other exception gives false.
                        context2.getPackageManager().getPackageInfo("app.orchard.tv", 0);
                    } catch (PackageManager.NameNotFoundException unused) {
                        notInstalled = true;
                    } catch (Exception unused2) {
                        notInstalled = false;
                    }
                    return Boolean.valueOf(notInstalled);
                case 3:
                    Context context3 = this.context;
                    UpdateManager updateManager = UpdateManager.instance;
                    Intrinsics.checkNotNullParameter(context3, "context");
                    // Cases 3 and 4 differ only in the last argument passed to maybeInstall, false
                    // here and true there.
                    UpdateManager.maybeInstall(context3, null, false);
                    return Unit.INSTANCE;
                case 4:
                    Context context4 = this.context;
                    UpdateManager updateManager2 = UpdateManager.instance;
                    Intrinsics.checkNotNullParameter(context4, "context");
                    UpdateManager.maybeInstall(context4, null, true);
                    return Unit.INSTANCE;
                case 5:
                    Context context5 = this.context;
                    SetupManager setupManager = SetupManager.instance;
                    // The guard guide is shown only while the Restricted setup step is not
                    // completed; otherwise nothing happens.
                    if (!SetupManager.isCompleted(context5, SetupStep.Restricted)) {
                        HotelBacklightHelper.instance.showGuardGuide(context5, 2131493161, 2131493161, SettingsScreenKt.loadWallpaper());
                    }
                    return Unit.INSTANCE;
                case 6:
                    Context context6 = this.context;
                    RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                    // Cases 6 and 11 open the same count dialog for the daily quiz limit and
                    // differ only in the UiCallback code, 8 here and 4 there.
                    DialogStyles.applyDialogStyle(WallpaperUtils.showCountDialog(context6, RestrictionManager.getRules().quizDailyLimit, new UiCallback(8)));
                    return Unit.INSTANCE;
                case 7:
                    Context context7 = this.context;
                    List list2 = ResourceIdTable.secondaryMappings;
                    RestrictionManager restrictionManager2 = RestrictionManager.INSTANCE;
                    // Offers the secondary mappings with the current quiz subject preselected; the
                    // choice is handed to RestrictionManager.chooseQuizSubject.
                    DialogStyles.applyDialogStyle(WallpaperUtils.showOptionDialog(context7, 2131493535, list2, RestrictionManager.quizSubject.getIntValue(), new SettingAction(1, restrictionManager2, RestrictionManager.class, "chooseQuizSubject", "chooseQuizSubject(I)V", 0, 0, 12)));
                    return Unit.INSTANCE;
                case 8:
                    Context context8 = this.context;
                    RestrictionManager restrictionManager3 = RestrictionManager.INSTANCE;
                    // Opens a number picker seeded from the current quiz settings with both the
                    // question count and the pass count.
                    DialogStyles.applyDialogStyle(WallpaperUtils.showNumberPicker(context8, 2131493504, RestrictionManager.getQuizSettings().questionCount, RestrictionManager.getQuizSettings().passCount, new UiCallback(6)));
                    return Unit.INSTANCE;
                case 9:
                    Context context9 = this.context;
                    RestrictionManager restrictionManager4 = RestrictionManager.INSTANCE;
                    // Here the picker receives 10 and the current question count instead.
                    DialogStyles.applyDialogStyle(WallpaperUtils.showNumberPicker(context9, 2131493510, 10, RestrictionManager.getQuizSettings().questionCount, new UiCallback(3)));
                    return Unit.INSTANCE;
                case 10:
                    Context context10 = this.context;
                    List list3 = ResourceIdTable.primaryMappings;
                    RestrictionManager restrictionManager5 = RestrictionManager.INSTANCE;
                    // Same pattern as case 7, but with the primary mappings, the current quiz
                    // stage and chooseQuizStage.
                    DialogStyles.applyDialogStyle(WallpaperUtils.showOptionDialog(context10, 2131493528, list3, RestrictionManager.quizStage.getIntValue(), new SettingAction(1, restrictionManager5, RestrictionManager.class, "chooseQuizStage", "chooseQuizStage(I)V", 0, 0, 11)));
                    return Unit.INSTANCE;
                case 11:
                    Context context11 = this.context;
                    RestrictionManager restrictionManager6 = RestrictionManager.INSTANCE;
                    DialogStyles.applyDialogStyle(WallpaperUtils.showCountDialog(context11, RestrictionManager.getRules().quizDailyLimit, new UiCallback(4)));
                    return Unit.INSTANCE;
                case 12:
                    Context context12 = this.context;
                    String string = context12.getString(2131493519);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    RestrictionManager restrictionManager7 = RestrictionManager.INSTANCE;
                    // The title string is loaded first and must not be null; the picker starts
                    // from the current quiz reward maximum.
                    WallpaperUtils.showNumberPicker(RestrictionManager.quizRewardMax.getIntValue(), 120, 32, context12, string, new UiCallback(7), false);
                    return Unit.INSTANCE;
                case 13:
                    // Decodes the bundled flip-clock digit image from the app assets.
                    InputStream stream = this.context.getAssets().open("flip-clock-digits.png");
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(stream);
                        if (bitmap == null) {
                            // A stream that cannot be decoded yields null, which is turned into an
                            // IllegalStateException.
                            throw new IllegalStateException("Required value was null.");
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            // On failure the stream and the throwable go to R2.e_2.m before the
                            // throwable propagates; on success the same call receives null before
                            // the bitmap is returned.
                            R2.e_2.m(stream, e);
                        }
                    }
                    R2.e_2.m(stream, null);
                    return bitmap;
                case 14:
                    Context context13 = this.context;
                    try {
                        Intrinsics.checkNotNull(context13);
                        FontFamily.Resolver fontResolver = DeviceHelper.createTypographyProvider(context13);
                        // Six family and weight pairs: the small family at normal, medium and
                        // semi-bold, and the large family at medium, semi-bold and bold.
                        Iterable fontPairs = kotlin.collections.ArraysKt.asList(new kotlin.Pair[]{new kotlin.Pair(TypefaceKt.getSmallFontFamily(), FontWeight.Companion.getNormal()), new kotlin.Pair(TypefaceKt.getSmallFontFamily(), FontWeight.Companion.getMedium()), new kotlin.Pair(TypefaceKt.getSmallFontFamily(), FontWeight.Companion.getSemiBold()), new kotlin.Pair(TypefaceKt.getLargeFontFamily(), FontWeight.Companion.getMedium()), new kotlin.Pair(TypefaceKt.getLargeFontFamily(), FontWeight.Companion.getSemiBold()), new kotlin.Pair(TypefaceKt.getLargeFontFamily(), FontWeight.Companion.getBold())});
                        ArrayList arrayList = new ArrayList();
                        Iterator it = fontPairs.iterator();
                        while (it.hasNext()) {
                            kotlin.Pair pair = (kotlin.Pair) it.next();
                            // Each pair is resolved through A.l_2.O, and any result that is not a
                            // Typeface is dropped.
                            Object value = A.l_2.O(fontResolver, (FontFamily) pair.getFirst(), (FontWeight) pair.getSecond(), 0, 12).getValue();
                            if (!(value instanceof Typeface)) {
                                value = null;
                            }
                            Typeface typeface = (Typeface) value;
                            if (typeface != null) {
                                arrayList.add(typeface);
                            }
                        }
                        // Measuring sample text warms up the resolved typefaces.
                        Paint textPaint = new TextPaint(1);
                        textPaint.setTextSize(28.0f);
                        // When no pair resolved to a Typeface, the list built from
                        // Typeface.DEFAULT is measured instead, so at least one measurement runs.
                        List typefaces = arrayList.isEmpty() ? S0.e_2.F(Typeface.DEFAULT) : arrayList;
                        Iterator it2 = typefaces.iterator();
                        while (it2.hasNext()) {
                            textPaint.setTypeface((Typeface) it2.next());
                            // The sample mixes Latin letters, digits, the degree sign, CJK and
                            // Cyrillic text so glyphs from each script are measured.
                            textPaint.measureText("Aerial 0123456789:° 设置天气相册应用 Настройки");
                        }
                    } catch (Throwable e) {
                        // Any failure while resolving or measuring is absorbed here, so this
                        // branch always returns Unit.
                        S0.e_2.q(e);
                    }
                    return Unit.INSTANCE;
                default:
                    Context context14 = this.context;
                    AppSettings appSettings = AppSettings.INSTANCE;
                    // The current custom greeting is the initial text; a null greeting fails the
                    // parameter check before the dialog opens.
                    String customGreeting = AppSettings.getCustomGreeting();
                    GeoLineMapper geoLineMapper = new GeoLineMapper(0);
                    Intrinsics.checkNotNullParameter(context14, "context");
                    Intrinsics.checkNotNullParameter(customGreeting, "greeting");
                    DeviceHelper.showTextInputDialog(2131493482, 2131493483, 120, context14, customGreeting, geoLineMapper, false);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its RuntimeException return type only lets this line be
            // written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions, such as the asset stream's IOException, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
