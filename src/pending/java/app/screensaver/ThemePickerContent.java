/*
 * Supplies the bodies of two option dialogs and a backdrop wrapper, chosen by index. Branches 0
 * and 1 each emit a top-aligned column with a title and then one option row per choice. The row
 * matching the current AppSettings value gets the Check icon, the checkedIcon style and a ✓ mark;
 * every other row gets the Info icon. Clicking a row runs an action object remembered in the
 * composer and built from the choice and onSelected. Branch 0 lists EffectMode values and ends
 * with a caption, branch 1 lists integer options, and any other index delegates to Backdrop.
 */
package app.screensaver;

import app.aerial.media.ComposeConstants;
import app.aerial.media.ComposeUpdater;
import app.aerial.media.Composer;
import app.aerial.media.CompositionContext;
import app.aerial.media.EmptyComposeValue;
import app.cec.DelayedTask;
import app.peltedex.AppSettings;
import app.peltedex.EffectMode;
import app.frost.DialogSurface;
import app.frost.LiquidGlassDefaults;
import app.launcher.BranchedAction;
import app.wallpaper.PreviewCard;
import collections.ArraysKt;
import composeutil.ComposeHelper;
import core.Pair2;
import core.Unit;
import focus.ContentStyle;
import functions.Function0;
import functions.Function2;
import intrinsics.Intrinsics;
import layout.Box;
import layout.BoxMeasureResult;
import node.ComposeDefaults;
import node.ComposeDelegate;
import node.ComposeEntryPoint;
import node.ComposeNodeSetters;
import resources.ResultKt;
import text.Text;
import textlayout.TextStyle;
import theme.ButtonColors;
import theme.ColorHolder;
import theme.Icon;
import ui.Alignment;
import ui.ComposedModifier;
import ui.Modifier;
import ui.ModifierCompanion;

import java.util.List;

/**
 * checkedIcon styles only the selected row in the dialogs and is passed straight through in the
 * backdrop branch.
 */
public final class ThemePickerContent implements Function2 {
    public final int index;
    public final ContentStyle checkedIcon;
    public final Function0 onSelected;

    /**
     * Always sets index 2, the backdrop branch; the int argument does not affect it.
     */
    public ThemePickerContent(ContentStyle checkedIcon, Function0 onSelected, int i) {
        this.index = 2;
        this.checkedIcon = checkedIcon;
        this.onSelected = onSelected;
    }

