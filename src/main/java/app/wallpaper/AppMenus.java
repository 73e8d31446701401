/*
 * Composable functions for an app's action menu, a hidden-apps sheet, a glyph-and-label button, a
 * bordered app icon and an animated label. Each of the five composables opens a restart group,
 * folds its arguments into change bits, and skips its body when nothing changed. Each keeps
 * per-call objects in remembered slots and, on exit, registers a lambda that can rerun it with the
 * same arguments. AppMenu and NamedLabel pass their nullable input through rememberValue, so the
 * last non-null app or name still fills the content while a null input drives the exit animation.
 * AppMenu builds its box node directly and hands every callback, the folder lookup and the icon
 * flag to FileActionsContent, while HiddenAppsSheet and GlyphButton hand theirs to
 * AnimatedListContent and WeightedRowContent.
 */
package app.wallpaper;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import aerial.tiles.AppEntry;
import aerial.tiles.Folder;
import aerial.tiles.IconCache;

import app.animation.ActionContinuation;
import app.aerial.uhd.BitmapCache;
import app.aerial.uhd.CachedBitmapDrawer;
import app.aerial.uhd.PressableKt;
import app.font.IconType;
import app.font.Palette;
import app.font.SliderColorsDefaults;
import app.halo.ui.ConditionalRunner;
import app.halo.ui.DeferredContent;
import app.preview.DisplayModeSwitcher;
import app.preview.StateUpdater;
import app.ui.render.ComposeLambdaHolder;

public abstract class AppMenus {
    public static final float MENU_WIDTH = 250;
    public static final float ICON_PADDING = 10;

