package app.orchard.coroutines;

import continuation.MainFactory;
import handler.DefaultMainFactory;
import loading.ServiceLoading;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

/**
 * Builds factories at class initialization from a fixed array holding one DefaultMainFactory,
 * loaded through ServiceLoading; a failure creating the iterator becomes a
 * ServiceConfigurationError.
 */
public abstract class MainDispatcherLoader {
    public static final List factories;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new MainFactory[]{new DefaultMainFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        factories = ServiceLoading.toList(ServiceLoading.fromIterator(iterator));
    }
}
