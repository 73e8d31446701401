package app.orchard.coroutines;

import continuation.NodeDispatcher;

/**
 * Base for a one-argument transform; toString gives the simple class name, '@' and
 * NodeDispatcher.hexAddress of the object.
 */
public abstract class Transform {
    public abstract Object apply(Object object);

    public final String toString() {
        return this.getClass().getSimpleName() + '@' + NodeDispatcher.hexAddress(this);
    }
}
