package app.theme;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/**
 * Easing curves shared by the settings animations.
 */
public final class Easings {
    /** The standard curve (fast out, slow in) used for panel enter and exit fades. */
    public static final Easing standard = EasingKt.getFastOutSlowInEasing();

    private Easings() {
    }
}
