/*
 * Composable body with two modes, chosen by kind. Kind 1 comes from the first constructor and is a
 * lazy-grid item callback. It looks up the Pair at the given index, remembers an image state
 * produced from the item key, a semantics block and a click action, and calls clickable with a
 * nested kind-0 instance as its content. Kind 0 lays out a column holding a status indicator, fed
 * by that produced image state, above the item's second value as caption text. Both modes share
 * the selectedKeys set to decide whether an item's key counts as selected.
 */
package app.player;

import app.actions.ClickAction;
import app.aerial.uhd.GlassEnabledState;
import app.aerial.uhd.PressableKt;
import app.wallpaper.VideoBitmapCoroutine;
import androidx.compose.ui.ComposedModifierKt;
import app.compose.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import app.compose.SemanticsBlock;
import androidx.compose.runtime.State;
import kotlin.Pair;
import kotlin.Unit;
import app.font.TextStyles;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.graphics.ImageBitmap;
import lambdas.ComposableLambdas;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.update2.DeviceHelper;

import androidx.compose.ui.semantics.AppendedSemanticsElement;

import java.util.List;
import java.util.Set;

public final class PressableContentLambda implements Function4 {
    /**
     * 0 for the item body, 1 for the grid-item callback; set by whichever constructor ran and read
     * by the switch in invoke.
     */
    public final int kind;
    /**
     * The item list in kind 1, the item key string in kind 0.
     */
    public final Object content;
    public final boolean enabled;
    /**
     * A FocusRequester in kind 1, the item Pair in kind 0.
     */
    public final Object target;
    public final Set selectedKeys;
    /**
     * The selection callback in kind 1, the produced image state in kind 0.
     */
    public final Object payload;

    /**
     * Kind 1 constructor; target is later handed only to the item at index 0.
     */
    public PressableContentLambda(FocusRequester target, List items, Set selectedKeys, Function1 onSelect, boolean enabled) {
        this.kind = 1;
        this.content = items;
        this.enabled = enabled;
        this.target = target;
        this.selectedKeys = selectedKeys;
        this.payload = onSelect;
    }

