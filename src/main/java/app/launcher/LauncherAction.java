package app.launcher;

import android.content.Intent;
import android.net.Uri;
import app.orchard.tv.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An app menu action the home activity carries out for one package key: kind 1 opens the app's
 * system info page, kind 2 asks the system to uninstall it.
 */
public final class LauncherAction implements Function1 {
    public final MainActivity activity;
    public final int kind;

    public LauncherAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        String key = (String) obj;
        Uri uri = Uri.fromParts("package", key, null);
        switch (this.kind) {
            case 1:
                this.activity.open(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri));
                break;
            default:
                this.activity.open(new Intent("android.intent.action.DELETE", uri));
                break;
        }
        return Unit.INSTANCE;
    }
}
