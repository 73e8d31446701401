package app.ui;

import androidx.compose.runtime.Composer;
import app.aerial.uhd.GlassEnabledState;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Pressable content of a selectable chip (the pressable's box scope and press state in, the chip
 * face out). kind 3 is the only kind built: the label with its selected mark.
 */
public final class RenderBlock implements Function4 {
    public final int kind;
    public final String label;
    public final boolean selected;

    public RenderBlock(int kind, String label, boolean selected) {
        this.kind = kind;
        this.label = label;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object boxScope, Object state, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ChipFaceKt.ChipFace(this.label, this.selected, (GlassEnabledState) state, composer, 0);
        return Unit.INSTANCE;
    }
}
