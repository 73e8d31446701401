/*
 * Holds one regex match: the Matcher and the input it searched. a() builds its G_2 once and reuses
 * it on later calls. b() continues the search from where this match ends.
 */
package y3;

import b3.G_2;

import java.util.List;
import java.util.regex.Matcher;

import t0.k_2;

public final class e_2 {
    public G_2 c;
    public final Matcher a;
    public final CharSequence b;

    public e_2(@androidx.annotation.NonNull Matcher matcher, @androidx.annotation.NonNull CharSequence input) {
        this.a = matcher;
        this.b = input;
    }

    @androidx.annotation.NonNull
    public final List a() {
        if (this.c == null) {
            this.c = new G_2(this);
        }
        G_2 groups = this.c;
        return groups;
    }

    /**
     * Searches again from the end of this match, one character further on after an empty match.
     */
    @androidx.annotation.Nullable
    public final e_2 b() {
        // An empty match advances one character to avoid looping: an empty match at 5 restarts at
        // 6. When that start passes the input length, b() returns null.
        int matchEnd = this.a.end() + (this.a.end() == this.a.start() ? 1 : 0);
        if (matchEnd <= this.b.length()) {
            return k_2.c(this.a.pattern().matcher(this.b), matchEnd, this.b);
        }
        return null;
    }
}
