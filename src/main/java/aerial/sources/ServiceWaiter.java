/*
 * Connects asynchronously to a vendor TV source manager and lets other threads wait for it through
 * a one-shot latch. The constructor posts connect to the main looper. connect looks up the manager
 * by reflection, stores it in cached and registers a proxy listener whose availability callback
 * counts the latch down. The latch also opens at once when the manager already reports connected.
 * A failure also opens it, with cached left null, so a null cached after the wait means the
 * connection failed.
 */
package aerial.sources;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;

public final class ServiceWaiter {
    /**
     * Volatile, so a value written on the main thread is visible to other threads.
     */
    public volatile Object cached;
    /**
     * Has a count of one: the first countDown opens it, and later calls have no effect.
     */
    public final CountDownLatch latch = new CountDownLatch(1);
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ServiceWaiter(Context context) {
        this.handler.post(() -> connect(context));
    }

    /**
     * Looks up the Hisense source manager, registers a state listener and releases the latch once it
     * is connected; any failure clears cached and releases the latch.
     */
    private void connect(Context context3) {
        ServiceWaiter serviceWaiter = this;
        Object result2;
        try {
            Class<?> tvManagerClass = Class.forName("com.jamdeo.tv.TvManager");
            Object tvManager = tvManagerClass.getMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
            Method method = tvManagerClass.getMethod("getSourceManager", Context.class);
            Object sourceManager = method.invoke(tvManager, context3);
            Class<?> listenerClass = Class.forName("com.jamdeo.tv.IManagerStateListener");
            Object listenerProxy = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, new ServiceProxyHandler(serviceWaiter));
            // cached is set before the listener is registered, so a failure in the later calls
            // must clear it again, which the error path below does.
            serviceWaiter.cached = sourceManager;
            Method addListenerMethod = sourceManager.getClass().getMethod("addManagerStateListener", listenerClass);
            addListenerMethod.invoke(sourceManager, listenerProxy);
            Object connected = sourceManager.getClass().getMethod("isConnected", new Class[0]).invoke(sourceManager, new Object[0]);
            if (Intrinsics.areEqual(connected, Boolean.TRUE)) {
                serviceWaiter.latch.countDown();
            }
            result2 = Unit.INSTANCE;
        } catch (Throwable e) {
            result2 = S0.e_2.q(e);
        }
        Throwable error2 = a3.j_2.a(result2);
        if (error2 != null) {
            serviceWaiter.cached = null;
            serviceWaiter.latch.countDown();
            Log.w("AerialHisenseSources", "Could not connect to the native source manager", error2);
        }
    }
}
