/*
 * Runs launcher settings and setup actions as zero-argument tasks; the id fixed at construction
 * selects the branch in b(), and every branch returns a3.n_2.a. Some branches defer work by
 * wrapping another task in SourcesViewModel.runCancellable, such as id 0 running this class with
 * id 3. The picture-settings branch tries a chain of vendor-specific routes, and the source branch
 * makes a single attempt; both move the view model to HomeState only on success and show a Toast
 * on failure. The remaining ids hand a SetupStep and string resources to SettingsScreenKt, or show
 * a guide dialog.
 */
package app.halo.ui;

import aerial.sources.EasySettingsLauncher;
import aerial.sources.HotelBacklightHelper;
import aerial.sources.InputSourceHelper;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.widget.Toast;
import app.aerial.guard.SetupStep;
import app.launcher.HomeState;
import app.launcher.SourcesViewModel;
import app.preview.HomeLauncherTask;
import app.update2.UpdateManager;
import app.orchard.tv.R;
import app.player.SettingsScreenKt;
import app.wallpaper2.AerialPhoneLink;

import java.util.Iterator;
import java.util.List;

public final class SettingsActionTask implements p3.a_2 {

    public final int id;
    public final Context context;
    public final SourcesViewModel viewModel;

    public SettingsActionTask(Context context, SourcesViewModel viewModel, int id) {
        this.id = id;
        this.context = context;
        this.viewModel = viewModel;
    }

