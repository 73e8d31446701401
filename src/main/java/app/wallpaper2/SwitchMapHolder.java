package app.wallpaper2;

public abstract class SwitchMapHolder {
    /**
     * Indexed by WallpaperKind ordinal; a 0 entry means the constant has no dedicated case.
     */
    public static final int[] $SwitchMap$app$wallpaper2$WallpaperKind;

    static {
        int[] map = new int[WallpaperKind.values().length];
        // Only the constant at ordinal 3 has its own branch.
        try {
            map[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$wallpaper2$WallpaperKind = map;
    }
}