    /**
     * The index comes from the int, so 0 and 1 select the dialogs and any other value selects the
     * backdrop.
     */
    public ThemePickerContent(Function0 function0, ContentStyle playlistIconSlot, int i) {
        this.index = i;
        this.onSelected = function0;
        this.checkedIcon = playlistIconSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer2 = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // Renders unless the flags masked with 3 equal 2 and shouldCompose declines;
                // skipping keeps the previous output through skipToGroupEnd.
                if (composer2.shouldCompose(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // Branch 1 builds the same modifier chain with 300 in place of 320; the rest
                    // of the panel setup is shared.
                    Modifier modifierK = androidx.compose.foundation.layout.a_2.l(LiquidGlassDefaults.glassPanel(DialogSurface.background(androidx.compose.foundation.layout.a_2.t(ModifierCompanion.Instance, 320)), 20, false, null, 22), 16);
                    BoxMeasureResult boxMeasureResultA = Box.columnPolicy(layout.Alignment.top, Alignment.columnAlignment, composer2, 0);
                    long j = composer2.compoundKeyHash;
                    // XORs the two halves of the key hash into an int, which is written below only
                    // on insert or when it differs.
                    int i = (int) (j ^ (j >>> 32));
                    CompositionContext compositionContextL = composer2.currentLocalMap();
                    Modifier modifierB = ComposedModifier.materialize(composer2, modifierK);
                    ComposeDefaults.instance.getClass();
                    ComposeEntryPoint composeEntryPoint = ComposeNodeSetters.constructor;
                    composer2.startReusableNode();
                    // Creates the column node while inserting and reuses it otherwise, then sets
                    // the policy, locals, key hash and modifier.
                    if (composer2.inserting) {
                        composer2.createNode(composeEntryPoint);
                    } else {
                        composer2.useNode();
                    }
                    ComposeUpdater.set(composer2, boxMeasureResultA, ComposeNodeSetters.setMeasurePolicy);
                    ComposeUpdater.set(composer2, compositionContextL, ComposeNodeSetters.setLocals);
                    ComposeDelegate composeDelegate = ComposeNodeSetters.setKeyHash;
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), i)) {
                        ComposeHelper.updateKeyHash(i, composer2, i, composeDelegate);
                    }
                    ComposeUpdater.set(composer2, modifierB, ComposeNodeSetters.setModifier);
                    String strY = ResultKt.stringResource(2131493550, composer2);
                    TextStyle textStyle = ColorHolder.titleStyle;
                    Text.render(strY, androidx.compose.foundation.layout.a_2.l(ModifierCompanion.Instance, 14), textStyle, null, 0, false, 0, 0, composer2, 48, 1016);
                    // The option rows sit in their own replace group, which closes after the loop
                    // and before the caption.
                    composer2.startReplaceGroup(56434620);
                    // Rows appear in the listed order Lite, Auto, Full, each paired with its label
                    // resource.
                    Pair2[] pair2Arr = {new Pair2(EffectMode.Lite, 2131493555), new Pair2(EffectMode.Auto, 2131493551), new Pair2(EffectMode.Full, 2131493553)};
                    EmptyComposeValue emptyComposeValue = ComposeConstants.Empty;
                    Icon icon = Icon.Info;
                    Icon icon2 = Icon.Check;
                    for (Pair2 pair22 : (List<Pair2>) ArraysKt.asList(pair2Arr)) {
                        EffectMode mode = (EffectMode) pair22.first;
                        int labelRes = ((Number) pair22.second).intValue();
                        AppSettings appSettings_ = AppSettings.settingsInstance;
                        // effectMode() is read once per row, and only the mode equal to it is
                        // marked, so at most one row shows as checked.
                        boolean zA = AppSettings.effectMode() == mode;
                        Icon iconSlot = zA ? icon2 : icon;
                        String strY2 = ResultKt.stringResource(labelRes, composer2);
                        // Keyed on the mode's ordinal and the callback; the bitwise | runs both
                        // changed calls so each key is recorded.
                        boolean zD = composer2.changed(mode.ordinal()) | composer2.changed(this.onSelected);
                        Object objP = composer2.rememberedValue();
                        if (zD || objP == emptyComposeValue) {
                            // A new BranchedAction is built only on first composition or when a
                            // key changed; otherwise the remembered one is reused, so the click
                            // handler stays the same object across passes.
                            objP = new BranchedAction(mode, 8, this.onSelected);
                            composer2.updateRememberedValue(objP);
                        }
                        // The Check icon, the checkedIcon style and the ✓ mark go only to the
                        // selected row; the other rows get the Info icon and nulls.
                        PreviewCard.optionItem(iconSlot, strY2, (Function0) objP, null, zA ? this.checkedIcon : null, false, zA ? "✓" : null, 0.0f, 0.0f, composer2, 0, 424);
                    }
                    composer2.end(false);
                    String strY3 = ResultKt.stringResource(2131493554, composer2);
                    // The caption uses captionStyle recolored with the secondary text color.
                    TextStyle textStyleA = TextStyle.copy(ColorHolder.captionStyle, ButtonColors.secondaryText, 0L, null, null, 0L, null, 0, 0L, 16777214);
                    Text.render(strY3, androidx.compose.foundation.layout.a_2.m(ModifierCompanion.Instance, 14, 8), textStyleA, null, 0, false, 0, 0, composer2, 48, 1016);
                    // Closes the column node opened at the start of this branch.
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.Instance;
            case 1:
                Composer composer3 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                if (composer3.shouldCompose(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    Modifier modifierK2 = androidx.compose.foundation.layout.a_2.l(LiquidGlassDefaults.glassPanel(DialogSurface.background(androidx.compose.foundation.layout.a_2.t(ModifierCompanion.Instance, 300)), 20, false, null, 22), 16);
                    BoxMeasureResult boxMeasureResultA2 = Box.columnPolicy(layout.Alignment.top, Alignment.columnAlignment, composer3, 0);
                    long j2 = composer3.compoundKeyHash;
                    int i3 = (int) (j2 ^ (j2 >>> 32));
                    CompositionContext compositionContextL2 = composer3.currentLocalMap();
                    Modifier modifierB2 = ComposedModifier.materialize(composer3, modifierK2);
                    ComposeDefaults.instance.getClass();
                    ComposeEntryPoint composeEntryPoint2 = ComposeNodeSetters.constructor;
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(composeEntryPoint2);
                    } else {
                        composer3.useNode();
                    }
                    ComposeUpdater.set(composer3, boxMeasureResultA2, ComposeNodeSetters.setMeasurePolicy);
                    ComposeUpdater.set(composer3, compositionContextL2, ComposeNodeSetters.setLocals);
                    ComposeDelegate composeDelegate2 = ComposeNodeSetters.setKeyHash;
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), i3)) {
                        ComposeHelper.updateKeyHash(i3, composer3, i3, composeDelegate2);
                    }
                    ComposeUpdater.set(composer3, modifierB2, ComposeNodeSetters.setModifier);
                    Text.render(ResultKt.stringResource(2131492984, composer3), androidx.compose.foundation.layout.a_2.l(ModifierCompanion.Instance, 14), ColorHolder.titleStyle, null, 0, false, 0, 0, composer3, 48, 1016);
                    composer3.startReplaceGroup(534660624);
                    // Options are listed in the order 3, 0, 1, 2, each with its label resource;
                    // the first value of each pair is what gets compared with selectedOption().
                    for (Pair2 pair23 : (List<Pair2>) ArraysKt.asList(new Pair2[]{new Pair2(3, 2131492979), new Pair2(0, 2131492985), new Pair2(1, 2131492980), new Pair2(2, 2131492976)})) {
                        int modeValue = ((Number) pair23.first).intValue();
                        int labelRes2 = ((Number) pair23.second).intValue();
                        AppSettings appSettings_2 = AppSettings.settingsInstance;
                        // selectedOption() is read separately for the icon, the style slot and the
                        // ✓ mark of each row.
                        Icon iconSlot2 = modeValue == AppSettings.selectedOption() ? Icon.Check : Icon.Info;
                        String strY4 = ResultKt.stringResource(labelRes2, composer3);
                        boolean zD2 = composer3.changed(modeValue) | composer3.changed(this.onSelected);
                        Object objP2 = composer3.rememberedValue();
                        if (zD2 || objP2 == ComposeConstants.Empty) {
                            // The DelayedTask carries the option value and onSelected, and is
                            // rebuilt only when the value or the callback changed.
                            objP2 = new DelayedTask(modeValue, this.onSelected, 1);
                            composer3.updateRememberedValue(objP2);
                        }
                        PreviewCard.optionItem(iconSlot2, strY4, (Function0) objP2, null, modeValue == AppSettings.selectedOption() ? this.checkedIcon : null, false, modeValue == AppSettings.selectedOption() ? "✓" : null, 0.0f, 0.0f, composer3, 0, 424);
                    }
                    // Branch 1 has no caption: it closes the options group and then the column.
                    composer3.end(false);
                    composer3.end(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.Instance;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Passes the stored style and callback to Backdrop with updateFlags(7).
                LauncherScreensKt.Backdrop(this.checkedIcon, this.onSelected, composer4, ComposeUpdater.updateFlags(7));
                return Unit.Instance;
        }
    }
}
