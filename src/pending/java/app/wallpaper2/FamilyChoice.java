/*
 * Value holding a key, a label and a boolean, with equality over all three fields and a matching
 * toString.
 */
package app.wallpaper2;

import app.hashing.DrawScopeKt;
import app.runtime.Intrinsics;

public final class FamilyChoice {
    public final String key;
    public final String label;
    public final boolean source;


    public FamilyChoice(String key, String str, boolean z) {
        // Key and label are checked for null before any field is set.
        Intrinsics.checkParameterNotNull(key, "key");
        Intrinsics.checkParameterNotNull(str, "label");
        this.key = key;
        this.label = str;
        this.source = z;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof FamilyChoice) && Intrinsics.areEqual(this.key, ((FamilyChoice) obj).key) && Intrinsics.areEqual(this.label, ((FamilyChoice) obj).label) && this.source == ((FamilyChoice) obj).source);
    }

    public int hashCode() {
        // The hash starts from the key's hash times 31, mixes in the label through combineHash,
        // then adds 1231 or 1237 for the flag, as Boolean.hashCode does.
        return (((DrawScopeKt.combineHash(this.key.hashCode() * 31, 31, this.label)) + (this.source ? 1231 : 1237)));
    }

    public String toString() {
        return "FamilyChoice(key=" + this.key + ", label=" + this.label + ", source=" + this.source + ")";
    }
}
