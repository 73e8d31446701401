package app.launcher;

import aerial.tiles.AppGlobals;
import aerial.tiles.IconLibrary;
import aerial.tiles.TvInputRegistry;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import app.compose.CompositionLocalKey;
import app.family.AppSettings;
import app.family.RestrictionManager;
import app.preview.UiActionTask;
import app.wallpaper.PlaybackHolder;
import functions.Action;
import java.util.Map;
import lang.Failure;
import lang.Pair2;
import result.Failures;
import values.PackedLong;
import views.ViewFactory;

/**
 * Supplier whose branch picks which global value to return.
 */
public final class SourceProvider implements Action {
    public final int branch;

    public SourceProvider(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        Object result = null;
        switch (branch) {
            case 0: {
                TvInputRegistry tvinputregistry = TvInputRegistry.instance;
                return TvInputRegistry.inputs.current();
            }
            case 1:
                return (Map) AppGlobals.iconPack.getValue();
            case 2:
                return (Map) IconLibrary.icons.getValue();
            case 3: {
                AppSettings appsettings = AppSettings.INSTANCE;
                return AppSettings.unusedCounter.current();
            }
            case 4:
                return (Pair2) RestrictionManager.pendingStatus.getValue();
            case 5:
                return (Pair2) RestrictionManager.pendingExtra.getValue();
            case 6: {
                AppSettings appsettings2 = AppSettings.INSTANCE;
                return AppSettings.getHomeColumns();
            }
            case 7: {
                PlaybackHolder playbackholder = PlaybackHolder.instance;
                // A null holder or a null mediaSource yields null rather than an error.
                if (playbackholder != null) {
                    UiActionTask uiactiontask = playbackholder.mediaSource;
                    if (uiactiontask != null) {
                        result = (Bitmap) uiactiontask.invoke();
                    }
                }
                return result;
            }
            case 8: {
                CompositionLocalKey localKey = ViewFactory.localKey;
                return null;
            }
            case 9:
                // Branches 9 and 10 both return a zero PackedLong.
                return new PackedLong(0L);
            case 10:
                return new PackedLong(0L);
            case 11: {
                // True when the system property names a launcher component.
                boolean fallback = false;
                Object outObject;
                try {
                    // SystemProperties is a hidden platform class, so it is reached by reflection.
                    // Any Throwable, such as a missing class or denied access, becomes a Failure.
                    Object readStr = Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                            .invoke(null, "persist.sys.launcher.component");
                    // A non-String return counts as no value.
                    if (readStr instanceof String) {
                        outObject = (String) readStr;
                    } else {
                        outObject = null;
                    }
                } catch (Throwable tr) {
                    outObject = Failures.createFailure(tr);
                }
                // A Failure maps to null because result is still null in this branch. Null, empty
                // and failed reads all give false.
                String outputStr = (String) (!(outObject instanceof Failure) ? outObject : result);
                return (outputStr == null ? "" : outputStr).length() > 0 ? true : fallback;
            }
            default:
                // Every call builds a new main-looper Handler.
                return new Handler(Looper.getMainLooper());
        }
    }
}
