package app.player;

import app.aerial.uhd.PressableKt;
import app.compose.ComposeEmpty;
import app.compose.ComposeHelpers;
import app.compose.ComposeSlotMarker;
import app.compose.Composer;
import app.compose.EntryLoadEffect;
import app.compose.LocalKey;
import app.compose.MutableState2;
import app.compose.ObserverHandle;
import app.coroutines.CoroutineScope;
import app.family.AppSettings;
import app.ui.CloseMenuLambda;
import app.ui.FocusPropertiesLambda;
import app.ui.UiLambda;
import app.util.SystemUtilsKt;
import app.wallpaper.ClickCallbackLambda;
import app.wallpaper.DefaultFilterLambda;
import app.wallpaper.DownloadRequest;
import app.wallpaper.StateAccessor;
import app.wallpaper.TypefaceLoader;
import collections.CollectionOps;
import collections.EmptyList;
import collections.IntIterator;
import composable.ComposableLambdas;
import dialogs.DialogOptions;
import focus.Callback;
import functions.Action;
import functions.Function1;
import functions.Function2;
import functions.Function3;
import helpers.RememberHelpers;
import jvm.Intrinsics;
import overlay.DispatchLambda;
import lazy.LazyStates;
import lazy.ListScrollState;
import lists.Failures;
import modifier.Modifier;
import modifier.ModifierCompanion;
import ranges.IndexIterator;
import ranges.IndexRange;
import resources.DrawableRenderer;
import tuples.Pair2;

import android.content.Context;
import android.util.LruCache;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composables for the settings screen. Each one opens a restart group, builds a change mask from
 * its arguments, runs or skips its body, and then registers a lambda that calls it again with the
 * same arguments.
 */
public abstract class SettingsScreenKt {
    /**
     * Composition local holding a Callback. ChoiceGroup reads it as the parent focus target and
     * Showcase passes it to its list content.
     */
    public static final LocalKey LocalFormState;
    public static final float buttonHeight;
    public static final float buttonHeight2;
    public static final float cellSize;
    public static final float iconPadding;
    public static final float iconSize;
    public static final float itemSpacing;

