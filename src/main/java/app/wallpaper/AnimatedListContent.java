/*
 * Serves two composable bodies through one Function3, picked by the kind that each constructor
 * fixes. Kind 0 runs inside an AnimatedVisibility scope and builds a centered box that carries the
 * dismiss callback. The box holds a card column with a title, a summary chosen by whether the
 * entry list is empty, and a weighted column of entries in rows. Each entry becomes a clickable
 * card whose click task is built from the selector and that AppEntry. Kind 1 runs inside a
 * SettingRow and shows a two-option chooser that takes the selector and rowState, adding the label
 * focus requester for the PinEnable category.
 */
package app.wallpaper;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import aerial.tiles.AppEntry;
import app.aerial.AerialSupport;
import app.aerial.uhd.PressableKt;
import app.entry.EntryCardContent;
import app.font.TextStyles;
import app.launcher.Category;
import app.player.SettingsScreenKt;
import app.update2.DeviceHelper;

import java.util.Iterator;
import java.util.List;

/**
 * label and items change type with kind: for kind 0 they hold a Function0 dismiss callback and a
 * List of AppEntry, and for kind 1 a FocusRequester and a Category. The casts in invoke line up
 * because each constructor sets kind together with these types.
 */
public final class AnimatedListContent implements Function3 {
    /**
     * 0 selects the entry grid; the constructors set only 0 or 1, and invoke treats every value
     * other than 0 as the setting-row case.
     */
    public final int kind;
    public final FocusRequester rowState;
    public final Object label;
    public final Object items;
    public final Function1 selector;

    /**
     * Builds the setting-row variant (kind 1); label is the focus requester handed to the chooser
     * when items is Category.PinEnable.
     */
    public AnimatedListContent(Function1 selector, FocusRequester rowState, FocusRequester label, Category items) {
        this.kind = 1;
        this.selector = selector;
        this.rowState = rowState;
        this.label = label;
        this.items = items;
    }

    /**
     * Builds the entry-grid variant (kind 0); rowState is attached to the first entry card so
     * focus can be requested there.
     */
    public AnimatedListContent(Function0 label, List items, Function1 selector, FocusRequester rowState) {
        this.kind = 0;
        this.label = label;
        this.items = items;
        this.selector = selector;
        this.rowState = rowState;
    }