    /**
     * Shows the action menu for one app in a box whose content animates in while app is non-null
     * and out once it becomes null. Seventeen arguments need two change words: $dirty holds the
     * first ten, and $dirty2 holds the seven callbacks from onBootTarget on.
     */
    public static final void AppMenu(AppEntry app, Rect screenSize, boolean isEditMode, ArrayList folders, Function1 onMove, Function1 onHide, Function1 onInfo, Function1 onUninstall, Function1 onUnpin, Function1 onResetIcon, Function1 onBootTarget, Function2 onSourceDevice, Function2 onToFolder, Function1 onOutOfFolder, Function2 onRenameFolder, Function1 onUngroup, Function0 onDismiss, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(onMove, "onMove");
        Intrinsics.checkNotNullParameter(onHide, "onHide");
        Intrinsics.checkNotNullParameter(onInfo, "onInfo");
        Intrinsics.checkNotNullParameter(onUninstall, "onUninstall");
        Intrinsics.checkNotNullParameter(onUnpin, "onUnpin");
        Intrinsics.checkNotNullParameter(onResetIcon, "onResetIcon");
        Intrinsics.checkNotNullParameter(onBootTarget, "onBootTarget");
        Intrinsics.checkNotNullParameter(onSourceDevice, "onSourceDevice");
        Intrinsics.checkNotNullParameter(onToFolder, "onToFolder");
        Intrinsics.checkNotNullParameter(onOutOfFolder, "onOutOfFolder");
        Intrinsics.checkNotNullParameter(onRenameFolder, "onRenameFolder");
        Intrinsics.checkNotNullParameter(onUngroup, "onUngroup");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        $composer = $composer.startRestartGroup(481085506);
        int $dirty = $changed;
        // Each argument owns three bits, starting at bit 1 and spaced by a factor of 8. The lower
        // value (2, 16, 128, ...) records it unchanged and the higher (4, 32, 256, ...) records it
        // changed. Ten arguments use bits 1 to 30, which is why the rest start over in $dirty2.
        $dirty |= $composer.changedInstance(app) ? 4 : 2;
        $dirty |= $composer.changed(screenSize) ? 32 : 16;
        $dirty |= $composer.changed(isEditMode) ? 256 : 128;
        $dirty |= $composer.changedInstance(folders) ? 2048 : 1024;
        $dirty |= $composer.changedInstance(onMove) ? 16384 : 8192;
        $dirty |= $composer.changedInstance(onHide) ? 131072 : 65536;
        $dirty |= $composer.changedInstance(onInfo) ? 1048576 : 524288;
        $dirty |= $composer.changedInstance(onUninstall) ? 8388608 : 4194304;
        $dirty |= $composer.changedInstance(onUnpin) ? 67108864 : 33554432;
        $dirty |= $composer.changedInstance(onResetIcon) ? 536870912 : 268435456;
        int $dirty2 = (!$composer.changedInstance(onBootTarget) ? 2 : 4) | ($composer.changedInstance(onSourceDevice) ? 32 : 16);
        $dirty2 |= $composer.changedInstance(onToFolder) ? 256 : 128;
        $dirty2 |= $composer.changedInstance(onOutOfFolder) ? 2048 : 1024;
        $dirty2 |= $composer.changedInstance(onRenameFolder) ? 16384 : 8192;
        $dirty2 |= $composer.changedInstance(onUngroup) ? 131072 : 65536;
        $dirty2 |= $composer.changedInstance(onDismiss) ? 1048576 : 524288;
        // The masks keep bit 0 and every unchanged bit. The result equals the mask minus 1 only
        // when all seventeen arguments report unchanged and bit 0 is clear, and then the body is
        // skipped through skipToGroupEnd, leaving the earlier output in place.
        if ($composer.shouldExecute(($dirty & 306783379) != 306783378 || ($dirty2 & 599187) != 599186, $dirty & 1)) {
            // rememberValue keeps the last non-null app, so appEntry is null only if no app has
            // been passed since this call site was first composed.
            AppEntry appEntry = (AppEntry) rememberValue(app, $composer);
            boolean appPresent = app != null;
            if (appEntry == null) {
                // With nothing ever to show, the group is closed at once and the same restart
                // lambda is registered, so a later non-null app recomposes the menu.
                ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
                if (scopeUpdateScope != null) {
                    scopeUpdateScope.updateScope(new LayoutLambda(app, screenSize, isEditMode, folders, onMove, onHide, onInfo, onUninstall, onUnpin, onResetIcon, onBootTarget, onSourceDevice, onToFolder, onOutOfFolder, onRenameFolder, onUngroup, onDismiss, $changed, 0));
                    return;
                }
                return;
            }
            String pkg = appEntry.packageName;
            Rect rememberedSize = (Rect) rememberValue(screenSize, $composer);
            // A zero rect is used until a non-null screenSize has been seen.
            Rect safeSize = rememberedSize != null ? rememberedSize : Rect.Companion.getZero();
            Object scopeSlot = $composer.rememberedValue();
            Object marker = Composer.Companion.getEmpty();
            if (scopeSlot == marker) {
                scopeSlot = A.l_2.y($composer);
            }
            FocusRequester scope = (FocusRequester) scopeSlot;
            Object sizeSlot = $composer.rememberedValue();
            if (sizeSlot == marker) {
                // Created once and kept for the life of this call site. The layout callback built
                // from safeSize also receives this state, and its current value is the origin
                // passed to both the scale-in and scale-out transitions.
                Object initialValue = V.M_2.origin(0.5f, 0.5f);
                sizeSlot = C.b_2.u(initialValue);
                $composer.updateRememberedValue(sizeSlot);
            }
            MutableState size = (MutableState) sizeSlot;
            ScrollState chromeScope = S0.e_2.S($composer);
            boolean pkgChanged = $composer.changed(pkg);
            boolean presenceChanged = $composer.changed(appPresent);
            Object screenSlot = $composer.rememberedValue();
            // The screen state is replaced with a fresh one at ScreenKind.Main whenever the
            // package or app presence changes, so a menu opened for another app, or reopened,
            // starts on the main screen. Both changed calls run before the test so the slot order
            // stays fixed.
            if (pkgChanged || presenceChanged || screenSlot == marker) {
                screenSlot = C.b_2.u(ScreenKind.Main);
                $composer.updateRememberedValue(screenSlot);
            }
            MutableState currentScreen = (MutableState) screenSlot;
            // currentFolder comes from the entry itself, while the loop below searches the folders
            // argument; the two results are passed to the content separately.
            Folder currentFolder = appEntry.folder;
            Folder currentFolderForApp = null;
            // Takes the first folder whose apps list contains pkg and stops there; if no folder
            // matches, the result stays null. With folders [A{x}, B{y, pkg}, C{pkg}] the result is
            // B.
            for (Object item : folders) {
                Folder candidate = (Folder) item;
                if (candidate.apps.contains(pkg)) {
                    currentFolderForApp = candidate;
                    break;
                }
            }
            int cacheVer = IconCache.version.getIntValue();
            // The bitwise | evaluates both changed calls on every pass, which keeps the composer's
            // slot sequence stable. IconCache.exists2 is queried again when either the package or
            // the cache version moves, for example from version 3 to 4 with the same package.
            boolean iconKeyChanged = $composer.changed(pkg) | $composer.changed(cacheVer);
            Object iconSlot = $composer.rememberedValue();
            if (iconKeyChanged || iconSlot == marker) {
                iconSlot = IconCache.exists2(pkg);
                $composer.updateRememberedValue(iconSlot);
            }
            boolean hasIcon = (Boolean) iconSlot;
            // 3670016 masks onDismiss's three bits in $dirty2 (bits 19 to 21), and equality with
            // 1048576 means only its changed bit is set. The back callback is rebuilt when that
            // holds or when currentScreen's state object differs.
            boolean backChanged = $composer.changed(currentScreen) | (($dirty2 & 3670016) == 1048576);
            Object backSlot = $composer.rememberedValue();
            if (backChanged || backSlot == marker) {
                backSlot = new DisplayModeSwitcher(onDismiss, currentScreen, 1);
                $composer.updateRememberedValue(backSlot);
            }
            S0.e_2.a(appPresent, (Function0) backSlot, $composer, 0, 0);
            Boolean presentKey = appPresent;
            ScreenKind screen = (ScreenKind) currentScreen.getValue();
            boolean effectChanged = $composer.changed(appPresent) | $composer.changed(chromeScope);
            Object effectSlot = $composer.rememberedValue();
            if (effectChanged || effectSlot == marker) {
                // Rebuilt only when appPresent or the scroll state changes; it captures presence,
                // chromeScope and the focus requester.
                effectSlot = new FrameLoaderCoroutine(appPresent, chromeScope, scope, null, 2);
                $composer.updateRememberedValue(effectSlot);
            }
            C.b_2.h(presentKey, screen, (Function2) effectSlot, $composer);
            Modifier baseModifier = Modifier.Companion;
            // onDismiss is wired into the modifier only while app is non-null, so it is not
            // attached while the menu animates out.
            if (appPresent) {
                baseModifier = PressableKt.dismissableSemantics(baseModifier, onDismiss);
            }
            Modifier fillMaxSize = androidx.compose.foundation.layout.a_2.c;
            baseModifier = A.l_2.d(fillMaxSize, baseModifier);
            boolean sizeChanged = $composer.changed(safeSize);
            Object layoutSlot = $composer.rememberedValue();
            if (sizeChanged || layoutSlot == marker) {
                // Rebuilt when safeSize changes, so the layout callback sees the current screen
                // bounds alongside the same origin state.
                layoutSlot = new ComposeLambdaHolder(safeSize, 2, size);
                $composer.updateRememberedValue(layoutSlot);
            }
            Modifier layoutModifier = androidx.compose.ui.layout.a_2.a(baseModifier, (Function3) layoutSlot);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            long keyHash = $composer.getCompositeKeyHashCode();
            // Folds the 64-bit key hash into an int by XORing its high and low halves; for
            // 0x0000000100000002 that gives 1 ^ 2 = 3.
            int compoundKey = (int) (keyHash ^ (keyHash >>> 32));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, layoutModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // The box node is emitted by hand. It is created on first composition and reused
            // afterwards, then given its measure policy, composition locals, key hash and modifier
            // in that order before its child is composed. endNode closes it after the animated
            // content.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            C.b_2.D($composer, boxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            C.b_2.D($composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 keyUpdater = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered one differs, which
            // avoids a redundant update on each recomposition.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compoundKey)) {
                j1.a_2.r(compoundKey, $composer, compoundKey, keyUpdater);
            }
            C.b_2.D($composer, materialized, ComposeUiNode.Companion.getSetModifier());
            Easing easingAccent = Palette.accent;
            EnterTransition entryEnterTransition = androidx.compose.animation.EnterExitTransitionKt.fadeIn(l.d_2.l(160, 2, easingAccent), 0.0f);
            TweenSpec enterScaleSpec = l.d_2.l(220, 2, easingAccent);
            // size is read during composition, so a change to its value recomposes this function
            // and rebuilds both transitions with the new origin.
            Object enterOrigin = size.getValue();
            EnterTransition entryTransitionWithScale = entryEnterTransition.plus(k.I_2.scaleInFrom(enterScaleSpec, 0.92f, enterOrigin));
            ExitTransition exitTransition = androidx.compose.animation.EnterExitTransitionKt.fadeOut(l.d_2.l(120, 2, easingAccent), 0.0f);
            TweenSpec exitScaleSpec = l.d_2.l(120, 2, easingAccent);
            Object exitOrigin = size.getValue();
            // Visibility follows appPresent while the content uses appEntry, which may be the
            // remembered last app, so the menu keeps its buttons while it leaves.
            androidx.compose.animation.b_2.c(appPresent, null, entryTransitionWithScale, exitTransition.plus(k.I_2.scaleOutTo(exitScaleSpec, 0.96f, exitOrigin)), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1560049632, true, new FileActionsContent(chromeScope, appEntry, currentFolder, onMove, scope, currentScreen, onUngroup, isEditMode, onOutOfFolder, hasIcon, onResetIcon, onUnpin, onHide, onInfo, onBootTarget, onUninstall, onToFolder, folders, onRenameFolder, currentFolderForApp, onSourceDevice), $composer, 54), $composer, 196608, 18);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope2 = $composer.endRestartGroup();
        if (scopeUpdateScope2 != null) {
            // Registers the same arguments and the original $changed, so the runtime can rerun
            // only this function when state it read changes.
            scopeUpdateScope2.updateScope(new LayoutLambda(app, screenSize, isEditMode, folders, onMove, onHide, onInfo, onUninstall, onUnpin, onResetIcon, onBootTarget, onSourceDevice, onToFolder, onOutOfFolder, onRenameFolder, onUngroup, onDismiss, $changed, 1));
        }
    }

    /**
     * Shows a list of hidden apps that animates in while isVisible is true and out when it turns
     * false. AnimatedListContent builds the content from the list, onUnhide, onDismiss and a focus
     * requester.
     */
    public static final void HiddenAppsSheet(boolean isVisible, List apps, Function1 onUnhide, Function0 onDismiss, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(apps, "apps");
        Intrinsics.checkNotNullParameter(onUnhide, "onUnhide");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        $composer = $composer.startRestartGroup(1348198404);
        int $dirty = $changed;
        $dirty |= $composer.changed(isVisible) ? 4 : 2;
        $dirty |= $composer.changedInstance(apps) ? 32 : 16;
        $dirty |= $composer.changedInstance(onUnhide) ? 256 : 128;
        $dirty |= $composer.changedInstance(onDismiss) ? 2048 : 1024;
        if ($composer.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            Object scopeSlot = $composer.rememberedValue();
            Object marker = Composer.Companion.getEmpty();
            FocusRequester scope = (FocusRequester) (scopeSlot == marker ? A.l_2.y($composer) : scopeSlot);
            // $dirty & 14 passes isVisible's bits in the first argument's place. ($dirty >> 6) &
            // 112 moves onDismiss's bits from 10 to 12 down to 4 to 6, the second argument's
            // place.
            S0.e_2.a(isVisible, onDismiss, $composer, $dirty & 14 | (($dirty >> 6) & 112), 0);
            Boolean visibleKey = isVisible;
            Integer appCount = apps.size();
            // True only when isVisible's bits hold just the changed value 4. The effect object is
            // therefore rebuilt on a visibility change, but not when apps or the callbacks change.
            boolean visibleChanged = ($dirty & 14) == 4;
            Object effectSlot = $composer.rememberedValue();
            if (visibleChanged || effectSlot == marker) {
                effectSlot = new ConditionalRunner(isVisible, scope, null, 5);
                $composer.updateRememberedValue(effectSlot);
            }
            C.b_2.h(visibleKey, appCount, ((ConditionalRunner) effectSlot).asEffect(), $composer);
            Easing easingAccent = Palette.accent;
            EnterTransition entryEnterTransition = androidx.compose.animation.EnterExitTransitionKt.fadeIn(l.d_2.l(200, 2, easingAccent), 0.0f);
            EnterTransition entryTransitionWithScale = entryEnterTransition.plus(k.I_2.c(l.d_2.l(300, 2, Palette.easeOut), 0.94f));
            ExitTransition exitTransition = androidx.compose.animation.EnterExitTransitionKt.fadeOut(l.d_2.l(150, 2, easingAccent), 0.0f).plus(k.I_2.d(l.d_2.l(150, 2, easingAccent)));
            androidx.compose.animation.b_2.c(isVisible, androidx.compose.foundation.layout.a_2.c, entryTransitionWithScale, exitTransition, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1726232796, true, new AnimatedListContent(onDismiss, apps, onUnhide, scope), $composer, 54), $composer, ($dirty & 14) | 200112, 16);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope2 = $composer.endRestartGroup();
        if (scopeUpdateScope2 != null) {
            scopeUpdateScope2.updateScope(new ScreensaverContentLambda(isVisible, apps, onUnhide, onDismiss, $changed));
        }
    }

    /**
     * Button row with a glyph, a label and an optional sub-label. Bits 16, 32, 64 and 128 of
     * $default mark interactionSource, isHighlighted, subLabel and iconSize as omitted; these then
     * take null, false, null and 44.
     */
    public static final void GlyphButton(IconType glyph, String label, Function0 onClick, Modifier modifier, FocusRequester interactionSource, boolean isHighlighted, String subLabel, float iconSize, float gap, Composer $composer, int $changed, int $default) {
        FocusRequester interactionSource2;
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(glyph, "glyph");
        Intrinsics.checkNotNullParameter(label, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        $composer = $composer.startRestartGroup(477207478);
        int $dirty = $changed;
        // An argument is compared here only when its bits in $changed are zero; nonzero bits mean
        // the caller already knows whether it changed. glyph is compared by ordinal, which is
        // fixed for each enum constant.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed(glyph.ordinal()) ? 4 : 2;
        }
        $dirty |= $composer.changed(label) ? 32 : 16;
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 256 : 128;
        }
        $dirty |= 3072;
        if (($default & 16) != 0) {
            $dirty |= 27648;
        } else if (($changed & 24576) == 0) {
            $dirty |= $composer.changed(interactionSource) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= $composer.changed(isHighlighted) ? 131072 : 65536;
        }
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= $composer.changed(subLabel) ? 1048576 : 524288;
        }
        if (($default & 128) != 0) {
            $dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty |= $composer.changed(iconSize) ? 8388608 : 4194304;
        }
        $dirty |= 100663296;
        // 38347923 keeps bit 0 and each unchanged bit. When all of them match, the row is not
        // rebuilt and the arguments as passed in go to the restart lambda.
        if ($composer.shouldExecute(($dirty & 38347923) != 38347922, $dirty & 1)) {
            interactionSource2 = ($default & 16) != 0 ? null : interactionSource;
            if (($default & 32) != 0) {
                isHighlighted = false;
            }
            if (($default & 64) != 0) {
                subLabel = null;
            }
            if (($default & 128) != 0) {
                iconSize = 44;
            }
            gap = 18;
            Modifier.Companion defaultModifier = Modifier.Companion;
            // ($dirty >> 6) & 14 moves onClick's bits (7 to 9) to the first argument's place.
            // ($dirty >> 3) & 7168 moves interactionSource's bits (13 to 15) to the fourth,
            // matching their positions in this clickable call.
            PressableKt.clickable(onClick, androidx.compose.foundation.layout.a_2.d(defaultModifier, 1.0f), false, interactionSource2, 1.03f, null, null, null, false, false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-922363886, true, new WeightedRowContent(isHighlighted, iconSize, glyph, gap, label, subLabel), $composer, 54), $composer, ($dirty >> 6) & 14 | 24576 | (($dirty >> 3) & 7168), 996);
            modifier2 = defaultModifier;
        } else {
            $composer.skipToGroupEnd();
            // When skipped, the caller's modifier and interactionSource are handed to the restart
            // lambda unchanged.
            modifier2 = modifier;
            interactionSource2 = interactionSource;
        }
        ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new ToolbarContentLambda(glyph, label, onClick, modifier2, interactionSource2, isHighlighted, subLabel, iconSize, gap, $changed, $default));
        }
    }

    /**
     * Draws one app's art in a padded, bordered box. Selection widens the border from 1 to 2 and
     * switches its colour from SliderColorsDefaults.outline to selectedOutline.
     */
    public static final void AppIcon(AppEntry app, boolean isSelected, Modifier modifier, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(app, "app");
        $composer = $composer.startRestartGroup(-1836695823);
        int $dirty = $changed;
        $dirty |= $composer.changedInstance(app) ? 4 : 2;
        $dirty |= $composer.changed(isSelected) ? 32 : 16;
        if ($composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            Object offsetSlot = $composer.rememberedValue();
            Object marker = Composer.Companion.getEmpty();
            if (offsetSlot == marker) {
                // iconOffset is created once from a boxed 0L. It is handed to the StateUpdater
                // below, and its current value seeds the produced bitmap state.
                offsetSlot = C.b_2.u(I0.g_2.box(0L));
                $composer.updateRememberedValue(offsetSlot);
            }
            MutableState iconOffset = (MutableState) offsetSlot;
            Density density = (Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
            // paddingPx depends on the current Density, so a density change also counts as a
            // change for the producer below.
            float paddingPx = A.l_2.f(ICON_PADDING, density);
            ImageBitmap image = app.art.image;
            Object initialOffset = iconOffset.getValue();
            boolean appChanged = $composer.changedInstance(app);
            boolean producerChanged = appChanged | $composer.changed(paddingPx);
            Object producerSlot = $composer.rememberedValue();
            // Rebuilt when the app instance or paddingPx changes; it captures both along with
            // iconOffset.
            if (producerChanged || producerSlot == marker) {
                producerSlot = new RippleTimeline(paddingPx, iconOffset, null, app);
                $composer.updateRememberedValue(producerSlot);
            }
            MutableState iconBitmap = C.b_2.x(image, initialOffset, (Function2) producerSlot, $composer, 6);
            Object updaterSlot = $composer.rememberedValue();
            // Created once, since it captures only iconOffset, whose state object keeps its
            // identity for the life of this call site.
            if (updaterSlot == marker) {
                updaterSlot = new StateUpdater(iconOffset, 26);
                $composer.updateRememberedValue(updaterSlot);
            }
            Modifier sized = S.f_2.i(androidx.compose.ui.layout.a_2.e(modifier, (Function1) updaterSlot), y.e_2.b(ICON_PADDING));
            float borderWidth = isSelected ? 2 : 1;
            long borderColor = isSelected ? SliderColorsDefaults.selectedOutline : SliderColorsDefaults.outline;
            LinkedHashMap cache = BitmapCache.cache;
            Intrinsics.checkNotNullParameter(sized, "$this$smoothBorder");
            Modifier sizedBordered = androidx.compose.ui.draw.a_2.b(sized, new CachedBitmapDrawer(borderColor, borderWidth, 0));
            boolean bitmapChanged = $composer.changed(iconBitmap);
            boolean drawChanged = bitmapChanged | $composer.changedInstance(app);
            Object drawSlot = $composer.rememberedValue();
            // Rebuilt when the bitmap state object or the app instance changes, so drawing uses
            // the state produced for the current app.
            if (drawChanged || drawSlot == marker) {
                drawSlot = new ActionContinuation(app, 22, iconBitmap);
                $composer.updateRememberedValue(drawSlot);
            }
            S.f_2.a(sizedBordered, (Function1) drawSlot, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new DeferredContent(app, isSelected, modifier, $changed, 2));
        }
    }

    /**
     * Shows folderName, with icon if one is given, sliding vertically and fading in while the name
     * is non-null and out once it becomes null. rememberValue keeps the last name on screen during
     * the exit. A null icon is compared as -1, which no enum ordinal equals.
     */
    public static final void NamedLabel(String folderName, Modifier modifier, IconType icon, Composer $composer, int $changed) {
        $composer = $composer.startRestartGroup(1431949078);
        int $dirty = $changed;
        $dirty |= $composer.changed(folderName) ? 4 : 2;
        $dirty |= $composer.changed(modifier) ? 32 : 16;
        $dirty |= $composer.changed(icon == null ? -1 : icon.ordinal()) ? 256 : 128;
        if ($composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            String name = (String) rememberValue(folderName, $composer);
            // No name has ever been given, so nothing is composed and only the restart lambda is
            // registered.
            if (name == null) {
                ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
                if (scopeUpdateScope != null) {
                    scopeUpdateScope.updateScope(new ComposableWrapper(folderName, modifier, icon, $changed, 0));
                    return;
                }
                return;
            }
            boolean visible = folderName != null;
            Easing easingAccent = Palette.accent;
            EnterTransition entryEnterTransition = androidx.compose.animation.EnterExitTransitionKt.fadeIn(l.d_2.l(200, 2, easingAccent), 0.0f);
            TweenSpec enterSpec = l.d_2.l(320, 2, easingAccent);
            Object enterSlot = $composer.rememberedValue();
            Object marker = Composer.Companion.getEmpty();
            if (enterSlot == marker) {
                // Each UiCallback holds only a constant, so it is created once per call site and
                // reused.
                enterSlot = new UiCallback(11);
                $composer.updateRememberedValue(enterSlot);
            }
            EnterTransition entryTransitionWithScale = entryEnterTransition.plus(androidx.compose.animation.EnterExitTransitionKt.slideInVertically(enterSpec, (Function1) enterSlot));
            ExitTransition exitTransition = androidx.compose.animation.EnterExitTransitionKt.fadeOut(l.d_2.l(200, 2, easingAccent), 0.0f);
            TweenSpec exitSpec = l.d_2.l(240, 2, easingAccent);
            Object exitSlot = $composer.rememberedValue();
            if (exitSlot == marker) {
                exitSlot = new UiCallback(12);
                $composer.updateRememberedValue(exitSlot);
            }
            ExitTransition exitTransitionWithScale = exitTransition.plus(androidx.compose.animation.EnterExitTransitionKt.slideOutVertically(exitSpec, (Function1) exitSlot));
            // ($dirty & 112) passes modifier's change bits on in the second argument's place,
            // where modifier sits in this call.
            androidx.compose.animation.b_2.c(visible, modifier, entryTransitionWithScale, exitTransitionWithScale, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1166016018, true, new ComposeLambdaHolder(icon, 1, name), $composer, 54), $composer, ($dirty & 112) | 200064, 16);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope2 = $composer.endRestartGroup();
        if (scopeUpdateScope2 != null) {
            scopeUpdateScope2.updateScope(new ComposableWrapper(folderName, modifier, icon, $changed, 1));
        }
    }

    // Keeps the last non-null value across recompositions.
    public static final Object rememberValue(Object value, Composer $composer) {
        // One slot holds a one-element array that is changed in place, so later updates need no
        // updateRememberedValue. For inputs "a", null, "b" the results are "a", "a", "b", and the
        // result is null until the first non-null value. It uses one slot, so callers must reach
        // it in the same order on every pass.
        Object holder = $composer.rememberedValue();
        if (holder == Composer.Companion.getEmpty()) {
            holder = new Object[1];
            $composer.updateRememberedValue(holder);
        }
        Object[] lastValue = (Object[]) holder;
        if (value != null) {
            lastValue[0] = value;
        }
        return lastValue[0];
    }
}
