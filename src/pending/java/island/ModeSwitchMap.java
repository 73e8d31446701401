/*
 * Static table giving each IslandKind ordinal a one-based number: Photos 1, Video 2, Update 3. Any
 * slot left unset would stay 0.
 */
package island;

public abstract class ModeSwitchMap {
    public static final int[] kindSwitchMap;

    // Maps each kind's ordinal to its case number.
    static {
        int[] map = new int[IslandKind.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        kindSwitchMap = map;
    }
}