    /**
     * obj is the receiver scope, obj2 the Composer and obj3 the changed flags. Kind 0 only
     * null-checks the flags and emits its whole tree on each call, while kind 1 lets the composer
     * skip when the flags allow it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                Function0 dismiss = (Function0) this.label;
                List entries = (List) this.items;
                AnimatedVisibilityScope animatedVisibility = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                Intrinsics.checkNotNullParameter(animatedVisibility, "$this$AnimatedVisibility");
                // dismiss reaches the UI only through this dismissableSemantics modifier on the
                // outer box.
                Modifier backgroundModifier = androidx.compose.foundation.a_2.a(PressableKt.dismissableSemantics(androidx.compose.foundation.layout.a_2.c, dismiss), V.u_2.b(V.u_2.b, 0.35f), V.M_2.a);
                // Center alignment places the card in the middle of the box.
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                long keyHash = composer.getCompositeKeyHashCode();
                // The 64-bit composite key hash is folded to an int by XOR of its high and low
                // halves; e.g. 0x0000000100000002 gives 1 ^ 2 = 3. The same fold repeats for each
                // node below.
                int hash = (int) (keyHash ^ keyHash >>> 32);
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                // Each node follows the same sequence: start a reusable node, create it on first
                // insertion or reuse the existing one on recomposition, then set its measure
                // policy, composition locals, key hash and modifier. Every startReusableNode must
                // be matched by an endNode further down, in reverse order.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                C.b_2.D(composer, boxPolicy, setMeasurePolicy);
                Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                C.b_2.D(composer, localMap, setLocalMap);
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written on insertion or when the remembered value differs from
                // the freshly computed hash, so an unchanged hash is not set again.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
                    j1.a_2.r(hash, composer, hash, setKeyHash);
                }
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                C.b_2.D(composer, materialized, setModifier);
                Modifier.Companion modifierCompanion = Modifier.Companion;
                Modifier cardModifier = androidx.compose.foundation.layout.a_2.g(PressableKt.clickSemantics(androidx.compose.foundation.layout.a_2.s(modifierCompanion, 660)), 0.0f, 480, 1);
                // The value 28 goes both to settingsBackground and to the padding call on the
                // card.
                float cardPadding = 28;
                Modifier paddedCard = androidx.compose.foundation.layout.a_2.k(AerialSupport.settingsBackground(cardModifier, cardPadding), cardPadding);
                Arrangement.Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
                Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
                // The card stacks its children from the top, aligned to the start edge; the entry
                // column below reuses the same arrangement and alignment.
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
                long keyHash2 = composer.getCompositeKeyHashCode();
                int hash2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, paddedCard);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                C.b_2.D(composer, columnPolicy, setMeasurePolicy);
                C.b_2.D(composer, localMap2, setLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash2))) {
                    j1.a_2.r(hash2, composer, hash2, setKeyHash);
                }
                C.b_2.D(composer, materialized2, setModifier);
                DeviceHelper.drawMessage(s0.e_2.r(2131493291, composer), null, TextStyles.title, null, 0, false, 0, 0, composer, 384, 250);
                // An empty entry list picks a different summary string, and the chunk loop below
                // then emits no rows, leaving only the title and summary in the card.
                String summary = s0.e_2.r(entries.isEmpty() ? 2131493289 : 2131493290, composer);
                TextStyle bodyStyle = TextStyles.body;
                // rowGap serves twice: as a spacing argument under the summary here, and as the
                // horizontal spacing between cards in each row.
                float rowGap = 20;
                DeviceHelper.drawMessage(summary, androidx.compose.foundation.layout.a_2.o(modifierCompanion, 0.0f, 4, 0.0f, rowGap, 5), bodyStyle, null, 0, false, 0, 0, composer, 432, 248);
                // The weight is the constant 1.0, so this check passes and the entry column is
                // given weight 1 inside the card column.
                if (!(1.0f > 0.0d)) {
                    androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                Modifier weighted = S0.e_2.f0(new LayoutWeightElement(1.0f, false), S0.e_2.S(composer));
                float gridPadding = 8;
                Modifier gridModifier = androidx.compose.foundation.layout.a_2.l(weighted, gridPadding, gridPadding);
                MeasurePolicy gridPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
                long keyHash3 = composer.getCompositeKeyHashCode();
                int hash3 = (int) (keyHash3 ^ keyHash3 >>> 32);
                CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, gridModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                C.b_2.D(composer, gridPolicy, setMeasurePolicy);
                C.b_2.D(composer, localMap3, setLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash3))) {
                    j1.a_2.r(hash3, composer, hash3, setKeyHash);
                }
                C.b_2.D(composer, materialized3, setModifier);
                // The replace group wraps the variable number of rows so their slots stay grouped
                // when the entry count changes between compositions.
                composer.startReplaceGroup(-698620795);
                // entries are laid out in rows of four
                Iterator it = kotlin.collections.CollectionsKt.chunked(entries, 4).iterator();
                // rowIndex counts rows from 0; with 10 entries, chunked(4) yields rows of 4, 4 and
                // 2, so rowIndex takes 0, 1 and 2.
                int rowIndex = 0;
                while (it.hasNext()) {
                    int nextRowIndex = rowIndex + 1;
                    if (rowIndex < 0) {
                        S0.e_2.Z();
                        throw null;
                    }
                    List rowEntries = (List) it.next();
                    // Cards in a row are spaced by rowGap (20), and each row aligns them to the
                    // top.
                    Arrangement.Horizontal rowArrangement = s.e_2.g(rowGap);
                    Modifier rowModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, 0.0f, 0.0f, 0.0f, 18, 7);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, Alignment.Companion.getTop(), composer, 6);
                    long keyHash4 = composer.getCompositeKeyHashCode();
                    int hash4 = (int) (keyHash4 ^ keyHash4 >>> 32);
                    CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized4 = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 rowNodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    C.b_2.D(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    C.b_2.D(composer, localMap4, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 rowSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash4))) {
                        j1.a_2.r(hash4, composer, hash4, rowSetKeyHash);
                    }
                    C.b_2.D(composer, materialized4, ComposeUiNode.Companion.getSetModifier());
                    // A nested replace group holds the cards of one row and is closed before that
                    // row's node ends.
                    composer.startReplaceGroup(1987356935);
                    Iterator it2 = rowEntries.iterator();
                    int column = 0;
                    while (it2.hasNext()) {
                        int nextColumn = column + 1;
                        if (column < 0) {
                            S0.e_2.Z();
                            throw null;
                        }
                        AppEntry appEntry = (AppEntry) it2.next();
                        Function1 selector = this.selector;
                        // The bitwise | evaluates both changed checks on every pass instead of
                        // stopping at the first true one, so each check keeps its own composer
                        // slot in step.
                        boolean changed = composer.changed(selector) | composer.changedInstance(appEntry);
                        Object remembered = composer.rememberedValue();
                        // The click task is rebuilt only when the selector or entry changed, or
                        // the slot holds Composer.Companion.getEmpty().
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new StringActionTask(selector, appEntry, 10);
                            composer.updateRememberedValue(remembered);
                        }
                        // Only the card at row 0, column 0 receives rowState, so requesting focus
                        // on it lands on the first entry; every other card passes null. The card's
                        // content is an EntryCardContent for this entry, remembered as a
                        // composable lambda under a fixed key.
                        PressableKt.clickable((Function0) remembered, null, false, (rowIndex == 0 && column == 0) ? this.rowState : null, 1.1f, null, null, null, false, false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1296809803, true, new EntryCardContent(2, appEntry), composer, 54), composer, 24576, 998);
                        column = nextColumn;
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    rowIndex = nextRowIndex;
                }
                // Closing mirrors opening: the outer replace group first, then the entry column,
                // the card column and finally the outer box.
                composer.endReplaceGroup();
                composer.endNode();
                composer.endNode();
                composer.endNode();
                return Unit.INSTANCE;
            default:
                FocusRequester focusTarget = (FocusRequester) this.label;
                Category category = (Category) this.items;
                RowScope settingRow = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int changedFlags = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(settingRow, "$this$SettingRow");
                // The body runs when changedFlags & 17 differs from 16: flags 16 give 16, letting
                // the composer skip to the group end, while flags 0 give 0 and run the chooser.
                if (composer2.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
                    // The focus requester goes to the chooser only for Category.PinEnable; every
                    // other category gets null.
                    FocusRequester pinTarget = category != Category.PinEnable ? null : focusTarget;
                    SettingsScreenKt.showTwoOptionChooser(this.selector, this.rowState, pinTarget, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
