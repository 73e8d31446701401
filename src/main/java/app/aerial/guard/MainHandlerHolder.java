package app.aerial.guard;

import android.os.Handler;
import android.os.Looper;

/** The main-thread Handler the boot work posts to. */
public final class MainHandlerHolder {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandlerHolder() {
    }
}
