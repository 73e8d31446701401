package style;

import androidx.compose.ui.Modifier;

import app.aerial.AerialSupport;

/** Modifiers of the side settings panel. */
public final class PanelModifiers {
    /**
     * Corner radius (dp) of the panel surface. No file gives it; the panel runs the full screen
     * height at the screen edge, so square corners are chosen.
     */
    public static final float CORNER_DP = 0;

    private PanelModifiers() {
    }

    /** The panel's solid surface behind modifier. */
    public static Modifier decorate(Modifier modifier) {
        return AerialSupport.settingsBackground(modifier, CORNER_DP);
    }
}
