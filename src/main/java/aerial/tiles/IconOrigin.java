package aerial.tiles;

/**
 * Declaration order fixes the ordinals: Library is 0, Own is 1.
 */
public enum IconOrigin {
    Library,
    Own
}
