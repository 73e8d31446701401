package app.common;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * A fixed gap between two composables. Written from its one caller (WallpaperScreen, which hands it
 * a height modifier): the gap is an empty Spacer of that modifier.
 */
public final class GapKt {
    private GapKt() {
    }

    public static final void Gap(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
