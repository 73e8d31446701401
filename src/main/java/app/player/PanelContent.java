/*
 * Function2 adapter that replays a single SettingsScreenKt.StatusIndicator call with the image and
 * three booleans captured at construction, returning Unit.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelContent implements Function2 {
    public final ImageBitmap content;
    public final boolean enabled;
    public final boolean selected;
    public final boolean pressed;
    public final int style;
    public final int flags;

    public PanelContent(ImageBitmap content, boolean enabled, boolean selected, boolean pressed, int style, int flags) {
        this.content = content;
        this.enabled = enabled;
        this.selected = selected;
        this.pressed = pressed;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // The style field serves as the changed mask here and is ORed with 1 before passing
        // through C.b_2.G, while flags goes in as StatusIndicator's final argument.
        int changed = C.b_2.G(this.style | 1);
        SettingsScreenKt.StatusIndicator(this.content, this.enabled, this.selected, this.pressed, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
