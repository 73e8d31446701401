package app.player;

import actions.ChainedCallback;
import android.content.Context;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.orchard.tv.ui.wallpaper.ScrollModifiers;
import checks.Preconditions;
import collections.EnumEntries;
import collections.EnumEntriesIterator;
import collections.IntIterator;
import collections.IterablesKt;
import collections.SetsKt;
import column.Arrangement;
import column.ColumnKt;
import column.ColumnMeasurePolicy;
import column.VerticalArrangement;
import common.CommonUi;
import components.KidsContent;
import components.OptionHint;
import components.PreferenceSetter;
import components.StateResetter;
import focus.Callback;
import functions.Action;
import functions.Function1;
import functions.Function2;
import handlers.ToggleSetter;
import helpers.ListHelpers;
import island.FocusLambdas;
import app.ui.IslandSettings;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import jvm.Intrinsics;
import lambdas.ComposableLambdas;
import model.Preset;
import app.launcher.Category;
import node.ComposeUiNodeSetters;
import node.KeyHashSetter;
import node.NodeFactory;
import app.family.AppSettings;
import prefs.ProfileMode;
import prefs.RenderMode;
import prefs.TimeFormat;
import prefs.TransitionStyle;
import prefs.VisualStyle;
import ranges.IntRange;
import ranges.IntRangeIterator;
import relocation.BringIntoViewRequester;
import resources.StringResources;
import app.compose.ComposeEmpty;
import app.compose.Composer;
import app.compose.CompositionLocalMap;
import runtime.EffectBlock;
import runtime.EmptyMarker;
import runtime.MutableState;
import runtime.ProvidableCompositionLocal;
import runtime.RecomposeScope;
import runtime.RuntimeHelpers;
import scope.RowScope;
import status.StatusMode;
import text.TextStyle;
import theme.AppDimens;
import theme.AppTypography;
import app.font.IconType;
import tuples.Pair;
import ui.Alignments;
import ui.ComposedModifiers;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import units.DisplayUnit;
import updater.CompositeKeyHashes;
import util.CompositionUtil;
import app.update2.DeviceHelper;

/**
 * Holds the settings screen composables and the shared options, spacings and defaults they use.
 */
public abstract class SettingsScreenKt {
    public static final ProvidableCompositionLocal LocalFormState;
    public static final List booleanOptions;
    public static final float itemSpacing;
    public static final float sectionSpacing;
    public static final float rowPadding;
    public static final float horizontalPadding;
    public static final float verticalPadding;
    public static final float iconSize;
    public static final float cornerRadius;
    public static final float borderWidth;
    public static final List sizeOptions;
    public static final Object stateLock;
    public static final List positionOptions;
    public static final Preset defaultPreset;
    public static final Object noValue;

