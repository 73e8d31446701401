/*
 * Draws one wallpaper card inside a pressable: a 168-wide column with a 168 by 94 rounded
 * thumbnail box, then a short spacer and a one-line caption. The thumbnail box paints the bitmap
 * held in the thumbnail state when one is present. It overlays a check badge when selected, a Play
 * icon for Live or Video wallpapers, and an Hdmi icon for Source wallpapers. Border width and
 * colour, and the caption colour, follow the toggle state's enabled flag and the selected flag. A
 * remembered OnlineRotationJob effect is keyed on the enabled state. Every group and node opened
 * is closed in nesting order.
 */
package app.halo.wallpaper;

import canvas.DrawCanvas;
import controls.ImageDrawLambda;
import core.Unit;
import app.settings.continuation.OnlineRotationJob;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function4;
import graphics.Bitmap2;
import graphics.Color2;
import graphics.ColorCompanion;
import graphics.RectangleShape;
import helpers.ComposeHelper;
import intrinsics.Intrinsics;
import layouts.Arrangement;
import layouts.BoxMeasurement;
import layouts.BoxScope;
import layouts.ColumnLayouts;
import layouts.ColumnMeasurePolicy;
import measure.BoxMeasurePolicy;
import app.wallpaper2.Wallpaper;
import app.wallpaper2.WallpaperKind;
import node.ComposeDefaults;
import node.ComposeDelegate;
import node.ComposeEntryPoint;
import node.ComposeNodeSetters;
import app.frost.GlassToggleState;
import resources.Strings;
import app.aerial.media.ComposeConstants;
import app.aerial.media.ComposeUpdater;
import app.aerial.media.Composer;
import app.aerial.media.CompositionContext;
import app.aerial.media.MutableState;
import runtime.State;
import settingsui.SettingsPadding;
import shapes.CornerRadius;
import text.Text;
import textstyle.TextStyle;
import theme.AppIcon;
import theme.ButtonColors;
import theme.ColorHolder;
import theme.Icon;
import ui.Alignment;
import ui.BoxAlignment;
import ui.ComposedModifier;
import ui.Modifier;
import ui.ModifierCompanion;

public final class StreamStatusButton implements Function4 {

    public final Function0 onClick;

    public final boolean selected;

    public final Wallpaper wallpaper;

    /**
     * Read during composition, so a new bitmap value makes this content run again. A null value
     * leaves the card showing only its background.
     */
    public final State thumbnail;

    public StreamStatusButton(Function0 onClick, boolean selected, Wallpaper wallpaper, MutableState thumbnail) {
        this.onClick = onClick;
        this.selected = selected;
        this.wallpaper = wallpaper;
        this.thumbnail = thumbnail;
    }