    public static final void CachedContent(Action content, Composer composer, int changed) {
        composer.startRestartGroup(1322300020);
        // Bit 4 means content is a different instance and bit 2 means it is the same. The body is
        // skipped only when the low two bits read 2 and the force bit (bit 0) is clear.
        int dirty = changed | (composer.changedInstance(content) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Context applicationContext = ((Context) composer.consume(AndroidCompositionLocals_androidKt.b)).getApplicationContext();
            // Every rememberedValue read takes the next slot in order. These reads must keep the
            // same order and count on every run, or each state would pick up another one's stored
            // value.
            Object catalogSlot = composer.rememberedValue();
            ComposeSlotMarker empty = ComposeEmpty.EMPTY;
            if (catalogSlot == empty) {
                catalogSlot = ComposeHelpers.mutableStateOf(null);
                composer.updateRememberedValue(catalogSlot);
            }
            MutableState2 catalogState = (MutableState2) catalogSlot;
            Object categorySlot = composer.rememberedValue();
            if (categorySlot == empty) {
                categorySlot = ComposeHelpers.mutableStateOf("");
                composer.updateRememberedValue(categorySlot);
            }
            MutableState2 categoryState = (MutableState2) categorySlot;
            Object selectedEntrySlot = composer.rememberedValue();
            if (selectedEntrySlot == empty) {
                selectedEntrySlot = ComposeHelpers.mutableStateOf(null);
                composer.updateRememberedValue(selectedEntrySlot);
            }
            MutableState2 selectedEntryState = (MutableState2) selectedEntrySlot;
            Object cacheSlot = composer.rememberedValue();
            if (cacheSlot == empty) {
                // Holds at most 3 entries and is kept across recompositions. EntryLoadEffect is
                // rebuilt when this instance or the context changes.
                cacheSlot = new LruCache<>(3);
                composer.updateRememberedValue(cacheSlot);
            }
            LruCache lruCache = (LruCache) cacheSlot;
            Object imageSlot = composer.rememberedValue();
            if (imageSlot == empty) {
                imageSlot = ComposeHelpers.mutableStateOf(null);
                composer.updateRememberedValue(imageSlot);
            }
            MutableState2 imageState = (MutableState2) imageSlot;
            Object detailSlot = composer.rememberedValue();
            if (detailSlot == empty) {
                detailSlot = ComposeHelpers.mutableStateOf(null);
                composer.updateRememberedValue(detailSlot);
            }
            MutableState2 detailState = (MutableState2) detailSlot;
            Object loadingSlot = composer.rememberedValue();
            if (loadingSlot == empty) {
                // Starts true, so the first frame shows the loading state before the catalog
                // loader has finished.
                loadingSlot = ComposeHelpers.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(loadingSlot);
            }
            MutableState2 loadingState = (MutableState2) loadingSlot;
            Object loadFailedSlot = composer.rememberedValue();
            if (loadFailedSlot == empty) {
                loadFailedSlot = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(loadFailedSlot);
            }
            MutableState2 loadFailedState = (MutableState2) loadFailedSlot;
            Object optionSlot = composer.rememberedValue();
            if (optionSlot == empty) {
                optionSlot = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(optionSlot);
            }
            MutableState2 optionState = (MutableState2) optionSlot;
            Object imageLoadingSlot = composer.rememberedValue();
            if (imageLoadingSlot == empty) {
                imageLoadingSlot = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(imageLoadingSlot);
            }
            MutableState2 imageLoadingState = (MutableState2) imageLoadingSlot;
            Object reloadCounterSlot = composer.rememberedValue();
            if (reloadCounterSlot == empty) {
                // Reload counter. It is the key of the catalog effect below, so bumping it from
                // SearchScreen starts a new catalog load.
                reloadCounterSlot = ComposeHelpers.mutableStateOf(0);
                composer.updateRememberedValue(reloadCounterSlot);
            }
            MutableState2 reloadCounterState = (MutableState2) reloadCounterSlot;
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == empty) {
                scopeSlot = ComposeHelpers.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeSlot;
            ListScrollState listScrollState = LazyStates.rememberState(composer);
            Object primarySlot = composer.rememberedValue();
            // The two focus requesters are read in a fixed order, primary then secondary. Swapping
            // them would swap which requester each screen part gets.
            Callback primaryCallback = (Callback) (primarySlot == empty ? RememberHelpers.rememberFocusRequester(composer) : primarySlot);
            Object secondarySlot = composer.rememberedValue();
            Callback secondaryCallback = (Callback) (secondarySlot == empty ? RememberHelpers.rememberFocusRequester(composer) : secondarySlot);
            Object pendingSlot = composer.rememberedValue();
            if (pendingSlot == empty) {
                pendingSlot = ComposeHelpers.mutableStateOf(null);
                composer.updateRememberedValue(pendingSlot);
            }
            MutableState2 pendingState = (MutableState2) pendingSlot;
            // Reloads the catalog whenever the counter changes.
            Integer reloadKey = ((Number) reloadCounterState.getValue()).intValue();
            boolean contextChanged = composer.changedInstance(applicationContext);
            Object catalogLoader = composer.rememberedValue();
            // The loader is rebuilt only when the application context instance changes. Its reruns
            // are driven by reloadKey.
            if (contextChanged || catalogLoader == empty) {
                catalogLoader = new TypefaceLoader(loadingState, loadFailedState, applicationContext, catalogState, null, 1);
                composer.updateRememberedValue(catalogLoader);
            }
            ComposeHelpers.launchedEffect(composer, reloadKey, (Function2) catalogLoader);
            // Loads the selected entry, keyed by its identifier.
            BingEntry selectedEntry = (BingEntry) selectedEntryState.getValue();
            // Null when nothing is selected. Picking an entry with the same key does not restart
            // the load.
            String entryKey = selectedEntry != null ? selectedEntry.key : null;
            boolean loaderChanged = composer.changedInstance(lruCache) | composer.changedInstance(applicationContext);
            Object entryLoader = composer.rememberedValue();
            if (loaderChanged || entryLoader == empty) {
                entryLoader = new EntryLoadEffect(lruCache, imageState, detailState, imageLoadingState, selectedEntryState,
                        applicationContext, null);
                composer.updateRememberedValue(entryLoader);
            }
            ComposeHelpers.launchedEffect(composer, entryKey, (Function2) entryLoader);
            BingCatalog catalog = (BingCatalog) catalogState.getValue();
            List entries;
            if (catalog != null) {
                // An empty category selects all catalog items. Any other value is looked up in
                // byCategory, and an unknown category yields null.
                if (((String) categoryState.getValue()).length() == 0) {
                    entries = catalog.items;
                } else {
                    entries = (List) catalog.byCategory.get((String) categoryState.getValue());
                }
            } else {
                entries = null;
            }
            // No catalog yet, or a missing category, gives an empty list, so SearchScreen never
            // receives null.
            List list = entries == null ? EmptyList.INSTANCE : entries;
            // Only content's own change bits (dirty & 0xe) are forwarded. The 0x1b0 sets fixed
            // bits for the other argument slots.
            SystemUtilsKt.DismissableDialog(content, new DialogOptions(false, false, false, 39),
                    ComposableLambdas.composableLambda(-895879951,
                    new SearchScreen(secondaryCallback, content, categoryState, coroutineScope, listScrollState,
                    selectedEntryState, catalogState, list, loadingState, loadFailedState, reloadCounterState, imageState,
                    primaryCallback, pendingState, detailState, imageLoadingState, applicationContext, optionState),
                    composer), composer, dirty & 0xe | 0x1b0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ObserverHandle scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures the caller's original mask, not dirty, so the re-run recomputes its own
            // comparisons.
            scope.updateBlock = new OptionGroupContent(changed, 2, content);
        }
    }

    public static final void LabeledInput(String text, boolean selected, Modifier modifier, boolean enabled, boolean checked,
            boolean highlighted, Callback callback, Callback nextCallback, Action onNext, boolean skipNext, Action onClick,
            Composer composer, int changed, int changed2, int defaults) {
        composer.startRestartGroup(1573071904);
        // Change mask for the parameters; defaulted parameters count as static.
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        // Each parameter owns 3 bits, starting at bit 1. A slot the caller already filled is
        // trusted and not compared again. For example, selected uses 0x30, and 32 means changed
        // while 16 means same.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        int dirtyModifier;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier is marked static (0x180), because its value is fixed by the
            // default rather than supplied by the caller.
            dirtyModifier = dirty | 0x180;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            dirtyModifier = dirty | (composer.changed(modifier) ? 256 : 128);
        }
        // This slot is always marked static and is never compared.
        int dirtyStatic = dirtyModifier | 0xc00;
        int enabledDefault = defaults & 0x10;
        int dirtyFlags;
        if (enabledDefault != 0) {
            dirtyFlags = dirtyModifier | 0x6c00;
        } else {
            dirtyFlags = dirtyStatic | (composer.changed(enabled) ? 16384 : 8192);
        }
        int checkedDefault = defaults & 0x20;
        if (checkedDefault != 0) {
            dirtyFlags |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirtyFlags |= composer.changed(checked) ? 131072 : 65536;
        }
        int highlightedDefault = defaults & 0x40;
        if (highlightedDefault != 0) {
            dirtyFlags |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirtyFlags |= composer.changed(highlighted) ? 1048576 : 524288;
        }
        int callbackDefault = defaults & 0x80;
        Callback currentCallback;
        if (callbackDefault != 0) {
            dirtyFlags |= 0xc00000;
            currentCallback = callback;
        } else {
            currentCallback = callback;
            if ((changed & 0xc00000) == 0) {
                dirtyFlags |= composer.changed(callback) ? 8388608 : 4194304;
            }
        }
        int nextCallbackDefault = defaults & 0x100;
        int dirtyNext;
        if (nextCallbackDefault != 0) {
            dirtyNext = dirtyFlags | 0x6000000;
        } else {
            dirtyNext = dirtyFlags | (composer.changed(nextCallback) ? 67108864 : 33554432);
        }
        int onNextDefault = defaults & 0x200;
        int dirtyAll;
        if (onNextDefault != 0) {
            dirtyAll = dirtyNext | 0x30000000;
        } else {
            // Lambdas are compared by instance, so a new lambda object counts as changed even if
            // it behaves the same.
            dirtyAll = dirtyNext | (composer.changedInstance(onNext) ? 536870912 : 268435456);
        }
        int skipNextDefault = defaults & 0x400;
        int dirtySecond;
        if (skipNextDefault != 0) {
            dirtySecond = changed2 | 6;
        } else {
            dirtySecond = changed2 | (composer.changed(skipNext) ? 4 : 2);
        }
        int dirtySecondStatic = dirtySecond | 0x30;
        int dirtyClick = (changed2 & 0x180) == 0
                ? dirtySecondStatic | (composer.changedInstance(onClick) ? 256 : 128) : dirtySecondStatic;
        boolean resolvedChecked;
        Callback resolvedNextCallback;
        Action resolvedOnNext;
        // 0x12492493 selects bit 0 and the middle bit of every 3-bit slot. 306783378 (0x12492492)
        // is the pattern where every slot reads "same". Any changed slot, any changed bit in the
        // second mask, or the force bit runs the body.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (dirtyClick & 0x93) != 146)) {
            if (modifierDefault != 0) {
                currentModifier = ModifierCompanion.INSTANCE;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            boolean checkedValue = checkedDefault != 0 ? false : checked;
            if (highlightedDefault != 0) {
                highlighted = false;
            }
            if (callbackDefault != 0) {
                currentCallback = null;
            }
            if (nextCallbackDefault != 0) {
                resolvedNextCallback = null;
            } else {
                resolvedNextCallback = nextCallback;
            }
            ComposeSlotMarker empty = ComposeEmpty.EMPTY;
            if (onNextDefault != 0) {
                // The default onNext is remembered once. Its instance therefore stays stable and
                // does not trip the invalid check below.
                Object defaultOnNext = composer.rememberedValue();
                if (defaultOnNext == empty) {
                    defaultOnNext = new DownloadRequest(18);
                    composer.updateRememberedValue(defaultOnNext);
                }
                resolvedOnNext = (Action) defaultOnNext;
            } else {
                resolvedOnNext = onNext;
            }
            if (skipNextDefault != 0) {
                skipNext = false;
            }
            // Nonzero when nextCallback (slot value 0x4000000), onNext (0x20000000) or skipNext (4
            // in the second mask) differs. In that case the focus-properties lambda is rebuilt
            // with the new values.
            int invalid = ((0xe000000 & dirtyAll) == 67108864 ? 1 : 0) | ((0x70000000 & dirtyAll) == 536870912 ? 1 : 0)
                    | ((dirtyClick & 0xe) != 4 ? 0 : 1);
            Object focusProperties = composer.rememberedValue();
            if (invalid != 0 || focusProperties == empty) {
                focusProperties = new UiLambda(5, resolvedNextCallback, resolvedOnNext, skipNext);
                composer.updateRememberedValue(focusProperties);
            }
            resolvedChecked = checkedValue;
            PressableKt.clickable(onClick, androidx.compose.ui.focus.a_2.a(currentModifier, (Function1) focusProperties),
                    enabled, currentCallback, 1.06F, null, null, null, false, false,
                    ComposableLambdas.composableLambda(-404692612,
                    new PressableLabelLambda(selected, highlighted, enabled, resolvedChecked, text), composer), composer,
                    dirtyClick >> 6 & 0xe | 0x30006000 | dirtyAll >> 6 & 0x380 | dirtyAll >> 12 & 0x1c00 | 0x30000, 448);
        } else {
            // When skipped, defaults are not resolved. The raw arguments go to the restart lambda
            // together with the defaults mask, so the next run resolves them again.
            composer.skipToGroupEnd();
            resolvedChecked = checked;
            resolvedOnNext = onNext;
            resolvedNextCallback = nextCallback;
        }
        ObserverHandle scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PressableWrapperLambda(text, selected, currentModifier, enabled, resolvedChecked,
                    highlighted, currentCallback, resolvedNextCallback, resolvedOnNext, skipNext, onClick, changed, changed2,
                    defaults);
        }
    }

    public static final void ChoiceGroup(int titleRes, String fallbackLabel, Function1 onFocused, List options,
            Object selected, Function1 choose, Function1 filter, Callback focusRequester, Callback parentFocus,
            Callback focusTarget, Function3 labelFor, Composer composer, int changed, int defaults) {
        // options and choose are required non-null. The other parameters may be null or left to
        // defaults.
        Intrinsics.e(options, "options");
        Intrinsics.e(choose, "choose");
        composer.startRestartGroup(374833530);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(titleRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(fallbackLabel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onFocused) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(options) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // Bit 0x8000 in the caller's mask chooses the comparison: by instance when set, by
            // equality when clear.
            dirty |= ((0x8000 & changed) == 0 ? composer.changed(selected) : composer.changedInstance(selected)) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(choose) ? 131072 : 65536;
        }
        // The filter slot is preset and never compared here.
        int dirtyDefaults = 0x180000 | dirty;
        int focusRequesterDefault = defaults & 0x80;
        Callback currentFocusRequester;
        if (focusRequesterDefault != 0) {
            dirtyDefaults = 0xd80000 | dirty;
            currentFocusRequester = focusRequester;
        } else if ((0xc00000 & changed) == 0) {
            currentFocusRequester = focusRequester;
            dirtyDefaults |= composer.changed(focusRequester) ? 8388608 : 4194304;
        } else {
            currentFocusRequester = focusRequester;
        }
        if ((0x6000000 & changed) == 0) {
            dirtyDefaults |= 0x2000000;
        }
        int focusTargetDefault = defaults & 0x200;
        Callback currentFocusTarget;
        if (focusTargetDefault != 0) {
            dirtyDefaults |= 0x30000000;
            currentFocusTarget = focusTarget;
        } else {
            currentFocusTarget = focusTarget;
            if ((changed & 0x30000000) == 0) {
                dirtyDefaults |= composer.changed(focusTarget) ? 536870912 : 268435456;
            }
        }
        int labelForDefault = defaults & 0x400;
        int dirtyLabel;
        Function3 currentLabelFor;
        if (labelForDefault != 0) {
            dirtyLabel = 6;
            currentLabelFor = labelFor;
        } else {
            currentLabelFor = labelFor;
            if (composer.changedInstance(labelFor)) {
                dirtyLabel = 4;
            } else {
                dirtyLabel = 2;
            }
        }
        Function1 resolvedFilter;
        Callback resolvedParentFocus;
        if (composer.shouldExecute(dirtyDefaults & 1, (dirtyDefaults & 0x12492493) != 306783378 || (dirtyLabel & 3) != 2)) {
            composer.startDefaults();
            ComposeSlotMarker empty = ComposeEmpty.EMPTY;
            Object matchedIndex = null;
            Function1 currentFilter;
            int dirtyResolved;
            // With bit 0 set and valid defaults, the caller's values are kept as they are, and
            // default evaluation is skipped.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clears the parentFocus slot (0xe000000). That value comes from LocalFormState,
                // not from the caller, so caller bits do not describe it.
                dirtyResolved = dirtyDefaults & 0xf1ffffff;
                currentFilter = filter;
                resolvedParentFocus = parentFocus;
            } else {
                Object defaultFilter = composer.rememberedValue();
                if (defaultFilter == empty) {
                    defaultFilter = new DefaultFilterLambda(29);
                    composer.updateRememberedValue(defaultFilter);
                }
                currentFilter = (Function1) defaultFilter;
                if (focusRequesterDefault != 0) {
                    currentFocusRequester = null;
                }
                resolvedParentFocus = (Callback) composer.consume(LocalFormState);
                dirtyResolved = dirtyDefaults & 0xf1ffffff;
                if (focusTargetDefault != 0) {
                    currentFocusTarget = null;
                }
                if (labelForDefault != 0) {
                    currentLabelFor = null;
                }
            }
            composer.endDefaults();
            Callback menuFocus;
            // Each branch opens a replace group with its own key. This keeps the slot layout
            // consistent whether the requester is supplied or remembered here.
            if (currentFocusRequester == null) {
                composer.startReplaceGroup(-248752693);
                Object rememberedFocus = composer.rememberedValue();
                menuFocus = (Callback) (rememberedFocus == empty ? RememberHelpers.rememberFocusRequester(composer) : rememberedFocus);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-562214322);
                composer.end(false);
                menuFocus = currentFocusRequester;
            }
            Object expandedSlot = composer.rememberedValue();
            if (expandedSlot == empty) {
                expandedSlot = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(expandedSlot);
            }
            MutableState2 expandedState = (MutableState2) expandedSlot;
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == empty) {
                scopeSlot = ComposeHelpers.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeSlot;
            // Looks up the option whose value equals the selected one.
            Iterator optionIterator = options.iterator();
            Object found;
            do {
                if (!optionIterator.hasNext()) {
                    found = null;
                    break;
                }
                found = optionIterator.next();
            } while (!Intrinsics.areEqual(((Pair2) found).first, selected));
            Pair2 selectedOption = (Pair2) found;
            Object selectedLabel;
            if (selectedOption != null) {
                selectedLabel = selectedOption.second;
            } else {
                selectedLabel = null;
            }
            String valueText;
            // An Integer label is treated as a string resource id. Any other non-null label is
            // shown through toString, and no match shows a dash.
            if (selectedLabel instanceof Integer) {
                composer.startReplaceGroup(-562197610);
                valueText = DrawableRenderer.stringResource(((Number) selectedLabel).intValue(), composer);
                composer.end(false);
            } else if (selectedLabel == null) {
                composer.startReplaceGroup(-248204649);
                composer.end(false);
                valueText = "\u2014";
            } else {
                composer.startReplaceGroup(-562195132);
                composer.end(false);
                valueText = selectedLabel.toString();
            }
            String label;
            if (currentLabelFor == null) {
                composer.startReplaceGroup(-248133128);
                composer.end(false);
                label = null;
            } else {
                composer.startReplaceGroup(-562193623);
                label = (String) currentLabelFor.invoke(selected, composer, dirtyResolved >> 12 & 0xe | dirtyLabel << 3 & 0x70);
                composer.end(false);
            }
            // The label comes from labelFor when given. It falls back to fallbackLabel when
            // labelFor is absent or returns null.
            if (label == null) {
                label = fallbackLabel;
            }
            String title = DrawableRenderer.stringResource(titleRes, composer);
            Modifier baseModifier = ModifierCompanion.INSTANCE;
            if (currentFocusTarget != null) {
                baseModifier = androidx.compose.ui.focus.a_2.b(baseModifier, currentFocusTarget);
            }
            boolean parentChanged = composer.changed(resolvedParentFocus);
            Object focusProperties = composer.rememberedValue();
            if (parentChanged || focusProperties == empty) {
                focusProperties = new FocusPropertiesLambda(resolvedParentFocus, 4);
                composer.updateRememberedValue(focusProperties);
            }
            Modifier focusModifier = androidx.compose.ui.focus.a_2.a(baseModifier, (Function1) focusProperties);
            // (dirtyResolved & 0x380) == 256 means onFocused changed. That change, or a changed
            // label, rebuilds the focus-change lambda.
            boolean labelChanged = (dirtyResolved & 0x380) == 256 | composer.changed(label);
            Object focusChange = composer.rememberedValue();
            if (labelChanged || focusChange == empty) {
                focusChange = new ClickCallbackLambda(onFocused, label, 1);
                composer.updateRememberedValue(focusChange);
            }
            Modifier cardModifier = androidx.compose.ui.focus.a_2.c(focusModifier, (Function1) focusChange);
            boolean collapsed = !(Boolean) expandedState.getValue();
            Object openMenu = composer.rememberedValue();
            if (openMenu == empty) {
                openMenu = new StateAccessor(expandedState, 9);
                composer.updateRememberedValue(openMenu);
            }
            TextCard(title, valueText, menuFocus, cardModifier, false, false, collapsed, (Action) openMenu, composer,
                    100663296, 112);
            if ((Boolean) expandedState.getValue()) {
                composer.startReplaceGroup(-247653030);
                // Holds indices into options, not into the filtered list, for options whose key
                // the filter accepts. The original positions stay usable for itemFocus and
                // options.get.
                IndexRange indices = Failures.indices(options);
                ArrayList visibleIndices = new ArrayList<>();
                Iterator indexIterator = indices.iterator();
                while (((IndexIterator) indexIterator).hasNext) {
                    Object index = ((IntIterator) indexIterator).next();
                    if ((Boolean) currentFilter.invoke(((Pair2) options.get(((Number) index).intValue())).first)) {
                        visibleIndices.add(index);
                    }
                }
                boolean optionsChanged = composer.changed(options);
                Object focusSlot = composer.rememberedValue();
                // One focus Callback per option, not per visible option, so an index into options
                // addresses it directly. The list is rebuilt when options changes.
                if (optionsChanged || focusSlot == empty) {
                    int optionCount = options.size();
                    ArrayList focusList = new ArrayList<>(optionCount);
                    focusSlot = focusList;
                    for (int i = 0; i < optionCount; i++) {
                        focusList.add(new Callback());
                    }
                    composer.updateRememberedValue(focusSlot);
                }
                List itemFocus = (List) focusSlot;
                int visibleCount = visibleIndices.size();
                int position = 0;
                // Initial focus goes to the first visible option whose key equals selected.
                // Otherwise it goes to the first visible option. It is null when the filter hides
                // every option.
                while (position < visibleCount) {
                    Object candidate = visibleIndices.get(position);
                    position++;
                    if (Intrinsics.areEqual(((Pair2) options.get(((Number) candidate).intValue())).first, selected)) {
                        matchedIndex = candidate;
                        break;
                    }
                }
                Integer initialIndex = (Integer) matchedIndex;
                if (initialIndex == null) {
                    initialIndex = (Integer) CollectionOps.firstOrNull(visibleIndices);
                }
                Object pendingSlot = composer.rememberedValue();
                if (pendingSlot == empty) {
                    // Starts from the current selection and is held separately from selected, so
                    // choose is not called on every move inside the menu.
                    pendingSlot = ComposeHelpers.mutableStateOf(selected);
                    composer.updateRememberedValue(pendingSlot);
                }
                MutableState2 pendingState = (MutableState2) pendingSlot;
                boolean closeChanged = composer.changedInstance(coroutineScope) | composer.changed(menuFocus);
                Object closeMenu = composer.rememberedValue();
                if (closeChanged || closeMenu == empty) {
                    // Dismissing the dialog runs this lambda. It is rebuilt when the scope or the
                    // menu focus requester changes.
                    closeMenu = new CloseMenuLambda(coroutineScope, expandedState, menuFocus);
                    composer.updateRememberedValue(closeMenu);
                }
                resolvedFilter = currentFilter;
                SystemUtilsKt.DismissableDialog((Action) closeMenu, null,
                        ComposableLambdas.composableLambda(-1724701726,
                        new BingCategoryList(initialIndex, visibleIndices, titleRes, currentLabelFor, dirtyResolved,
                        fallbackLabel, options, selected, itemFocus, resolvedFilter, coroutineScope, menuFocus, choose,
                        pendingState, expandedState),
                        composer), composer, 384, 2);
            } else {
                resolvedFilter = currentFilter;
                // This group is left open on purpose. The single end(false) below closes whichever
                // replace group either branch started.
                composer.startReplaceGroup(-348640056);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
            // A skipped body leaves the caller's raw values in place for the restart lambda.
            resolvedParentFocus = parentFocus;
            resolvedFilter = filter;
        }
        ObserverHandle scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new BingEntryListContent(titleRes, fallbackLabel, onFocused, options, selected, choose,
                    resolvedFilter, currentFocusRequester, resolvedParentFocus, currentFocusTarget, currentLabelFor, changed,
                    defaults);
        }
    }

    public static final void Showcase(Function1 onSelect, Composer composer, int changed) {
        composer.startRestartGroup(237721188);
        int dirty = (composer.changedInstance(onSelect) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppSettings settings = AppSettings.INSTANCE;
            List shortcuts = (List) AppSettings.desktopShortcuts.getValue();
            Callback callback = (Callback) composer.consume(SettingsScreenKt.LocalFormState);
            Object mapSlot = composer.rememberedValue();
            // Kept across recompositions and shared with the list content. LinkedHashMap keeps
            // entries in insertion order.
            if (mapSlot == ComposeEmpty.EMPTY) {
                mapSlot = new LinkedHashMap<>();
                composer.updateRememberedValue(mapSlot);
            }
            Map map = (Map) mapSlot;
            // Shifts onSelect's bits from slot 0 to the third parameter's slot. For example, a
            // changed flag 4 << 6 gives 0x100 within 0x380. The fixed 0xc30 covers the other
            // slots.
            labeledField(2131492995, null, onSelect,
                    ComposableLambdas.composableLambda(263882498, new ItemListContent(shortcuts, map, callback, 1), composer),
                    composer, dirty << 6 & 0x380 | 0xc30);
        } else {
            composer.skipToGroupEnd();
        }
        ObserverHandle scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DispatchLambda(onSelect, changed, 9);
        }
    }
}
