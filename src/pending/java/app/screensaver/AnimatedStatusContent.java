/*
 * Renders the page for one ScreenState inside an animated-content transition: invoke receives the
 * animation scope, the target state and the Composer, emits one padded Box layout node and
 * composes the page chosen by the state's ordinal. The captured fields carry the view model, a
 * clock state read only by the restricted home page, and the flags that decide which page gets
 * focus. Node emission keeps a fixed order: start the node, create or reuse it, apply measure
 * policy, composition locals, key hash and modifier, compose the page, then close the node group.
 * Each page call sits in its own replace group so its slots stay apart from the other pages.
 */
package app.screensaver;

import androidx.compose.foundation.layout.LayoutModifiers;
import animation.AnimatedContentScope;
import app.aerial.media.ComposeState;
import app.aerial.media.ComposeUpdater;
import app.aerial.media.Composer;
import app.aerial.media.CompositionContext;
import app.peltedex.RestrictionManager;
import app.home.DisplayViewModel;
import app.home.ScreenState;
import arrange.Boxes;
import app.settings.continuation.IllegalOrdinalException;
import core.Unit;
import functions.Function1;
import functions.Function4;
import internal.Intrinsics;
import j$.time.LocalDateTime;
import measure.BoxMeasurePolicy;
import node.ComposeDelegate;
import node.ComposeEntryPoint;
import node.ComposeNodeSetters;
import outlined.ComposeOutlines;
import ui.Alignment;
import ui.Materializer;
import ui.Modifier;
import ui.ModifierCompanion;

/**
 * A page is focusable only when enabled and focusable are both true; for the home, inputs and apps
 * pages the rendered state must also equal selectedMode, so a page whose state differs from
 * selectedMode is composed without focus.
 */
public final class AnimatedStatusContent implements Function4 {
    public final DisplayViewModel viewModel;
    public final ComposeState timeState;
    public final boolean enabled;
    public final boolean focusable;
    public final ScreenState selectedMode;
    public final Function1 listener;
    public final boolean hasPrimary;

    public AnimatedStatusContent(DisplayViewModel viewModel, ComposeState timeState, boolean enabled, boolean focusable, ScreenState selectedMode, Function1 listener, boolean hasPrimary) {
        this.viewModel = viewModel;
        this.timeState = timeState;
        this.enabled = enabled;
        this.focusable = focusable;
        this.selectedMode = selectedMode;
        this.listener = listener;
        this.hasPrimary = hasPrimary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        ScreenState screenState = (ScreenState) obj2;
        Composer composer = (Composer) obj3;
        Intrinsics.checkNotNullParameter(animatedContentScope, "$this$AnimatedContent");
        Intrinsics.checkNotNullParameter(screenState, "p");
        Modifier paddedModifier = LayoutModifiers.padding(ModifierCompanion.INSTANCE, 16);
        BoxMeasurePolicy boxMeasurePolicy = Boxes.measurePolicy(Alignment.TOP_START, false);
        long keyHash = composer.compoundKeyHash;
        // Folds the 64-bit compound key hash into an int by XOR-ing its high and low halves; for
        // example 0x0000000100000002 gives 1 ^ 2 = 3.
        int hash = (int) (keyHash ^ keyHash >>> 32);
        CompositionContext compositionContext = composer.currentContext();
        Modifier materializedModifier = Materializer.materialize(composer, paddedModifier);
        ComposeEntryPoint composeEntryPoint = ComposeNodeSetters.CONSTRUCTOR;
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(composeEntryPoint);
        } else {
            composer.useNode();
        }
        ComposeUpdater.set(composer, boxMeasurePolicy, ComposeNodeSetters.SET_MEASURE_POLICY);
        ComposeUpdater.set(composer, compositionContext, ComposeNodeSetters.SET_COMPOSITION_LOCALS);
        ComposeDelegate composeDelegate = ComposeNodeSetters.SET_COMPOSITE_KEY_HASH;
        // The key hash is written only on first insertion or when the remembered value differs
        // from the current hash, so an unchanged node skips the update.
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
            ComposeOutlines.updateKeyHash(hash, composer, hash, composeDelegate);
        }
        ComposeUpdater.set(composer, materializedModifier, ComposeNodeSetters.SET_MODIFIER);
        int ordinal = screenState.ordinal();
        if (ordinal == 0) {
            composer.startReplaceGroup(1576128774);
            RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
            // While a restriction is active the home slot shows the restricted page, which reads
            // the current LocalDateTime from timeState and ignores selectedMode for its focus
            // flag.
            if (RestrictionManager.isRestrictionActive()) {
                composer.startReplaceGroup(1576129333);
                LauncherScreensKt.restrictedHomePage(this.viewModel, (LocalDateTime) this.timeState.getValue(), this.enabled && this.focusable, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1576132246);
                // The same focus value is passed for both of homePage's boolean parameters.
                LauncherScreensKt.homePage(this.viewModel, this.enabled && this.focusable && this.selectedMode == screenState, this.enabled && this.focusable && this.selectedMode == screenState, this.listener, composer, 0);
                composer.endGroup(false);
            }
            composer.endGroup(false);
        } else if (ordinal == 1) {
            composer.startReplaceGroup(1576137392);
            LauncherScreensKt.inputsPage(this.viewModel, this.enabled && this.focusable && this.selectedMode == screenState, this.hasPrimary, this.listener, composer, 0);
            composer.endGroup(false);
        } else if (ordinal == 2) {
            composer.startReplaceGroup(1576141563);
            LauncherScreensKt.appsPage(this.viewModel, this.enabled && this.focusable && this.selectedMode == screenState, composer, 0);
            composer.endGroup(false);
        } else if (ordinal == 3) {
            composer.startReplaceGroup(1576144839);
            LauncherScreensKt.settingsPage(this.viewModel, this.enabled && this.focusable, composer, 0);
            composer.endGroup(false);
        } else if (ordinal != 4) {
            composer.startReplaceGroup(1576127404);
            composer.endGroup(false);
            throw new IllegalOrdinalException(0);
        } else {
            composer.startReplaceGroup(1576147462);
            LauncherScreensKt.aboutPage(this.viewModel, this.enabled && this.focusable, composer, 0);
            composer.endGroup(false);
        }
        // Closes the Box node begun by startNode above; it must come after each page's replace
        // group has been ended.
        composer.endGroup(true);
        return Unit.INSTANCE;
    }
}
