/*
 * Holds a main-thread Handler, a latch counting one and a volatile service reference. Construction
 * only posts PostedRunnable 9 to the main looper, so that work runs later on the main thread.
 */
package app.cec;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.launcher.PostedRunnable;

import java.util.concurrent.CountDownLatch;

public final class ServiceConnector {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final CountDownLatch readyLatch = new CountDownLatch(1);
    public volatile Object service;

    public ServiceConnector(Context context) {
        mainHandler.post(new PostedRunnable(this, 9, context));
    }
}
