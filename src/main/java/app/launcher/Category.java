package app.launcher;

public enum Category {
    HiddenApps(1),
    HomeUnlock(1),
    Family(5),
    PinEnable(5),
    PinDisable(5),
    Elders(9);

    /** The PIN chooser's page: its first row takes the settings panel's primary focus requester. */
    public static final Category Primary = PinDisable;
    /** The elders page: the only page that takes the settings panel's secondary focus requester. */
    public static final Category Secondary = Elders;

    /**
     * Levels repeat across entries, so a level alone does not identify a category.
     */
    public final int level;

    Category(int level) {
        this.level = level;
    }
}
