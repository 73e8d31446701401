/*
 * Holds one shared resolver and one shared interceptor as static defaults.
 */
package app.animation;

public abstract class FontDefaults {
    public static final HomeHoldChecker defaultResolver = new HomeHoldChecker();
    public static final DelayedCheckTask defaultInterceptor = new DelayedCheckTask();
}
