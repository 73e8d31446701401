// Alignment.Companion members under the names the code reads; each is the real one.
package app.modifier;

import androidx.compose.ui.Alignment;

public final class AlignmentCompanion {
    /** Alignment.Companion.getTopStart(). */
    public static final Alignment TopStart = Alignment.Companion.getTopStart();

    /** Alignment.Companion.getStart(). */
    public static final Alignment.Horizontal Start = Alignment.Companion.getStart();

    /** Alignment.Companion.getCenterHorizontally(). */
    public static final Alignment.Horizontal CenterHorizontally = Alignment.Companion.getCenterHorizontally();

    /** Alignment.Companion.getTop(). */
    public static final Alignment.Vertical Top = Alignment.Companion.getTop();

    /** Alignment.Companion.getCenterVertically(). */
    public static final Alignment.Vertical CenterVertically = Alignment.Companion.getCenterVertically();

    /** Alignment.Companion.getCenter(). */
    public static final Alignment Center = Alignment.Companion.getCenter();

    private AlignmentCompanion() {
    }
}