    /**
     * Composes one settings page, chosen by i, as a weighted column inside rowScope. It also
     * installs a back handler that resets the active setting. Callbacks are passed down unchanged
     * to the rows they belong to. i3 carries the caller's change flags, three bits per parameter,
     * with bit 0 forcing a rerun. If i is not a known page, only the surrounding columns and the
     * back handler are emitted.
     */
    public static final void SettingsPage(int i, Callback onDisplayMode, Callback onRefresh, Callback onAdd,
            Callback onClear, Category category, int i2, IslandSettings onStateChange, Action listState,
            Function1 onItemClick, Action refuseText, Function1 onCheck, Function1 onChoice, Function1 onBgItemClick,
            RowScope rowScope, Modifier modifier, Composer composer, int i3) {
        Integer three = 3;
        HorizontalAlignment startAlignment = Alignments.start;
        Integer two = 2;
        Integer one = 1;
        Integer zero = 0;
        composer.startRestartGroup(-1547943822);
        // Change flags of the parameters
        int dirty;
        // A slot value of 0 means the caller did not know whether the argument changed, so the
        // composer compares it here. The result is 4 for changed and 2 for same. A caller-supplied
        // non-zero slot is trusted as is, and bit 0 of i3 is always kept in dirty.
        if ((i3 & 6) == 0) {
            dirty = (composer.changed(i) ? 4 : 2) | i3;
        } else {
            dirty = i3;
        }
        if ((i3 & 0x30) == 0) {
            dirty |= composer.changed(onDisplayMode) ? 32 : 16;
        }
        int flag128 = 128;
        if ((i3 & 0x180) == 0) {
            dirty |= composer.changed(onRefresh) ? 256 : 128;
        }
        int flag1024 = 1024;
        if ((i3 & 0xc00) == 0) {
            dirty |= composer.changed(onAdd) ? 2048 : 1024;
        }
        int flag8192 = 8192;
        if ((i3 & 0x6000) == 0) {
            dirty |= composer.changed(onClear) ? 16384 : 8192;
        }
        if ((i3 & 0x30000) == 0) {
            // The enum is compared by ordinal, and a null category counts as -1. Null and a real
            // entry therefore never compare equal.
            dirty |= composer.changed(category == null ? -1 : category.ordinal()) ? 131072 : 65536;
        }
        if ((i3 & 0x180000) == 0) {
            dirty |= composer.changed(i2) ? 1048576 : 524288;
        }
        if ((i3 & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onStateChange) ? 8388608 : 4194304;
        }
        if ((i3 & 0x6000000) == 0) {
            dirty |= composer.changedInstance(listState) ? 67108864 : 33554432;
        }
        if ((i3 & 0x30000000) == 0) {
            dirty |= composer.changedInstance(onItemClick) ? 536870912 : 268435456;
        }
        // dirty1 ignores any caller hints and always asks the composer. Its slot order is
        // refuseText, onCheck, onChoice, onBgItemClick, rowScope. The constant 0x30000 fills one
        // more slot with both low bits set, so that slot always passes the skip test as unchanged.
        int dirty1 = 0x30000 | (composer.changedInstance(refuseText) ? 4 : 2) | (composer.changedInstance(onCheck) ? 32 : 16)
                | (composer.changedInstance(onChoice) ? 256 : flag128)
                | (composer.changedInstance(onBgItemClick) ? 2048 : flag1024)
                | (composer.changed(rowScope) ? 16384 : flag8192);
        // The body is skipped only when nothing forces a rerun. The first mask checks bit 0 (the
        // caller's force flag) and the "same" bit of each three-bit slot in dirty. 0x12492493
        // equals 306783379, so a match against 306783378 means bit 0 is clear and every slot
        // reported "same". The second test does the same check for the five parameters tracked in
        // dirty1.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x12493 & dirty1) != 74898)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            int oneRowHome;
            // oneRowHome is 1 only on page 1 with the one-row home setting on. On every other page
            // it is 0.
            if (i == 1) {
                AppSettings settings = AppSettings.INSTANCE;
                if (AppSettings.isOneRowHome()) {
                    oneRowHome = 1;
                } else {
                    oneRowHome = 0;
                }
            } else {
                oneRowHome = 0;
            }
            AppSettings settings = AppSettings.INSTANCE;
            // While effects are allowed, pages 0, 1, 2, 4 and 8 show only the unlock block in
            // place of their normal options. Pages outside that set, such as 5, 7 and 9, always
            // render their content. Page 4 still appends its render section below.
            int showUnlock = AppSettings.isEffectsAllowed() && SetsKt.setOf(new Integer[]{zero, one, two,
                    Integer.valueOf(4), Integer.valueOf(8)}).contains(Integer.valueOf(i)) ? 1 : 0;
            // Bits 1 to 3 hold the change state of i. A value of 4 means the page number differs
            // from the last composition.
            int pageFlags = dirty & 0xe;
            int pageChanged = pageFlags == 4 ? 1 : 0;
            // Each rememberedValue/updateRememberedValue pair uses the next slot in call order.
            // Every remember in this method must run in the same order on every pass. Conditional
            // ones must sit inside their own replace group, or later slots would read the wrong
            // values.
            Object rememberedState = composer.rememberedValue();
            EmptyMarker empty = ComposeEmpty.value;
            // When the page changes, the active-setting state is replaced with a fresh one holding
            // null. A selection from one page therefore never carries over to another.
            if (pageChanged != 0 || rememberedState == empty) {
                rememberedState = RuntimeHelpers.mutableStateOf(null);
                composer.updateRememberedValue(rememberedState);
            }
            MutableState activeSetting = (MutableState) rememberedState;
            // The setter is rebuilt under the same page test as the state. Keeping an old setter
            // would bind onItemFocused to the discarded state, and focus changes would stop
            // reaching activeSetting.
            int pageChangedAgain = pageFlags == 4 ? 1 : 0;
            Object rememberedSetter = composer.rememberedValue();
            if (pageChangedAgain != 0 || rememberedSetter == empty) {
                rememberedSetter = new StateSetter(activeSetting, 1);
                composer.updateRememberedValue(rememberedSetter);
            }
            Function1 onItemFocused = (Function1) rememberedSetter;
            VerticalArrangement top = Arrangement.top;
            ColumnMeasurePolicy rootPolicy = ColumnKt.columnMeasurePolicy(top, startAlignment, composer, 0);
            int rootKeyHash = CompositionUtil.keyHash(RuntimeHelpers.currentCompositeKeyHash(composer));
            CompositionLocalMap rootLocals = composer.currentCompositionLocalMap();
            Modifier rootModifier = ComposedModifiers.materialize(composer, modifier);
            NodeFactory rootFactory = ComposeUiNodeSetters.constructor();
            // Nodes can only be emitted into a UI applier. If the applier is anything else, the
            // method ends here before any node is created.
            if (!CompositionUtil.isUiApplier(composer.getApplier())) {
                RuntimeHelpers.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first insertion a new node is built from the factory. On later passes the
            // existing node is reused and only its properties are set again.
            if (composer.getInserting()) {
                composer.createNode(rootFactory);
            } else {
                composer.useNode();
            }
            RuntimeHelpers.setNodeProperty(composer, rootPolicy, ComposeUiNodeSetters.setMeasurePolicy());
            RuntimeHelpers.setNodeProperty(composer, rootLocals, ComposeUiNodeSetters.setCompositionLocalMap());
            KeyHashSetter rootKeyHashSetter = ComposeUiNodeSetters.setCompositeKeyHash();
            // The key hash is written on insertion, or when it differs from the remembered value.
            // This avoids setting it again on every pass.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rootKeyHash)) {
                CompositeKeyHashes.update(rootKeyHash, composer, rootKeyHash, rootKeyHashSetter);
            }
            RuntimeHelpers.setNodeProperty(composer, rootModifier, ComposeUiNodeSetters.setModifier());
            // LayoutWeightElement requires a weight above zero. The literal 1 used below passes
            // this guard.
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill set to true lets this column take the space left in
            // rowScope. The scroll modifier is then applied over it.
            Modifier contentModifier = ScrollModifiers.scrollable(
                    ListHelpers.then(new LayoutWeightElement(1.0F, true), rowScope), rowScope);
            ColumnMeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(top, startAlignment, composer, 0);
            int contentKeyHash = CompositionUtil.keyHash(RuntimeHelpers.currentCompositeKeyHash(composer));
            CompositionLocalMap contentLocals = composer.currentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifiers.materialize(composer, contentModifier);
            NodeFactory contentFactory = ComposeUiNodeSetters.constructor();
            if (!CompositionUtil.isUiApplier(composer.getApplier())) {
                RuntimeHelpers.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(contentFactory);
            } else {
                composer.useNode();
            }
            RuntimeHelpers.setNodeProperty(composer, contentPolicy, ComposeUiNodeSetters.setMeasurePolicy());
            RuntimeHelpers.setNodeProperty(composer, contentLocals, ComposeUiNodeSetters.setCompositionLocalMap());
            KeyHashSetter contentKeyHashSetter = ComposeUiNodeSetters.setCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), contentKeyHash)) {
                CompositeKeyHashes.update(contentKeyHash, composer, contentKeyHash, contentKeyHashSetter);
            }
            RuntimeHelpers.setNodeProperty(composer, contentMaterialized, ComposeUiNodeSetters.setModifier());
            // The movable group is keyed by i. Everything remembered beneath it belongs to one
            // page number, so switching pages does not reuse another page's slots. end(false)
            // further down closes it, between the list node's endNode and the content node's
            // endNode.
            composer.startMovableGroup(2080381338, i);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier listModifier = androidx.compose.foundation.layout.a_2.e(modifierCompanion);
            // The same spacing is used for the list, general and display columns.
            float listSpacing = 5;
            ColumnMeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(listSpacing),
                    startAlignment, composer, 6);
            int listKeyHash = CompositionUtil.keyHash(RuntimeHelpers.currentCompositeKeyHash(composer));
            CompositionLocalMap listLocals = composer.currentCompositionLocalMap();
            Modifier listMaterialized = ComposedModifiers.materialize(composer, listModifier);
            NodeFactory listFactory = ComposeUiNodeSetters.constructor();
            if (!CompositionUtil.isUiApplier(composer.getApplier())) {
                RuntimeHelpers.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(listFactory);
            } else {
                composer.useNode();
            }
            RuntimeHelpers.setNodeProperty(composer, listPolicy, ComposeUiNodeSetters.setMeasurePolicy());
            RuntimeHelpers.setNodeProperty(composer, listLocals, ComposeUiNodeSetters.setCompositionLocalMap());
            KeyHashSetter listKeyHashSetter = ComposeUiNodeSetters.setCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), listKeyHash)) {
                CompositeKeyHashes.update(listKeyHash, composer, listKeyHash, listKeyHashSetter);
            }
            RuntimeHelpers.setNodeProperty(composer, listMaterialized, ComposeUiNodeSetters.setModifier());
            Category homeUnlock = Category.HomeUnlock;
            if (showUnlock != 0) {
                composer.startReplaceGroup(1269871197);
                Modifier unlockModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 18);
                ColumnMeasurePolicy unlockPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(12),
                        startAlignment, composer, 6);
                int unlockKeyHash = CompositionUtil.keyHash(RuntimeHelpers.currentCompositeKeyHash(composer));
                CompositionLocalMap unlockLocals = composer.currentCompositionLocalMap();
                Modifier unlockMaterialized = ComposedModifiers.materialize(composer, unlockModifier);
                NodeFactory unlockFactory = ComposeUiNodeSetters.constructor();
                if (!CompositionUtil.isUiApplier(composer.getApplier())) {
                    RuntimeHelpers.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(unlockFactory);
                } else {
                    composer.useNode();
                }
                RuntimeHelpers.setNodeProperty(composer, unlockPolicy, ComposeUiNodeSetters.setMeasurePolicy());
                RuntimeHelpers.setNodeProperty(composer, unlockLocals, ComposeUiNodeSetters.setCompositionLocalMap());
                KeyHashSetter unlockKeyHashSetter = ComposeUiNodeSetters.setCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), unlockKeyHash)) {
                    CompositeKeyHashes.update(unlockKeyHash, composer, unlockKeyHash, unlockKeyHashSetter);
                }
                RuntimeHelpers.setNodeProperty(composer, unlockMaterialized, ComposeUiNodeSetters.setModifier());
                DeviceHelper.text(StringResources.stringResource(2131492993, composer), null, AppTypography.headline,
                        null, 0, false, 0, 0, composer, 384, 250);
                String unlockTitle = StringResources.stringResource(2131492996, composer);
                // The unlock row's focus callback follows a fixed precedence. onAdd is used when
                // category is HomeUnlock on page 1. Otherwise onRefresh is used on page 8, and
                // onDisplayMode everywhere else.
                Callback unlockFocus = category == homeUnlock && i == 1 ? onAdd : i == 8 ? onRefresh : onDisplayMode;
                // In dirty1, (dirty1 & 0x1c00) == 2048 means onBgItemClick changed and (dirty1 &
                // 0x70) == 32 means onCheck changed. The chained callback is rebuilt when either
                // changes, so it never holds a stale callback.
                int unlockCallbacksChanged = ((dirty1 & 0x1c00) == 2048 ? 1 : 0) | ((dirty1 & 0x70) == 32 ? 1 : 0);
                Object rememberedUnlock = composer.rememberedValue();
                if (unlockCallbacksChanged != 0 || rememberedUnlock == empty) {
                    rememberedUnlock = new ChainedCallback(onCheck, 28, onBgItemClick);
                    composer.updateRememberedValue(rememberedUnlock);
                }
                Action onUnlock = (Action) rememberedUnlock;
                SettingsItem(unlockTitle, IconType.Shield, unlockFocus, false, onUnlock, composer, 48, 504);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1270916920);
                // Page routing works as follows. 0 shows clock and alignment options and 1 shows
                // the general and display columns. 2 shows search, time, toggles, status, units
                // and auto-update, and 4 shows visual style and transitions. 5 and 9 fall through
                // to the profile section, 7 shows InfoSection and 8 shows the item list. Any other
                // value emits an empty group.
                pages: {
                    if (i != 0) {
                        if (i != 1) {
                            if (i == 2) {
                                composer.startReplaceGroup(1275803822);
                                List searchModeOptions = ListHelpers.listOf(new Pair[]{CommonUi.pairOf(zero, 2131493648),
                                        CommonUi.pairOf(two, 2131492981), CommonUi.pairOf(three, 2131492986)});
                                Integer searchMode = AppSettings.getDeepSearchMode();
                                // settings is the AppSettings.INSTANCE reference. Each updater is
                                // rebuilt only if that reference differs from the one seen on the
                                // last composition.
                                boolean searchModeChanged = composer.changedInstance(settings);
                                Object rememberedSearchMode = composer.rememberedValue();
                                if (searchModeChanged || rememberedSearchMode == empty) {
                                    rememberedSearchMode = new SettingUpdater(16);
                                    composer.updateRememberedValue(rememberedSearchMode);
                                }
                                // dirty << 18 & 0x1c00000 moves onDisplayMode's slot from bits 4
                                // to 6 up to bits 22 to 24. That is the slot of ChoiceGroup's
                                // eighth argument, where onDisplayMode is passed. The 0x30 marks
                                // the null summary argument as static. Calls that pass a real
                                // summary leave that slot at 0 instead.
                                ChoiceGroup(2131492977, null, onItemFocused, searchModeOptions, searchMode,
                                        (Function1) rememberedSearchMode, null, onDisplayMode, null, null, null, composer,
                                        dirty << 18 & 0x1c00000 | 0x30, 1856);
                                List engineOptions = ListHelpers.listOf(new Pair[]{CommonUi.pairOf(zero, 2131492984),
                                        CommonUi.pairOf(one, 2131493647), CommonUi.pairOf(two, 2131492980)});
                                Integer searchEngine = AppSettings.getSearchEngine();
                                boolean engineChanged = composer.changedInstance(settings);
                                Object rememberedEngine = composer.rememberedValue();
                                if (engineChanged || rememberedEngine == empty) {
                                    rememberedEngine = new SettingUpdater(17);
                                    composer.updateRememberedValue(rememberedEngine);
                                }
                                ChoiceGroup(2131492978, null, onItemFocused, engineOptions, searchEngine,
                                        (Function1) rememberedEngine, null, null, null, null, null, composer, 48, 1984);
                                Integer systemLabel = 2131493646;
                                Pair systemOption = CommonUi.pairOf(TimeFormat.System, systemLabel);
                                Integer label24 = 2131493134;
                                Pair option24 = CommonUi.pairOf(TimeFormat.H24, label24);
                                Integer label12 = 2131493133;
                                List timeFormatOptions = ListHelpers.listOf(new Pair[]{systemOption, option24,
                                        CommonUi.pairOf(TimeFormat.H12, label12)});
                                TimeFormat timeFormat = (TimeFormat) AppSettings.timeFormat.getValue();
                                boolean timeFormatChanged = composer.changedInstance(settings);
                                Object rememberedTimeFormat = composer.rememberedValue();
                                if (timeFormatChanged || rememberedTimeFormat == empty) {
                                    rememberedTimeFormat = new SettingUpdater(18);
                                    composer.updateRememberedValue(rememberedTimeFormat);
                                }
                                ChoiceGroup(2131493139, null, onItemFocused, timeFormatOptions, timeFormat,
                                        (Function1) rememberedTimeFormat, null, null, null, null, null, composer, 48, 1984);
                                Boolean suggestions = AppSettings.isSuggestionsEnabled();
                                boolean suggestionsChanged = composer.changedInstance(settings);
                                Object rememberedSuggestions = composer.rememberedValue();
                                if (suggestionsChanged || rememberedSuggestions == empty) {
                                    rememberedSuggestions = new ToggleSetter(27);
                                    composer.updateRememberedValue(rememberedSuggestions);
                                }
                                Function1 onSuggestions = (Function1) rememberedSuggestions;
                                // The shared yes/no option list is reused by every boolean setting
                                // on this page.
                                List toggleOptions = booleanOptions;
                                ChoiceGroup(2131493257, null, onItemFocused, toggleOptions, suggestions, onSuggestions, null,
                                        null, null, null, null, composer, 48, 1984);
                                Boolean history = AppSettings.isHistoryEnabled();
                                boolean historyChanged = composer.changedInstance(settings);
                                Object rememberedHistory = composer.rememberedValue();
                                if (historyChanged || rememberedHistory == empty) {
                                    rememberedHistory = new ToggleSetter(28);
                                    composer.updateRememberedValue(rememberedHistory);
                                }
                                ChoiceGroup(2131493255, null, onItemFocused, toggleOptions, history,
                                        (Function1) rememberedHistory, null, null, null, null, null, composer, 48, 1984);
                                Boolean voiceSearch = (Boolean) AppSettings.voiceSearch.getValue();
                                boolean voiceChanged = composer.changedInstance(settings);
                                Object rememberedVoice = composer.rememberedValue();
                                if (voiceChanged || rememberedVoice == empty) {
                                    rememberedVoice = new ToggleSetter(29);
                                    composer.updateRememberedValue(rememberedVoice);
                                }
                                ChoiceGroup(2131493598, null, onItemFocused, toggleOptions, voiceSearch,
                                        (Function1) rememberedVoice, null, null, null, null, null, composer, 48, 1984);
                                EnumEntries statusEntries = StatusMode.getEntries();
                                // Options follow the enum's declaration order, and each label
                                // comes from the entry's own label resource. The capacity is only
                                // a hint taken from the entry count, with 10 as the fallback.
                                ArrayList statusOptions = new ArrayList<>(
                                        IterablesKt.collectionSizeOrDefault(statusEntries, 10));
                                Iterator statusIterator = statusEntries.iterator();
                                while (true) {
                                    EnumEntriesIterator entriesIterator = (EnumEntriesIterator) statusIterator;
                                    if (!entriesIterator.hasNext()) {
                                        break;
                                    }
                                    StatusMode entry = (StatusMode) entriesIterator.next();
                                    statusOptions.add(CommonUi.pairOf(entry, Integer.valueOf(entry.getLabelRes())));
                                }
                                AppSettings statusSettings = AppSettings.INSTANCE;
                                boolean statusShown = AppSettings.isStatusShown();
                                boolean statusSimple = AppSettings.isStatusSimple();
                                // Three values are derived from two flags. Off is chosen whenever
                                // status is hidden, whatever the simple flag says. Shown and
                                // simple gives Simple, and shown but not simple gives Detailed.
                                StatusMode statusMode = !statusShown ? StatusMode.Off
                                        : statusSimple ? StatusMode.Simple : StatusMode.Detailed;
                                boolean statusChanged = composer.changedInstance(statusSettings);
                                Object rememberedStatus = composer.rememberedValue();
                                if (statusChanged || rememberedStatus == empty) {
                                    rememberedStatus = new SettingUpdater(0);
                                    composer.updateRememberedValue(rememberedStatus);
                                }
                                ChoiceGroup(2131493823, null, onItemFocused, statusOptions, statusMode,
                                        (Function1) rememberedStatus, null, null, null, null, null, composer, 48, 1984);
                                RefuseRow(0, composer);
                                String unitSummary = StringResources.stringResource(2131493656, composer);
                                EnumEntries unitEntries = DisplayUnit.getEntries();
                                ArrayList unitOptions = new ArrayList<>(IterablesKt.collectionSizeOrDefault(unitEntries, 10));
                                Iterator unitIterator = unitEntries.iterator();
                                while (true) {
                                    EnumEntriesIterator entriesIterator = (EnumEntriesIterator) unitIterator;
                                    if (!entriesIterator.hasNext()) {
                                        break;
                                    }
                                    DisplayUnit entry = (DisplayUnit) entriesIterator.next();
                                    unitOptions.add(CommonUi.pairOf(entry, Integer.valueOf(entry.getLabelRes())));
                                }
                                AppSettings unitSettings = AppSettings.INSTANCE;
                                DisplayUnit displayUnit = (DisplayUnit) AppSettings.displayUnit.getValue();
                                boolean unitChanged = composer.changedInstance(unitSettings);
                                Object rememberedUnit = composer.rememberedValue();
                                if (unitChanged || rememberedUnit == empty) {
                                    rememberedUnit = new SettingUpdater(1);
                                    composer.updateRememberedValue(rememberedUnit);
                                }
                                ChoiceGroup(2131493655, unitSummary, onItemFocused, unitOptions, displayUnit,
                                        (Function1) rememberedUnit, null, null, null, null, null, composer, 0, 1984);
                                String autoUpdateSummary = StringResources.stringResource(2131493174, composer);
                                Boolean autoUpdate = (Boolean) AppSettings.autoUpdate.getValue();
                                boolean autoUpdateChanged = composer.changedInstance(unitSettings);
                                Object rememberedAutoUpdate = composer.rememberedValue();
                                if (autoUpdateChanged || rememberedAutoUpdate == empty) {
                                    rememberedAutoUpdate = new SettingUpdater(2);
                                    composer.updateRememberedValue(rememberedAutoUpdate);
                                }
                                Function1 onAutoUpdate = (Function1) rememberedAutoUpdate;
                                ChoiceGroup(2131493258, autoUpdateSummary, onItemFocused, booleanOptions, autoUpdate,
                                        onAutoUpdate, null, null, null, null, null, composer, 0, 1984);
                                composer.endReplaceGroup();
                            } else if (i == 4) {
                                composer.startReplaceGroup(1277828897);
                                Integer highContrastLabel = 2131493663;
                                Pair highContrastOption = CommonUi.pairOf(VisualStyle.HighContrast, highContrastLabel);
                                Integer standardLabel = 2131493665;
                                Pair standardOption = CommonUi.pairOf(VisualStyle.Standard, standardLabel);
                                Integer liquidLabel = 2131493046;
                                Pair liquidOption = CommonUi.pairOf(VisualStyle.LiquidSlide, liquidLabel);
                                Integer classicLabel = 2131493044;
                                List styleOptions = ListHelpers.listOf(new Pair[]{highContrastOption, standardOption,
                                        liquidOption, CommonUi.pairOf(VisualStyle.ClassicGlassSlide, classicLabel)});
                                VisualStyle visualStyle = AppSettings.getVisualStyle();
                                boolean styleChanged = composer.changedInstance(settings);
                                Object rememberedStyle = composer.rememberedValue();
                                if (styleChanged || rememberedStyle == empty) {
                                    rememberedStyle = new SettingUpdater(3);
                                    composer.updateRememberedValue(rememberedStyle);
                                }
                                ChoiceGroup(2131493667, null, onItemFocused, styleOptions, visualStyle,
                                        (Function1) rememberedStyle, null, onDisplayMode, null, null, new OptionHint(4),
                                        composer, dirty << 18 & 0x1c00000 | 0x30, 832);
                                EnumEntries transitionEntries = TransitionStyle.getEntries();
                                ArrayList transitionOptions = new ArrayList<>(
                                        IterablesKt.collectionSizeOrDefault(transitionEntries, 10));
                                Iterator transitionIterator = transitionEntries.iterator();
                                while (true) {
                                    EnumEntriesIterator entriesIterator = (EnumEntriesIterator) transitionIterator;
                                    if (!entriesIterator.hasNext()) {
                                        break;
                                    }
                                    TransitionStyle entry = (TransitionStyle) entriesIterator.next();
                                    transitionOptions.add(CommonUi.pairOf(entry, Integer.valueOf(entry.getLabelRes())));
                                }
                                AppSettings transitionSettings = AppSettings.INSTANCE;
                                TransitionStyle transitionStyle = (TransitionStyle) AppSettings.transitionStyle.getValue();
                                // This remember has no change check, unlike the SettingUpdater
                                // ones. The setter is created once and kept for as long as this
                                // slot stays in the composition.
                                Object rememberedTransition = composer.rememberedValue();
                                if (rememberedTransition == empty) {
                                    rememberedTransition = new PreferenceSetter(28);
                                    composer.updateRememberedValue(rememberedTransition);
                                }
                                ChoiceGroup(2131493707, null, onItemFocused, transitionOptions, transitionStyle,
                                        (Function1) rememberedTransition, null, null, null, null, new OptionHint(5),
                                        composer, 196656, 960);
                                composer.endReplaceGroup();
                            } else {
                                profilePages: {
                                    if (i != 5) {
                                        if (i != 7) {
                                            if (i != 8) {
                                                if (i == 9) {
                                                    // Page 9 leaves only the inner block. Like page 5,
                                                    // it reaches the profile section below, while pages
                                                    // 7, 8 and others end at the break to pages.
                                                    break profilePages;
                                                }
                                                // Unlisted page numbers still open and close a
                                                // replace group. The group structure stays the same
                                                // size whichever page is shown.
                                                composer.startReplaceGroup(1241047335);
                                            } else {
                                                composer.startReplaceGroup(-2036892752);
                                                // The flags move the callers' change bits into the
                                                // callee's slots. onStateChange goes from bits 22 to
                                                // 24 down to bits 1 to 3. onRefresh stays at bits 7
                                                // to 9. onItemClick goes from bits 28 to 30 down to
                                                // bits 10 to 12. The list from listState.invoke() is
                                                // left at 0, so it is always compared.
                                                DeviceHelper.itemList(onStateChange, (List) listState.invoke(), onRefresh,
                                                        onItemClick, composer,
                                                        dirty >> 21 & 0xe | dirty & 0x380 | dirty >> 18 & 0x1c00);
                                            }
                                            composer.endReplaceGroup();
                                        } else {
                                            composer.startReplaceGroup(-2036894095);
                                            InfoSection(null, composer, 0);
                                            composer.endReplaceGroup();
                                        }
                                        break pages;
                                    }
                                }
                                composer.startReplaceGroup(1279317083);
                                ProfileMode kidsMode = ProfileMode.Kids;
                                ProfileMode profileMode;
                                // Only page 5 gives the Kids profile. Page 9, the only other value
                                // that reaches here, gives Elders.
                                if (i == 5) {
                                    profileMode = kidsMode;
                                } else {
                                    profileMode = ProfileMode.Elders;
                                }
                                if (profileMode == kidsMode) {
                                    composer.startReplaceGroup(1279429613);
                                    // 3120 is 0xC30. It marks the null summary and the remembered
                                    // content lambda as static. rememberComposableLambda keeps one
                                    // lambda instance per key, so the section does not see the
                                    // content as a new argument on each pass.
                                    SettingsSection(2131493695, null, onItemFocused,
                                            ComposableLambdas.rememberComposableLambda(1669460572,
                                                    new KidsContent(onChoice, onDisplayMode, onAdd, category), composer),
                                            composer, 3120);
                                    String kidsNote = StringResources.stringResource(2131493696, composer);
                                    TextStyle captionStyle = TextStyle.create(AppTypography.secondaryColor(),
                                            AppDimens.captionSize(), 0L, null, null, 0L, null, 0, 0L, 16777214);
                                    Modifier noteModifier = androidx.compose.foundation.layout.a_2.e(modifierCompanion);
                                    float noteInset = 17;
                                    DeviceHelper.text(kidsNote, androidx.compose.foundation.layout.a_2.o(noteModifier,
                                            noteInset, 0.0F, noteInset, 14, 2), captionStyle, null, 0, false, 0, 0,
                                            composer, 48, 248);
                                    composer.endReplaceGroup();
                                } else {
                                    // Each branch of a conditional uses its own group key.
                                    // Switching branches then replaces the old content instead of
                                    // reusing its slots.
                                    composer.startReplaceGroup(1241047335);
                                    composer.endReplaceGroup();
                                }
                                boolean kids;
                                if (profileMode == kidsMode) {
                                    kids = true;
                                } else {
                                    kids = false;
                                }
                                int sectionTitleRes = kids ? 2131493569 : 2131493571;
                                // Here only the lambda slot is static (0xC00). The summary string
                                // is computed each pass and is left for SettingsSection to
                                // compare.
                                SettingsSection(sectionTitleRes,
                                        StringResources.stringResource(kids ? 2131493375 : 2131493373, composer),
                                        onItemFocused, ComposableLambdas.rememberComposableLambda(525336087,
                                                new ProfileSectionContent(kids, onClear, category, onAdd, onBgItemClick,
                                                        profileMode), composer), composer, 3072);
                                composer.endReplaceGroup();
                            }
                        } else {
                            composer.startReplaceGroup(1271863319);
                            Modifier generalModifier = androidx.compose.foundation.layout.a_2.e(modifierCompanion);
                            ColumnMeasurePolicy generalPolicy = ColumnKt.columnMeasurePolicy(
                                    Arrangement.spacedBy(listSpacing), startAlignment, composer, 6);
                            int generalKeyHash = CompositionUtil.keyHash(RuntimeHelpers.currentCompositeKeyHash(composer));
                            CompositionLocalMap generalLocals = composer.currentCompositionLocalMap();
                            Modifier generalMaterialized = ComposedModifiers.materialize(composer, generalModifier);
                            NodeFactory generalFactory = ComposeUiNodeSetters.constructor();
                            if (!CompositionUtil.isUiApplier(composer.getApplier())) {
                                RuntimeHelpers.invalidApplier();
                                throw null;
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(generalFactory);
                            } else {
                                composer.useNode();
                            }
                            RuntimeHelpers.setNodeProperty(composer, generalPolicy, ComposeUiNodeSetters.setMeasurePolicy());
                            RuntimeHelpers.setNodeProperty(composer, generalLocals,
                                    ComposeUiNodeSetters.setCompositionLocalMap());
                            KeyHashSetter generalKeyHashSetter = ComposeUiNodeSetters.setCompositeKeyHash();
                            if (composer.getInserting()
                                    || !Intrinsics.areEqual(composer.rememberedValue(), generalKeyHash)) {
                                CompositeKeyHashes.update(generalKeyHash, composer, generalKeyHash, generalKeyHashSetter);
                            }
                            RuntimeHelpers.setNodeProperty(composer, generalMaterialized, ComposeUiNodeSetters.setModifier());
                            String generalTitle = StringResources.stringResource(2131493680, composer);
                            TextStyle headerStyle = AppTypography.sectionTitle;
                            float headerStart = 18;
                            float headerBottom = 6;
                            float headerTop = 4;
                            DeviceHelper.text(generalTitle, androidx.compose.foundation.layout.a_2.o(modifierCompanion,
                                    headerStart, headerTop, 0.0F, headerBottom, 4), headerStyle, null, 0, false, 0, 0,
                                    composer, 432, 248);
                            String oneRowSummary = StringResources.stringResource(2131493673, composer);
                            Boolean yes = Boolean.TRUE;
                            Pair yesOption = CommonUi.pairOf(yes, 2131493676);
                            Boolean no = Boolean.FALSE;
                            List oneRowOptions = ListHelpers.listOf(new Pair[]{yesOption, CommonUi.pairOf(no, 2131493677)});
                            Boolean oneRowValue = AppSettings.isOneRowHome();
                            boolean oneRowChanged = composer.changedInstance(settings);
                            Object rememberedOneRow = composer.rememberedValue();
                            if (oneRowChanged || rememberedOneRow == empty) {
                                rememberedOneRow = new SettingUpdater(9);
                                composer.updateRememberedValue(rememberedOneRow);
                            }
                            ChoiceGroup(2131493680, oneRowSummary, onItemFocused, oneRowOptions, oneRowValue,
                                    (Function1) rememberedOneRow, null, onDisplayMode, null, null, null, composer,
                                    dirty << 18 & 0x1c00000, 1856);
                            // The label-visibility option appears only when the home is set to one
                            // row.
                            if (oneRowHome != 0) {
                                composer.startReplaceGroup(-704447084);
                                String labelsSummary = StringResources.stringResource(2131493690, composer);
                                List labelsOptions = ListHelpers.listOf(new Pair[]{CommonUi.pairOf(yes, 2131493691),
                                        CommonUi.pairOf(no, 2131493689)});
                                Boolean showLabels = (Boolean) AppSettings.showLabels.getValue();
                                boolean labelsChanged = composer.changedInstance(settings);
                                Object rememberedLabels = composer.rememberedValue();
                                if (labelsChanged || rememberedLabels == empty) {
                                    rememberedLabels = new SettingUpdater(10);
                                    composer.updateRememberedValue(rememberedLabels);
                                }
                                ChoiceGroup(2131493688, labelsSummary, onItemFocused, labelsOptions, showLabels,
                                        (Function1) rememberedLabels, null, null, null, null, null, composer, 0, 1984);
                            } else {
                                // The empty group keeps the group count balanced when the label
                                // option is hidden. endReplaceGroup below closes whichever group
                                // was opened.
                                composer.startReplaceGroup(-394324318);
                            }
                            composer.endReplaceGroup();
                            String columnsSummary = StringResources.stringResource(2131493654, composer);
                            // Each column count is shown as its own decimal text rather than as a
                            // string resource. For example, a range of 3..6 gives the options
                            // (3,"3"), (4,"4"), (5,"5") and (6,"6"). An empty range gives a choice
                            // group with no options.
                            IntRange columnRange = AppSettings.getColumnRange();
                            ArrayList columnOptions = new ArrayList<>(IterablesKt.collectionSizeOrDefault(columnRange, 10));
                            Iterator columnIterator = columnRange.iterator();
                            while (((IntRangeIterator) columnIterator).hasNext()) {
                                int nextInt = ((IntIterator) columnIterator).nextInt();
                                columnOptions.add(CommonUi.pairOf(Integer.valueOf(nextInt), String.valueOf(nextInt)));
                            }
                            AppSettings layoutSettings = AppSettings.INSTANCE;
                            Integer columnCount = AppSettings.getColumnCount();
                            boolean columnsChanged = composer.changedInstance(layoutSettings);
                            Object rememberedColumns = composer.rememberedValue();
                            if (columnsChanged || rememberedColumns == empty) {
                                rememberedColumns = new SettingUpdater(11);
                                composer.updateRememberedValue(rememberedColumns);
                            }
                            ChoiceGroup(2131493653, columnsSummary, onItemFocused, columnOptions, columnCount,
                                    (Function1) rememberedColumns, null, null, null, null, null, composer, 0, 1984);
                            // This endNode closes the general column. The spacer and the display
                            // column after it are siblings inside the list column.
                            composer.endNode();
                            CommonUi.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifierCompanion, 12));
                            Modifier displayModifier = androidx.compose.foundation.layout.a_2.e(modifierCompanion);
                            ColumnMeasurePolicy displayPolicy = ColumnKt.columnMeasurePolicy(
                                    Arrangement.spacedBy(listSpacing), startAlignment, composer, 6);
                            int displayKeyHash = CompositionUtil.keyHash(RuntimeHelpers.currentCompositeKeyHash(composer));
                            CompositionLocalMap displayLocals = composer.currentCompositionLocalMap();
                            Modifier displayMaterialized = ComposedModifiers.materialize(composer, displayModifier);
                            NodeFactory displayFactory = ComposeUiNodeSetters.constructor();
                            if (!CompositionUtil.isUiApplier(composer.getApplier())) {
                                RuntimeHelpers.invalidApplier();
                                throw null;
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(displayFactory);
                            } else {
                                composer.useNode();
                            }
                            RuntimeHelpers.setNodeProperty(composer, displayPolicy, ComposeUiNodeSetters.setMeasurePolicy());
                            RuntimeHelpers.setNodeProperty(composer, displayLocals,
                                    ComposeUiNodeSetters.setCompositionLocalMap());
                            KeyHashSetter displayKeyHashSetter = ComposeUiNodeSetters.setCompositeKeyHash();
                            if (composer.getInserting()
                                    || !Intrinsics.areEqual(composer.rememberedValue(), displayKeyHash)) {
                                CompositeKeyHashes.update(displayKeyHash, composer, displayKeyHash, displayKeyHashSetter);
                            }
                            RuntimeHelpers.setNodeProperty(composer, displayMaterialized, ComposeUiNodeSetters.setModifier());
                            String displayTitle = StringResources.stringResource(2131493128, composer);
                            TextStyle displayHeaderStyle = AppTypography.sectionTitle;
                            DeviceHelper.text(displayTitle, androidx.compose.foundation.layout.a_2.o(modifierCompanion,
                                    headerStart, headerTop, 0.0F, headerBottom, 4), displayHeaderStyle, null, 0, false, 0,
                                    0, composer, 432, 248);
                            String shapeSummary = StringResources.stringResource(2131493701, composer);
                            List shapeOptions = ListHelpers.listOf(new Pair[]{CommonUi.pairOf(zero, 2131493700),
                                    CommonUi.pairOf(one, 2131493474), CommonUi.pairOf(two, 2131493702)});
                            Integer iconShape = AppSettings.getIconShape();
                            boolean shapeChanged = composer.changedInstance(layoutSettings);
                            Object rememberedShape = composer.rememberedValue();
                            if (shapeChanged || rememberedShape == empty) {
                                rememberedShape = new SettingUpdater(12);
                                composer.updateRememberedValue(rememberedShape);
                            }
                            ChoiceGroup(2131493699, shapeSummary, onItemFocused, shapeOptions, iconShape,
                                    (Function1) rememberedShape, null, null, null, null, null, composer, 0, 1984);
                            Boolean off = Boolean.FALSE;
                            List compactOptions = ListHelpers.listOf(new Pair[]{CommonUi.pairOf(off, 2131493142),
                                    CommonUi.pairOf(Boolean.TRUE, 2131493141)});
                            Boolean compactMode = AppSettings.isCompactMode();
                            boolean compactChanged = composer.changedInstance(layoutSettings);
                            Object rememberedCompact = composer.rememberedValue();
                            if (compactChanged || rememberedCompact == empty) {
                                rememberedCompact = new SettingUpdater(13);
                                composer.updateRememberedValue(rememberedCompact);
                            }
                            ChoiceGroup(2131493140, null, onItemFocused, compactOptions, compactMode,
                                    (Function1) rememberedCompact, null, null, null, null, null, composer, 48, 1984);
                            String labelSizeSummary = StringResources.stringResource(2131493145, composer);
                            List labelSizeOptions = ListHelpers.listOf(new Pair[]{CommonUi.pairOf(zero, 2131493147),
                                    CommonUi.pairOf(one, 2131493144), CommonUi.pairOf(two, 2131493146)});
                            Integer labelSize = ((Number) AppSettings.labelSize.getValue()).intValue();
                            boolean labelSizeChanged = composer.changedInstance(layoutSettings);
                            Object rememberedLabelSize = composer.rememberedValue();
                            if (labelSizeChanged || rememberedLabelSize == empty) {
                                rememberedLabelSize = new SettingUpdater(14);
                                composer.updateRememberedValue(rememberedLabelSize);
                            }
                            ChoiceGroup(2131493143, labelSizeSummary, onItemFocused, labelSizeOptions, labelSize,
                                    (Function1) rememberedLabelSize, null, null, null, null, null, composer, 0, 1984);
                            String fontScaleSummary = StringResources.stringResource(2131493684, composer);
                            List fontScaleOptions = ListHelpers.listOf(new Pair[]{CommonUi.pairOf(zero, 2131493683),
                                    CommonUi.pairOf(one, 2131493682), CommonUi.pairOf(two, 2131493685)});
                            Integer fontScale = AppSettings.getFontScale();
                            boolean fontScaleChanged = composer.changedInstance(layoutSettings);
                            Object rememberedFontScale = composer.rememberedValue();
                            if (fontScaleChanged || rememberedFontScale == empty) {
                                rememberedFontScale = new SettingUpdater(15);
                                composer.updateRememberedValue(rememberedFontScale);
                            }
                            ChoiceGroup(2131493681, fontScaleSummary, onItemFocused, fontScaleOptions, fontScale,
                                    (Function1) rememberedFontScale, null, null, null, null, null, composer, 0, 1984);
                            Boolean homeLock = AppSettings.isHomeLockEnabled();
                            // The home-lock row gets onAdd as its focus callback only when the
                            // category is HomeUnlock. Otherwise it gets null.
                            Callback homeLockFocus = category == homeUnlock ? onAdd : null;
                            // dirty1 << 12 & 0x70000 moves onCheck's slot from bits 4 to 6 up to
                            // bits 16 to 18. That matches onCheck being ChoiceGroup's sixth
                            // argument. The 0x30 again marks the null summary as static.
                            int homeLockFlags = dirty1 << 12 & 0x70000 | 0x30;
                            ChoiceGroup(2131493674, null, onItemFocused, booleanOptions, homeLock, onCheck, null, null, null,
                                    homeLockFocus, null, composer, homeLockFlags, 1472);
                            // The requester and the focus state are remembered with no keys. They
                            // keep their identity across recompositions, which the effect below
                            // and the row modifier rely on.
                            Object rememberedRequester = composer.rememberedValue();
                            if (rememberedRequester == empty) {
                                rememberedRequester = androidx.compose.foundation.relocation.a_2.a();
                                composer.updateRememberedValue(rememberedRequester);
                            }
                            BringIntoViewRequester requester = (BringIntoViewRequester) rememberedRequester;
                            Callback formFocus = (Callback) composer.consume(LocalFormState);
                            Object rememberedFocused = composer.rememberedValue();
                            if (rememberedFocused == empty) {
                                rememberedFocused = RuntimeHelpers.mutableStateOf(off);
                                composer.updateRememberedValue(rememberedFocused);
                            }
                            MutableState hiddenFocused = (MutableState) rememberedFocused;
                            String effectLabel = StringResources.stringResource(2131493669, composer);
                            // While the hidden-apps row has focus, a launched effect keyed by
                            // effectLabel runs the task. The task is rebuilt when onItemFocused,
                            // the label or the requester changes. Losing focus removes the group,
                            // and the effect with it.
                            if (isFocused(hiddenFocused)) {
                                composer.startReplaceGroup(-1638770820);
                                boolean taskChanged = composer.changed(onItemFocused) | composer.changed(effectLabel)
                                        | composer.changedInstance(requester);
                                Object rememberedTask = composer.rememberedValue();
                                if (taskChanged || rememberedTask == empty) {
                                    Function1 focusCallback;
                                    EffectBlock task = new EffectBlock(focusCallback = onItemFocused, effectLabel,
                                            requester, null, 12);
                                    // The callback is assigned back unchanged, so onItemFocused
                                    // still refers to the same function after the task is built.
                                    onItemFocused = focusCallback;
                                    composer.updateRememberedValue(task);
                                    rememberedTask = task;
                                }
                                RuntimeHelpers.launchedEffect(composer, effectLabel, (Function2) rememberedTask);
                            } else {
                                composer.startReplaceGroup(703887321);
                            }
                            composer.endReplaceGroup();
                            String rowTitle = StringResources.stringResource(2131493668, composer);
                            String rowSummary;
                            // Zero uses a plain string. Any other count is formatted into its own
                            // string, for example 4 becomes the formatted text with 4 as its
                            // argument. Separate group keys keep the two string lookups in
                            // distinct slots.
                            if (i2 == 0) {
                                composer.startReplaceGroup(-1638757776);
                                rowSummary = StringResources.stringResource(2131493671, composer);
                            } else {
                                composer.startReplaceGroup(-1638756322);
                                rowSummary = StringResources.stringResource(2131493670, new Object[]{i2}, composer);
                            }
                            composer.endReplaceGroup();
                            Callback rowFocus;
                            // Only the HiddenApps category gives this row a focus callback.
                            if (category == Category.HiddenApps) {
                                rowFocus = onAdd;
                            } else {
                                rowFocus = null;
                            }
                            boolean formFocusChanged = composer.changed(formFocus);
                            Object rememberedFocusHandler = composer.rememberedValue();
                            if (formFocusChanged || rememberedFocusHandler == empty) {
                                // The focus handler captures the formFocus value from
                                // LocalFormState. It is rebuilt whenever that local value changes.
                                rememberedFocusHandler = new FocusLambdas(formFocus, 3);
                                composer.updateRememberedValue(rememberedFocusHandler);
                            }
                            Modifier rowModifier = androidx.compose.foundation.relocation.a_2.b(
                                    androidx.compose.ui.focus.a_2.a(modifierCompanion, (Function1) rememberedFocusHandler),
                                    requester);
                            Object rememberedFocusSetter = composer.rememberedValue();
                            if (rememberedFocusSetter == empty) {
                                // This setter writes into hiddenFocused. Both are remembered once,
                                // so they stay paired for the life of this slot.
                                rememberedFocusSetter = new StateSetter(hiddenFocused, 2);
                                composer.updateRememberedValue(rememberedFocusSetter);
                            }
                            ActionRow(rowTitle, rowSummary, rowFocus,
                                    androidx.compose.ui.focus.a_2.c(rowModifier, (Function1) rememberedFocusSetter), false,
                                    false, false, refuseText, composer, dirty1 << 24 & 0xe000000, 240);
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(1270662906);
                        // The display order is not the value order. Value 3 is listed first,
                        // followed by 0, 1 and 2.
                        List alignOptions = ListHelpers.listOf(new Pair[]{CommonUi.pairOf(three, 2131492982),
                                CommonUi.pairOf(zero, 2131492988), CommonUi.pairOf(one, 2131492983),
                                CommonUi.pairOf(two, 2131492979)});
                        Integer alignState = AppSettings.getAlignState();
                        boolean alignChanged = composer.changedInstance(settings);
                        Object rememberedAlign = composer.rememberedValue();
                        if (alignChanged || rememberedAlign == empty) {
                            rememberedAlign = new SettingUpdater(4);
                            composer.updateRememberedValue(rememberedAlign);
                        }
                        ChoiceGroup(2131492987, null, onItemFocused, alignOptions, alignState, (Function1) rememberedAlign,
                                null, onDisplayMode, null, null, null, composer, dirty << 18 & 0x1c00000 | 0x30, 1856);
                        List clockSizeOptions = ListHelpers.listOf(new Pair[]{CommonUi.pairOf(zero, 2131493576),
                                CommonUi.pairOf(one, 2131493578), CommonUi.pairOf(two, 2131493579)});
                        Integer clockSize = ((Number) AppSettings.clockSize.getValue()).intValue();
                        boolean clockSizeChanged = composer.changedInstance(settings);
                        Object rememberedClockSize = composer.rememberedValue();
                        if (clockSizeChanged || rememberedClockSize == empty) {
                            rememberedClockSize = new SettingUpdater(7);
                            composer.updateRememberedValue(rememberedClockSize);
                        }
                        ChoiceGroup(2131493577, null, onItemFocused, clockSizeOptions, clockSize,
                                (Function1) rememberedClockSize, null, null, null, null, null, composer, 48, 1984);
                        String clockStyleSummary = StringResources.stringResource(2131493574, composer);
                        List clockStyleOptions = ListHelpers.listOf(new Pair[]{CommonUi.pairOf(zero, 2131493572),
                                CommonUi.pairOf(one, 2131493573), CommonUi.pairOf(two, 2131493575)});
                        Integer clockStyle = AppSettings.clockStyle.get();
                        boolean clockStyleChanged = composer.changedInstance(settings);
                        Object rememberedClockStyle = composer.rememberedValue();
                        if (clockStyleChanged || rememberedClockStyle == empty) {
                            rememberedClockStyle = new SettingUpdater(8);
                            composer.updateRememberedValue(rememberedClockStyle);
                        }
                        ChoiceGroup(2131493580, clockStyleSummary, onItemFocused, clockStyleOptions, clockStyle,
                                (Function1) rememberedClockStyle, null, null, null, null, null, composer, 0, 1984);
                        MoreOptions(onItemFocused, composer, 0);
                        composer.endReplaceGroup();
                    }
                }
                composer.endReplaceGroup();
            }
            // The render and motion section belongs to page 4 only. It sits outside the unlock
            // branch, so it shows even while the unlock block replaces the rest of that page.
            if (i == 4) {
                composer.startReplaceGroup(1280978714);
                String renderSummary = StringResources.stringResource(2131493661, composer);
                Integer liteLabel = 2131493662;
                Pair liteOption = CommonUi.pairOf(RenderMode.Lite, liteLabel);
                Integer autoLabel = 2131493658;
                Pair autoOption = CommonUi.pairOf(RenderMode.Auto, autoLabel);
                Integer fullLabel = 2131493660;
                List renderOptions = ListHelpers.listOf(new Pair[]{liteOption, autoOption,
                        CommonUi.pairOf(RenderMode.Full, fullLabel)});
                AppSettings renderSettings = AppSettings.INSTANCE;
                RenderMode renderMode = (RenderMode) AppSettings.renderMode.getValue();
                boolean renderChanged = composer.changedInstance(renderSettings);
                Object rememberedRender = composer.rememberedValue();
                if (renderChanged || rememberedRender == empty) {
                    rememberedRender = new SettingUpdater(5);
                    composer.updateRememberedValue(rememberedRender);
                }
                ChoiceGroup(2131493657, renderSummary, onItemFocused, renderOptions, renderMode,
                        (Function1) rememberedRender, null, null, null, null, new OptionHint(6), composer, 0, 960);
                Boolean reduceMotion = (Boolean) AppSettings.reduceMotion.getValue();
                boolean motionChanged = composer.changedInstance(renderSettings);
                Object rememberedMotion = composer.rememberedValue();
                if (motionChanged || rememberedMotion == empty) {
                    rememberedMotion = new SettingUpdater(6);
                    composer.updateRememberedValue(rememberedMotion);
                }
                Function1 onReduceMotion = (Function1) rememberedMotion;
                ChoiceGroup(2131493122, null, onItemFocused, booleanOptions, reduceMotion, onReduceMotion, null, null,
                        null, null, null, composer, 48, 1984);
                String motionNote = StringResources.stringResource(2131493123, composer);
                TextStyle noteStyle = TextStyle.create(AppTypography.secondaryColor(), AppDimens.captionSize(), 0L, null,
                        null, 0L, null, 0, 0L, 16777214);
                DeviceHelper.text(motionNote, androidx.compose.foundation.layout.a_2.k(modifierCompanion, 12), noteStyle,
                        null, 0, false, 0, 0, composer, 48, 248);
            } else {
                composer.startReplaceGroup(1241047335);
            }
            composer.endReplaceGroup();
            // The nodes and groups close in reverse order of opening: the list node, the movable
            // page group, the content node, then after the back handler the root node.
            composer.endNode();
            composer.end(false);
            composer.endNode();
            // The back handler's reset action is rebuilt whenever activeSetting is replaced, which
            // happens on every page change. It therefore always resets the current state.
            boolean activeChanged = composer.changed(activeSetting);
            Object rememberedReset = composer.rememberedValue();
            if (activeChanged || rememberedReset == empty) {
                rememberedReset = new StateResetter(activeSetting, 8);
                composer.updateRememberedValue(rememberedReset);
            }
            BackHandlerEffect((Action) rememberedReset, composer, 0);
            composer.endNode();
        } else {
            // When nothing changed, the previous output of this group is kept as it is.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the group can trigger recomposition.
        // Otherwise the scope stores a restarter that calls this method again with the same
        // arguments and the caller's original i3, not the computed dirty flags.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SettingsPageRestarter(i, onDisplayMode, onRefresh, onAdd, onClear, category, i2,
                    onStateChange, listState, onItemClick, refuseText, onCheck, onChoice, onBgItemClick, rowScope,
                    modifier, i3));
        }
    }
}
