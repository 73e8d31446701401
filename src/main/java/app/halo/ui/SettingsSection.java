/*
 * Composes one settings tab inside a padded, center-aligned box whose content depends on the
 * selected Tab. invoke follows the composable calling convention: it skips when the composer
 * allows. Otherwise it emits a layout node by hand in a fixed order (start the node, create or
 * reuse it, then set the measure policy, composition locals, key hash and modifier), composes the
 * tab's screen and closes the node. Tab 0 shows a clock panel while restrictions are active and
 * the settings page otherwise; tabs 1 to 4 each map to one screen function.
 */
package app.halo.ui;

import androidx.compose.runtime.Composer;
import app.compose.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import app.family.RestrictionManager;
import app.launcher.SourcesViewModel;
import app.launcher.Tab;

import androidx.compose.foundation.layout.a_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import helpers.DrawStateRestorer;
import kotlin.jvm.internal.Intrinsics;
import app.coroutines.IllegalGlyphException;
import java.time.LocalDateTime;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import modifier.ModifierCompanion;
import modifier.ModifierUtils;
import androidx.compose.ui.node.ComposeUiNode;
import node.ComposeNodeSetters;
import kotlin.jvm.functions.Function0;
import app.player.SettingsScreenKt;

public final class SettingsSection implements Function2 {
    public final boolean compact;
    public final Tab tab;
    public final SourcesViewModel viewModel;
    public final MutableState currentTime;
    public final boolean expanded;
    public final Function1 callback;
    public final boolean showDivider;

    public SettingsSection(boolean compact, Tab tab, SourcesViewModel sourcesViewModel, MutableState mutableState, boolean expanded, Function1 function1, boolean showDivider) {
        this.compact = compact;
        this.tab = tab;
        this.viewModel = sourcesViewModel;
        this.currentTime = mutableState;
        this.expanded = expanded;
        this.callback = function1;
        this.showDivider = showDivider;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Skips the whole body when the low two bits of the flags are 2 and the composer permits
        // skipping. skipToGroupEnd then moves past this group's recorded content.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Compact layouts pad by 2 instead of 16.
        Modifier padding = a_2.k(ModifierCompanion.INSTANCE, this.compact ? (float) 2 : 16);
        MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
        // composite key hash folded into an int
        long keyHashLong = composer.getCompositeKeyHashCode();
        // For example, a hash of 0x0000000100000002 folds to 1 XOR 2, which is 3.
        int keyHash = (int) (keyHashLong ^ (keyHashLong >>> 32));
        CompositionLocalMap currLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier materialize = ModifierUtils.materialize(composer, padding);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeNodeSetters.Constructor;
        composer.startReusableNode();
        // A node is created only while inserting; on recomposition the existing node is reused and
        // only the setters below update it.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ComposerKt.set(composer, boxMeasurePolicy, ComposeNodeSetters.SetMeasurePolicy);
        ComposerKt.set(composer, currLocalMap, ComposeNodeSetters.SetResolvedCompositionLocals);
        Function2 nodeUpdater = ComposeNodeSetters.SetCompositeKeyHash;
        // The key hash is written only while inserting or when the remembered value differs, so an
        // unchanged hash is not written again.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
            DrawStateRestorer.restoreSlot(keyHash, composer, keyHash, nodeUpdater);
        }
        ComposerKt.set(composer, materialize, ComposeNodeSetters.SetModifier);
        // Each branch sits in its own replace group with its own key, so switching tabs replaces
        // the earlier content instead of matching it up.
        switch (this.tab.ordinal()) {
            case 0:
                composer.startReplaceGroup(-1019823303);
                if (RestrictionManager.isRestricting()) {
                    composer.startReplaceGroup(-1019822706);
                    SettingsScreenKt.clockPanel(this.viewModel, (LocalDateTime) this.currentTime.getValue(), this.expanded, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1019819955);
                    // expanded is passed for two parameters of settingsPage.
                    SettingsScreenKt.settingsPage(this.viewModel, this.expanded, this.expanded, this.callback, composer, 0);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                break;
            case 1:
                composer.startReplaceGroup(-1019816004);
                SettingsScreenKt.inputList(this.viewModel, this.expanded, this.showDivider, this.callback, composer, 0);
                composer.endReplaceGroup();
                break;
            case 2:
                composer.startReplaceGroup(-1019812377);
                SettingsScreenKt.homeScreen(this.viewModel, this.expanded, composer, 0);
                composer.endReplaceGroup();
                break;
            case 3:
                composer.startReplaceGroup(-1019809632);
                SettingsScreenKt.networkPage(this.viewModel, this.expanded, composer, 0);
                composer.endReplaceGroup();
                break;
            case 4:
                composer.startReplaceGroup(-1019807137);
                SettingsScreenKt.mainMenu(this.viewModel, this.expanded, composer, 0);
                composer.endReplaceGroup();
                break;
            default:
                composer.startReplaceGroup(-1019825145);
                composer.endReplaceGroup();
                // An ordinal beyond 4 closes its empty group and then throws, so endNode is never
                // reached.
                throw new IllegalGlyphException();
        }
        // Closes the node started above, after the chosen tab's content has been composed into it.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
