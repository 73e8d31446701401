package aerial.sources;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.preview.TaskRunnable;

import java.util.concurrent.CountDownLatch;

public final class ServiceWaiter {
    public volatile Object cached;
    public final CountDownLatch latch = new CountDownLatch(1);
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Setup is posted to the main looper, so the constructor returns at once; the latch starts at
     * one.
     */
    public ServiceWaiter(Context context) {
        this.handler.post(new TaskRunnable(this, 9, context));
    }
}
