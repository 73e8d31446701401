/*
 * Bundles four one-argument callbacks that share one Context, chosen by kind: an app-entry filter,
 * a package-info lookup, a connection setup step and an opener for secure connections from a URL.
 * Whatever a branch throws, checked or not, leaves invoke as the same object through rethrow.
 */
package app.ui;

import android.content.Context;

import java.net.HttpURLConnection;

import aerial.tiles.AppEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import aerial.sources.TlsConnector;
import app.update2.DeviceHelper;

public final class ContextLambda implements Function1 {
    public final int kind;
    public final Context context;

    public ContextLambda(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int kind = this.kind;
            Context context = this.context;
            switch (kind) {
                case 0: {
                    AppEntry it = (AppEntry) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // True only for an entry with no source, folder or shortcut whose package is
                    // not this app's own; any one of those being set excludes it.
                    return (it.source == null && it.folder == null && it.shortcut == null
                            && !Intrinsics.areEqual(it.packageName, context.getPackageName()));
                }
                case 1: {
                    int flags = (Integer) obj;
                    // The argument is the flags value passed straight to getPackageInfo for this
                    // app's package; a NameNotFoundException leaves unwrapped through rethrow.
                    return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
                }
                case 2: {
                    HttpURLConnection it2 = (HttpURLConnection) obj;
                    Intrinsics.checkNotNullParameter(it2, "it");
                    app.update2.UpdateUtils.INSTANCE.configureConnection(context, it2);
                    return Unit.INSTANCE;
                }
                default: {
                    String url = (String) obj;
                    Intrinsics.checkNotNullParameter(url, "url");
                    TlsConnector connector = TlsConnector.INSTANCE;
                    return connector.openSecureConnection(context, url);
                }
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached; it only lets the compiler see
            // that the catch block ends.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions pass through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