    @Override
    public final Object invoke(Object boxScope, Object toggleState, Object composerArg, Object changedArg) {
        BoxScope Pressable = (BoxScope) boxScope;
        GlassToggleState state = (GlassToggleState) toggleState;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        BoxAlignment center = Alignment.CENTER;
        Intrinsics.checkNotNullParameter(Pressable, "$this$Pressable");
        Intrinsics.checkNotNullParameter(state, "state");
        // Same flag handling as the other pressable content: when bits 16 and 32 are both clear,
        // the state is compared and 32 or 16 is recorded.
        if ((changed & 48) == 0) {
            changed |= ((changed & 64) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
        }
        if (composer.shouldExecute(changed & 1, (changed & 145) != 144)) {
            Boolean enabledState = state.getEnabledState();
            // True when the recorded bits say the state changed, for example changed = 32 gives 32
            // & 112 == 32, or when bit 64 asks for an identity check that reports a change.
            boolean stateChanged = (changed & 112) == 32 || (changed & 64) != 0 && composer.changedInstance(state);
            Function0 onClick = this.onClick;
            // Uses a non-short-circuit OR so composer.changed(onClick) always runs and its slot is
            // always read.
            boolean effectChanged = stateChanged | composer.changed(onClick);
            Object rememberedValue = composer.rememberedValue();
            // The job is rebuilt when either the state or onClick changed, or on first
            // composition.
            if (effectChanged || rememberedValue == ComposeConstants.INSTANCE) {
                rememberedValue = new OnlineRotationJob(state, onClick, null, 9);
                composer.updateRememberedValue(rememberedValue);
            }
            // Unlike the constant Unit key used elsewhere, the key here is the current enabled
            // value.
            ComposeUpdater.effect(composer, enabledState, (Function2) rememberedValue);
            float width = 168;
            Modifier columnModifier = androidx.compose.foundation.layout.a_2.t(ModifierCompanion.INSTANCE, width);
            ColumnMeasurePolicy columnMeasurePolicy = ColumnLayouts.measurePolicy(Arrangement.TOP, Alignment.START, composer, 0);
            // Emit (or reuse) the column layout node
            long compositeKeyHash = composer.compositeKeyHash;
            // Folds the 64-bit key hash into an int with high XOR low, as for the other nodes
            // below.
            int keyHash = (int) (compositeKeyHash ^ (compositeKeyHash >>> 32));
            CompositionContext localScope = composer.currentCompositionLocalScope();
            Modifier materializedColumn = ComposedModifier.materialize(composer, columnModifier);
            ComposeDefaults.Companion.getClass();
            ComposeEntryPoint nodeConstructor = ComposeNodeSetters.CONSTRUCTOR;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeDelegate setMeasurePolicy = ComposeNodeSetters.SET_MEASURE_POLICY;
            ComposeUpdater.set(composer, columnMeasurePolicy, setMeasurePolicy);
            ComposeDelegate setLocalMap = ComposeNodeSetters.SET_COMPOSITION_LOCAL_MAP;
            ComposeUpdater.set(composer, localScope, setLocalMap);
            ComposeDelegate setKeyHash = ComposeNodeSetters.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                ComposeHelper.reconcileNode(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeDelegate setModifier = ComposeNodeSetters.SET_MODIFIER;
            ComposeUpdater.set(composer, materializedColumn, setModifier);
            Modifier thumbnailSize = androidx.compose.foundation.layout.a_2.s(ModifierCompanion.INSTANCE, width, 94);
            float cornerRadius = 12;
            // Clips the thumbnail to a 12-radius rounded shape before filling it, so the
            // rectangular background fill stays inside the rounded corners.
            Modifier clippedModifier = androidx.compose.ui.graphics.a_2.b(thumbnailSize, CornerRadius.rounded(cornerRadius), 518143);
            long cardBackground = ButtonColors.CARD_BACKGROUND;
            RectangleShape rectangle = Color2.RECTANGLE;
            Modifier backgroundModifier = androidx.compose.foundation.a_2.a(clippedModifier, cardBackground, rectangle);
            boolean enabledNow = state.getEnabledState();
            boolean selected = this.selected;
            // A border 3 wide marks an enabled or selected card; any other card gets 1.
            float borderWidth = (enabledNow || selected) ? 3 : 1;
            // Colour priority: enabled takes the accent, selected alone takes the accent at 0.55
            // alpha, and anything else takes the plain border colour.
            long borderColor = state.getEnabledState() ? ButtonColors.ACCENT : selected ? ColorCompanion.copyWithAlpha(ButtonColors.ACCENT, 0.55f) : ButtonColors.BORDER;
            // The border uses the same 12-radius shape as the clip so the outline follows the
            // corners.
            Modifier borderedModifier = SettingsPadding.border(backgroundModifier, borderWidth, borderColor, CornerRadius.rounded(cornerRadius));
            BoxMeasurePolicy boxMeasurePolicy = BoxMeasurement.measurePolicy(Alignment.TOP_START, false);
            long compositeKeyHash2 = composer.compositeKeyHash;
            int keyHash2 = (int) (compositeKeyHash2 ^ (compositeKeyHash2 >>> 32));
            CompositionContext localScope2 = composer.currentCompositionLocalScope();
            Modifier materializedBox = ComposedModifier.materialize(composer, borderedModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, boxMeasurePolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, localScope2, setLocalMap);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash2))) {
                ComposeHelper.reconcileNode(keyHash2, composer, keyHash2, setKeyHash);
            }
            ComposeUpdater.set(composer, materializedBox, setModifier);
            Bitmap2 value = (Bitmap2) this.thumbnail.getValue();
            if (value == null) {
                // Keys 332597000 and 332597001 keep the null and non-null thumbnail slots apart.
                composer.startReplaceableGroup(332597000);
            } else {
                composer.startReplaceableGroup(332597001);
                boolean valueChanged = composer.changedInstance(value);
                Object rememberedDraw = composer.rememberedValue();
                // The draw lambda is rebuilt only when a different bitmap instance arrives.
                if (valueChanged || rememberedDraw == ComposeConstants.INSTANCE) {
                    rememberedDraw = new ImageDrawLambda(value, 1);
                    composer.updateRememberedValue(rememberedDraw);
                }
                Function1 onDraw = (Function1) rememberedDraw;
                DrawCanvas.draw(androidx.compose.foundation.layout.a_2.c, onDraw, composer, 6);
            }
            composer.endGroup(false);
            androidx.compose.foundation.layout.b_2 boxScopeInstance = androidx.compose.foundation.layout.b_2.a;
            if (selected) {
                composer.startReplaceableGroup(332871723);
                // The badge is aligned to the top end, receives 7 and then 22 through the two
                // size-related calls, is clipped to a circle and filled with the accent colour.
                Modifier badgeModifier = androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.a_2.l(boxScopeInstance.a(Alignment.TOP_END), 7), 22), CornerRadius.CIRCLE, 518143), ButtonColors.ACCENT, rectangle);
                BoxMeasurePolicy badgeMeasurePolicy = BoxMeasurement.measurePolicy(center, false);
                long compositeKeyHash3 = composer.compositeKeyHash;
                int keyHash3 = (int) (compositeKeyHash3 ^ (compositeKeyHash3 >>> 32));
                CompositionContext localScope3 = composer.currentCompositionLocalScope();
                Modifier materializedBadge = ComposedModifier.materialize(composer, badgeModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.set(composer, badgeMeasurePolicy, setMeasurePolicy);
                ComposeUpdater.set(composer, localScope3, setLocalMap);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash3))) {
                    ComposeHelper.reconcileNode(keyHash3, composer, keyHash3, setKeyHash);
                }
                ComposeUpdater.set(composer, materializedBadge, setModifier);
                long checkTint = ButtonColors.ON_ACCENT;
                AppIcon.draw(Icon.Check, checkTint, 13, null, 0.0f, false, composer, 390, 56);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                // Key 250288157 is shared by all three empty branches; each group is opened and
                // closed on its own, so the groups do not overlap.
                composer.startReplaceableGroup(250288157);
                composer.endGroup(false);
            }
            Wallpaper wallpaper = this.wallpaper;
            WallpaperKind wallpaperKind = wallpaper.kind;
            WallpaperKind liveKind = WallpaperKind.Live;
            // Only Live and Video kinds get the Play icon, offset 7 from the bottom start.
            if (wallpaperKind != liveKind && wallpaperKind != WallpaperKind.Video) {
                composer.startReplaceableGroup(250288157);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(333346519);
                long playTint = ColorCompanion.WHITE;
                Modifier playModifier = androidx.compose.foundation.layout.a_2.l(boxScopeInstance.a(Alignment.BOTTOM_START), 7);
                AppIcon.draw(Icon.Play, playTint, 22, playModifier, 0.0f, false, composer, 438, 48);
                composer.endGroup(false);
            }
            // Checked separately from the Play case; a Source card gets only the centred Hdmi
            // icon.
            if (wallpaperKind == WallpaperKind.Source) {
                composer.startReplaceableGroup(333630634);
                long hdmiTint = ColorCompanion.WHITE;
                Modifier hdmiModifier = boxScopeInstance.a(center);
                AppIcon.draw(Icon.Hdmi, hdmiTint, 34, hdmiModifier, 0.0f, false, composer, 438, 48);
            } else {
                composer.startReplaceableGroup(250288157);
            }
            // Closes whichever Hdmi group was opened, then the box node, before the spacer and
            // caption are added to the column.
            composer.endGroup(false);
            composer.endGroup(true);
            SettingsPadding.spacer(composer, androidx.compose.foundation.layout.a_2.g(ModifierCompanion.INSTANCE, 6));
            String title;
            // Live wallpapers take their caption from a string resource looked up by this helper,
            // which receives its own group key; wallpaper.title is not used for them.
            if (wallpaperKind == liveKind) {
                title = ComposeHelper.stringResourceInGroup(composer, -1671764762, 2131492866, composer, false);
            } else {
                // An empty group keeps the group structure matched against the Live branch.
                composer.startReplaceableGroup(-1671763260);
                composer.endGroup(false);
                title = wallpaper.title;
            }
            String suffix;
            if (selected) {
                composer.startReplaceableGroup(-1671762477);
                // Selected cards append a separator and a second resource string; unselected cards
                // get an empty suffix, so the caption is just the title.
                suffix = "  \u00b7  " + Strings.stringResource(2131493658, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-284973249);
                composer.endGroup(false);
                suffix = "";
            }
            // The caption colour switches to the focused text colour while the state is enabled.
            Text.show(ComposeHelper.concat(title, suffix), null, TextStyle.copy(ColorHolder.cardText, state.getEnabledState() ? ButtonColors.FOCUSED_TEXT : ButtonColors.TEXT, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 2, false, 1, 0, composer, 1597440, 938);
            // Closes the column node opened at the start of the rebuild.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
