/*
 * Draws one of three Compose UIs from a single four-argument function, picked by the int selector
 * fixed at construction. Selectors 0 and 1 draw inside a pressable box, and its GlassEnabledState
 * sets their colours and border width. Selector 0 builds a bordered row holding an optional check
 * box and a label. Selector 1 builds a bordered column with an optional cropped image above a
 * label row that ends in a chevron. Any other selector fills a settings group with choice groups
 * for the screensaver mode, plus extra options from AppSettings that depend on the mode
 * AerialWallpaperState reports. Every layout node is emitted by hand: start node, set measure
 * policy, locals, key hash and modifier, emit children, end node.
 */
package app.wallpaper;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.aerial.uhd.DialogStyles;
import app.aerial.uhd.GlassEnabledState;
import app.coroutines.SettingAction;
import androidx.compose.ui.focus.FocusRequester;
import app.family.AppSettings;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import app.player.SettingsScreenKt;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.ScreensaverOption;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.update2.DeviceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One Function4 body shared by three composables, chosen by $r8$classId. Case 0 takes f$0 as a
 * nullable Boolean and f$1 as the label. Case 1 takes f$0 as a nullable image and f$1 as the
 * label. The default case takes a ScreensaverOption and a Callback.
 */
public final class RowContentLambda implements Function4 {
    /**
     * Read once per invoke; 0 and 1 pick their own bodies, and every other value falls to the
     * default branch.
     */
    public final int $r8$classId;
    /**
     * Cast differently in each branch: a nullable Boolean, a nullable ImageBitmap, or a
     * ScreensaverOption. A value of another type fails with ClassCastException only when invoke
     * runs.
     */
    public final Object f$0;
    /**
     * Cast to a String label in branches 0 and 1, and to a FocusRequester in the default branch,
     * where it is handed to the mode ChoiceGroup.
     */
    public final Object f$1;

