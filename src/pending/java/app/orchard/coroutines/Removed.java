package app.orchard.coroutines;

/**
 * Marker wrapping a NodeRef; toString prints it as Removed[node].
 */
@SuppressWarnings("rawtypes")
public final class Removed {
    public final NodeRef node;

    public final String toString() {
        return "Removed[" + this.node + ']';
    }

    public Removed(NodeRef segment) {
        super();
        this.node = segment;
    }
}
