/*
 * Composes the home screen header as a full-size Row with two children: a fixed-width sidebar
 * Column and a weighted Box holding the footer content. The sidebar stacks a logo, a title, a
 * subtitle, a notice card shown only when info is non-null, a flexible spacer and a caption, so
 * the caption sits at the sidebar's bottom. invoke emits each node in the order start node, create
 * or reuse, measure policy, composition locals, key hash, modifier, then children, and closes each
 * node with endGroup(true). When the changed flags allow it, the whole body is skipped.
 */
package app.screensaver;

import androidx.compose.foundation.Backgrounds;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutModifiers;
import androidx.compose.foundation.layout.LayoutWeightElement;
import app.actions.StateActions;
import app.aerial.media.ComposeUpdater;
import app.aerial.media.Composer;
import app.aerial.media.CompositionContext;
import app.aerial.media.MutableState;
import app.aerial.media.SlotMarkers;
import app.announcement.RemoteAnnouncement;
import app.theme.AppTypography;
import app.theme.Icon;
import app.ui.ScreenModifiers;
import app.widgets.Layouts;
import arrange.Arrangements;
import arrange.ColumnPolicy;
import arrange.Columns;
import arrange.RowPolicy;
import arrange.Rows;
import basictext.Texts;
import composables.ComposableLambdas;
import core.Unit;
import functions.Function0;
import functions.Function2;
import graphics.ColorValue;
import graphics.Colors;
import images.Painters;
import internal.Intrinsics;
import node.ComposeDelegate;
import node.ComposeEntryPoint;
import node.ComposeNodeSetters;
import outlined.ComposeOutlines;
import paint.Painter;
import preconditions.Preconditions;
import resources.ResourceHelpers;
import style.ContentStyle;
import text.TextStyles;
import ui.Alignment;
import ui.Materializer;
import ui.Modifier;
import ui.ModifierCompanion;

/**
 * seed and accent are only handed to FooterContent; contentColor styles the notice card, and
 * scrollState is captured by the notice card's click action.
 */
public final class HomeHeaderContent implements Function2 {
    public final RemoteAnnouncement info;
    public final ContentStyle contentColor;
    public final MutableState scrollState;
    public final long seed;
    public final ContentStyle accent;