    public RowContentLambda(Object obj, int i, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * receiver is a BoxScope in branches 0 and 1 and a ColumnScope otherwise. argument is the
     * GlassEnabledState or the note function. changedObject is read only by the default branch.
     * Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object receiver, Object argument, Object composerObject, Object changedObject) {
        int i = this.$r8$classId;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // OR'd into changed when the note instance is unchanged; 32 is used when it changed.
        int sameFlag = 16;
        Unit unit = Unit.INSTANCE;
        Object second = this.f$1;
        // Passed to V.M_2.c as the border colour of the disabled chip; branch 1 repeats the same
        // literal inline for its disabled border.
        int unfocusedBorderColor = 945778825;
        Object first = this.f$0;
        // 0: checkable chip, 1: image card, otherwise: screensaver settings group
        switch (i) {
            case 0:
                {
                    // A null Boolean leaves out the check box entirely. A non-null one draws the
                    // box, and true also adds the check icon inside it.
                    Boolean checked = (Boolean) first;
                    String label = (String) second;
                    BoxScope pressableScope = (BoxScope) receiver;
                    GlassEnabledState state = (GlassEnabledState) argument;
                    Composer composer = (Composer) composerObject;
                    // Throws at once if the scope or state arrives null, before anything is
                    // emitted into the composer.
                    Intrinsics.checkNotNullParameter(pressableScope, "$this$Pressable");
                    Intrinsics.checkNotNullParameter(state, "state");
                    long contentColor;
                    // This colour is used for the box border, the check icon and the label:
                    // SliderColorsDefaults.enabledColor when enabled, V.u_2.c when disabled.
                    if (state.getEnabled()) {
                        contentColor = SliderColorsDefaults.enabledColor;
                    } else {
                        contentColor = V.u_2.c;
                    }
                    RoundedCornerShape cornerShape = y.e_2.b(11);
                    Modifier fillWidth = androidx.compose.foundation.layout.a_2.d(modifierCompanion, 1.0F);
                    int background;
                    // Picks the integer handed to V.M_2.c for the chip background: -1 when
                    // enabled, 1147169663 when disabled.
                    if (state.getEnabled()) {
                        int styleId = DialogStyles.styleId;
                        background = -1;
                    } else {
                        int styleId = DialogStyles.styleId;
                        background = 1147169663;
                    }
                    // The chain is built inside out. It starts at full width, adds the background
                    // in the rounded shape, then a border 2 wide when enabled or 1 wide when
                    // disabled, with its own colour per state. The a_2.g wrapper with 40 and the
                    // a_2.k wrapper with 8 come last.
                    Modifier modifierPadding = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.a_2.g(R2.e_2.h(androidx.compose.foundation.a_2.a(fillWidth,
                            V.M_2.c(background), cornerShape), state.getEnabled() ? (float) 2 : 1, V.M_2.c(state.getEnabled() ? -2762013 : unfocusedBorderColor), cornerShape), 40, 0.0F, 2),
                            8);
                    // The row centres its children horizontally and vertically.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterVertically(), composer, 54);
                    long keyHash = composer.getCompositeKeyHashCode();
                    // Folds the 64-bit key hash into an int by XORing its high half into its low
                    // half. For example, 0x1_00000002 gives 2 ^ 1 = 3.
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifierPadding);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Starts the row node. When inserting, a new node is created from the factory;
                    // on recomposition the existing node is reused. The setters that follow must
                    // run before any child is emitted, and the endNode at the end of the branch
                    // closes it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    C.b_2.D(composer, rowPolicy, setMeasurePolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    C.b_2.D(composer, localMap, setLocalMap);
                    Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on first insertion or when it differs from the
                    // remembered value, so an unchanged key causes no update.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                        j1.a_2.r(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    C.b_2.D(composer, materialized, setModifier);
                    // The present and absent cases open replace groups with different keys, so
                    // switching between a null and a non-null Boolean swaps whole groups instead
                    // of reusing the other case's slots.
                    if (checked != null) {
                        composer.startReplaceGroup(-1925305849);
                        // The box modifier comes from a_2.q with 14, bordered 1 wide in
                        // contentColor with the shape from y.e_2.b(3).
                        Modifier boxModifier = R2.e_2.h(androidx.compose.foundation.layout.a_2.q(modifierCompanion, 14), 1, contentColor, y.e_2.b(3));
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                        long boxKeyHash = composer.getCompositeKeyHashCode();
                        int boxCompositeKey = (int) (boxKeyHash ^ boxKeyHash >>> 32);
                        CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        C.b_2.D(composer, boxPolicy, setMeasurePolicy);
                        C.b_2.D(composer, boxLocalMap, setLocalMap);
                        // Same write-once-or-on-change rule for the key hash as for the outer row.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxCompositeKey)) {
                            j1.a_2.r(boxCompositeKey, composer, boxCompositeKey, setCompositeKey);
                        }
                        C.b_2.D(composer, boxMaterialized, setModifier);
                        // Unboxing is safe here only because the enclosing branch already excluded
                        // null.
                        if (checked) {
                            composer.startReplaceGroup(-472786195);
                            GlyphIconsKt.GlyphIcon(IconType.Check, contentColor, 12, null, 0.0F, false, composer, 390, 56);
                        } else {
                            composer.startReplaceGroup(-1793626537);
                        }
                        // Closes whichever inner group was started; endNode then closes the box.
                        composer.endReplaceGroup();
                        composer.endNode();
                        // Emits an element built from a_2.s with 4 between the box and the label.
                        // It appears only when the check box does.
                        R2.e_2.c(composer, androidx.compose.foundation.layout.a_2.s(modifierCompanion, 4));
                    } else {
                        composer.startReplaceGroup(-1947310858);
                    }
                    // Closes the group opened in either outer branch, so both paths leave the
                    // composer balanced.
                    composer.endReplaceGroup();
                    // The label is drawn with TextStyles.overline recoloured to contentColor, so
                    // it dims together with the box.
                    DeviceHelper.text(label, null, x0.M_2.a(TextStyles.overline, contentColor, 0L, null, null, 0L, null, 3, 0L, 16744446), null, 2, false,
                            2, 0, composer, 1597440, 170);
                    // Closes the row node opened at the start of this branch.
                    composer.endNode();
                    return unit;
                }
            case 1:
                {
                    // A null image still emits the box built from a_2.b with 1.92, so the card
                    // keeps its shape and only the bitmap is missing.
                    ImageBitmap image = (ImageBitmap) first;
                    String label = (String) second;
                    BoxScope pressableScope = (BoxScope) receiver;
                    GlassEnabledState state = (GlassEnabledState) argument;
                    Composer composer = (Composer) composerObject;
                    Intrinsics.checkNotNullParameter(pressableScope, "$this$Pressable");
                    Intrinsics.checkNotNullParameter(state, "state");
                    // The shape from y.e_2.b(13) is shared by the clip call, the background and
                    // the border, so all three use the same corners.
                    RoundedCornerShape cornerShape = y.e_2.b(13);
                    long contentColor;
                    if (state.getEnabled()) {
                        contentColor = SliderColorsDefaults.enabledColor;
                    } else {
                        contentColor = V.u_2.c;
                    }
                    // The full-width modifier and the shape go to S.f_2.i first; background and
                    // border are then added on top of that result.
                    Modifier modifierClip = S.f_2.i(androidx.compose.foundation.layout.a_2.d(modifierCompanion, 1.0F), cornerShape);
                    long backgroundColor;
                    // Enabled cards use V.u_2.c for both background and border, with border width
                    // 2. Disabled cards take each colour from its own literal through V.M_2.c,
                    // with width 1.
                    if (state.getEnabled()) {
                        backgroundColor = V.u_2.c;
                    } else {
                        int styleId = DialogStyles.styleId;
                        backgroundColor = V.M_2.c(-350018004);
                    }
                    Modifier withBackground = androidx.compose.foundation.a_2.a(modifierClip, backgroundColor, V.M_2.a);
                    float borderWidth = state.getEnabled() ? (float) 2 : 1;
                    long borderColor;
                    if (state.getEnabled()) {
                        borderColor = V.u_2.c;
                    } else {
                        int styleId = DialogStyles.styleId;
                        borderColor = V.M_2.c(945778825);
                    }
                    Modifier bordered = R2.e_2.h(withBackground, borderWidth, borderColor, cornerShape);
                    // The column stacks the image box above the label row, starting at the
                    // top-left.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    long keyHash = composer.getCompositeKeyHashCode();
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    // Each nested node repeats the same sequence: fold the key, read locals,
                    // materialize the modifier, start, create or reuse, apply setters, emit
                    // children, end.
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, bordered);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    C.b_2.D(composer, columnPolicy, setMeasurePolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    C.b_2.D(composer, localMap, setLocalMap);
                    Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                        j1.a_2.r(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    C.b_2.D(composer, materialized, setModifier);
                    // The image box is full width, with a_2.b applied using 1.92.
                    Modifier imageModifier = androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.a_2.d(modifierCompanion, 1.0F),
                            1.92F);
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    long boxKeyHash = composer.getCompositeKeyHashCode();
                    int boxCompositeKey = (int) (boxKeyHash ^ boxKeyHash >>> 32);
                    CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, imageModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    C.b_2.D(composer, boxPolicy, setMeasurePolicy);
                    C.b_2.D(composer, boxLocalMap, setLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxCompositeKey)) {
                        j1.a_2.r(boxCompositeKey, composer, boxCompositeKey, setCompositeKey);
                    }
                    C.b_2.D(composer, boxMaterialized, setModifier);
                    // Both branches open and close their own group, so an empty image and a drawn
                    // image occupy different keyed groups.
                    if (image == null) {
                        composer.startReplaceGroup(80049520);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(80049521);
                        // The bitmap is drawn with ContentScale.Crop, filling the box and cutting
                        // off any overflow.
                        S.f_2.c(image, null, androidx.compose.foundation.layout.a_2.c, ContentScale.Companion.getCrop(), composer, 25008, 232);
                        composer.endReplaceGroup();
                    }
                    // Ends the image box; the label row that follows is its sibling inside the
                    // column.
                    composer.endNode();
                    // The row modifier is built from full width, a height of
                    // SettingsScreenKt.labelRowHeight through a_2.f, and a_2.m with 16.
                    Modifier rowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.a_2.d(modifierCompanion,
                            1.0F), SettingsScreenKt.labelRowHeight), 16, 0.0F, 2);
                    Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), vertical, composer, 48);
                    long rowKeyHash = composer.getCompositeKeyHashCode();
                    int rowCompositeKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    C.b_2.D(composer, rowPolicy, setMeasurePolicy);
                    C.b_2.D(composer, rowLocalMap, setLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowCompositeKey)) {
                        j1.a_2.r(rowCompositeKey, composer, rowCompositeKey, setCompositeKey);
                    }
                    C.b_2.D(composer, rowMaterialized, setModifier);
                    // The constant weight 1.0 passes this check. The label then gets a
                    // LayoutWeightElement that fills the width left over after the chevron.
                    if (!(1.0F > 0.0)) {
                        androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    DeviceHelper.text(label, new LayoutWeightElement(1.0F, true),
                            x0.M_2.a(TextStyles.labelSmall, contentColor, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 2, false, 1, 0, composer,
                            1597440, 168);
                    // The chevron follows the label at the row's end, in the same contentColor.
                    GlyphIconsKt.GlyphIcon(IconType.ChevronRight, contentColor, 15, null, 0.0F, false, composer, 390, 56);
                    // Two endNode calls close the row and then the column; the image box was
                    // closed earlier.
                    composer.endNode();
                    composer.endNode();
                    return unit;
                }
            default:
                {
                    // selectedMode is the option marked in the first ChoiceGroup, and dock is
                    // handed to that group as its FocusRequester.
                    ScreensaverOption selectedMode = (ScreensaverOption) first;
                    FocusRequester dock = (FocusRequester) second;
                    ColumnScope group = (ColumnScope) receiver;
                    Function1 note = (Function1) argument;
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) changedObject;
                    // These two label ids are shared by the dim-text and seconds groups below.
                    Integer offLabel = 2131493686;
                    Integer onLabel = 2131493687;
                    Intrinsics.checkNotNullParameter(group, "$this$Group");
                    Intrinsics.checkNotNullParameter(note, "note");
                    // If the caller left bits 0x30 of changed clear, they are filled from whether
                    // the note instance changed: 32 if it did, 16 if not.
                    if ((changed & 0x30) == 0) {
                        changed |= composer.changedInstance(note) ? 32 : sameFlag;
                    }
                    // The first argument is false only when changed & 0x91 equals 144. For
                    // example, changed 144 gives false, while 16 or 32 give true. When the body is
                    // skipped, skipToGroupEnd keeps the previous output.
                    if (composer.shouldExecute((changed & 0x91) != 144, changed & 1)) {
                        // The six base choices pair each ScreensaverOption with a label id, listed
                        // in display order.
                        List options = kotlin.collections.ArraysKt.asList(new Pair[]{new Pair(ScreensaverOption.Aerial, 2131493562),
                                new Pair(ScreensaverOption.Photos, 2131493558), new Pair(ScreensaverOption.Bing, 2131493195),
                                new Pair(ScreensaverOption.FlipClock, 2131493619), new Pair(ScreensaverOption.Videos, 2131493560),
                                new Pair(ScreensaverOption.DesktopResume, 2131493616)});
                        AerialWallpaperState wallpaperState = AerialWallpaperState.INSTANCE;
                        ScreensaverOption currentMode = AerialWallpaperState.INSTANCE.screensaverMode();
                        List extraOptions;
                        // ScreensaverOption.System is offered only while it is already the current
                        // mode, and then it is appended after the six base options. Otherwise the
                        // list holds exactly six entries.
                        if (currentMode == ScreensaverOption.System) {
                            extraOptions = S0.e_2.F(new Pair(ScreensaverOption.System, 2131493636));
                        } else {
                            extraOptions = CollectionsKt.emptyList();
                        }
                        ArrayList modes = (ArrayList) CollectionsKt.plus(options, extraOptions);
                        // The mode chooser is remembered in the composition. It is rebuilt only
                        // when the AerialWallpaperState instance changes or no value is stored
                        // yet, so recompositions hand ChoiceGroup the same Function1.
                        boolean stateChanged = composer.changedInstance(wallpaperState);
                        Object chooseScreensaverRef = composer.rememberedValue();
                        Object emptyMarker = Composer.Companion.getEmpty();
                        if (stateChanged || chooseScreensaverRef == emptyMarker) {
                            // Built from the receiver, its class, and the chooseScreensaver name
                            // and signature.
                            chooseScreensaverRef = new SettingAction(1, wallpaperState, AerialWallpaperState.class, "chooseScreensaver",
                                    "chooseScreensaver(Lapp/orchard/tv/wallpaper/ScreensaverOption;)V", 0, 0, 19);
                            composer.updateRememberedValue(chooseScreensaverRef);
                        }
                        Function1 chooseScreensaver = (Function1) chooseScreensaverRef;
                        // This trailing content is passed to the mode group only; the later groups
                        // get null there.
                        PresetContentFactory trailingContent = new PresetContentFactory(7);
                        // Shifts changed left by 3, keeps bits 0x380 and sets 0x30. For example,
                        // changed 32 gives 256 | 48 = 304. The same flags go to every ChoiceGroup
                        // in this branch.
                        int flags = changed << 3 & 0x380 | 0x30;
                        SettingsScreenKt.ChoiceGroup(2131493621, null, note, modes, selectedMode, chooseScreensaver, null, dock, null, null, trailingContent, composer, flags, 832);
                        // The mode is read again from AerialWallpaperState at each check instead
                        // of taken from selectedMode, so these sections follow the state's current
                        // value.
                        if (AerialWallpaperState.INSTANCE.screensaverMode() == ScreensaverOption.Photos || AerialWallpaperState.INSTANCE.screensaverMode() == ScreensaverOption.Videos) {
                            composer.startReplaceGroup(1876043042);
                            // The Boolean is true for Videos and false for Photos.
                            SettingsScreenKt.LocalSaverSection(AerialWallpaperState.INSTANCE.screensaverMode() == ScreensaverOption.Videos, note, composer, changed & 0x70);
                        } else {
                            // Every empty else in this branch reuses the key 1853640148.
                            composer.startReplaceGroup(1853640148);
                        }
                        composer.endReplaceGroup();
                        if (AerialWallpaperState.INSTANCE.screensaverMode() == ScreensaverOption.FlipClock) {
                            composer.startReplaceGroup(1876261530);
                            // Two Boolean choices for the hour format. The current value comes
                            // from AppSettings.flipClock24Hour.
                            List hourFormats = kotlin.collections.ArraysKt.asList(new Pair[]{new Pair(Boolean.TRUE, 2131493134), new Pair(Boolean.FALSE, 2131493133)});
                            AppSettings appSettings = AppSettings.INSTANCE;
                            Boolean use24Hour = (Boolean) AppSettings.flipClock24Hour.getValue();
                            // Each setter is remembered the same way as the mode chooser, keyed on
                            // the AppSettings instance. Remembered slots are read in call order,
                            // so these blocks must keep their sequence.
                            boolean settingsChanged = composer.changedInstance(appSettings);
                            Object choose24HourRef = composer.rememberedValue();
                            if (settingsChanged || choose24HourRef == emptyMarker) {
                                choose24HourRef = new SettingAction(1, appSettings, AppSettings.class, "chooseFlipClock24Hour",
                                        "chooseFlipClock24Hour(Z)V", 0, 0, 20);
                                composer.updateRememberedValue(choose24HourRef);
                            }
                            SettingsScreenKt.ChoiceGroup(2131493135, null, note, hourFormats, use24Hour, (Function1) choose24HourRef, null, null, null, null,
                                    null, composer, flags, 1984);
                            // Reuses the on/off label ids; the current value comes from
                            // flipClockDimText.
                            List dimTextOptions = kotlin.collections.ArraysKt.asList(new Pair[]{new Pair(Boolean.TRUE, onLabel), new Pair(Boolean.FALSE, offLabel)});
                            Boolean dimText = (Boolean) AppSettings.flipClockDimText.getValue();
                            boolean dimSettingsChanged = composer.changedInstance(appSettings);
                            Object chooseDimTextRef = composer.rememberedValue();
                            if (dimSettingsChanged || chooseDimTextRef == emptyMarker) {
                                chooseDimTextRef = new SettingAction(1, appSettings, AppSettings.class, "chooseFlipClockDimText",
                                        "chooseFlipClockDimText(Z)V", 0, 0, 21);
                                composer.updateRememberedValue(chooseDimTextRef);
                            }
                            SettingsScreenKt.ChoiceGroup(2131493040, null, note, dimTextOptions, dimText, (Function1) chooseDimTextRef, null, null, null, null,
                                    null, composer, flags, 1984);
                            // The seconds group also reuses the on/off labels. Its state is kept
                            // in secondsState so it can be read again below.
                            List secondsOptions = kotlin.collections.ArraysKt.asList(new Pair[]{new Pair(Boolean.TRUE, onLabel), new Pair(Boolean.FALSE, offLabel)});
                            MutableState secondsState = AppSettings.flipClockSeconds;
                            Boolean showSeconds = (Boolean) secondsState.getValue();
                            boolean secondsSettingsChanged = composer.changedInstance(appSettings);
                            Object chooseSecondsRef = composer.rememberedValue();
                            if (secondsSettingsChanged || chooseSecondsRef == emptyMarker) {
                                chooseSecondsRef = new SettingAction(1, appSettings, AppSettings.class, "chooseFlipClockSeconds",
                                        "chooseFlipClockSeconds(Z)V", 0, 0, 22);
                                composer.updateRememberedValue(chooseSecondsRef);
                            }
                            SettingsScreenKt.ChoiceGroup(2131493149, null, note, secondsOptions, showSeconds, (Function1) chooseSecondsRef, null, null, null, null,
                                    null, composer, flags, 1984);
                            // The style group appears only while flipClockSeconds holds true. That
                            // value is read again from the state rather than from showSeconds.
                            if ((Boolean) secondsState.getValue()) {
                                composer.startReplaceGroup(1877044187);
                                // The int options 0 and 1 each carry a label id. getIntValue
                                // supplies the current value, which is boxed to Integer.
                                List secondsStyles = kotlin.collections.ArraysKt.asList(new Pair[]{new Pair(0, 2131493042), new Pair(1, 2131493041)});
                                Integer secondsStyle = AppSettings.flipClockSecondsStyle.getIntValue();
                                boolean styleSettingsChanged = composer.changedInstance(appSettings);
                                Object chooseSecondsStyleRef = composer.rememberedValue();
                                if (styleSettingsChanged || chooseSecondsStyleRef == emptyMarker) {
                                    chooseSecondsStyleRef = new SettingAction(1, appSettings, AppSettings.class, "chooseFlipClockSecondsStyle",
                                            "chooseFlipClockSecondsStyle(I)V", 0, 0, 23);
                                    composer.updateRememberedValue(chooseSecondsStyleRef);
                                }
                                SettingsScreenKt.ChoiceGroup(2131493043, null, note, secondsStyles, secondsStyle, (Function1) chooseSecondsStyleRef, null, null, null,
                                        null, null, composer, flags, 1984);
                            } else {
                                composer.startReplaceGroup(1853640148);
                            }
                            // Closes the group from either seconds branch.
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1853640148);
                        }
                        // Closes the group from either flip-clock branch.
                        composer.endReplaceGroup();
                        // The branches of the mode's switch: 0 for Aerial (the films' interval and
                        // quality), 1 for Bing (the pictures' interval).
                        ScreensaverOption saverMode = AerialWallpaperState.INSTANCE.screensaverMode();
                        // Maps the current mode to the switch value; -1 covers every other mode
                        // and emits an empty group.
                        int ordinal = saverMode == ScreensaverOption.Aerial ? 0 : saverMode == ScreensaverOption.Bing ? 1 : -1;
                        if (ordinal == 0) {
                            composer.startReplaceGroup(1877461602);
                            // Sets the low bits 6 and keeps note's bits 0x70. For example, changed
                            // 32 gives 38.
                            SettingsScreenKt.OnlineSaverInterval(true, note, composer, 6 | changed & 0x70);
                            // Moves note's bits into QualityPicker's first-argument slot. For
                            // example, 32 >> 3 = 4, and 4 & 14 = 4.
                            SettingsScreenKt.QualityPicker(note, composer, changed >> 3 & 0xe);
                            composer.endReplaceGroup();
                        } else {
                            // Both remaining paths still open and close a group, each under its
                            // own key.
                            if (ordinal != 1) {
                                composer.startReplaceGroup(-1463448974);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1463451363);
                                SettingsScreenKt.OnlineSaverInterval(false, note, composer, 6 | changed & 0x70);
                                composer.endReplaceGroup();
                            }
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
