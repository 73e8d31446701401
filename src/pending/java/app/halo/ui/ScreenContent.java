package app.halo.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import model.Callback;
import runtime.Composables;
import runtime.UiComposer;
import app.font.IconType;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.player.SettingsScreenKt;

/**
 * Deferred composable call for an entry row. Variant 0 calls entryRow and variant 1 calls
 * entryRowWithDefaults. Both pass the fields in the same order, whichever constructor set them.
 */
public final class ScreenContent implements Function2 {
    public final int variant;
    public final IconType icon;
    public final String title;
    public final Function0 action;
    public final String subtitle;
    public final Modifier modifier;
    public final Callback colors;
    public final int changedFlags;
    public final int defaultFlags;

    public ScreenContent(Modifier modifier, IconType iconType, String title, Callback callback, String subtitle, Function0 action, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.modifier = modifier;
        this.icon = iconType;
        this.title = title;
        this.colors = callback;
        this.subtitle = subtitle;
        this.action = action;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ScreenContent(IconType iconType, String title, Function0 action, String subtitle, Modifier modifier, Callback callback, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.icon = iconType;
        this.title = title;
        this.action = action;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.colors = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        switch (this.variant) {
            case 0:
                // Bit 0 is set on the stored changedFlags before recomputing them. defaultFlags is
                // passed through unchanged.
                int flags = Composables.changedFlags(this.changedFlags | 1);
                SettingsScreenKt.entryRow(flags, this.defaultFlags, composer, this.icon, this.modifier, this.colors, this.title, this.subtitle, this.action);
                return Unit.INSTANCE;
            default:
                int flags2 = Composables.changedFlags(this.changedFlags | 1);
                SettingsScreenKt.entryRowWithDefaults(flags2, this.defaultFlags, composer, this.icon, this.modifier, this.colors, this.title, this.subtitle, this.action);
                return Unit.INSTANCE;
        }
    }
}
