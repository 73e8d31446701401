package app.wallpaper;

import aerial.tiles.IconArt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of TileComponents.Tile: keeps every argument of one call and, given a Composer,
 * calls Tile again with them.
 */
public final class ConfigurableContent implements Function2 {
    public final String label;
    public final IconArt art;
    public final float width;
    public final float height;
    public final FocusRequester focusTarget;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 parallax;
    public final Function0 onFocused;
    public final Function1 onClick;
    public final Function1 onLongPress;
    public final Modifier modifier;
    public final boolean focusable;
    public final boolean showLabel;
    public final boolean labelStatic;
    public final int changed;
    public final int defaults;

    public ConfigurableContent(String label, IconArt art, float width, float height, FocusRequester focusTarget,
            boolean enabled, boolean selected, Function0 parallax, Function0 onFocused, Function1 onClick,
            Function1 onLongPress, Modifier modifier, boolean focusable, boolean showLabel, boolean labelStatic,
            int changed, int defaults) {
        this.label = label;
        this.art = art;
        this.width = width;
        this.height = height;
        this.focusTarget = focusTarget;
        this.enabled = enabled;
        this.selected = selected;
        this.parallax = parallax;
        this.onFocused = onFocused;
        this.onClick = onClick;
        this.onLongPress = onLongPress;
        this.modifier = modifier;
        this.focusable = focusable;
        this.showLabel = showLabel;
        this.labelStatic = labelStatic;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // Bit 0 is set on the kept flags so that the call recomposes; the defaults go along
        // unchanged, so omitted arguments get their defaults again.
        TileComponents.Tile(this.label, this.art, this.width, this.height, this.focusTarget, this.enabled,
                this.selected, this.parallax, this.onFocused, this.onClick, this.onLongPress, this.modifier,
                this.focusable, this.showLabel, this.labelStatic, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
