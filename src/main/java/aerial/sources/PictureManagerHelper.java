/*
 * Reaches a vendor picture manager by reflection and reads a custom backlight level from it.
 * getPictureManager resolves the manager from a lazily held class and its getInstance singleton,
 * then caches it in a volatile field using double-checked locking. readBacklight looks up methods
 * on that manager by name and returns the level only when it is an Integer in range. A missing
 * class or method, or a failing call, gives null instead of an exception.
 */
package aerial.sources;

import android.content.Context;

import providers.SystemProvider;

import java.lang.reflect.Method;
import java.util.Arrays;

public final class PictureManagerHelper {
    public static final PictureManagerHelper INSTANCE = new PictureManagerHelper();
    public static final kotlin.Lazy managerClass = S.f_2.E(new SystemProvider(13));
    public static volatile Object cachedManager;

    /**
     * Returns null instead of throwing when the method is absent. Because getMethod is used, only
     * public methods, inherited ones included, are found.
     */
    public static Method findMethod(Object target, String name, Class<?>... parameterTypes) {
        try {
            return target.getClass().getMethod((String) name, (Class[]) Arrays.copyOf(parameterTypes, parameterTypes.length));
        } catch (Throwable th) {
            return null;
        }
    }

    public final Object getPictureManager(Context context) {
        // This fast path skips the lock; because the field is volatile, a manager stored by
        // another thread is visible here.
        Object localCachedManager = cachedManager;
        if (localCachedManager != null) {
            return localCachedManager;
        }
        synchronized (this) {
            // The field is read again under the lock, so threads that race past the fast path
            // resolve the manager only once.
            Object result = cachedManager;
            if (result != null) {
                return result;
            }
            Class<?> cls = (Class<?>) managerClass.getValue();
            if (cls == null) {
                return null;
            }
            Object obj;
            try {
                Object instance = cls.getMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
                if (instance == null) {
                    return null;
                }
                obj = instance.getClass().getMethod("getPictureManager", Context.class).invoke(instance, context.getApplicationContext());
            } catch (Throwable th) {
                obj = S0.e_2.q(th);
            }
            if (obj instanceof kotlin.Result.Failure) {
                obj = null;
            }
            // A null result is not cached, so the next call tries to resolve the manager again.
            if (obj == null) {
                return null;
            }
            cachedManager = obj;
            return obj;
        }
    }

    public final Integer readBacklight(Context context) {
        Object obj = getPictureManager(context);
        if (obj == null) {
            return null;
        }
        // The mode method is only checked for presence and never invoked; when it is absent, null
        // is returned without reading the backlight.
        Method modeMethod = findMethod(obj, "getLaserOverLapOrCL0Mode", new Class[0]);
        if (modeMethod == null) {
            return null;
        }
        try {
            Object rawValue;
            Method backlightMethod = findMethod(obj, "getCustomBacklight", new Class[0]);
            if (backlightMethod != null) {
                rawValue = backlightMethod.invoke(obj, new Object[0]);
            } else {
                rawValue = null;
            }
            if (rawValue instanceof Integer) {
                obj = (Integer) rawValue;
            } else {
                obj = null;
            }
        } catch (Throwable th) {
            obj = S0.e_2.q(th);
        }
        // A value of another type, or a failing call, becomes null here. For example, 7 is
        // returned, while 11 or -1 gives null.
        Integer backlight = (Integer) ((obj instanceof kotlin.Result.Failure) ? null : obj);
        if (backlight != null) {
            int intValue = backlight.intValue();
            // Only levels 0..10 are accepted.
            if (intValue >= 0 && intValue < 11) {
                return backlight;
            }
        }
        return null;
    }
}
