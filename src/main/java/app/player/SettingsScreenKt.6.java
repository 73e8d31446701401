package app.player;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.aerial.uhd.PressableKt;
import app.checks.Preconditions;
import app.collections.ArrayUtils;
import app.collections.CollectionMappers;
import app.collections.MapFactory;
import app.compose.ComposeEmpty;
import app.compose.ComposeSlotMarker;
import app.compose.Composer;
import app.compose.ComposerKt;
import app.compose.CompositionLocalMap;
import app.compose.MutableState2;
import app.compose.ObserverHandle;
import app.compose.ProvidableLocal;
import app.coroutines.CoroutineScope;
import app.coroutines.SettingAction;
import app.dialog.DialogOptions;
import app.draw.LazyFactory;
import app.family.AppSettings;
import app.focus.FocusHandle;
import app.font.AppColors;
import app.font.IconType;
import app.font.TextStyles;
import app.functions.Action;
import app.functions.Action1;
import app.graphics.BitmapHolder;
import app.graphics.ColorKt;
import app.graphics.ColorValue;
import app.ui.FocusPropertiesLambda;
import app.intrinsics.Intrinsics;
import app.keys.DrawStateRestorer;
import app.lambdas.ComposableLambdas;
import app.layout.Arrangement;
import app.layout.ColumnLayout;
import app.layout.ColumnMeasurePolicy;
import app.layout.RowLayout;
import app.layout.RowMeasurePolicy;
import app.layout.SpacedArrangement;
import app.lazy.LazyLayoutState;
import app.lazy.LazyStateKt;
import app.node.ComposeNodeSetters;
import app.node.NodeFactory;
import app.node.NodeUpdater;
import app.resources.DrawableRenderer;
import app.restart.ComposableRestart;
import app.scope.DrawScopeKt;
import app.shape.Dimens;
import app.text.TextStyle;
import app.tuples.Pair2;
import app.ui.Alignment;
import app.ui.AlignmentCompanion;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import app.ui.ModifierUtils;
import app.update2.DeviceHelper;
import app.util.SystemUtilsKt;
import app.wallpaper2.AerialPhoneLink;
import app.wallpaper2.AerialQuality;
import app.wallpaper2.CatalogueEntry;
import app.wallpaper2.DecoderCapabilities;

public abstract class SettingsScreenKt
{
    public static final ProvidableLocal LocalFormState;
    public static final List options;
    public static final float cornerRadius;
    public static final float cellSize;
    public static final float itemHeight;
    public static final float buttonHeight;

    public static final BitmapHolder rememberSettingValue(
            String source,
            boolean flag,
            Action action,
            Composer composer,
            int changed,
            int defaults) {
        Action onLoaded;
        // Defaults bit 4 means the caller omitted the callback, so it is treated as null.
        if ((defaults & 4) != 0) {
            onLoaded = null;
        } else {
            onLoaded = action;
        }
        Context applicationContext = ((Context) composer.consume(AndroidCompositionLocals_androidKt.b)).getApplicationContext();
        // A new source replaces the state with a fresh null one, so the previous source's bitmap
        // is never returned for the new one.
        boolean sourceChanged = composer.changed(source);
        Object stateValue = composer.rememberedValue();
        ComposeSlotMarker composeEmpty = ComposeEmpty.EMPTY;
        if (sourceChanged || stateValue == composeEmpty) {
            stateValue = ComposerKt.mutableStateOf(null);
            composer.updateRememberedValue(stateValue);
        }
        MutableState2 mutableState = (MutableState2) stateValue;
        // The coroutine scope is created once and kept across source changes.
        Object scopeValue = composer.rememberedValue();
        if (scopeValue == composeEmpty) {
            scopeValue = ComposerKt.rememberScope(composer);
            composer.updateRememberedValue(scopeValue);
        }
        CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
        Boolean bool = flag;
        boolean inputsChanged = composer.changed(source) | composer.changedBoolean(flag) | composer.changed(mutableState)
                | composer.changedInstance(coroutineScope) | composer.changedInstance(applicationContext);
        // bits 0x380 of the changed flags describe the callback argument
        boolean invalid = ((changed & 0x380 ^ 0x180) > 256 && composer.changed(onLoaded) || (changed & 0x180) == 256)
                | inputsChanged;
        // The effect is rebuilt whenever any captured input changes, so it never runs with a stale
        // callback, context or state.
        Object effectValue = composer.rememberedValue();
        if (invalid || effectValue == composeEmpty) {
            ThumbnailLoadEffect loadBitmapEffect = new ThumbnailLoadEffect(source, flag, coroutineScope, mutableState, onLoaded, applicationContext);
            composer.updateRememberedValue(loadBitmapEffect);
            effectValue = loadBitmapEffect;
        }
        // The effect restarts only when source or flag changes. It returns whatever has been
        // stored so far, which is null until a load completes.
        ComposerKt.launchedEffect(source, bool, (Action1) effectValue, composer);
        return (BitmapHolder) mutableState.getValue();
    }

