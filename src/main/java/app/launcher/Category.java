package app.launcher;

public enum Category {
    HiddenApps(1),
    HomeUnlock(1),
    Family(5),
    PinEnable(5),
    PinDisable(5),
    Elders(9);

    /**
     * Levels repeat across entries, so a level alone does not identify a category.
     */
    public final int level;

    Category(int level) {
        this.level = level;
    }
}
