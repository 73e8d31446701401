package app.wallpaper;

import androidx.compose.foundation.layout.FillElement;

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

/**
 * Composables for the per-app menu, the hidden apps sheet and shared pieces they use.
 */
public abstract class AppMenus {
    public static final float MENU_WIDTH = 250;
    public static final float ICON_PADDING = 10;

    public static final void AppMenu(AppEntry app, U.c_2 screenSize, boolean isEditMode, ArrayList folders, p3.c_2 onMove, p3.c_2 onHide, p3.c_2 onInfo, p3.c_2 onUninstall, p3.c_2 onUnpin, p3.c_2 onResetIcon, p3.c_2 onBootTarget, p3.e_2 onSourceDevice, p3.e_2 onToFolder, p3.c_2 onOutOfFolder, p3.e_2 onRenameFolder, p3.c_2 onUngroup, p3.a_2 onDismiss, C.u_2 $composer, int $changed) {
        q3.j_2.e(onMove, "onMove");
        q3.j_2.e(onHide, "onHide");
        q3.j_2.e(onInfo, "onInfo");
        q3.j_2.e(onUninstall, "onUninstall");
        q3.j_2.e(onUnpin, "onUnpin");
        q3.j_2.e(onResetIcon, "onResetIcon");
        q3.j_2.e(onBootTarget, "onBootTarget");
        q3.j_2.e(onSourceDevice, "onSourceDevice");
        q3.j_2.e(onToFolder, "onToFolder");
        q3.j_2.e(onOutOfFolder, "onOutOfFolder");
        q3.j_2.e(onRenameFolder, "onRenameFolder");
        q3.j_2.e(onUngroup, "onUngroup");
        q3.j_2.e(onDismiss, "onDismiss");
        $composer.c0(481085506);
        // $dirty packs three bits per argument, starting at bit 1. The higher value (4, 32, ...)
        // is set when the composer reports a change and the lower one (2, 16, ...) otherwise.
        // $dirty covers the first ten arguments and $dirty2 covers the rest.
        int $dirty = $changed;
        $dirty |= $composer.h(app) ? 4 : 2;
        $dirty |= $composer.f(screenSize) ? 32 : 16;
        $dirty |= $composer.g(isEditMode) ? 256 : 128;
        $dirty |= $composer.h(folders) ? 2048 : 1024;
        $dirty |= $composer.h(onMove) ? 16384 : 8192;
        $dirty |= $composer.h(onHide) ? 131072 : 65536;
        $dirty |= $composer.h(onInfo) ? 1048576 : 524288;
        $dirty |= $composer.h(onUninstall) ? 8388608 : 4194304;
        $dirty |= $composer.h(onUnpin) ? 67108864 : 33554432;
        $dirty |= $composer.h(onResetIcon) ? 536870912 : 268435456;
        int $dirty2 = (!$composer.h(onBootTarget) ? 2 : 4) | ($composer.h(onSourceDevice) ? 32 : 16);
        $dirty2 |= $composer.h(onToFolder) ? 256 : 128;
        $dirty2 |= $composer.h(onOutOfFolder) ? 2048 : 1024;
        $dirty2 |= $composer.h(onRenameFolder) ? 16384 : 8192;
        $dirty2 |= $composer.h(onUngroup) ? 131072 : 65536;
        $dirty2 |= $composer.h(onDismiss) ? 1048576 : 524288;
        // Each mask compares every group against its unchanged value, so the test is true when any
        // argument reported a change or bit 0 of $dirty is set.
        if ($composer.S($dirty & 1, ($dirty & 306783379) != 306783378 || ($dirty2 & 599187) != 599186)) {
            // app goes through rememberValue, so a null app still leaves the last entry available;
            // appPresent tracks the current argument.
            AppEntry appEntry = (AppEntry) rememberValue(app, $composer);
            boolean appPresent = app != null;
            // Only reached before any non-null app has been passed. Nothing is laid out, and the
            // same arguments are registered for the next update.
            if (appEntry == null) {
                C.C0_2 scopeUpdateScope = $composer.t();
                if (scopeUpdateScope != null) {
                    scopeUpdateScope.d = new LayoutLambda(app, screenSize, isEditMode, folders, onMove, onHide, onInfo, onUninstall, onUnpin, onResetIcon, onBootTarget, onSourceDevice, onToFolder, onOutOfFolder, onRenameFolder, onUngroup, onDismiss, $changed, 0);
                    return;
                }
                return;
            }
            String pkg = appEntry.packageName;
            U.c_2 rememberedSize = (U.c_2) rememberValue(screenSize, $composer);
            // Falls back to U.c_2.e so later code never handles a null size.
            U.c_2 safeSize = rememberedSize != null ? rememberedSize : U.c_2.e;
            Object scopeSlot = $composer.P();
            C.c0_2 marker = C.n_2.a;
            if (scopeSlot == marker) {
                scopeSlot = A.l_2.y($composer);
            }
            T.t_2 scope = (T.t_2) scopeSlot;
            Object sizeSlot = $composer.P();
            if (sizeSlot == marker) {
                long initialValue = V.U_2.b;
                sizeSlot = C.b_2.u(new V.U_2(initialValue));
                $composer.l0(sizeSlot);
            }
            C.c1_2 size = (C.g0_2) sizeSlot;
            n.V_2 chromeScope = S0.e_2.S($composer);
            boolean pkgChanged = $composer.f(pkg);
            boolean presenceChanged = $composer.g(appPresent);
            Object screenSlot = $composer.P();
            // Screen state is recreated at Main whenever the package or presence changes, so a
            // different app never inherits the previous sub-screen.
            if (pkgChanged || presenceChanged || screenSlot == marker) {
                screenSlot = C.b_2.u(ScreenKind.Main);
                $composer.l0(screenSlot);
            }
            C.g0_2 currentScreen = (C.g0_2) screenSlot;
            Folder currentFolder = appEntry.folder;
            Folder currentFolderForApp = null;
            // The first folder whose apps contain the package wins, and the result stays null when
            // none do. Every element must be a Folder or the cast throws.
            for (Object item : folders) {
                Folder candidate = (Folder) item;
                if (candidate.apps.contains(pkg)) {
                    currentFolderForApp = candidate;
                    break;
                }
            }
            int cacheVer = IconCache.version.h();
            // Recomputed when the package or the icon cache version changes, so hasIcon follows
            // cache updates.
            boolean iconKeyChanged = $composer.f(pkg) | $composer.d(cacheVer);
            Object iconSlot = $composer.P();
            if (iconKeyChanged || iconSlot == marker) {
                iconSlot = IconCache.exists2(pkg);
                $composer.l0(iconSlot);
            }
            boolean hasIcon = (Boolean) iconSlot;
            // 3670016 masks onDismiss's group in $dirty2; equality with 1048576 means onDismiss
            // reported a change.
            boolean backChanged = $composer.f(currentScreen) | (($dirty2 & 3670016) == 1048576);
            Object backSlot = $composer.P();
            if (backChanged || backSlot == marker) {
                backSlot = new DisplayModeSwitcher(onDismiss, currentScreen, 1);
                $composer.l0(backSlot);
            }
            S0.e_2.a(appPresent, (p3.a_2) backSlot, $composer, 0, 0);
            Boolean presentKey = appPresent;
            ScreenKind screen = (ScreenKind) currentScreen.getValue();
            // The effect object is rebuilt when presence or chromeScope changes. Presence and the
            // current screen are passed alongside it below.
            boolean effectChanged = $composer.g(appPresent) | $composer.f(chromeScope);
            Object effectSlot = $composer.P();
            if (effectChanged || effectSlot == marker) {
                effectSlot = new FrameLoaderCoroutine(appPresent, chromeScope, scope, null, 2);
                $composer.l0(effectSlot);
            }
            C.b_2.h(presentKey, screen, (p3.e_2) effectSlot, $composer);
            O.p baseModifier = O.m_2.a;
            // Dismiss semantics are attached only while an app is present.
            if (appPresent) {
                baseModifier = PressableKt.dismissableSemantics(baseModifier, onDismiss);
            }
            FillElement fillMaxSize = androidx.compose.foundation.layout.a_2.c;
            baseModifier = A.l_2.d(fillMaxSize, baseModifier);
            boolean sizeChanged = $composer.f(safeSize);
            Object layoutSlot = $composer.P();
            // Rebuilt when safeSize changes. It also receives the size state that is created once
            // above.
            if (sizeChanged || layoutSlot == marker) {
                layoutSlot = new ComposeLambdaHolder(safeSize, 2, size);
                $composer.l0(layoutSlot);
            }
            O.p layoutModifier = androidx.compose.ui.layout.a_2.a(baseModifier, (p3.f_2) layoutSlot);
            l0.J_2 boxMeasurePolicy = s.i_2.d(O.c_2.i, false);
            long keyHash = $composer.T;
            // Folds the 64-bit key into an int by XOR of its two halves; for example 0x1_00000002
            // gives 1 ^ 2 = 3.
            int compoundKey = (int) (keyHash ^ (keyHash >>> 32));
            C.w0_2 localMap = $composer.l();
            O.p materialized = O.a_2.b($composer, layoutModifier);
            n0.g_2.g.getClass();
            n0.e_2 nodeFactory = n0.f_2.b;
            $composer.e0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.o0();
            }
            C.b_2.D($composer, boxMeasurePolicy, n0.f_2.f);
            C.b_2.D($composer, localMap, n0.f_2.e);
            n0.d_2 keyUpdater = n0.f_2.g;
            // The key is written on the S branch, or when the stored value differs from
            // compoundKey.
            if ($composer.S || !q3.j_2.a($composer.P(), compoundKey)) {
                j1.a_2.r(compoundKey, $composer, compoundKey, keyUpdater);
            }
            C.b_2.D($composer, materialized, n0.f_2.d);
            l.q_2 easingAccent = Palette.accent;
            k.N_2 entryEnterTransition = k.I_2.a(l.d_2.l(160, 2, easingAccent), 2);
            l.f0_2 enterScaleSpec = l.d_2.l(220, 2, easingAccent);
            // The scale origin is read from the size state during composition, so enter and exit
            // use whatever value it holds now. The entry runs at 160 ms and 220 ms with scale
            // 0.92, and the exit at 120 ms with scale 0.96.
            long enterOrigin = ((V.U_2) size.getValue()).a;
            k.N_2 entryTransitionWithScale = entryEnterTransition.a(new k.N_2(new k.a0_2(null, null, null, new k.V_2(0.92f, enterOrigin, enterScaleSpec), null, 55)));
            k.O_2 exitTransition = k.I_2.b(l.d_2.l(120, 2, easingAccent), 2);
            l.f0_2 exitScaleSpec = l.d_2.l(120, 2, easingAccent);
            long exitOrigin = ((V.U_2) size.getValue()).a;
            // Visibility follows appPresent, while the content uses the retained appEntry.
            androidx.compose.animation.b_2.c(appPresent, null, entryTransitionWithScale, exitTransition.a(new k.O_2(new k.a0_2(null, null, null, new k.V_2(0.96f, exitOrigin, exitScaleSpec), null, 55))), null, K.j_2.e(-1560049632, new FileActionsContent(chromeScope, appEntry, currentFolder, onMove, scope, currentScreen, onUngroup, isEditMode, onOutOfFolder, hasIcon, onResetIcon, onUnpin, onHide, onInfo, onBootTarget, onUninstall, onToFolder, folders, onRenameFolder, currentFolderForApp, onSourceDevice), $composer), $composer, 196608, 18);
            $composer.p(true);
        } else {
            $composer.V();
        }
        C.C0_2 scopeUpdateScope2 = $composer.t();
        if (scopeUpdateScope2 != null) {
            scopeUpdateScope2.d = new LayoutLambda(app, screenSize, isEditMode, folders, onMove, onHide, onInfo, onUninstall, onUnpin, onResetIcon, onBootTarget, onSourceDevice, onToFolder, onOutOfFolder, onRenameFolder, onUngroup, onDismiss, $changed, 1);
        }
    }

    /**
     * Bit groups: isVisible 4/2, apps 32/16, onUnhide 256/128, onDismiss 2048/1024.
     */
    public static final void HiddenAppsSheet(boolean isVisible, List apps, p3.c_2 onUnhide, p3.a_2 onDismiss, C.u_2 $composer, int $changed) {
        q3.j_2.e(apps, "apps");
        q3.j_2.e(onUnhide, "onUnhide");
        q3.j_2.e(onDismiss, "onDismiss");
        $composer.c0(1348198404);
        int $dirty = $changed;
        $dirty |= $composer.g(isVisible) ? 4 : 2;
        $dirty |= $composer.h(apps) ? 32 : 16;
        $dirty |= $composer.h(onUnhide) ? 256 : 128;
        $dirty |= $composer.h(onDismiss) ? 2048 : 1024;
        if ($composer.S($dirty & 1, ($dirty & 1171) != 1170)) {
            Object scopeSlot = $composer.P();
            C.c0_2 marker = C.n_2.a;
            T.t_2 scope = (T.t_2) (scopeSlot == marker ? A.l_2.y($composer) : scopeSlot);
            // Passes isVisible's bits through unchanged. It shifts onDismiss's group from bits
            // 10–12 down to bits 4–6 for the callee's second parameter (2048 >> 6 = 32).
            S0.e_2.a(isVisible, onDismiss, $composer, $dirty & 14 | (($dirty >> 6) & 112), 0);
            Boolean visibleKey = isVisible;
            Integer appCount = apps.size();
            // True when isVisible reported a change; only that, or an empty slot, rebuilds the
            // effect object.
            boolean visibleChanged = ($dirty & 14) == 4;
            Object effectSlot = $composer.P();
            if (visibleChanged || effectSlot == marker) {
                effectSlot = new ConditionalRunner(isVisible, scope, null, 5);
                $composer.l0(effectSlot);
            }
            C.b_2.h(visibleKey, appCount, (p3.e_2) effectSlot, $composer);
            l.q_2 easingAccent = Palette.accent;
            k.N_2 entryEnterTransition = k.I_2.a(l.d_2.l(200, 2, easingAccent), 2);
            k.N_2 entryTransitionWithScale = entryEnterTransition.a(k.I_2.c(l.d_2.l(300, 2, Palette.success), 0.94f));
            k.O_2 exitTransition = k.I_2.b(l.d_2.l(150, 2, easingAccent), 2).a(k.I_2.d(l.d_2.l(150, 2, easingAccent)));
            androidx.compose.animation.b_2.c(isVisible, androidx.compose.foundation.layout.a_2.c, entryTransitionWithScale, exitTransition, null, K.j_2.e(1726232796, new AnimatedListContent(onDismiss, apps, onUnhide, scope), $composer), $composer, ($dirty & 14) | 200112, 16);
        } else {
            $composer.V();
        }
        C.C0_2 scopeUpdateScope2 = $composer.t();
        if (scopeUpdateScope2 != null) {
            scopeUpdateScope2.d = new ScreensaverContentLambda(isVisible, apps, onUnhide, onDismiss, $changed);
        }
    }

    /**
     * Bits of $default mark the arguments the caller omitted: 16 interactionSource, 32
     * isHighlighted, 64 subLabel, 128 iconSize. Each of their groups is forced to a fixed value,
     * and the argument is replaced with null, false, null and 44 respectively.
     */
    public static final void GlyphButton(IconType glyph, String label, p3.a_2 onClick, O.p modifier, T.t_2 interactionSource, boolean isHighlighted, String subLabel, float iconSize, float gap, C.u_2 $composer, int $changed, int $default) {
        T.t_2 interactionSource2;
        O.p modifier2;
        q3.j_2.e(glyph, "glyph");
        q3.j_2.e(label, "text");
        q3.j_2.e(onClick, "onClick");
        $composer.c0(477207478);
        int $dirty = $changed;
        // A group is compared only when the caller left its bits clear; otherwise the caller's
        // bits are kept.
        if (($changed & 6) == 0) {
            // glyph is compared by its ordinal.
            $dirty |= $composer.d(glyph.ordinal()) ? 4 : 2;
        }
        $dirty |= $composer.f(label) ? 32 : 16;
        if (($changed & 384) == 0) {
            $dirty |= $composer.h(onClick) ? 256 : 128;
        }
        $dirty |= 3072;
        if (($default & 16) != 0) {
            $dirty |= 27648;
        } else if (($changed & 24576) == 0) {
            $dirty |= $composer.f(interactionSource) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= $composer.g(isHighlighted) ? 131072 : 65536;
        }
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= $composer.f(subLabel) ? 1048576 : 524288;
        }
        if (($default & 128) != 0) {
            $dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty |= $composer.c(iconSize) ? 8388608 : 4194304;
        }
        $dirty |= 100663296;
        if ($composer.S($dirty & 1, ($dirty & 38347923) != 38347922)) {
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
            O.m_2 defaultModifier = O.m_2.a;
            PressableKt.Pressable(onClick, androidx.compose.foundation.layout.a_2.d(defaultModifier, 1.0f), false, interactionSource2, 1.03f, null, null, null, false, false, K.j_2.e(-922363886, new WeightedRowContent(isHighlighted, iconSize, glyph, gap, label, subLabel), $composer), $composer, ($dirty >> 6) & 14 | 24576 | (($dirty >> 3) & 7168), 996);
            modifier2 = defaultModifier;
        } else {
            $composer.V();
            modifier2 = modifier;
            interactionSource2 = interactionSource;
        }
        C.C0_2 scopeUpdateScope = $composer.t();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new ToolbarContentLambda(glyph, label, onClick, modifier2, interactionSource2, isHighlighted, subLabel, iconSize, gap, $changed, $default);
        }
    }

    /**
     * Bit groups: app 4/2, isSelected 32/16.
     */
    public static final void AppIcon(AppEntry app, boolean isSelected, O.p modifier, C.u_2 $composer, int $changed) {
        q3.j_2.e(app, "app");
        $composer.c0(-1836695823);
        int $dirty = $changed;
        $dirty |= $composer.h(app) ? 4 : 2;
        $dirty |= $composer.g(isSelected) ? 32 : 16;
        if ($composer.S($dirty & 1, ($dirty & 147) != 146)) {
            Object offsetSlot = $composer.P();
            C.c0_2 marker = C.n_2.a;
            if (offsetSlot == marker) {
                // Created once, starting at zero, and also handed to the updater below.
                offsetSlot = C.b_2.u(new I0.k_2(0L));
                $composer.l0(offsetSlot);
            }
            C.g0_2 iconOffset = (C.g0_2) offsetSlot;
            I0.c_2 density = (I0.c_2) $composer.j(o0.d0_2.h);
            float paddingPx = density.r(ICON_PADDING);
            V.h_2 image = app.art.image;
            I0.k_2 initialOffset = new I0.k_2(((I0.k_2) iconOffset.getValue()).a);
            boolean appChanged = $composer.h(app);
            boolean producerChanged = appChanged | $composer.c(paddingPx);
            Object producerSlot = $composer.P();
            // The producer is rebuilt when app or paddingPx changes. paddingPx comes from the
            // current density, so a density change also rebuilds it.
            if (producerChanged || producerSlot == marker) {
                producerSlot = new RippleTimeline(paddingPx, iconOffset, null, app);
                $composer.l0(producerSlot);
            }
            // initialOffset copies the offset held at this pass.
            C.g0_2 iconBitmap = C.b_2.x(image, initialOffset, (p3.e_2) producerSlot, $composer, 6);
            Object updaterSlot = $composer.P();
            if (updaterSlot == marker) {
                updaterSlot = new StateUpdater(iconOffset, 26);
                $composer.l0(updaterSlot);
            }
            O.p sized = S.f_2.i(androidx.compose.ui.layout.a_2.e(modifier, (p3.c_2) updaterSlot), y.e_2.b(ICON_PADDING));
            // Border width is 2 when selected and 1 otherwise, with the matching outline color.
            float borderWidth = isSelected ? 2 : 1;
            long borderColor = isSelected ? SliderColorsDefaults.selectedOutline : SliderColorsDefaults.outline;
            LinkedHashMap cache = BitmapCache.cache;
            q3.j_2.e(sized, "$this$smoothBorder");
            O.p sizedBordered = androidx.compose.ui.draw.a_2.b(sized, new CachedBitmapDrawer(borderColor, borderWidth, 0));
            boolean bitmapChanged = $composer.f(iconBitmap);
            boolean drawChanged = bitmapChanged | $composer.h(app);
            Object drawSlot = $composer.P();
            // Rebuilt when the bitmap state or app changes.
            if (drawChanged || drawSlot == marker) {
                drawSlot = new ActionContinuation(app, 22, iconBitmap);
                $composer.l0(drawSlot);
            }
            S.f_2.a(sizedBordered, (p3.c_2) drawSlot, $composer, 0);
        } else {
            $composer.V();
        }
        C.C0_2 scopeUpdateScope = $composer.t();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new DeferredContent(app, isSelected, modifier, $changed, 2);
        }
    }

    public static final void NamedLabel(String folderName, O.p modifier, IconType icon, C.u_2 $composer, int $changed) {
        $composer.c0(1431949078);
        int $dirty = $changed;
        $dirty |= $composer.f(folderName) ? 4 : 2;
        $dirty |= $composer.f(modifier) ? 32 : 16;
        // A null icon is compared as -1, which no ordinal can equal, so null and the first
        // constant stay distinct.
        $dirty |= $composer.d(icon == null ? -1 : icon.ordinal()) ? 256 : 128;
        if ($composer.S($dirty & 1, ($dirty & 147) != 146)) {
            // Keeps the last non-null name so the content still has text while visible is false.
            String name = (String) rememberValue(folderName, $composer);
            // Only reached before any non-null folderName has been passed; nothing is shown.
            if (name == null) {
                C.C0_2 scopeUpdateScope = $composer.t();
                if (scopeUpdateScope != null) {
                    scopeUpdateScope.d = new ComposableWrapper(folderName, modifier, icon, $changed, 0);
                    return;
                }
                return;
            }
            boolean visible = folderName != null;
            l.q_2 easingAccent = Palette.accent;
            k.N_2 entryEnterTransition = k.I_2.a(l.d_2.l(200, 2, easingAccent), 2);
            l.f0_2 enterSpec = l.d_2.l(320, 2, easingAccent);
            Object enterSlot = $composer.P();
            C.c0_2 marker = C.n_2.a;
            // Both UiCallback instances are built once and reused on every pass.
            if (enterSlot == marker) {
                enterSlot = new UiCallback(11);
                $composer.l0(enterSlot);
            }
            k.N_2 entryTransitionWithScale = entryEnterTransition.a(k.I_2.e(enterSpec, (p3.c_2) enterSlot));
            k.O_2 exitTransition = k.I_2.b(l.d_2.l(200, 2, easingAccent), 2);
            l.f0_2 exitSpec = l.d_2.l(240, 2, easingAccent);
            Object exitSlot = $composer.P();
            if (exitSlot == marker) {
                exitSlot = new UiCallback(12);
                $composer.l0(exitSlot);
            }
            k.O_2 exitTransitionWithScale = exitTransition.a(k.I_2.f(exitSpec, (p3.c_2) exitSlot));
            androidx.compose.animation.b_2.c(visible, modifier, entryTransitionWithScale, exitTransitionWithScale, null, K.j_2.e(-1166016018, new ComposeLambdaHolder(icon, 1, name), $composer), $composer, ($dirty & 112) | 200064, 16);
        } else {
            $composer.V();
        }
        C.C0_2 scopeUpdateScope2 = $composer.t();
        if (scopeUpdateScope2 != null) {
            scopeUpdateScope2.d = new ComposableWrapper(folderName, modifier, icon, $changed, 1);
        }
    }

    // Keeps the last non-null value across recompositions.
    public static final Object rememberValue(Object value, C.u_2 $composer) {
        // The holder array is created once and changed in place. Null never overwrites it, so the
        // result is null only until a first non-null value arrives.
        Object holder = $composer.P();
        if (holder == C.n_2.a) {
            holder = new Object[1];
            $composer.l0(holder);
        }
        Object[] lastValue = (Object[]) holder;
        if (value != null) {
            lastValue[0] = value;
        }
        return lastValue[0];
    }
}
