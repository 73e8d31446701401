package app.aerial.guard;

import java.util.List;

/**
 * A snapshot of the Home Guard's state. enabled, configured and restrictedSettingsBlocked are null
 * when the system could not be asked.
 */
public final class GuardHealth {
    /** True while the guard service is connected. */
    public final boolean running;
    /** True when the system reports the guard among its enabled accessibility services. */
    public final Boolean enabled;
    /** True when the guard is listed in the enabled_accessibility_services setting. */
    public final Boolean configured;
    /** True when the app may write secure settings, so it can put the guard back by itself. */
    public final boolean secureSettingsGranted;
    /** True when Android's restricted settings keep the guard from being switched on. */
    public final Boolean restrictedSettingsBlocked;
    /** Packages of the other enabled accessibility services that filter keys, as the guard does. */
    public final List otherGuardPackages;

    public GuardHealth(boolean running, Boolean enabled, Boolean configured, boolean secureSettingsGranted,
            Boolean restrictedSettingsBlocked, List otherGuardPackages) {
        this.running = running;
        this.enabled = enabled;
        this.configured = configured;
        this.secureSettingsGranted = secureSettingsGranted;
        this.restrictedSettingsBlocked = restrictedSettingsBlocked;
        this.otherGuardPackages = otherGuardPackages;
    }
}
