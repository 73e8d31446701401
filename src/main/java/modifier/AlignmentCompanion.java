// Alignments under the name the code calls; each is the real Alignment.Companion one.
package modifier;

import androidx.compose.ui.Alignment;

public final class AlignmentCompanion {
    /** Alignment.Companion.getCenter(). */
    public static final Alignment Center = Alignment.Companion.getCenter();

    private AlignmentCompanion() {
    }
}
