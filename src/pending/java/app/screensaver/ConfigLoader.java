/*
 * Wraps two list-loading actions behind one zero-argument function; the constructor overload fixes
 * which one runs, and both pass Brightness.currentItems for the context to the callback.
 */
package app.screensaver;

import app.cec.Brightness;
import app.cec.RecentIntentQueue;
import core.Unit;
import functions.Function0;
import functions.Function1;

import android.content.Context;
import android.os.SystemClock;

import java.util.List;

public final class ConfigLoader implements Function0 {
    public final int index;
    public final Context context;
    public final Function1 callback;

    /**
     * The context-first overload selects the reloading branch (index 1).
     */
    public ConfigLoader(Context context, Function1 function1) {
        this.index = 1;
        this.context = context;
        this.callback = function1;
    }

    /**
     * The callback-first overload selects the plain read (index 0).
     */
    public ConfigLoader(Function1 function1, Context context) {
        this.index = 0;
        this.callback = function1;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                Brightness brightness = Brightness.instance;
                this.callback.invoke(Brightness.currentItems(this.context));
                return Unit.Instance;
            }
            // Any index other than 0 reloads first; the list and timestamp live in static fields
            // of RecentIntentQueue, so every caller shares them.
            default: {
                List previous = RecentIntentQueue.items;
                Brightness brightness = Brightness.instance;
                // Refresh the cached list and remember when it was loaded.
                RecentIntentQueue.items = Brightness.loadItems(this.context);
                RecentIntentQueue.updatedAt = SystemClock.uptimeMillis();
                this.callback.invoke(Brightness.currentItems(this.context));
                return Unit.Instance;
            }
        }
    }
}
