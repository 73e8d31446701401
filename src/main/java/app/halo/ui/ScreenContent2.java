/*
 * Draws one of two composable cards, chosen by the mode set in the constructor, when Compose
 * invokes it with a Composer and changed flags. Mode 0 builds a scrollable glass card that shows
 * phone-link details when there is no update listener, or version text with check and trash
 * buttons when there is one, and ends with a back button. Mode 1 builds a card with a label and
 * two setting rows, one for cancel and one for delete. Both modes emit layout nodes by hand with
 * the same start, update and end sequence. Both end by passing a remembered task to
 * LaunchedEffect.
 */
package app.halo.ui;

import android.content.Context;
import androidx.compose.foundation.layout.LayoutWeightElement;
import app.aerial.AerialSupport;
import app.aerial.uhd.BitmapCache;
import app.aerial.uhd.CachedBitmapDrawer;
import app.aerial.uhd.GlassUtils;
import app.aerial.uhd.PressableKt;
import app.animation.TaskContinuation;
import androidx.compose.ui.focus.FocusRequester;
import app.check.Preconditions;
import androidx.compose.runtime.Composer;
import app.compose.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.keys.KeyHashes;
import kotlin.Unit;

import app.compose.layout.BoxLayout;
import app.layout.ColumnLayout;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import app.layout.RowLayout;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier;
import app.modifier.ModifierUtils;
import androidx.compose.ui.node.ComposeUiNode;
import app.player.DestinationScreens;
import app.player.PhoneLink;
import app.player.PhoneLinkState;
import app.player.StartAction;
import app.res.DrawableRenderer;
import app.scroll.Failures;
import app.preview.UiActionTask;
import androidx.compose.ui.text.TextStyle;
import app.ui.ActionTask;
import app.update2.DeviceHelper;
import app.update2.PageListener;
import app.update2.UpdateManager;
import app.wallpaper.AppMenus;
import app.ui.modifier.Closer;
import java.util.LinkedHashMap;
import app.player.SettingsScreenKt;

/**
 * Screen content lambda: mode 0 renders the phone-link / update card, mode 1 renders a
 * confirmation dialog with cancel and delete buttons.
 */
public final class ScreenContent2 implements Function2 {
    /**
     * 0 for the link/update card and 1 for the cancel/delete card; only the constructor that is
     * used decides it.
     */
    public final int mode;
    /**
     * Focus requester that goes to one button of each card and to the effect task at the end of
     * invoke.
     */
    public final FocusRequester onBack;
    /**
     * action, onNavigate, state and onDelete change type with the mode. In mode 0 they hold the
     * back action, the update listener (may be null), a Function1 and the link state. In mode 1
     * they hold a coroutine scope, a focus requester, a MutableState and another focus requester.
     * invoke casts them to match the mode.
     */
    public final Object action;
    public final Object onNavigate;
    public final Context context;
    public final Object state;
    public final Object onDelete;

    /**
     * Mode 0 constructor. A null pageListener selects the phone-link layout instead of the update
     * layout.
     */
    public ScreenContent2(Function0 action, PageListener pageListener, Context context, Function1 function1, FocusRequester callback, PhoneLinkState phoneLinkState) {
        this.mode = 0;
        this.action = action;
        this.onNavigate = pageListener;
        this.context = context;
        this.state = function1;
        this.onBack = callback;
        this.onDelete = phoneLinkState;
    }

