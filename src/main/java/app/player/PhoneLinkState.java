/*
 * Immutable value pairing an optional PhoneLink with an int message code. Two states are equal
 * only when both the links and the message codes match.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneLinkState {
    public final PhoneLink link;
    public final int message;

    public PhoneLinkState(PhoneLink phoneLink, int message) {
        this.link = phoneLink;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneLinkState)) {
            return false;
        }
        PhoneLinkState phoneLinkState = (PhoneLinkState) other;
        // Intrinsics.areEqual treats two null links as equal, so link may be null here, unlike
        // PhoneLink's own fields.
        if (!Intrinsics.areEqual(this.link, phoneLinkState.link)) {
            return false;
        }
        return this.message == phoneLinkState.message;
    }

    @Override
    public final int hashCode() {
        PhoneLink phoneLink = this.link;
        // A null link counts as 0, so a state with no link and message 7 hashes to 7; a link
        // hashing to 3 with message 7 gives 3 * 31 + 7 = 100.
        return ((phoneLink == null ? 0 : phoneLink.hashCode()) * 31) + this.message;
    }

    @Override
    public final String toString() {
        return "PhoneLinkState(link=" + this.link + ", message=" + this.message + ")";
    }
}
