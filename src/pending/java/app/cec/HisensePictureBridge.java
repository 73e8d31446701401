/*
 * Reaches a picture manager object by reflection and reads a custom backlight level from it.
 * getPictureManager resolves the class from managerClass and calls its static getInstance(). It
 * then calls getPictureManager(Context) on that result and caches a non-null manager in the
 * volatile cachedManager, using double-checked locking. A failure or null result returns null and
 * is not cached, so later calls retry. readCustomBacklight builds on that manager and filters the
 * value it reads.
 */
package app.cec;

import android.content.Context;

import B.ComponentProvider;

import java.lang.reflect.Method;
import java.util.Arrays;

public final class HisensePictureBridge {

    public static final HisensePictureBridge instance = new HisensePictureBridge();
    public static final a3.k_2 managerClass = S.f_2.D(new ComponentProvider(11));

    public static volatile Object cachedManager;

    /**
     * Returns the public method with that name and parameter types, or null when the lookup fails
     * through S0.e_2.q yielding an a3.i_2.
     */
    public static Method findMethod(Object obj, String name,
            Class<?>... parameterTypes) {
        Object createFailure;
        try {
            return obj.getClass().getMethod(name, (Class[]) Arrays.copyOf(parameterTypes, parameterTypes.length));
        } catch (Throwable th) {
            createFailure = S0.e_2.q(th);
        }
        return createFailure instanceof a3.i_2 ? null : (Method) createFailure;
    }

    public final Object getPictureManager(Context context) {
        Object cached = cachedManager;
        if (cached != null) {
            return cached;
        }
        synchronized (this) {
            Object cachedInLock = cachedManager;
            if (cachedInLock != null) {
                return cachedInLock;
            }
            Class cls = (Class) managerClass.getValue();
            if (cls == null) {
                return null;
            }
            Object createFailure;
            try {
                Method getInstance = cls.getMethod("getInstance");
                Object managerInstance = getInstance.invoke(null);
                if (managerInstance == null) {
                    return null;
                }
                Method getPictureManager = managerInstance.getClass().getMethod("getPictureManager",
                        Context.class);
                // The application context is passed, so the manager cached for the whole process
                // is not tied to the caller's context.
                createFailure = getPictureManager.invoke(managerInstance, context.getApplicationContext());
            } catch (Throwable th) {
                createFailure = S0.e_2.q(th);
            }
            Object pictureManager = createFailure instanceof a3.i_2 ? null : createFailure;
            if (pictureManager == null) {
                return null;
            }
            cachedManager = pictureManager;
            return pictureManager;
        }
    }

    public final Integer readCustomBacklight(Context context) {
        Object pictureManager = getPictureManager(context);
        // Without a getLaserOverLapOrCL0Mode method, the backlight is not read at all.
        if (pictureManager == null
                || findMethod(pictureManager, "getLaserOverLapOrCL0Mode") == null)
            return null;
        Object createFailure;
        try {
            Method findMethod = findMethod(pictureManager, "getCustomBacklight");
            Integer valueOf = null;
            Object invoke = findMethod != null ? findMethod.invoke(pictureManager,
                    new Object[0]) : null;
            valueOf = invoke instanceof Integer ? (Integer) invoke : valueOf;
            createFailure = valueOf;
        } catch (Throwable th) {
            createFailure = S0.e_2.q(th);
        }
        Integer num = createFailure instanceof a3.i_2 ? null : (Integer) createFailure;
        if (num == null)
            return null;
        int intValue = num.intValue();
        // Only 0 through 10 pass: 7 is returned, while -1 or 11 become null, as does a missing
        // method or a non-Integer result.
        return (0 > intValue || intValue >= 11) ? null : num;
    }
}