    /**
     * Kind 0 constructor, called from kind 1 with the item key as title and the state produced for
     * that item.
     */
    public PressableContentLambda(Set selectedKeys, String title, boolean enabled, Pair item, MutableState imageState) {
        this.kind = 0;
        this.selectedKeys = selectedKeys;
        this.content = title;
        this.enabled = enabled;
        this.target = item;
        this.payload = imageState;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        Object content = this.content;
        // Marks set in dirty when the composer reports a changed argument: 4 for the first
        // argument, 32 for the second; 2 and 16 mean unchanged.
        int changedSecond = 32;
        int changedFirst = 4;
        Set selectedKeys = this.selectedKeys;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                // Item body: image preview above the title
                BoxScope boxScope = (BoxScope) object;
                GlassEnabledState state = (GlassEnabledState) object2;
                Composer composer = (Composer) object3;
                ((Number) object4).intValue();
                Intrinsics.checkNotNullParameter(boxScope, "$this$Pressable");
                Intrinsics.checkNotNullParameter(state, "state");
                Modifier.Companion modifierCompanion = Modifier.Companion;
                Modifier fillModifier = androidx.compose.foundation.layout.a_2.d(modifierCompanion, 1.0F);
                String key = (String) content;
                Pair item = (Pair) target;
                State imageState = (State) payload;
                // Column policy: children stacked from the top and aligned to the start.
                ColumnMeasurePolicy measurePolicy = (ColumnMeasurePolicy) ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                long keyHash = composer.getCompositeKeyHashCode();
                // Folds the 64-bit composite key hash into an int by XOR of its high and low
                // halves; e.g. 0x0000000100000002 gives 3.
                int hash = (int) (keyHash ^ keyHash >>> 32);
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillModifier);
                ComposeUiNode.Companion.getClass();
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                // Recomposition reuses the existing node; a new one is created only while
                // inserting.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeRuntime.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposeRuntime.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written on first insertion or when the remembered value differs,
                // so unchanged nodes are not updated again.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                    j1.a_2.r(hash, composer, hash, setKeyHash);
                }
                ComposeRuntime.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                CompositionLocal selectionLocal = SettingsScreenKt.LocalFormState;
                // Indicator receives the current image, the pressable's enabled state, whether
                // this key is in selectedKeys, and this instance's enabled flag.
                SettingsScreenKt.StatusIndicator((ImageBitmap) imageState.getValue(), state.getEnabled(), selectedKeys.contains(key), this.enabled, composer, 0, 0);
                DeviceHelper.text((String) item.getSecond(), androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0F, 4, 1), TextStyles.caption, null, 2,
                        false, 1, 0, composer, 1597872, 168);
                // Closes the node opened by startReusableNode; the two calls must stay paired.
                composer.endNode();
                return unit;
            }
            default: {
                // List item: one pressable entry per element of the list
                LazyGridItemScope itemScope = (LazyGridItemScope) object;
                int index = ((Number) object2).intValue();
                Composer composer = (Composer) object3;
                int changed = ((Number) object4).intValue();
                Function1 onSelect = (Function1) payload;
                int dirty;
                // The scope is compared only when the caller left bits 0-1 empty; changed marks 4,
                // unchanged marks 2.
                if ((changed & 6) == 0) {
                    dirty = changed | (!composer.changed(itemScope) ? 2 : changedFirst);
                } else {
                    dirty = changed;
                }
                // Same test for the index in bits 4-5, marking 32 or 16.
                if ((changed & 0x30) == 0) {
                    dirty |= !composer.changed(index) ? 16 : changedSecond;
                }
                // With changed 0 and neither argument changed, dirty is 2|16 = 18 and 18 & 0x93 =
                // 18, not 146, so the body runs; it can be skipped only when bit 128 is also set
                // and bit 1 is clear.
                if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    // The index must lie within the list; get throws otherwise.
                    Pair item = (Pair) ((List) content).get(index);
                    composer.startReplaceGroup(39367591);
                    String itemKey = (String) item.getFirst();
                    boolean enabled = this.enabled;
                    // The producer is rebuilt whenever enabled or the key changes, so a producer
                    // made for one key never serves another.
                    boolean invalid = composer.changed(enabled) | composer.changed(itemKey);
                    Object producer = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (invalid || producer == empty) {
                        producer = new VideoBitmapCoroutine(enabled, itemKey, null, 6);
                        composer.updateRememberedValue(producer);
                    }
                    // The state is keyed by itemKey, so its producer restarts when the key
                    // changes.
                    MutableState imageState = ComposeRuntime.produceState(composer, itemKey, (Function2) producer);
                    FocusRequester itemTarget = (FocusRequester) target;
                    // Only the first item takes the target
                    if (index != 0) {
                        itemTarget = null;
                    }
                    // changedInstance compares the set by identity, so editing the same set in
                    // place does not rebuild the semantics block; a new key does.
                    boolean semanticsInvalid = composer.changedInstance(selectedKeys) | composer.changed(itemKey);
                    Object semanticsValue = composer.rememberedValue();
                    if (semanticsInvalid || semanticsValue == empty) {
                        semanticsValue = new SemanticsBlock(selectedKeys, 5, itemKey);
                        composer.updateRememberedValue(semanticsValue);
                    }
                    Function1 semantics = (Function1) semanticsValue;
                    AppendedSemanticsElement element = new AppendedSemanticsElement(false, semantics);
                    // The click action is rebuilt when the callback or key changes, so it always
                    // reports this item's key.
                    boolean clickInvalid = composer.changed(onSelect) | composer.changed(itemKey);
                    Object clickValue = composer.rememberedValue();
                    if (clickInvalid || clickValue == empty) {
                        clickValue = new ClickAction(onSelect, 3, itemKey);
                        composer.updateRememberedValue(clickValue);
                    }
                    // Clickable gets the remembered click action, the semantics element and a
                    // focus target only for index 0; its content is a kind-0 lambda remembered
                    // under a fixed key and built from the same selectedKeys, enabled flag, item
                    // and image state.
                    PressableKt.clickable((Function0) clickValue, element, false, itemTarget, 1.02F, null, null, null, false, false,
                            ComposableLambdas.remember(-2022470598, new PressableContentLambda(this.selectedKeys, itemKey, this.enabled, item, imageState), composer),
                            composer, 24576, 996);
                    composer.endReplaceGroup();
                } else {
                    // Nothing changed, so the group composed earlier is kept as it was.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
