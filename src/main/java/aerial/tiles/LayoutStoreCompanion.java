package aerial.tiles;

/**
 * Companion of {@link LayoutStore}: the object its shared instance is guarded by.
 */
public final class LayoutStoreCompanion {
}