    /**
     * Mode 1 constructor. The MutableState and the last focus requester are captured into both row
     * actions.
     */
    public ScreenContent2(FocusRequester callback, CoroutineScope coroutineScope, FocusRequester callback2, Context context, MutableState mutableState, FocusRequester callback3) {
        this.mode = 1;
        this.onBack = callback;
        this.action = coroutineScope;
        this.onNavigate = callback2;
        this.context = context;
        this.state = mutableState;
        this.onDelete = callback3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Modifier.Companion modifier = Modifier.Companion;
        // Sentinel that rememberedValue returns for a slot that holds nothing yet; each remember
        // block below compares against it to build its object on first composition.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                Function0 action = (Function0) this.action;
                PageListener pageListener = (PageListener) this.onNavigate;
                Function1 function1 = (Function1) this.state;
                PhoneLinkState phoneLinkState = (PhoneLinkState) this.onDelete;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // Bits 0-1 of the flags decide whether the body may be skipped. Flags 2 passes
                // false and 0, so the composer may skip; flags 3 or 1 passes true and forces
                // execution. On a skip, the else branch calls skipToGroupEnd.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // Outer box. Its modifier wraps action in dismissable semantics, so this is
                    // the same function the back button runs.
                    Modifier k = androidx.compose.foundation.layout.a_2.k(PressableKt.dismissableSemantics(androidx.compose.foundation.layout.a_2.c, action), 18);
                    MeasurePolicy boxMeasure = BoxLayout.measurePolicy(Alignment.Companion.getTopStart(), false);
                    long currentKeyHash = composer.getCompositeKeyHashCode();
                    // Folds the 64-bit composite key hash into an int by XOR-ing its high and low
                    // halves. For example, 0x0000000500000003 gives 5 ^ 3 = 6. Every node below
                    // repeats this.
                    int i2 = (int) (currentKeyHash ^ (currentKeyHash >>> 32));
                    CompositionLocalMap currentMap = composer.getCurrentCompositionLocalMap();
                    Modifier contentModifier = ModifierUtils.materialize(composer, k);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // Node sequence used for every layout here: start a reusable node, create it
                    // on first insertion or reuse the existing one, then update measure policy,
                    // composition locals, key hash and modifier. Each start needs exactly one
                    // matching endNode further down, or the tree nesting breaks.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposerKt.update(composer, boxMeasure, setMeasurePolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposerKt.update(composer, currentMap, setLocalMap);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when inserting or when the remembered hash
                    // differs, so an unchanged node is not rewritten on recomposition.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i2)) {
                        KeyHashes.applyKeyHash(i2, composer, i2, setKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    ComposerKt.update(composer, contentModifier, setModifier);
                    // Inner column: a glass surface with click semantics, made scrollable with a
                    // scroll state remembered in this composition so the position survives
                    // recomposition.
                    Modifier f0 = Failures.scrollable(GlassUtils.liquidGlass(PressableKt.clickSemantics(androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.s(modifier, 560), 0.0F, 460, 1)), 24, false, null, 54), Failures.rememberScroll(composer));
                    // m (22) is used both for the column modifier and as an argument to the Cast
                    // icon.
                    float m = 22;
                    Modifier k2 = androidx.compose.foundation.layout.a_2.k(f0, m);
                    androidx.compose.foundation.layout.Arrangement.Vertical vertical2 = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
                    Alignment.Horizontal start = Alignment.Companion.getStart();
                    ColumnMeasurePolicy measure2 = ColumnLayout.measurePolicy(vertical2, start, composer, 0);
                    long currentKeyHash2 = composer.getCompositeKeyHashCode();
                    int i3 = (int) (currentKeyHash2 ^ (currentKeyHash2 >>> 32));
                    CompositionLocalMap currentMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier contentModifier2 = ModifierUtils.materialize(composer, k2);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.update(composer, measure2, setMeasurePolicy);
                    ComposerKt.update(composer, currentMap2, setLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i3)) {
                        KeyHashes.applyKeyHash(i3, composer, i3, setKeyHash);
                    }
                    ComposerKt.update(composer, contentModifier2, setModifier);
                    float f3 = 10;
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical g = s.e_2.g(f3);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    // Header row: the icon and its message, centred vertically.
                    RowMeasurePolicy measurePolicy = RowLayout.measurePolicy(g, centerVertically, composer, 54);
                    long currentKeyHash3 = composer.getCompositeKeyHashCode();
                    int i4 = (int) (currentKeyHash3 ^ (currentKeyHash3 >>> 32));
                    CompositionLocalMap currentMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier contentModifier3 = ModifierUtils.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.update(composer, measurePolicy, setMeasurePolicy);
                    ComposerKt.update(composer, currentMap3, setLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i4)) {
                        KeyHashes.applyKeyHash(i4, composer, i4, setKeyHash);
                    }
                    ComposerKt.update(composer, contentModifier3, setModifier);
                    long sliderColor = SliderColorsDefaults.accent;
                    // Cast icon drawn in the accent colour, followed by the header message.
                    GlyphIconsKt.GlyphIcon(IconType.Cast, sliderColor, m, null, 0.0F, false, composer, 438, 56);
                    DeviceHelper.drawMessage(DrawableRenderer.string(2131493273, composer), null, TextStyles.body, null, 0, false, 0, 0, composer, 384, 250);
                    // Closes only the header row; the column and the box stay open until the end
                    // of this mode.
                    composer.endNode();
                    float f4 = 16;
                    Closer.space(composer, androidx.compose.foundation.layout.a_2.f(modifier, f4));
                    // In the link layout this requester goes to the back button, and in the update
                    // layout to the check button; the effect task receives it in both.
                    FocusRequester callback = this.onBack;
                    // A null update listener selects the phone-link layout. The two branches use
                    // different replace-group keys, so Compose treats their content as separate
                    // when the listener appears or disappears.
                    if (pageListener == null) {
                        composer.startReplaceGroup(1962703899);
                        RowMeasurePolicy row = RowLayout.measurePolicy(s.e_2.g(20), centerVertically, composer, 54);
                        long currentKeyHash4 = composer.getCompositeKeyHashCode();
                        int i5 = (int) (currentKeyHash4 ^ (currentKeyHash4 >>> 32));
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier then = ModifierUtils.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposerKt.update(composer, row, setMeasurePolicy);
                        ComposerKt.update(composer, localMap, setLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i5)) {
                            KeyHashes.applyKeyHash(i5, composer, i5, setKeyHash);
                        }
                        ComposerKt.update(composer, then, setModifier);
                        if (!(1.0F > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        // Weight 1 with fill true lets the text column take the row's remaining
                        // width beside the preview box.
                        LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                        float f5 = 12;
                        ColumnMeasurePolicy columnKey = ColumnLayout.measurePolicy(s.e_2.g(f5), start, composer, 6);
                        long currentKeyHash5 = composer.getCompositeKeyHashCode();
                        int i6 = (int) (currentKeyHash5 ^ (currentKeyHash5 >>> 32));
                        CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                        Modifier augmented = ModifierUtils.materialize(composer, weight);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposerKt.update(composer, columnKey, setMeasurePolicy);
                        ComposerKt.update(composer, localMap2, setLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i6)) {
                            KeyHashes.applyKeyHash(i6, composer, i6, setKeyHash);
                        }
                        ComposerKt.update(composer, augmented, setModifier);
                        // Three numbered rows labelled "1" to "3", each with its own string
                        // resource.
                        SettingsScreenKt.titledValue("1", DrawableRenderer.string(2131493284, composer), composer, 6);
                        SettingsScreenKt.titledValue("2", DrawableRenderer.string(2131493283, composer), composer, 6);
                        SettingsScreenKt.titledValue("3", DrawableRenderer.string(2131493285, composer), composer, 6);
                        composer.endNode();
                        Modifier cardSize = androidx.compose.foundation.layout.a_2.s(modifier, 160);
                        long surface = SliderColorsDefaults.surface;
                        LinkedHashMap cache = BitmapCache.cache;
                        // Preview box: a CachedBitmapDrawer draws its background using the surface
                        // colour and f4 (16), and the column below centres its content
                        // horizontally.
                        Modifier smoothBg = androidx.compose.foundation.layout.a_2.k(androidx.compose.ui.draw.a_2.b(cardSize,
                                new CachedBitmapDrawer(surface, f4, 1)), f5);
                        ColumnMeasurePolicy centeredColumn = ColumnLayout.measurePolicy(vertical2, Alignment.Companion.getCenterHorizontally(), composer, 48);
                        long currentKeyHash6 = composer.getCompositeKeyHashCode();
                        int i7 = (int) (currentKeyHash6 ^ (currentKeyHash6 >>> 32));
                        CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                        Modifier then2 = ModifierUtils.materialize(composer, smoothBg);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposerKt.update(composer, centeredColumn, setMeasurePolicy);
                        ComposerKt.update(composer, localMap3, setLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i7)) {
                            KeyHashes.applyKeyHash(i7, composer, i7, setKeyHash);
                        }
                        ComposerKt.update(composer, then2, setModifier);
                        PhoneLink link = phoneLinkState.link;
                        // Records whether the image preview was drawn: unit when a link exists,
                        // null when it does not. The next block uses it to decide whether to show
                        // the message text instead.
                        Unit previewShown;
                        if (link == null) {
                            // The empty group keeps group starts and ends balanced when there is
                            // no link.
                            composer.startReplaceGroup(1327928848);
                            composer.endReplaceGroup();
                            previewShown = null;
                        } else {
                            composer.startReplaceGroup(1327928849);
                            DestinationScreens.ImagePreview(link, 128, composer, 48);
                            composer.endReplaceGroup();
                            previewShown = unit;
                        }
                        if (previewShown == null) {
                            composer.startReplaceGroup(-1481180775);
                            int message = phoneLinkState.message;
                            // One message id is swapped before the lookup: when message is
                            // 2131493442, string 2131493282 is shown; any other id is shown as
                            // stored.
                            DeviceHelper.drawMessage(DrawableRenderer.string(message == 2131493442 ? 2131493282 : message, composer), null,
                                    x0.M_2.a(TextStyles.footnote, 0L, 0L, null, null, 0L, null, 3, 0L, 16744447), null, 0,
                                    false, 0, 0, composer, 0, 250);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1481184433);
                            composer.endReplaceGroup();
                        }
                        // The link is read again, so the URL line follows the same null test as
                        // the preview: no link means no URL.
                        PhoneLink link2 = phoneLinkState.link;
                        String linkLabel;
                        if (link2 != null) {
                            linkLabel = link2.url;
                        } else {
                            linkLabel = null;
                        }
                        // Both branches open a group and share the single endReplaceGroup below,
                        // so the spacer and URL text exist only inside the non-null group.
                        if (linkLabel == null) {
                            composer.startReplaceGroup(1328409193);
                        } else {
                            composer.startReplaceGroup(1328409194);
                            Closer.space(composer, androidx.compose.foundation.layout.a_2.f(modifier, 8));
                            DeviceHelper.drawMessage(linkLabel, null, x0.M_2.a(TextStyles.footnote, 0L, 0L, null, null, 0L, null, 3, 0L, 16744447),
                                    null, 0, false, 0, 0, composer, 0, 250);
                        }
                        composer.endReplaceGroup();
                        // Closes the preview column and then the row opened for the link layout.
                        composer.endNode();
                        composer.endNode();
                        Closer.space(composer, androidx.compose.foundation.layout.a_2.f(modifier, f5));
                        // Footer in the muted overline style; the update layout shows the same
                        // string.
                        DeviceHelper.drawMessage(DrawableRenderer.string(2131493281, composer), null,
                                x0.M_2.a(TextStyles.overline, SliderColorsDefaults.muted, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0,
                                false, 0, 0, composer, 0, 250);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1964449199);
                        UpdateManager updateManager = UpdateManager.INSTANCE;
                        String versionName = pageListener.versionName;
                        // Formats resource 2131493277 with UpdateManager.currentVersion first and
                        // the listener's versionName second.
                        DeviceHelper.drawMessage(DrawableRenderer.formatString(2131493277, new Object[]{UpdateManager.currentVersion, versionName}, composer), null, TextStyles.labelSmall, null, 0,
                                false, 0, 0, composer, 384, 250);
                        Closer.space(composer, androidx.compose.foundation.layout.a_2.f(modifier, 8));
                        DeviceHelper.drawMessage(DrawableRenderer.string(2131493281, composer), null,
                                x0.M_2.a(TextStyles.overline, SliderColorsDefaults.muted, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0,
                                false, 0, 0, composer, 0, 250);
                        Closer.space(composer, androidx.compose.foundation.layout.a_2.f(modifier, f3));
                        String checkButton = DrawableRenderer.string(2131493278, composer);
                        Context localContext = this.context;
                        // The check action is rebuilt only when the context, listener, action or
                        // function1 changes. Otherwise the remembered ActionTask is reused, so the
                        // button keeps the same click handler across recompositions.
                        boolean changed = composer.changed(localContext) | composer.changed(pageListener) | composer.changedInstance(action) | composer.changedInstance(function1);
                        // Remembered values are read in slot order, so these remember blocks must
                        // run in the same order on every composition.
                        Object viewModels = composer.rememberedValue();
                        if (changed || viewModels == empty) {
                            ActionTask task = new ActionTask(localContext, function1, pageListener, action, 2);
                            composer.updateRememberedValue(task);
                            viewModels = task;
                        }
                        // The check button is given the focus requester in this layout.
                        AppMenus.GlyphButton(IconType.Check, checkButton, (Function0) viewModels, null, callback, false, null, 0.0F, 0.0F, composer, 24582, 488);
                        // The last update result is mapped to a string id; a null id draws nothing
                        // and leaves an empty group.
                        Number messageRes = SettingsScreenKt.iconResFor(UpdateManager.lastResult());
                        if (messageRes == null) {
                            composer.startReplaceGroup(1965327242);
                        } else {
                            composer.startReplaceGroup(1965327243);
                            DeviceHelper.drawMessage(DrawableRenderer.string(messageRes.intValue(), composer), null, TextStyles.footnote, null, 0, false, 0, 0, composer, 384,
                                    250);
                        }
                        composer.endReplaceGroup();
                        String trashButton = DrawableRenderer.string(2131493269, composer);
                        // The trash action is keyed only on the listener and action, so a change
                        // in context or function1 does not rebuild it.
                        boolean changed2 = composer.changed(pageListener) | composer.changedInstance(action);
                        Object handlerMap = composer.rememberedValue();
                        if (changed2 || handlerMap == empty) {
                            handlerMap = new UiActionTask(pageListener, 6, action);
                            composer.updateRememberedValue(handlerMap);
                        }
                        AppMenus.GlyphButton(IconType.Trash, trashButton, (Function0) handlerMap, null, null, false, null, 0.0F, 0.0F, composer, 6, 504);
                        composer.endReplaceGroup();
                    }
                    Closer.space(composer, androidx.compose.foundation.layout.a_2.f(modifier, 6));
                    String stringWithFormat = DrawableRenderer.string(2131493276, composer);
                    // The back button receives the focus requester only in the link layout; in the
                    // update layout the check button already has it.
                    FocusRequester onClick = pageListener == null ? callback : null;
                    AppMenus.GlyphButton(IconType.ChevronLeft, stringWithFormat, action, null, onClick, false, null, 0.0F, 0.0F, composer, 6, 488);
                    // Closes the inner column and then the outer box, matching the two nodes still
                    // open.
                    composer.endNode();
                    composer.endNode();
                    // The task is created on first composition and reused after that; it is passed
                    // to LaunchedEffect with pageListener as its key.
                    Object obj62 = composer.rememberedValue();
                    if (obj62 == empty) {
                        obj62 = new TaskContinuation(callback, null, 5);
                        composer.updateRememberedValue(obj62);
                    }
                    ComposerKt.LaunchedEffect(composer, pageListener, (Function2) obj62);
                } else {
                    // On a skip, the whole group is skipped, so the nodes and slots emitted
                    // earlier stay as they are.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) this.action;
                FocusRequester callback2 = (FocusRequester) this.onNavigate;
                MutableState scaleState = (MutableState) this.state;
                FocusRequester onTrash = (FocusRequester) this.onDelete;
                Composer composer2 = (Composer) obj;
                int changedFlags2 = (Integer) obj2;
                if (composer2.shouldExecute((changedFlags2 & 3) != 2, changedFlags2 & 1)) {
                    // Card column: card background over the base modifier, with its children
                    // start-aligned.
                    Modifier modifier2 = androidx.compose.foundation.layout.a_2.k(AerialSupport.cardBackground(androidx.compose.foundation.layout.a_2.s(modifier,
                            380), 18), 22);
                    ColumnMeasurePolicy columnKey2 = ColumnLayout.measurePolicy(s.e_2.g(16), Alignment.Companion.getStart(), composer2, 6);
                    long currentKeyHash7 = composer2.getCompositeKeyHashCode();
                    int i8 = (int) (currentKeyHash7 ^ (currentKeyHash7 >>> 32));
                    CompositionLocalMap localMap4 = composer2.getCurrentCompositionLocalMap();
                    Modifier augmented2 = ModifierUtils.materialize(composer2, modifier2);
                    Function0 factory2 = ComposeUiNode.Companion.getConstructor();
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory2);
                    } else {
                        composer2.useNode();
                    }
                    Function2 setMeasurePolicy2 = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposerKt.update(composer2, columnKey2, setMeasurePolicy2);
                    Function2 setLocalMap2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposerKt.update(composer2, localMap4, setLocalMap2);
                    Function2 setKeyHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), i8)) {
                        KeyHashes.applyKeyHash(i8, composer2, i8, setKeyHash2);
                    }
                    Function2 setModifier2 = ComposeUiNode.Companion.getSetModifier();
                    ComposerKt.update(composer2, augmented2, setModifier2);
                    DeviceHelper.drawMessage(DrawableRenderer.string(2131493476, composer2), null, TextStyles.label, null, 0, false, 0, 0, composer2, 384, 250);
                    // Row holding the cancel and delete rows, aligned to the top.
                    RowMeasurePolicy rowMeasureWrapper = RowLayout.measurePolicy(s.e_2.g(10), Alignment.Companion.getTop(), composer2, 6);
                    long currentKeyHash8 = composer2.getCompositeKeyHashCode();
                    int i9 = (int) (currentKeyHash8 ^ (currentKeyHash8 >>> 32));
                    CompositionLocalMap localMap5 = composer2.getCurrentCompositionLocalMap();
                    Modifier then3 = ModifierUtils.materialize(composer2, modifier);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory2);
                    } else {
                        composer2.useNode();
                    }
                    ComposerKt.update(composer2, rowMeasureWrapper, setMeasurePolicy2);
                    ComposerKt.update(composer2, localMap5, setLocalMap2);
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), i9)) {
                        KeyHashes.applyKeyHash(i9, composer2, i9, setKeyHash2);
                    }
                    ComposerKt.update(composer2, then3, setModifier2);
                    // The cancel row uses the platform's cancel string.
                    String checkButton2 = DrawableRenderer.string(android.R.string.cancel, composer2);
                    // StartAction is rebuilt only when the scope or callback2 changes. The scale
                    // state and onTrash it captures are not part of the key.
                    boolean changed3 = composer2.changed(coroutineScope) | composer2.changedInstance(callback2);
                    Object viewModels2 = composer2.rememberedValue();
                    if (changed3 || viewModels2 == empty) {
                        viewModels2 = new StartAction(coroutineScope, scaleState, callback2, onTrash, 1);
                        composer2.updateRememberedValue(viewModels2);
                    }
                    Function0 cancelAction = (Function0) viewModels2;
                    IconType chevronLeft = IconType.ChevronLeft;
                    FocusRequester callback = this.onBack;
                    // The cancel row receives onBack as its focus requester; the delete row gets
                    // null.
                    SettingsScreenKt.SettingsItem(checkButton2, chevronLeft, callback, false, cancelAction, composer2, 432, 504);
                    String trashButton2 = DrawableRenderer.string(2131493478, composer2);
                    boolean scopeChanged = composer2.changed(coroutineScope);
                    Context localContext = this.context;
                    // The delete action is keyed on scope, context and callback2, and is rebuilt
                    // when any of them changes.
                    boolean changed4 = scopeChanged | composer2.changed(localContext) | composer2.changedInstance(callback2);
                    Object viewModelStore = composer2.rememberedValue();
                    if (changed4 || viewModelStore == empty) {
                        viewModelStore = new app.wallpaper.ActionTask(coroutineScope, localContext, scaleState, callback2, onTrash);
                        composer2.updateRememberedValue(viewModelStore);
                    }
                    Function0 trashAction = (Function0) viewModelStore;
                    SettingsScreenKt.SettingsItem(trashButton2, IconType.Trash, null, false, trashAction, composer2, 48, 508);
                    // Closes the button row and then the card column.
                    composer2.endNode();
                    composer2.endNode();
                    // The task is created once; here it is passed to LaunchedEffect with Unit as
                    // its key, a constant, unlike mode 0, which keys on the listener.
                    Object viewModels3 = composer2.rememberedValue();
                    if (viewModels3 == empty) {
                        viewModels3 = new TaskContinuation(callback, null, 5);
                        composer2.updateRememberedValue(viewModels3);
                    }
                    ComposerKt.LaunchedEffect(composer2, unit, (Function2) viewModels3);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
