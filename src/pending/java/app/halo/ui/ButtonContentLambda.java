package app.halo.ui;

import app.aerial.uhd.BitmapCache;
import app.aerial.uhd.GlassEnabledState;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.Palette;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import app.update2.DeviceHelper;
import app.widgets.Closer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import app.player.SettingsScreenKt;

/**
 * With id 0, an icon, an 8-unit spacer and the label are drawn. Any other id draws an optional
 * icon and the label with 10-unit spacing over a smoothBackground.
 */
public final class ButtonContentLambda implements Function4 {
    public final int id;
    public final IconType icon;
    public final String label;

    public ButtonContentLambda(IconType iconType, String str, int i) {
        this.id = i;
        this.icon = iconType;
        this.label = str;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (this.id) {
            case 0: {
                GlassEnabledState state = (GlassEnabledState) p1;
                Composer composer = (Composer) p2;
                // One color tints both the icon and the text, so they always follow the same
                // enabled state.
                long color = state.getEnabled() ? SliderColorsDefaults.enabledColor : SliderColorsDefaults.disabledColor;
                Modifier.Companion companion = Modifier.Companion;
                Modifier modifier = androidx.compose.foundation.layout.a_2.m(SettingsScreenKt.applyHighlight(androidx.compose.foundation.layout.a_2.q(companion,
                        66), state.getEnabled(), false, composer, 6, 2), 3, 0.0F, 2);
                Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), alignment, composer, 54);
                long keyHashLong = composer.getCompositeKeyHashCode();
                // This folds the 64-bit key into an int by XOR of its high and low halves. For
                // example, 0x0000000100000002 gives 1 ^ 2 = 3.
                int keyHash = (int) (keyHashLong ^ keyHashLong >>> 32);
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                Function0 factory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                C.b_2.D(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                C.b_2.D(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    j1.a_2.r(keyHash, composer, keyHash, setKeyHash);
                }
                C.b_2.D(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                GlyphIconsKt.GlyphIcon(this.icon, color, 20, null, 0.0F, true, composer, 196992, 24);
                Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(companion, 8));
                x0.M_2 style = x0.M_2.a(TextStyles.footnote, color, 0L, null, null, 0L, null, 3, 0L, 16744446);
                DeviceHelper.drawMessage(this.label, null, style, null, 2, false, 1, 0, composer, 1597440, 170);
                composer.endNode();
                break;
            }
            default: {
                GlassEnabledState state2 = (GlassEnabledState) p1;
                Composer composer2 = (Composer) p2;
                MutableState iconColorState = k.W_2.a(state2.getEnabled() ? SliderColorsDefaults.enabledIconColor : SliderColorsDefaults.disabledIconColor, l.d_2.l(140, 2, Palette.accent), "kids-button", composer2, 432);
                // The icon background uses iconColorState, while the icon and text take color2.
                long color2 = state2.getEnabled() ? SliderColorsDefaults.enabledColor : SliderColorsDefaults.disabledColor;
                // The PackageObserver is recreated only when iconColorState changes or the slot is
                // empty. The remembered one is passed to smoothBackground as its color provider.
                boolean stateChanged = composer2.changed(iconColorState);
                Object remembered = composer2.rememberedValue();
                if (stateChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = new PackageObserver(iconColorState, 1);
                    composer2.updateRememberedValue(remembered);
                }
                Function0 colorProvider = (Function0) remembered;
                Modifier modifier2 = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.f(BitmapCache.smoothBackground(Modifier.Companion,
                        colorProvider, 14), 48), 22, 0.0F, 2);
                Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(s.e_2.g(10), verticalAlignment, composer2, 54);
                long keyHashLong2 = composer2.getCompositeKeyHashCode();
                int keyHash2 = (int) (keyHashLong2 ^ keyHashLong2 >>> 32);
                CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposedModifierKt.materializeModifier(composer2, modifier2);
                Function0 factory2 = ComposeUiNode.Companion.getConstructor();
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(factory2);
                } else {
                    composer2.useNode();
                }
                C.b_2.D(composer2, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                C.b_2.D(composer2, localMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setKeyHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash2)) {
                    j1.a_2.r(keyHash2, composer2, keyHash2, setKeyHash2);
                }
                C.b_2.D(composer2, materialized2, ComposeUiNode.Companion.getSetModifier());
                IconType iconType = this.icon;
                // A null icon draws only the label. b0 is still called, with a different key, so
                // the p(false) below runs on both paths.
                if (iconType != null) {
                    composer2.startReplaceGroup(-1424645590);
                    GlyphIconsKt.GlyphIcon(iconType, color2, 18, null, 0.0F, false, composer2, 384, 56);
                } else {
                    composer2.startReplaceGroup(-1239549869);
                }
                composer2.endReplaceGroup();
                x0.M_2 style2 = x0.M_2.a(TextStyles.labelSmall, color2, 0L, null, null, 0L, null, 0, 0L, 16777214);
                DeviceHelper.drawMessage(this.label, null, style2, null, 0, false, 1, 0, composer2, 1572864, 186);
                composer2.endNode();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
