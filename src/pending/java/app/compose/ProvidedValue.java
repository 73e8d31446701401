/*
 * Carries one composition local key together with its value, a policy, and static and unset
 * markers; getValue yields null for an unset entry and otherwise requires a non-null value.
 */
package app.compose;

import app.coroutines.IllegalGlyphException;

public final class ProvidedValue {
    public final CompositionLocal key;
    public final boolean isUnset;
    public final Record policy;
    public final boolean isStatic;
    public final Object value;
    public boolean isFresh;

    public ProvidedValue(CompositionLocal compositionLocal, Object obj, boolean z, Record record, boolean z2) {
        this.key = compositionLocal;
        this.isUnset = z;
        this.policy = record;
        this.isStatic = z2;
        this.value = obj;
        this.isFresh = true;
    }

    public final Object getValue() {
        if (this.isUnset) {
            return null;
        }
        Object obj = this.value;
        if (obj != null) {
            return obj;
        }
        // A set entry that holds null is treated as an error: it is reported, then an exception is
        // thrown.
        UserGroup.reportError("Unexpected form of a provided value");
        throw new IllegalGlyphException();
    }
}