    /**
     * Same as the other constructor with the parameters swapped, so either argument order yields
     * an identical task.
     */
    public SettingsActionTask(SourcesViewModel viewModel, Context context, int id) {
        this.id = id;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object b() {
        switch (this.id) {
            case 0:
                SourcesViewModel.runCancellable(this.viewModel, new SettingsActionTask(this.context, this.viewModel, 3));
                return a3.n_2.a;
            // Ids 1 and 2 differ only in the boolean passed to maybeInstall and in the
            // HomeLauncherTask id used instead of installing when needsInstallPermission reports
            // that permission is missing.
            case 1:
                if (UpdateManager.needsInstallPermission(this.context)) {
                    SourcesViewModel.runCancellable(this.viewModel, new HomeLauncherTask(this.context, 3));
                } else {
                    UpdateManager.maybeInstall(this.context, null, false);
                }
                return a3.n_2.a;
            case 2:
                if (UpdateManager.needsInstallPermission(this.context)) {
                    SourcesViewModel.runCancellable(this.viewModel, new HomeLauncherTask(this.context, 4));
                } else {
                    UpdateManager.maybeInstall(this.context, null, true);
                }
                return a3.n_2.a;
            case 3: {
                Context context = this.context;
                boolean opened;
                // Tries the picture settings of each known TV vendor in turn until one opens.
                open: {
                    // The labelled block lets each successful attempt set opened and jump past the
                    // remaining ones. The first route is a service started from a built intent,
                    // and it is skipped when buildIntent returns null.
                    Intent easySettings = EasySettingsLauncher.buildIntent(context, "StatusBar_to_videoset");
                    if (easySettings != null && EasySettingsLauncher.startServiceIfAvailable(context, easySettings)) {
                        opened = true;
                        break open;
                    }
                    Intent intent = new Intent("com.xiaomi.mitv.settings.BACKLIGHT_POPUP").setComponent(new ComponentName("com.xiaomi.mitv.settings", "com.xiaomi.mitv.settings.SettingsBroadcastReceiver"));
                    // The broadcast is sent only if at least one resolved receiver is exported.
                    // With no match, or only non-exported matches, the chain moves on, and any
                    // exception from sendBroadcast also counts as failure.
                    List<ResolveInfo> queryBroadcastReceivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
                    boolean exported = false;
                    Iterator<ResolveInfo> iterator = queryBroadcastReceivers.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().activityInfo.exported) {
                            exported = true;
                            break;
                        }
                    }
                    if (exported) {
                        boolean sent;
                        try {
                            context.sendBroadcast(intent);
                            sent = true;
                        } catch (Throwable e) {
                            sent = false;
                        }
                        if (sent) {
                            opened = true;
                            break open;
                        }
                    }
                    // For this package an activity launch is tried first and a service start
                    // second. startService returning null or throwing both count as not opened.
                    if (InputSourceHelper.isPackageInstalled(context, "com.tcl.settings")) {
                        boolean started;
                        try {
                            Intent pictureIntent = new Intent("android.settings.DISPLAY_SETTINGS").setComponent(new ComponentName("com.tcl.settings", "com.tcl.settings.PictureActivity")).addFlags(268435456);
                            context.startActivity(pictureIntent);
                            started = true;
                        } catch (Throwable e) {
                            started = false;
                        }
                        if (started) {
                            opened = true;
                            break open;
                        }
                        ComponentName service;
                        try {
                            Intent windowIntent = new Intent("com.tcl.settings.SHOW_WINDOW").setPackage("com.tcl.settings").putExtra("Type", "Settings").putExtra("flag", "1");
                            service = context.startService(windowIntent);
                        } catch (Throwable e) {
                            service = null;
                        }
                        if (service != null) {
                            opened = true;
                            break open;
                        }
                    }
                    // The service attempt is made only when hasHomeService is true, and it
                    // succeeds only on a non-null ComponentName.
                    if (InputSourceHelper.hasHomeService(context)) {
                        ComponentName service;
                        try {
                            service = context.startService(new Intent().setComponent(new ComponentName("com.skyworth.setting", "com.skyworth.setting.service.HalfScreenService")).putExtra("Key", "android.settings.PICTURE_SETTINGS"));
                        } catch (Throwable e) {
                            service = null;
                        }
                        if (service != null) {
                            opened = true;
                            break open;
                        }
                    }
                    // Last resort: resolveFirstIntent chooses among the candidate intents plus a
                    // generic fallback. Any exception from it or from startActivity leaves opened
                    // false.
                    try {
                        Intent intent2 = new Intent("android.intent.action.MAIN").setComponent(InputSourceHelper.skyworthPictureSoundActivity);
                        Intent intent3 = new Intent("android.settings.IMAGE_SETTINGS");
                        Intent intent4 = new Intent("android.intent.action.MAIN").setComponent(new ComponentName("com.stv.globalsetting", "com.stv.globalsetting.activity.SettingActivity"));
                        Intent intent5 = new Intent("android.settings.DISPLAY_SETTINGS");
                        Intent intent6 = new Intent("com.pptv.intent.action.PICTUREAUDIO_ACTIVITY").setComponent(new ComponentName("com.pptv.setting", "com.pptv.setting.media.PictureAudioSettingActivity"));
                        context.startActivity(InputSourceHelper.resolveFirstIntent(context, intent2, intent3, intent4, intent5, intent6, InputSourceHelper.buildSettingsFallback(context)));
                        opened = true;
                    } catch (Throwable e) {
                        opened = false;
                    }
                }
                // Only a successful launch moves the view model to HomeState; otherwise the
                // cant_open_display message is shown and the current screen is kept.
                if (opened) {
                    this.viewModel.setCancelTo(HomeState.INSTANCE);
                } else {
                    Toast.makeText(context, R.string.cant_open_display, 1).show();
                }
                return a3.n_2.a;
            }
            case 4:
                // Follows the same pattern for the signal source: HomeState on success, the
                // cant_open_source message otherwise.
                if (InputSourceHelper.openSignalSource(this.context)) {
                    this.viewModel.setCancelTo(HomeState.INSTANCE);
                } else {
                    Toast.makeText(this.context, R.string.cant_open_source, 1).show();
                }
                return a3.n_2.a;
            case 5:
                // Ids 5, 9, 10 and 11 use applyCurrentDisplayMode with one string. Ids 6, 7, 12
                // and the default use applyDisplayMode with a title and a description, and id 7
                // passes perm_boot for both.
                SettingsScreenKt.applyCurrentDisplayMode(this.viewModel, this.context, SetupStep.Usage, R.string.perm_usage_desc);
                return a3.n_2.a;
            case 6:
                SettingsScreenKt.applyDisplayMode(this.viewModel, this.context, SetupStep.Battery, R.string.perm_battery_stats, R.string.perm_battery_stats_desc);
                return a3.n_2.a;
            case 7:
                SettingsScreenKt.applyDisplayMode(this.viewModel, this.context, SetupStep.Autostart, R.string.perm_boot, R.string.perm_boot);
                return a3.n_2.a;
            case 8: {
                // customEmailHandler is set before the dialog is shown. Title and description
                // depend on getGuardGuideUrl: a URL selects the storage-permission guide texts,
                // and null selects the shield installer texts. The possibly null URL and the
                // wallpaper bitmap go to showDialog together with an empty list.
                this.viewModel.customEmailHandler = R.string.perm_manage_external_storage;
                HotelBacklightHelper hotelBacklightHelper = HotelBacklightHelper.instance;
                Bitmap loadWallpaper = SettingsScreenKt.loadWallpaper();
                Context context = this.context;
                String guardGuideUrl = AerialPhoneLink.getGuardGuideUrl(context);
                String string = context.getString(guardGuideUrl != null ? R.string.perm_manage_external_storage : R.string.shield_installer_title);
                String string2 = context.getString(guardGuideUrl != null ? R.string.perm_manage_external_storage_guide_desc : R.string.shield_installer_desc);
                hotelBacklightHelper.showDialog(context, string, string2, kotlin.collections.CollectionsKt.emptyList(), guardGuideUrl, loadWallpaper);
                return a3.n_2.a;
            }
            case 9:
                SettingsScreenKt.applyCurrentDisplayMode(this.viewModel, this.context, SetupStep.Home, R.string.actions_set_default_home);
                return a3.n_2.a;
            case 10:
                SettingsScreenKt.applyCurrentDisplayMode(this.viewModel, this.context, SetupStep.Accessibility, R.string.perm_notification_listener);
                return a3.n_2.a;
            case 11:
                SettingsScreenKt.applyCurrentDisplayMode(this.viewModel, this.context, SetupStep.Restricted, R.string.perm_restricted);
                return a3.n_2.a;
            case 12:
                SettingsScreenKt.applyDisplayMode(this.viewModel, this.context, SetupStep.Notification, R.string.perm_notification, R.string.perm_notification_desc);
                return a3.n_2.a;
            // Serves id 13 and any other id not listed above.
            default:
                SettingsScreenKt.applyDisplayMode(this.viewModel, this.context, SetupStep.Overlay, R.string.perm_overlay, R.string.perm_overlay_desc);
                return a3.n_2.a;
        }
    }
}
