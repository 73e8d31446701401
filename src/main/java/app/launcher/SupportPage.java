/*
 * View-model state for a support screen, keyed only by whether it opens in feedback mode; equality
 * and hashing use that one flag.
 */
package app.launcher;

public final class SupportPage implements ViewModelState {
    public final boolean startInFeedback;

    public SupportPage(boolean startInFeedback) {
        this.startInFeedback = startInFeedback;
    }

    public final boolean equals(Object obj) {
        boolean write;
        if (this != obj) {
            if ((obj instanceof SupportPage) && this.startInFeedback == ((SupportPage) obj).startInFeedback) {
                write = true;
            } else {
                write = false;
            }
        } else {
            write = true;
        }
        return write;
    }

    public final int hashCode() {
        // Returns 1231 for true and 1237 for false, matching Boolean.hashCode, so equal pages
        // share a hash.
        boolean z = this.startInFeedback;
        int i2 = 1231;
        if (!z) {
            i2 = 1237;
        }
        return i2;
    }

    public final String toString() {
        return "Support(startInFeedback=" + this.startInFeedback + ")";
    }
}
