/*
 * Immutable value for a package candidate: its name, uid and whether it is flagged as system, with
 * equality over all three fields.
 */
package app.cec;

import java.util.Objects;

public final class Candidate {
    public final String name;
    public final int uid;
    public final boolean system;

    public Candidate(int uid, String name, boolean system) {
        this.name = name;
        this.uid = uid;
        this.system = system;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Candidate)) {
            return false;
        } else {
            Candidate that = (Candidate) other;
            return Objects.equals(this.name, that.name) ? (this.uid != that.uid ? false : this.system == that.system) : false;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with multiplier 31 and uses 1231/1237 for the flag, as Boolean.hashCode
        // does, so equal candidates hash alike; a null name throws here.
        return ((this.name.hashCode() * 31 + this.uid) * 31 + (!this.system ? 1237 : 1231));
    }

    @Override
    public final String toString() {
        return "Candidate(name=" + this.name + ", uid=" + this.uid + ", system=" + this.system + ")";
    }
}
