/*
 * Supplier whose result depends on branch: current TV inputs, an icon map, an unused-counter
 * value, two pending restriction values, a bitmap from the playback holder, or fixed values; any
 * unlisted branch returns null.
 */
package app.launcher;

import aerial.tiles.IconLibrary;
import aerial.tiles.TvInputRegistry;
import android.graphics.Bitmap;
import app.compose.CompositionLocalKey;
import app.family.AppSettings;
import app.family.RestrictionManager;
import app.preview.UiActionTask;
import app.wallpaper.PlaybackHolder;
import functions.Action;
import lang.Pair2;
import values.PackedLong;
import views.ViewFactory;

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
            case 7: {
                PlaybackHolder playbackholder = PlaybackHolder.instance;
                // Returns null when there is no playback holder or it has no mediaSource;
                // otherwise the task's result is cast to Bitmap.
                if (playbackholder != null) {
                    UiActionTask uiactiontask = playbackholder.mediaSource;
                    if (uiactiontask != null) {
                        result = (Bitmap) uiactiontask.invoke();
                    }
                }
                return result;
            }
            case 8: {
                // Reading ViewFactory.localKey can trigger ViewFactory's static initialisation,
                // but the branch always returns null.
                CompositionLocalKey localKey = ViewFactory.localKey;
                return null;
            }
            case 9:
                // Branches 9 and 10 each return a new PackedLong wrapping 0.
                return new PackedLong(0L);
            case 10:
                return new PackedLong(0L);
        }
        return result;
    }
}
