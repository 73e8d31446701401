package app.aerial.guard;

/** Settings targets, each with its resource id. */
public enum SetupStep {
    /**
     * Literal resource ids. They stay valid only while the resource table keeps these numbers.
     */
    Restricted(2131493102),
    Accessibility(2131492943),
    Notification(2131492945),
    Overlay(2131493174),
    Usage(2131493183),
    Battery(2131493153),
    Autostart(2131493152),
    Home(2131493156);

    public final int resId;

    SetupStep(int resId) {
        this.resId = resId;
    }
}