    public HomeHeaderContent(RemoteAnnouncement info, ContentStyle contentColor, MutableState scrollState, long seed, ContentStyle accent) {
        this.info = info;
        this.contentColor = contentColor;
        this.scrollState = scrollState;
        this.seed = seed;
        this.accent = accent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The body runs only if shouldExecute agrees, given bit 0 of changed and whether its low
        // two bits equal 2; otherwise skipToGroupEnd keeps the previously composed content.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Modifier screenModifier = ScreenModifiers.frame(LayoutModifiers.FILL_MAX_SIZE, 0, false, null, 22);
            RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.START, Alignment.TOP, composer, 0);
            long keyHash = composer.compoundKeyHash;
            // Same high/low XOR fold as in the sidebar below: each node takes its hash from the
            // compound key at the point where it starts.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            CompositionContext compositionContext = composer.currentContext();
            Modifier materializedModifier = Materializer.materialize(composer, screenModifier);
            ComposeEntryPoint composeEntryPoint = ComposeNodeSetters.CONSTRUCTOR;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(composeEntryPoint);
            } else {
                composer.useNode();
            }
            // The setter delegates are kept in locals so the sidebar node below can reuse them, as
            // it reuses composeEntryPoint.
            ComposeDelegate setMeasurePolicy = ComposeNodeSetters.SET_MEASURE_POLICY;
            ComposeUpdater.set(composer, rowPolicy, setMeasurePolicy);
            ComposeDelegate setCompositionLocals = ComposeNodeSetters.SET_COMPOSITION_LOCALS;
            ComposeUpdater.set(composer, compositionContext, setCompositionLocals);
            ComposeDelegate setKeyHash = ComposeNodeSetters.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                ComposeOutlines.updateKeyHash(hash, composer, hash, setKeyHash);
            }
            ComposeDelegate setModifier = ComposeNodeSetters.SET_MODIFIER;
            ComposeUpdater.set(composer, materializedModifier, setModifier);
            FillElement fillMaxHeight = LayoutModifiers.FILL_MAX_HEIGHT;
            // Built inside out: fill the height, fix the width at 275, paint the background with a
            // rectangle shape, then add 38 of padding inside the painted area.
            Modifier sidebarModifier = LayoutModifiers.padding(Backgrounds.background(LayoutModifiers.width(fillMaxHeight,
                    275), Colors.fromInt(856693546), Colors.RECTANGLE_SHAPE), 38);
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.TOP, Alignment.START, composer, 0);
            long sidebarKeyHash = composer.compoundKeyHash;
            int sidebarHash = (int) (sidebarKeyHash ^ sidebarKeyHash >>> 32);
            CompositionContext sidebarContext = composer.currentContext();
            Modifier materializedSidebar = Materializer.materialize(composer, sidebarModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(composeEntryPoint);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, columnPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, sidebarContext, setCompositionLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), sidebarHash)) {
                ComposeOutlines.updateKeyHash(sidebarHash, composer, sidebarHash, setKeyHash);
            }
            ComposeUpdater.set(composer, materializedSidebar, setModifier);
            Painter logo = Painters.painterResource(2131034120, composer);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Painters.image(logo, null, LayoutModifiers.size(modifierCompanion, 72), null, null, 0.0F, composer, 432, 120);
            Layouts.spacer(composer, LayoutModifiers.height(modifierCompanion, 46));
            Texts.text("Halo TV", null, TextStyles.copy(AppTypography.TITLE, ColorValue.WHITE, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0,
                    false, 0, 0, composer, 6, 1018);
            Layouts.spacer(composer, LayoutModifiers.height(modifierCompanion, 16));
            Texts.text(ResourceHelpers.stringResource(2131493116, composer), null,
                    TextStyles.copy(AppTypography.SUBTITLE, Colors.fromLong(4290761188L), 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false,
                    0, 0, composer, 0, 1018);
            // The two branches use different replace-group keys and share the endGroup after the
            // if, so switching info between null and non-null swaps the group instead of reusing
            // its slots.
            if (this.info != null) {
                composer.startReplaceGroup(-1847430864);
                Layouts.spacer(composer, LayoutModifiers.height(modifierCompanion, 24));
                String noticeText = ResourceHelpers.stringResource(2131493057, composer);
                // The click action is created only when the slot holds the EMPTY sentinel and is
                // then stored, so later recompositions reuse that StateActions with the
                // scrollState captured on the first run.
                Object remembered = composer.rememberedValue();
                if (remembered == SlotMarkers.EMPTY) {
                    remembered = new StateActions(this.scrollState, 9);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onNoticeClick = (Function0) remembered;
                LauncherScreensKt.noticeCard(Icon.Info, noticeText, onNoticeClick, null, null, this.contentColor, composer, 196998, 24);
            } else {
                composer.startReplaceGroup(-1878244926);
            }
            composer.endGroup(false);
            // The weight literal 1.0 is checked against zero before each LayoutWeightElement is
            // built; since it is positive, the check never throws.
            double weight = 1.0F;
            if (!(weight > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // A weighted spacer with fill set takes all leftover height in the Column, pushing the
            // caption to the bottom edge.
            Layouts.spacer(composer, new LayoutWeightElement(1.0F, true));
            Texts.text(ResourceHelpers.stringResource(2131492906, composer), null,
                    TextStyles.copy(AppTypography.CAPTION, Colors.fromLong(4288985809L), 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false,
                    0, 0, composer, 0, 1018);
            // Closes the sidebar Column node; the Box that follows is its sibling inside the Row.
            composer.endGroup(true);
            if (!(weight > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The Box gets weight 1 so it takes the Row's width left after the 275-wide sidebar,
            // fills the height and gets symmetric padding of 24 and 18; FooterContent is wrapped
            // through ComposableLambdas.remember under a fixed key.
            Layouts.box(LayoutModifiers.paddingSymmetric(new LayoutWeightElement(1.0F, true).then(fillMaxHeight), 24, 18), null,
                    ComposableLambdas.remember(-578750688, new FooterContent(this.seed, this.accent), composer), composer, 3072);
            // Closes the outer Row node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
