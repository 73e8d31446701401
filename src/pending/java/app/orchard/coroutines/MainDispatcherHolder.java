package app.orchard.coroutines;

import android.os.Looper;

import handler.AndroidMainFactory;
import handler.HandlerDispatcher;
import handler.HandlerFactory;
import loading.ServiceLoading;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

/**
 * Creates MAIN_DISPATCHER at class initialization: a HandlerDispatcher on a Handler for the main
 * looper. The static block checks that a main factory can be loaded and that the main looper
 * exists, and throws otherwise, so a failure shows up as ExceptionInInitializerError on first use
 * of this class.
 */
public abstract class MainDispatcherHolder {
    public static final HandlerDispatcher MAIN_DISPATCHER;

    static {
        int ignored = DelayedPlayerCheck.value;

        String fastLoader = null;
        try {
            fastLoader = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException _ignored) {}

        if (fastLoader != null) {
            Boolean.parseBoolean(fastLoader);
        }

        Iterator iterator;
        try {
            iterator = Arrays.asList(new AndroidMainFactory[]{new AndroidMainFactory()}).iterator();
        } catch (Throwable e) {
            // Any failure building the factory iterator is rethrown as ServiceConfigurationError.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }

        // Uses the first factory found.
        AndroidMainFactory firstOrNull = null;
        Iterator kit = ServiceLoading.toList(ServiceLoading.fromIterator(iterator)).iterator();
        // Only the first factory is kept; any others are only touched with getClass.
        if (kit.hasNext()) {
            firstOrNull = (AndroidMainFactory) kit.next();
            if (kit.hasNext()) {
                firstOrNull.getClass();
                do {
                    ((AndroidMainFactory) kit.next()).getClass();
                } while (kit.hasNext());
            }
        }

        AndroidMainFactory factory = firstOrNull;
        if (factory == null) {
            // Reached only when the loaded list is empty.
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper != null) {
            MAIN_DISPATCHER = new HandlerDispatcher(HandlerFactory.asHandler(mainLooper));
        } else {
            throw new IllegalStateException("The main looper is not available");
        }
    }
}