    public static final void SettingsSection(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(277202175);
        // OR-ing 6 into the flags marks the modifier slot as static, so it is never compared.
        int flags = changed | 6;
        Modifier appliedModifier;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            appliedModifier = ModifierCompanion.INSTANCE;
            Modifier fillWidth = androidx.compose.foundation.layout.a_2.d(appliedModifier, 1.0F);
            float corner = 16;
            Modifier background = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.a(LazyFactory.clip(fillWidth, Dimens.roundedCorner(corner)),
                    ColorValue.copy(ColorValue.WHITE, 0.075F), ColorKt.RECTANGLE), corner);
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangement.spacedBy(20), AlignmentCompanion.top, composer, 6);
            long keyHash = composer.compoundKeyHash;
            // This folds the 64-bit compound key into an int by XOR-ing its high half into its low
            // half.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier rowModifier = ModifierUtils.materialize(composer, background);
            NodeFactory nodeFactory = ComposeNodeSetters.CONSTRUCTOR;
            // A node is created only while inserting, and otherwise the existing node is reused.
            // Every startReusableNode needs a matching end(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = ComposeNodeSetters.SET_MEASURE_POLICY;
            ComposerKt.set(composer, rowPolicy, setMeasurePolicy);
            NodeUpdater setLocalMap = ComposeNodeSetters.SET_LOCAL_MAP;
            ComposerKt.set(composer, localMap, setLocalMap);
            NodeUpdater setKeyHash = ComposeNodeSetters.SET_KEY_HASH;
            // The key hash is written only when the node is new or the stored hash differs.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                DrawStateRestorer.updateKeyHash(hash, composer, hash, setKeyHash);
            }
            NodeUpdater setModifier = ComposeNodeSetters.SET_MODIFIER;
            ComposerKt.set(composer, rowModifier, setModifier);

            // left column, weighted
            if (!(1.0F > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            // The weight is clamped to Float.MAX_VALUE. Fill is true, so each of the two columns
            // takes an equal share of the row after the 20 spacing.
            LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            float spacing = 10;
            SpacedArrangement columnArrangement = Arrangement.spacedBy(spacing);
            Alignment columnAlignment = AlignmentCompanion.start;
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 6);
            long keyHash2 = composer.compoundKeyHash;
            int hash2 = (int) (keyHash2 ^ keyHash2 >>> 32);
            CompositionLocalMap localMap2 = composer.currentLocalMap();
            Modifier columnModifier = ModifierUtils.materialize(composer, layoutWeightElement);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerKt.set(composer, columnPolicy, setMeasurePolicy);
            ComposerKt.set(composer, localMap2, setLocalMap);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash2)) {
                DrawStateRestorer.updateKeyHash(hash2, composer, hash2, setKeyHash);
            }
            ComposerKt.set(composer, columnModifier, setModifier);
            String appName = DrawableRenderer.stringResource(R.string.app_name, composer);
            TextStyle textStyle = TextStyles.title;
            DeviceHelper.text(appName, null, TextStyle.copy(textStyle, 0L, 0L, null, null, 0L, null, 0, SystemUtilsKt.toSp(20), 16646143), null, 0, false, 0,
                    0, composer, 0, 250);
            DeviceHelper.text(DrawableRenderer.stringResource(R.string.app_subtitle, composer), null,
                    TextStyle.copy(textStyle, 0L, 0L, null, null, 0L, null, 0, SystemUtilsKt.toSp(20), 16646143), null, 0, false, 0, 0, composer, 0,
                    250);
            // This closes the left column's node.
            composer.end(true);

            // right column, weighted
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            LayoutWeightElement layoutWeightElement2 = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            ColumnMeasurePolicy columnPolicy2 = ColumnLayout.measurePolicy(Arrangement.spacedBy(spacing), columnAlignment, composer, 6);
            long keyHash3 = composer.compoundKeyHash;
            int hash3 = (int) (keyHash3 ^ keyHash3 >>> 32);
            CompositionLocalMap localMap3 = composer.currentLocalMap();
            Modifier columnModifier2 = ModifierUtils.materialize(composer, layoutWeightElement2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerKt.set(composer, columnPolicy2, setMeasurePolicy);
            ComposerKt.set(composer, localMap3, setLocalMap);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash3)) {
                DrawStateRestorer.updateKeyHash(hash3, composer, hash3, setKeyHash);
            }
            ComposerKt.set(composer, columnModifier2, setModifier);
            DeviceHelper.text(DrawableRenderer.stringResource(R.string.playback, composer), null,
                    TextStyle.copy(textStyle, 0L, 0L, null, null, 0L, null, 0, SystemUtilsKt.toSp(20), 16646143), null, 0, false, 0, 0, composer, 0,
                    250);
            DeviceHelper.text(DrawableRenderer.stringResource(R.string.looping, composer), null,
                    TextStyle.copy(textStyle, 0L, 0L, null, null, 0L, null, 0, SystemUtilsKt.toSp(20), 16646143), null, 0, false, 0, 0, composer, 0,
                    250);
            DeviceHelper.text(DrawableRenderer.stringResource(R.string.configuration, composer), null,
                    TextStyle.copy(textStyle, 0L, 0L, null, null, 0L, null, 0, SystemUtilsKt.toSp(20), 16646143), null, 0, false, 0, 0, composer, 0,
                    250);
            // This closes the right column's node.
            composer.end(true);
            // This closes the row node; the three starts and three ends must stay balanced.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            appliedModifier = modifier;
        }
        ObserverHandle scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block gets the modifier used in this pass, so a restart reproduces the
            // same call.
            scope.block = new ComposableRestart(appliedModifier, changed, 10);
        }
    }

    public static final void SettingsItem(String title, IconType iconType, FocusHandle focusRequester, boolean includePowerButtonFix, Action onClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1020392224);
        int flags = (composer.changed(title) ? 4 : 2) | changed;
        int focusDefault = defaults & 4;
        FocusHandle requester;
        // An omitted focus requester is marked static (0x180) here and replaced by null when the
        // body runs.
        if (focusDefault != 0) {
            flags |= 0x180;
            requester = focusRequester;
        } else if ((changed & 0x180) == 0) {
            requester = focusRequester;
            flags |= composer.changed(focusRequester) ? 256 : 128;
        } else {
            requester = focusRequester;
        }
        int dirty = 0xdb6c00 | flags;
        int fixDefault = defaults & 0x100;
        // An omitted includePowerButtonFix is marked static and replaced by false when the body
        // runs.
        if (fixDefault != 0) {
            dirty = 0x6db6c00 | flags;
        } else if ((0x6000000 & changed) == 0) {
            dirty |= composer.changedBoolean(includePowerButtonFix) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.changedInstance(onClick) ? 536870912 : 268435456;
        }
        // The body runs when the flags ask for it or when any tracked argument slot reports a
        // change. Otherwise the whole group is skipped.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            if (focusDefault != 0) {
                requester = null;
            }
            if (fixDefault != 0) {
                includePowerButtonFix = false;
            }
            FocusHandle formState = (FocusHandle) composer.consume(LocalFormState);
            // An empty replace group keeps the group layout the same on every pass.
            composer.startReplaceGroup(1274306470);
            composer.end(false);
            boolean formStateChanged = composer.changed(formState);
            Object focusValue = composer.rememberedValue();
            // The focus-properties lambda is rebuilt only when the LocalFormState value changes.
            if (formStateChanged || focusValue == ComposeEmpty.EMPTY) {
                focusValue = new FocusPropertiesLambda(formState, 5);
                composer.updateRememberedValue(focusValue);
            }
            Action1 focusProperties = (Action1) focusValue;
            PressableKt.pressable(onClick, androidx.compose.ui.focus.a_2.a(ModifierCompanion.INSTANCE, focusProperties), false, requester, 1.0F, null, null, null, false,
                    false, ComposableLambdas.remember(-1425270524, new PressableButton(includePowerButtonFix, iconType, title), composer), composer,
                    dirty >> 27 & 0xe | 0x6000 | dirty << 3 & 0x1c00, 964);
        } else {
            composer.skipToGroupEnd();
        }
        ObserverHandle scope = composer.endRestartGroup();
        if (scope != null) {
            // Defaults are passed along, so a restart applies the same defaulting again.
            scope.block = new SettingsItemRestart(title, iconType, requester, includePowerButtonFix, onClick, changed, defaults);
        }
    }

    public static final void ProvideSettingsState(Action onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-1482485458);
        int flags = changed | (composer.changedInstance(onDismiss) ? 4 : 2);
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            // Remembered slots are read by position. Reordering these rememberedValue calls, or
            // making one of them conditional, would hand each call another call's stored value.
            Object aerialsValue = composer.rememberedValue();
            ComposeSlotMarker composeEmpty = ComposeEmpty.EMPTY;
            // The aerial list is loaded on first composition only. Later changes are not seen
            // until this call leaves the composition and comes back.
            if (aerialsValue == composeEmpty) {
                aerialsValue = AerialPhoneLink.selectionInstance.getAerials(context);
                composer.updateRememberedValue(aerialsValue);
            }
            List list = (List) aerialsValue;
            Object firstStateValue = composer.rememberedValue();
            if (firstStateValue == composeEmpty) {
                firstStateValue = ComposerKt.mutableStateOf(null);
                composer.updateRememberedValue(firstStateValue);
            }
            MutableState2 mutableState = (MutableState2) firstStateValue;
            LazyLayoutState lazyState = LazyStateKt.rememberState(composer);
            Object firstFocusValue = composer.rememberedValue();
            FocusHandle firstFocus = (FocusHandle) (firstFocusValue == composeEmpty ? DrawScopeKt.rememberNew(composer) : firstFocusValue);
            Object secondFocusValue = composer.rememberedValue();
            FocusHandle secondFocus = (FocusHandle) (secondFocusValue == composeEmpty ? DrawScopeKt.rememberNew(composer) : secondFocusValue);
            boolean listChanged = composer.changed(list);
            Object requestersValue = composer.rememberedValue();
            // The list is remembered without keys, so this map is in practice built once. It gets
            // one handle per entry id, in list order. A repeated id keeps one handle, and the
            // later entry overwrites the earlier one.
            if (listChanged || requestersValue == composeEmpty) {
                // one focus handle per catalogue entry, keyed by its id
                int capacity = MapFactory.capacity(CollectionMappers.sizeOrDefault(list, 10));
                // The map capacity is never below 16, even for an empty list.
                int initialCapacity = capacity < 16 ? 16 : capacity;
                LinkedHashMap linkedHashMap = new LinkedHashMap<>(initialCapacity);
                requestersValue = linkedHashMap;
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    linkedHashMap.put(((CatalogueEntry) iterator.next()).id, new FocusHandle());
                }
                composer.updateRememberedValue(requestersValue);
            }
            Map map = (Map) requestersValue;
            Object secondStateValue = composer.rememberedValue();
            if (secondStateValue == composeEmpty) {
                secondStateValue = ComposerKt.mutableStateOf(null);
                composer.updateRememberedValue(secondStateValue);
            }
            MutableState2 mutableState2 = (MutableState2) secondStateValue;
            // onDismiss's change bits are passed in the dialog's first slot, and 0x1b0 fills the
            // next two.
            SystemUtilsKt.showDialog(onDismiss, new DialogOptions(false, false, false, 39),
                    ComposableLambdas.remember(1445308523, new SettingsDialogContent(secondFocus, lazyState, list, map, mutableState, firstFocus, mutableState2, onDismiss), composer),
                    composer, flags & 0xe | 0x1b0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ObserverHandle scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionRestart(changed, 0, onDismiss);
        }
    }

    public static final void QualityPicker(Action1 callback, Composer composer, int changed) {
        composer.startRestartGroup(1235980873);
        int flags;
        // The callback is compared only when the caller's flags leave its slot undecided.
        if ((changed & 6) == 0) {
            flags = (composer.changedInstance(callback) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            boolean contextChanged = composer.changed(context);
            Object supportedValue = composer.rememberedValue();
            DecoderCapabilities capabilities = DecoderCapabilities.INSTANCE;
            ComposeSlotMarker composeEmpty = ComposeEmpty.EMPTY;
            // Decoder capabilities are detected once per context and reused across recompositions.
            if (contextChanged || supportedValue == composeEmpty) {
                supportedValue = capabilities.detect(context).qualities;
                composer.updateRememberedValue(supportedValue);
            }
            Set set = (Set) supportedValue;
            boolean contextChanged2 = composer.changed(context);
            Object uhdDisplayValue = composer.rememberedValue();
            // Display support is remembered per context, like the decoder set above.
            if (contextChanged2 || uhdDisplayValue == composeEmpty) {
                uhdDisplayValue = capabilities.supportsUhdDisplay(context);
                composer.updateRememberedValue(uhdDisplayValue);
            }
            boolean booleanValue = (Boolean) uhdDisplayValue;
            AerialQuality auto = AerialQuality.Auto;
            Pair2 autoOption = new Pair2(auto, 2131493626);
            AerialQuality hd = AerialQuality.Hd;
            Pair2 hdOption = new Pair2(hd, 2131493628);
            AerialQuality uhd = AerialQuality.Uhd;
            Pair2 uhdOption = new Pair2(uhd, booleanValue ? 2131492870 : 2131493630);
            AerialQuality dolbyVision = AerialQuality.DolbyVision;
            Iterable iterable = ArrayUtils.asList(new Pair2[]{autoOption, hdOption, uhdOption, new Pair2(dolbyVision, 2131493627)});
            ArrayList arrayList = new ArrayList<>();
            for (Object option : iterable) {
                AerialQuality aerialQuality = (AerialQuality) ((Pair2) option).first;
                // Auto and Hd are always offered. Dolby Vision is offered only when the decoder
                // set has it. Uhd is offered when the decoder set has it or when the display
                // supports UHD.
                if (aerialQuality == auto || aerialQuality == hd || set.contains(aerialQuality) || (aerialQuality == uhd && booleanValue)) {
                    arrayList.add(option);
                }
            }
            // The display check comes first. Only without UHD display support does the decoder set
            // pick the label, by Uhd support first and then by Dolby Vision support.
            String label = DrawableRenderer.stringResource(booleanValue ? 2131492871
                    : !set.contains(uhd) ? 2131492872 : set.contains(dolbyVision) ? 2131492874 : 2131492873, composer);
            AppSettings settings = AppSettings.INSTANCE;
            // The current quality is read on every pass, so the dropdown shows the stored choice
            // after each recomposition.
            AerialQuality currentQuality = AppSettings.getAerialQuality();
            boolean settingsChanged = composer.changedInstance(settings);
            Object chooser = composer.rememberedValue();
            // AppSettings.INSTANCE is a single object, so the chooser is built once and kept.
            if (settingsChanged || chooser == composeEmpty) {
                chooser = new SettingAction(1, settings, AppSettings.class, "chooseAerialQuality",
                        "chooseAerialQuality(Lapp/orchard/tv/wallpaper/AerialQuality;)V", 0, 0, 13);
                composer.updateRememberedValue(chooser);
            }
            // The callback's bits (0xe) shifted left by 6 become 0x380, OptionDropdown's third
            // slot, where the callback is passed.
            OptionDropdown(2131493625, label, callback, arrayList, currentQuality, (Action1) chooser, null, null, null, null, null, composer, flags << 6 & 0x380,
                    1984);
            float bottom = 9;
            DeviceHelper.text(label, androidx.compose.foundation.layout.a_2.o(ModifierCompanion.INSTANCE, 12, 0.0F, bottom, bottom, 2),
                    TextStyle.copy(TextStyles.label, AppColors.secondaryText, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer,
                    48, 248);
        } else {
            composer.skipToGroupEnd();
        }
        ObserverHandle scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block receives the original changed flags, not the adjusted ones.
            scope.block = new CallbackRestart(callback, changed, 1);
        }
    }
}
