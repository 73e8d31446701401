package app.keys;

/**
 * Gives the integer ranking key of an item; higher keys sort first.
 */
public interface KeyExtractor {
    /** Returns the ranking key of the item. */
    int keyOf(Object item);
}
