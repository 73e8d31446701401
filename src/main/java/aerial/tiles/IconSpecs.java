package aerial.tiles;

/**
 * Lookups over the {@link IconSpec} constants.
 */
public final class IconSpecs {

    /** The constant stored under key, or null for a null or unknown key. */
    public static IconSpec fromKey(String key) {
        if (key == null) {
            return null;
        }
        for (IconSpec spec : IconSpec.entries) {
            if (spec.key.equals(key)) {
                return spec;
            }
        }
        return null;
    }
}
