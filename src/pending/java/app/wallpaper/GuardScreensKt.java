/*
 * Builds Compose screens for an audience-restriction feature. The screens are a three-column grid
 * of selectable apps, an animated prompt overlay, an animated candidate picker keyed by audience
 * kind, and a settings panel, together with the buttons and rows they are assembled from.
 * GuardSettingsContent reads RestrictionManager, its rules and its desktop, and lays out
 * SettingRow entries inside a card, followed by a status line and a row of OptionButton actions;
 * every row's focus callback is bound to one shared status state that the status line renders.
 * Each composable opens a restart group, folds per-argument change checks into a dirty mask, then
 * either emits its nodes or skips to the group end, and finally hands the recompose scope a block
 * carrying the same arguments. Remembered callbacks are rebuilt only when the values they capture
 * change, so their identity stays stable across recompositions.
 */
package app.wallpaper;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import animation.EnterTransition;
import animation.ExitTransition;
import animation.FocusFactory;
import animation.TransitionFactory;
import animspec.AnimationRunner;
import animspec.Easing;
import app.peltedex.AudienceKind;
import app.peltedex.FamilyDesktop;
import app.peltedex.PromptState;
import app.peltedex.RestrictedRules;
import app.peltedex.RestrictionManager;
import app.fonts.FontLambda;
import app.guard.GuardUtils;
import app.guard.LauncherPickerFunction;
import app.launcher.StateSetter;
import app.orchard.tv.guard.HomeGuardService;
import app.screensaver.IconButtonBlock;
import app.screensaver.IconLabelContent;
import app.screensaver.IconRowContent;
import app.screensaver.SettingsContent;
import apps.AppEntry;
import base.UnitValue;
import callbacks.Callback0;
import callbacks.Callback1;
import callbacks.Callback2;
import checks.Checks;
import collections.ListOps;
import compose.ComposeHelpers;
import focus.FocusTarget;
import graphics.ColorUtil;
import helpers.NodeHelpers;
import island.EventLambda;
import island.LabelLambda;
import island.MediaObserverTask;
import island.ScreenContentLambda;
import island.ThemeLambda;
import island.ToggleLambda;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import layout.Arrangements;
import layout.Boxes;
import layout.ColumnPolicy;
import layout.Columns;
import layout.RowPolicy;
import layout.RowScopeInstance;
import layout.Rows;
import layout.SpacedArrangement;
import layout.VerticalArrangement;
import measure.MeasurePolicy;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeOps;
import require.Requirements;
import app.aerial.media.Composer;
import runtime.Composers;
import runtime.EmptyValue;
import runtime.LocalValues;
import app.aerial.media.MutableState;
import app.aerial.media.RecomposeScope;
import runtime.Updater;
import spacing.SettingsPadding;
import text.Texts;
import textstyle.TextStyle;
import theme.Motion;
import theme.Palette;
import theme.ThemeIcon;
import theme.Typography;
import ui.Alignments;
import ui.EmptyModifier;
import ui.HorizontalAlignment;
import ui.Materializer;
import ui.Modifier;
import ui.VerticalAlignment;
import widgets.CardDefaults;
import widgets.Cards;
import widgets.FocusCards;
import widgets.PressableContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static members; being abstract, it is never instantiated directly.
 */
public abstract class GuardScreensKt {
   /**
    * The three option lists are filled once by the static initializer below and each begins with
    * 0; as public static final fields, every caller shares the same list instances.
    */
   public static final List limitOptions;
   public static final List scheduleOptions;
   public static final List snoozeOptions;

   static {
      Integer zero = 0;
      Integer thirty = 30;
      limitOptions = ComposeHelpers.listOf(new Integer[]{zero, thirty, 60, 90});
      scheduleOptions = ComposeHelpers.listOf(new Integer[]{zero, 1200, 1260});
      snoozeOptions = ComposeHelpers.listOf(new Integer[]{zero, 10, 20, thirty});
   }

   /**
    * Renders a card with a header counting selectedIds, a hint line, and a scrollable grid of apps
    * with three per row. Tapping a cell calls onToggle through a remembered MediaObserverTask that
    * also captures the entry and enabled. Grid order follows apps, while the position handed to
    * each cell's content is that app's index in selectedIds.
    */
   public static final void AppGrid(List apps, List selectedIds, boolean enabled, Callback1 onToggle, Modifier modifier, Composer composer, int changed) {
      HorizontalAlignment start = Alignments.start;
      composer.startRestartGroup(-77569925);
      // Each argument owns a 3-bit slot starting at bit 1: 4, 32, 256, 2048 and 16384 mark a
      // changed argument, and 2, 16, 128, 1024 and 8192 mark an unchanged one. The caller's
      // changed bits are ORed in as well.
      int dirty = changed | (composer.changedInstance(apps) ? 4 : 2) | (composer.changedInstance(selectedIds) ? 32 : 16) | (composer.changedBoolean(enabled) ? 256 : 128) | (composer.changedInstance(onToggle) ? 2048 : 1024)
            | (composer.changed(modifier) ? 16384 : 8192);
      // The second argument is false only when every slot sampled by 0x2493 reads unchanged and
      // bit 0 is clear, since 9362 = 2+16+128+1024+8192. Otherwise the body runs and recomposes.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
         int token = CardDefaults.token;
         Modifier cardModifier = androidx.compose.foundation.layout.a_2.l(Cards.cardBackground(modifier, ColorUtil.color(1613712240), 14), 12);
         ColumnPolicy columnPolicy = Columns.columnPolicy(Arrangements.top, start, composer, 0);
         long keyHash = composer.compoundKeyHash;
         // Folds the 64-bit compound key into an int by XORing its high and low halves; for
         // example, 0x0000000100000002 gives 3.
         int hash = (int) (keyHash ^ keyHash >>> 32);
         LocalValues localMap = composer.currentLocalMap();
         Modifier materialized = Materializer.materialize(composer, cardModifier);
         UiNode.COMPANION.getClass();
         NodeFactory factory = UiNodeOps.constructor;
         // Node emission creates the node on first insertion and otherwise reuses the existing one
         // at this position. The setters that follow must come after this step so they apply to
         // that node.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         Updater.set(composer, columnPolicy, UiNodeOps.setMeasurePolicy);
         Updater.set(composer, localMap, UiNodeOps.setLocalMap);
         NodeSetter setKeyHash = UiNodeOps.setKeyHash;
         // The key hash is written only on insertion or when the remembered value differs, which
         // avoids a redundant write on every recomposition.
         if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), hash)) {
            NodeHelpers.setCompositeKeyHash(hash, composer, hash, setKeyHash);
         }
         Updater.set(composer, materialized, UiNodeOps.setModifier);
         // The header counts every entry of selectedIds, including ids that match no entry in
         // apps.
         Texts.text(ComposeHelpers.stringResourceArgs(2131493285, new Object[]{selectedIds.size()}, composer), null, Typography.header, null, 0, false, 0, 0, composer, 0,
               1018);
         // 1 when a selected app has an icon
         int hasSelectedIcon;
         // The labelled blocks work as an early exit: a match breaks out of both with 1, while
         // exhausting the iterator or an empty list falls through to 0.
         found: {
            notFound: {
               if (apps == null || !apps.isEmpty()) {
                  Iterator iterator = apps.iterator();
                  AppEntry entry;
                  do {
                     if (!iterator.hasNext()) {
                        break notFound;
                     }
                     entry = (AppEntry) iterator.next();
                  } while (entry.icon == null || !selectedIds.contains(entry.id));
                  hasSelectedIcon = 1;
                  break found;
               }
            }
            hasSelectedIcon = 0;
         }
         // The hint string and its colour follow the same flag: accent when a selected app has an
         // icon, secondary otherwise.
         String hint = ComposeHelpers.stringResource(hasSelectedIcon != 0 ? 2131493325 : 2131493286, composer);
         TextStyle hintStyle = TextStyle.copy(Typography.small, hasSelectedIcon != 0 ? Palette.accent : Palette.secondary, 0L, null, null, 0L, null, 0, 0L, 16777214);
         EmptyModifier base = EmptyModifier.INSTANCE;
         Texts.text(hint, androidx.compose.foundation.layout.a_2.p(base, 0.0F, 2, 0.0F, 8, 5), hintStyle, null, 2, false, 2, 0, composer,
               1597488, 936);
         if (!(1.0F > 0.0)) {
            Requirements.fail("invalid weight; must be greater than zero");
         }
         // Weight 1 with fill true lets the grid take the space left in the card after the two
         // text lines. The scroll state is remembered, so the scroll position survives
         // recomposition.
         Modifier gridModifier = ComposeHelpers.verticalScroll(new LayoutWeightElement(1.0F, true), ComposeHelpers.rememberScrollState(composer));
         float gridPadding = 6;
         Modifier paddedGrid = androidx.compose.foundation.layout.a_2.m(gridModifier, gridPadding, gridPadding);
         ColumnPolicy gridPolicy = Columns.columnPolicy(Arrangements.top, start, composer, 0);
         long gridKeyHash = composer.compoundKeyHash;
         int gridHash = (int) (gridKeyHash ^ gridKeyHash >>> 32);
         LocalValues gridLocalMap = composer.currentLocalMap();
         Modifier gridMaterialized = Materializer.materialize(composer, paddedGrid);
         UiNode.COMPANION.getClass();
         NodeFactory gridFactory = UiNodeOps.constructor;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(gridFactory);
         } else {
            composer.useNode();
         }
         Updater.set(composer, gridPolicy, UiNodeOps.setMeasurePolicy);
         Updater.set(composer, gridLocalMap, UiNodeOps.setLocalMap);
         NodeSetter gridSetKeyHash = UiNodeOps.setKeyHash;
         if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), gridHash)) {
            NodeHelpers.setCompositeKeyHash(gridHash, composer, gridHash, gridSetKeyHash);
         }
         Updater.set(composer, gridMaterialized, UiNodeOps.setModifier);
         // This replace group wraps the variable number of rows so the composer matches them by
         // position across recompositions.
         composer.startReplaceGroup(-837987926);
         // Rows of three apps each
         ArrayList rows = ListOps.chunked(apps, 3);
         int size = rows.size();
         int index = 0;
         // The loop is indexed over the chunk list, and each chunk emits exactly one row node.
         while (index < size) {
            Object item = rows.get(index);
            index++;
            List row = (List) item;
            SpacedArrangement spacing = Arrangements.spacedBy(9);
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.a_2.d(base, 1.0F),
                  0.0F, 0.0F, 0.0F, 10, 7);
            // Cards in a row are spaced 9 apart and aligned to the top.
            RowPolicy rowPolicy = Rows.rowPolicy(spacing, Alignments.top, composer, 6);
            long rowKeyHash = composer.compoundKeyHash;
            int rowHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
            LocalValues rowLocalMap = composer.currentLocalMap();
            Modifier rowMaterialized = Materializer.materialize(composer, rowModifier);
            UiNode.COMPANION.getClass();
            NodeFactory rowFactory = UiNodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(rowFactory);
            } else {
               composer.useNode();
            }
            Updater.set(composer, rowPolicy, UiNodeOps.setMeasurePolicy);
            Updater.set(composer, rowLocalMap, UiNodeOps.setLocalMap);
            NodeSetter rowSetKeyHash = UiNodeOps.setKeyHash;
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), rowHash)) {
               NodeHelpers.setCompositeKeyHash(rowHash, composer, rowHash, rowSetKeyHash);
            }
            Updater.set(composer, rowMaterialized, UiNodeOps.setModifier);
            // The cards get their own replace group, closed before the filler group opens, so the
            // card count and the filler count can vary independently.
            composer.startReplaceGroup(696064779);
            Iterator iterator = row.iterator();
            while (true) {
               boolean hasNext = iterator.hasNext();
               // This value is reset on every pass; the weight below is coerced down to it, which
               // leaves 1.0 unchanged.
               float maxWeight = Float.MAX_VALUE;
               if (!hasNext) {
                  break;
               }
               AppEntry entry = (AppEntry) iterator.next();
               // indexOf returns -1 for an unselected app, and a duplicated id in selectedIds
               // yields its first position.
               int position = selectedIds.indexOf(entry.id);
               // Bits 0x1c00 hold onToggle's slot and bits 0x380 hold enabled's slot. The
               // remembered click is rebuilt when either slot reads changed (2048 or 256) or when
               // this entry is a different instance.
               boolean invalid = (dirty & 0x1c00) == 2048 | (dirty & 0x380) == 256 | composer.changedInstance(entry);
               Object rememberedClick = composer.rememberedValue();
               // Composers.EMPTY marks a slot that has never been written, which happens on the
               // first composition of this cell.
               if (invalid || rememberedClick == Composers.EMPTY) {
                  // Because enabled is captured in the task, a change of enabled must rebuild it,
                  // and the 256 check in the invalid flag does that.
                  rememberedClick = new MediaObserverTask(1, onToggle, entry, enabled);
                  composer.updateRememberedValue(rememberedClick);
               }
               Callback0 onClick = (Callback0) rememberedClick;
               if (!(1.0F > 0.0)) {
                  Requirements.fail("invalid weight; must be greater than zero");
               }
               // Each card has weight 1 with fill true, which gives every cell in a row an equal
               // width. The content is a lambda remembered under a fixed group key.
               FocusCards.focusCard(onClick, new LayoutWeightElement(maxWeight = !(1.0F > Float.MAX_VALUE) ? 1.0F : maxWeight, true), false, null,
                     1.02F, null, null, null, false, false, ComposableLambdas.remember(-1269692108, new PressableContent(entry, position, 1), composer),
                     composer, 24576, 1004);
            }
            composer.end(false);
            composer.startReplaceGroup(696124372);
            // Fill the last row with empty cells
            int missing = 3 - row.size();
            for (int filler = 0; filler < missing; filler++) {
               if (!(1.0F > 0.0)) {
                  Requirements.fail("invalid weight; must be greater than zero");
               }
               SettingsPadding.Spacer(composer, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
            }
            composer.end(false);
            // Closes the row node opened by startReusableNode for this chunk.
            composer.end(true);
         }
         // Three closes unwind in reverse order: the rows replace group, then the grid column
         // node, then the card column node.
         composer.end(false);
         composer.end(true);
         composer.end(true);
      } else {
         // Nothing changed and skipping is allowed, so the previous output is kept.
         composer.skipToGroupEnd();
      }
      // A null scope means no recompose scope was recorded. Otherwise the scope receives a block
      // built from the same arguments and the caller's changed flags, not the computed dirty mask.
      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new AppGridBlock(apps, selectedIds, enabled, onToggle, modifier, changed);
      }
   }

   /**
    * Animates a prompt in and out. The prompt is visible while prompt is non-null, with specs 300
    * for enter and 220 for exit using the Motion easing. During the exit, the content draws from
    * lastPrompt, which holds the last non-null prompt. busy switches off the back handler and is
    * also passed into the content along with the callbacks.
    */
   public static final void AnimatedPrompt(PromptState prompt, boolean busy, Callback1 onParent, Callback0 onLeave, Composer composer, int changed) {
      Checks.checkParameterNotNull(onParent, "onParent");
      Checks.checkParameterNotNull(onLeave, "onLeave");
      composer.startRestartGroup(-1563146910);
      int dirty = changed | (composer.changed(prompt) ? 4 : 2) | (composer.changedBoolean(busy) ? 32 : 16) | (composer.changedInstance(onParent) ? 256 : 128);
      // 1170 = 2+16+128+1024 is the all-unchanged pattern for the slots that 0x493 samples.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         Object remembered = composer.rememberedValue();
         EmptyValue empty = Composers.EMPTY;
         if (remembered == empty) {
            // The state is seeded with the first prompt, which may be null; later non-null prompts
            // overwrite it.
            remembered = Updater.mutableStateOf(prompt);
            composer.updateRememberedValue(remembered);
         }
         // Keeps the last prompt so it stays visible while animating out
         MutableState lastPrompt = (MutableState) remembered;
         if (prompt != null) {
            // The state is written during composition only when prompt is non-null, so a null
            // prompt never clears it.
            lastPrompt.setValue(prompt);
         }
         // changedBoolean on visibility acts as the remember key. Each switch between shown and
         // hidden replaces flag with a fresh false state, so nothing the content stored in flag
         // carries over to the next prompt.
         boolean shownChanged = composer.changedBoolean(prompt != null);
         Object rememberedFlag = composer.rememberedValue();
         if (shownChanged || rememberedFlag == empty) {
            rememberedFlag = Updater.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(rememberedFlag);
         }
         MutableState flag = (MutableState) rememberedFlag;
         // Back is intercepted only while a prompt is shown and nothing is busy.
         boolean backEnabled = prompt != null && !busy;
         Object rememberedBack = composer.rememberedValue();
         // This callback is remembered once with no key, so the back callback instance never
         // changes.
         if (rememberedBack == empty) {
            rememberedBack = new ValueFactory(1);
            composer.updateRememberedValue(rememberedBack);
         }
         ComposeHelpers.backHandler(backEnabled, (Callback0) rememberedBack, composer, 48);
         boolean visible = prompt != null;
         Easing easing = Motion.easing;
         EnterTransition enter = TransitionFactory.enter(AnimationRunner.spec(300, 2, easing), 2);
         ExitTransition exit = TransitionFactory.exit(AnimationRunner.spec(220, 2, easing), 2);
         // The content captures the flag and lastPrompt states rather than prompt itself, which is
         // what lets it keep drawing while visible is already false.
         ComposableLambda content = ComposableLambdas.remember(-944824950, new PromptContent(onParent, busy, flag, lastPrompt, onLeave), composer);
         androidx.compose.animation.b_2.c(visible, androidx.compose.foundation.layout.a_2.c, enter, exit, null, content, composer, 196656,
               16);
      } else {
         composer.skipToGroupEnd();
      }
      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ContentEffect(prompt, busy, onParent, onLeave, changed);
      }
   }

   /**
    * Shows an animated candidate picker while kind is non-null. shownKind remembers the last
    * non-null kind, starting at Kids, so the content still has a kind to show during the exit.
    * dismiss wraps onDismiss together with shownKind and serves both the back handler and the
    * content.
    */
   public static final void CandidatePicker(AudienceKind kind, List candidates, Callback1 onStart, Callback2 onStartup, Callback1 onDismiss, Composer composer,
         int changed) {
      Checks.checkParameterNotNull(candidates, "candidates");
      Checks.checkParameterNotNull(onStart, "onStart");
      Checks.checkParameterNotNull(onStartup, "onStartup");
      Checks.checkParameterNotNull(onDismiss, "onDismiss");
      composer.startRestartGroup(495004941);
      // A null kind is encoded as ordinal -1, so it still produces a comparable int for the change
      // check.
      int dirty = changed | (composer.changedInt(kind == null ? -1 : kind.ordinal()) ? 4 : 2) | (composer.changedInstance(candidates) ? 32 : 16)
            | (composer.changedInstance(onStart) ? 256 : 128) | (composer.changedInstance(onStartup) ? 2048 : 1024) | (composer.changedInstance(onDismiss) ? 16384 : 8192);
      int one = 1;
      if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
         Object remembered = composer.rememberedValue();
         EmptyValue empty = Composers.EMPTY;
         if (remembered == empty) {
            // The initial value is Kids when the first kind is null, so shownKind never holds
            // null.
            remembered = Updater.mutableStateOf(kind == null ? AudienceKind.Kids : kind);
            composer.updateRememberedValue(remembered);
         }
         MutableState shownKind = (MutableState) remembered;
         // The state is updated only on a real change, which avoids a state write and an extra
         // recomposition when the same kind arrives again.
         if (kind != null && kind != (AudienceKind) shownKind.getValue()) {
            shownKind.setValue(kind);
         }
         boolean visible;
         if (kind != null) {
            visible = true;
         } else {
            visible = false;
         }
         // onDismiss owns bits 13-15; 16384 there means it changed, so the wrapper is rebuilt to
         // capture the new callback.
         int dismissChanged = (dirty & 0xe000) != 16384 ? 0 : one;
         Object rememberedDismiss = composer.rememberedValue();
         if (dismissChanged != 0 || rememberedDismiss == empty) {
            rememberedDismiss = new StateCallbackInvoker(onDismiss, shownKind, 0);
            composer.updateRememberedValue(rememberedDismiss);
         }
         Callback0 dismiss = (Callback0) rememberedDismiss;
         // Back handling is active exactly while the picker is visible.
         ComposeHelpers.backHandler(visible, dismiss, composer, 0);
         Easing easing = Motion.easing;
         EnterTransition enter = TransitionFactory.enter(AnimationRunner.spec(160, 2, easing), 2);
         ExitTransition exit = TransitionFactory.exit(AnimationRunner.spec(130, 2, easing), 2);
         // The content receives shownKind rather than kind, so it keeps drawing the last kind
         // while the 130 exit spec runs.
         ComposableLambda content = ComposableLambdas.remember(-1750280731, new AnimatedVisibilityContent(shownKind, candidates, onStart, onStartup, dismiss), composer);
         androidx.compose.animation.b_2.c(visible, androidx.compose.foundation.layout.a_2.c, enter, exit, null, content, composer, 196656,
               16);
      } else {
         composer.skipToGroupEnd();
      }
      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ScreenContentLambda(kind, candidates, onStart, onStartup, onDismiss, changed);
      }
   }

   /**
    * Draws a focusable card whose content is the label plus an optional checked marker. When
    * checked is non-null, the card's description becomes the label, a middle dot and one of two
    * strings chosen by the value. Bit 4 of defaults means the caller omitted checked, and it is
    * then treated as null.
    */
   public static final void OptionButton(String label, Modifier modifier, Boolean checked, Callback0 onClick, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(1406372012);
      int dirty;
      // Slots the caller already reports with nonzero bits are taken as given; only unreported
      // slots are checked here.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(label) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(modifier) ? 32 : 16;
      }
      int checkedDefault = defaults & 4;
      Boolean checkedValue;
      if (checkedDefault != 0) {
         // 0x180 includes the 128 bit tested by the skip mask, so a defaulted checked never forces
         // recomposition.
         dirty |= 0x180;
         checkedValue = checked;
      } else if ((changed & 0x180) == 0) {
         checkedValue = checked;
         dirty |= composer.changed(checked) ? 256 : 128;
      } else {
         checkedValue = checked;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
      }
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         String description = null;
         if (checkedDefault != 0) {
            // Defaults are resolved inside the executing branch, so a defaulted checked becomes
            // null even if the caller passed a value.
            checkedValue = null;
         }
         // Each branch uses its own replace-group key, which keeps the string-resource call's
         // slots apart from the branch with no description.
         if (checkedValue == null) {
            composer.startReplaceGroup(-177123326);
         } else {
            composer.startReplaceGroup(-177123325);
            // For example, label "Start" with checked true gives "Start · " followed by one
            // resource string, while false selects the other resource.
            description = label + " \u00b7 " + ComposeHelpers.stringResource(checkedValue.booleanValue() ? 2131493580 : 2131493579, composer);
         }
         composer.end(false);
         // dirty >> 9 & 0xe moves onClick's slot (bits 10-12) to focusCard's first slot (bits
         // 1-3). dirty & 0x70 leaves modifier's slot in place, matching its position as
         // focusCard's second argument.
         FocusCards.focusCard(onClick, modifier, false, null, 1.0F, null, null, description, false, false,
               ComposableLambdas.remember(-89364528, new OptionContent(checkedValue, 1, label), composer), composer, dirty >> 9 & 0xe | 0x30006000 | dirty & 0x70, 364);
      } else {
         composer.skipToGroupEnd();
      }
      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Stores checkedValue, which is already null when defaulted, together with the original
         // defaults mask.
         scope.block = new DeferredCallback(label, modifier, checkedValue, onClick, changed, defaults, 0);
      }
   }

   /**
    * Lays out one settings row: an optional divider, then a horizontal row holding the title text
    * and a flow row of caller content that takes the remaining width. Focus events on the row
    * reach onFocus through a FontLambda that also captures value. Bits 8 and 0x10 of defaults mark
    * first and wide as omitted, and each then becomes false.
    */
   public static final void SettingRow(int titleRes, String value, Callback1 onFocus, boolean first, boolean wide, ComposableLambda content, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(879863606);
      int dirty = (composer.changedInt(titleRes) ? 4 : 2) | changed;
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(value) ? 32 : 16;
      }
      int firstDefault = defaults & 8;
      if (firstDefault != 0) {
         dirty |= 0xc00;
      } else if ((changed & 0xc00) == 0) {
         dirty |= composer.changedBoolean(first) ? 2048 : 1024;
      }
      int wideDefault = defaults & 0x10;
      if (wideDefault != 0) {
         dirty |= 0x6000;
      } else if ((changed & 0x6000) == 0) {
         dirty |= composer.changedBoolean(wide) ? 16384 : 8192;
      }
      // 74898 = 2+16+128+1024+8192+65536 is the all-unchanged value across the six slots that
      // 0x12493 samples. Slots that are not checked here only carry what the caller passed in
      // changed.
      if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
         if (firstDefault != 0) {
            first = false;
         }
         if (wideDefault != 0) {
            wide = false;
         }
         EmptyModifier base = EmptyModifier.INSTANCE;
         if (!first) {
            // Divider above every row but the first
            composer.startReplaceGroup(-559624365);
            Boxes.box(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.a_2.p(base,
                  16, 0.0F, 0.0F, 0.0F, 14), 1.0F), 1), Palette.divider, ColorUtil.rectangleShape), composer, 0);
         } else {
            // The other branch opens an empty group under a different key, so first and non-first
            // rows differ in group structure and are not confused on recomposition.
            composer.startReplaceGroup(-189860660);
         }
         composer.end(false);
         Modifier rowSize = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.a_2.d(base, 1.0F), 52,
               0.0F, 2);
         float vertical = 6;
         Modifier padded = androidx.compose.foundation.layout.a_2.o(rowSize, 16, vertical, 8, vertical);
         // value's slot (bits 4-6) reading 32 means value changed, so the focus callback is
         // rebuilt to capture the new value.
         int valueChanged = (dirty & 0x70) == 32 ? 1 : 0;
         Object rememberedFocus = composer.rememberedValue();
         if (valueChanged != 0 || rememberedFocus == Composers.EMPTY) {
            rememberedFocus = new FontLambda(onFocus, 23, value);
            composer.updateRememberedValue(rememberedFocus);
         }
         Modifier focusModifier = androidx.compose.ui.focus.a_2.c(padded, (Callback1) rememberedFocus);
         VerticalAlignment centerVertically = Alignments.centerVertically;
         // Children are start-aligned and vertically centred within the row.
         RowPolicy rowPolicy = Rows.rowPolicy(Arrangements.start, centerVertically, composer, 48);
         long keyHash = composer.compoundKeyHash;
         int hash = (int) (keyHash >>> 32 ^ keyHash);
         LocalValues localMap = composer.currentLocalMap();
         Modifier materialized = Materializer.materialize(composer, focusModifier);
         UiNode.COMPANION.getClass();
         NodeFactory factory = UiNodeOps.constructor;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         Updater.set(composer, rowPolicy, UiNodeOps.setMeasurePolicy);
         Updater.set(composer, localMap, UiNodeOps.setLocalMap);
         NodeSetter setKeyHash = UiNodeOps.setKeyHash;
         if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), hash)) {
            NodeHelpers.setCompositeKeyHash(hash, composer, hash, setKeyHash);
         }
         Updater.set(composer, materialized, UiNodeOps.setModifier);
         // The title is resolved from its resource id on every composition.
         String title = ComposeHelpers.stringResource(titleRes, composer);
         TextStyle labelStyle = Typography.rowLabel;
         // wide selects 0.41 rather than 0.31 for the title's modifier. The flow row takes
         // whatever width remains through its weight.
         Texts.text(title,
               androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.a_2.d(base,
               wide ? 0.41F : 0.31F), 0.0F, 0.0F, 7, 0.0F, 11), labelStyle, null, 2, false, 2, 0, composer, 1597440, 936);
         if (!(1.0F > 0.0)) {
            Requirements.fail("invalid weight; must be greater than zero");
         }
         // Weight 1 without fill claims the rest of the row. The two arrangements are spacedBy 5
         // and spacedBy 4, and content runs inside a remembered IconRowContent wrapper.
         ComposeHelpers.flowRow(new LayoutWeightElement(1.0F, false), Arrangements.spacedBy(5), Arrangements.spacedBy(4), null, 0, 0,
               ComposableLambdas.remember(1806786125, new IconRowContent(1, content), composer), composer, 1573296, 56);
         // Closes the row node.
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new SettingRowBlock(titleRes, value, onFocus, first, wide, content, changed, defaults);
      }
   }

   /**
    * Builds the settings panel for one audience kind. It contains a heading, a card of SettingRows
    * whose set depends on whether kind is Kids, on desktop.locked and on rules.enabled, then a
    * status line, a row of action buttons and a cancel button. kind must be non-null because its
    * ordinal is read immediately. Restriction data is re-read from RestrictionManager on each
    * composition, except blockOthers, which is read once into remembered state.
    */
   public static final void GuardSettingsContent(AudienceKind kind, boolean enabled, boolean pending, Callback0 onToggle, Callback1 onStartup, Callback0 onCancel, Modifier modifier, Composer composer,
         int changed) {
      composer.startRestartGroup(-810679836);
      int dirty = changed | (composer.changedInt(kind.ordinal()) ? 4 : 2) | (composer.changedBoolean(enabled) ? 32 : 16) | (composer.changedBoolean(pending) ? 256 : 128)
            | (composer.changedInstance(onToggle) ? 2048 : 1024) | (composer.changedInstance(onStartup) ? 16384 : 8192) | (composer.changedInstance(onCancel) ? 131072 : 65536)
            | (composer.changed(modifier) ? 1048576 : 524288);
      // 599186 = 2+16+128+1024+8192+65536+524288 is the all-unchanged pattern across all seven
      // slots.
      if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
         Object remembered = composer.rememberedValue();
         EmptyValue empty = Composers.EMPTY;
         // The focus target comes from the slot, or from FocusFactory on first composition. It is
         // shared by the launched effect, the service row content and the mode row content.
         FocusTarget focusTarget = (FocusTarget) (remembered == empty ? FocusFactory.create(composer) : remembered);
         Object rememberedEffect = composer.rememberedValue();
         if (rememberedEffect == empty) {
            rememberedEffect = new ThemeLambda(focusTarget, null, 5);
            composer.updateRememberedValue(rememberedEffect);
         }
         Callback2 effect = (Callback2) rememberedEffect;
         // The effect is keyed on the constant Unit, so it starts once when this content enters
         // composition and recomposition does not restart it.
         Updater.launchedEffect(composer, UnitValue.INSTANCE, effect);
         Object rememberedStatus = composer.rememberedValue();
         if (rememberedStatus == empty) {
            // The status starts as null, which hides the status text until something writes a
            // string to it.
            rememberedStatus = Updater.mutableStateOf(null);
            composer.updateRememberedValue(rememberedStatus);
         }
         MutableState status = (MutableState) rememberedStatus;
         AudienceKind kids = AudienceKind.Kids;
         boolean isKids;
         if (kind == kids) {
            isKids = true;
         } else {
            isKids = false;
         }
         Object rememberedBlock = composer.rememberedValue();
         if (rememberedBlock == empty) {
            RestrictionManager manager = RestrictionManager.INSTANCE;
            Checks.checkParameterNotNull(kind, "target");
            // For the kind the manager currently holds, the live isBlockingOthers value is used.
            // For any other kind, the preference named block_others_ plus kind.key is read,
            // defaulting to true only for Kids.
            rememberedBlock = Updater.mutableStateOf(kind == RestrictionManager.getKind() ? RestrictionManager.isBlockingOthers()
                  : RestrictionManager.getPrefs().getBoolean("block_others_".concat(kind.key), kind == kids));
            composer.updateRememberedValue(rememberedBlock);
         }
         // The state is remembered without a key, so a later change of kind does not re-read the
         // preference.
         MutableState blockOthers = (MutableState) rememberedBlock;
         RestrictionManager manager = RestrictionManager.INSTANCE;
         // rules and serviceBound are re-read on every recomposition, unlike blockOthers.
         RestrictedRules rules = RestrictionManager.getRules();
         List guardEntries = HomeGuardService.entries;
         boolean serviceBound = GuardUtils.isServiceBound();
         Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
         // The whole panel scrolls vertically within the caller's modifier, with a remembered
         // scroll state.
         Modifier scrollModifier = ComposeHelpers.verticalScroll(modifier, ComposeHelpers.rememberScrollState(composer));
         VerticalArrangement top = Arrangements.top;
         HorizontalAlignment start = Alignments.start;
         ColumnPolicy columnPolicy = Columns.columnPolicy(top, start, composer, 0);
         long keyHash = composer.compoundKeyHash;
         int hash = (int) (keyHash ^ keyHash >>> 32);
         LocalValues localMap = composer.currentLocalMap();
         Modifier materialized = Materializer.materialize(composer, scrollModifier);
         UiNode.COMPANION.getClass();
         NodeFactory factory = UiNodeOps.constructor;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         // The setters are hoisted into locals here and reused for the card, status box and button
         // row nodes below.
         NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
         Updater.set(composer, columnPolicy, setMeasurePolicy);
         NodeSetter setLocalMap = UiNodeOps.setLocalMap;
         Updater.set(composer, localMap, setLocalMap);
         NodeSetter setKeyHash = UiNodeOps.setKeyHash;
         if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), hash)) {
            NodeHelpers.setCompositeKeyHash(hash, composer, hash, setKeyHash);
         }
         NodeSetter setModifier = UiNodeOps.setModifier;
         Updater.set(composer, materialized, setModifier);
         // The heading resource depends on whether kind is Kids.
         String heading = ComposeHelpers.stringResource(isKids ? 2131493306 : 2131493304, composer);
         TextStyle sectionStyle = Typography.section;
         EmptyModifier base = EmptyModifier.INSTANCE;
         float gap = 6;
         float bottomGap = 12;
         Texts.text(heading, androidx.compose.foundation.layout.a_2.p(base, gap, 0.0F, 0.0F, bottomGap, 6), sectionStyle, null, 0, false, 0, 0,
               composer, 48, 1016);
         Modifier fullWidth = androidx.compose.foundation.layout.a_2.d(base, 1.0F);
         int token = CardDefaults.token;
         Modifier card = Cards.cardBackground(fullWidth, ColorUtil.color(1613712240), 14);
         ColumnPolicy cardPolicy = Columns.columnPolicy(top, start, composer, 0);
         long cardKeyHash = composer.compoundKeyHash;
         int cardHash = (int) (cardKeyHash ^ cardKeyHash >>> 32);
         LocalValues cardLocalMap = composer.currentLocalMap();
         Modifier cardMaterialized = Materializer.materialize(composer, card);
         // The card reuses the outer factory and is a second column node nested inside the
         // scrolling column.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         Updater.set(composer, cardPolicy, setMeasurePolicy);
         Updater.set(composer, cardLocalMap, setLocalMap);
         if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), cardHash)) {
            NodeHelpers.setCompositeKeyHash(cardHash, composer, cardHash, setKeyHash);
         }
         Updater.set(composer, cardMaterialized, setModifier);
         // desktop is read once here and passed into several row contents.
         FamilyDesktop desktop = RestrictionManager.getDesktop();
         // Non-Kids kinds get a desktop row first. It is marked first, so it draws no divider.
         if (!isKids) {
            composer.startReplaceGroup(758269119);
            String desktopValue = ComposeHelpers.stringResource(2131493014, composer);
            Object desktopFocus = composer.rememberedValue();
            if (desktopFocus == empty) {
               desktopFocus = new StateSetter(status, 23);
               composer.updateRememberedValue(desktopFocus);
            }
            // defaults 16 marks wide as omitted, so it resolves to false.
            SettingRow(2131493013, desktopValue, (Callback1) desktopFocus, true, false, ComposableLambdas.remember(578787566, new FamilyLambda(desktop, 0), composer), composer, 200064, 16);
            composer.end(false);
         } else {
            // Empty groups under the shared key 2023053162 take the place of any row that is not
            // shown, which keeps the group sequence consistent between branches.
            composer.startReplaceGroup(2023053162);
            composer.end(false);
         }
         // This row is skipped only for non-Kids kinds whose desktop is locked; Kids always get
         // it.
         if (!isKids && desktop.locked) {
            composer.startReplaceGroup(2023053162);
            composer.end(false);
         } else {
            composer.startReplaceGroup(2031953138);
            // Both the title and the first flag follow isKids, so for Kids this row opens the card
            // without a divider.
            int rowTitle = isKids ? 2131493295 : 2131493028;
            Object rowFocus = composer.rememberedValue();
            if (rowFocus == empty) {
               rowFocus = new StateSetter(status, 24);
               composer.updateRememberedValue(rowFocus);
            }
            boolean kidsRow;
            SettingRow(rowTitle, null, (Callback1) rowFocus, kidsRow = isKids, false, ComposableLambdas.remember(-1997515561, new ElderLambda(desktop, kidsRow, 0), composer), composer, 197040, 16);
            // Non-Kids kinds get a second desktop row inside the same outer group. defaults 24 =
            // 8+16 marks both first and wide as omitted.
            if (!isKids) {
               composer.startReplaceGroup(758297875);
               Object extraFocus = composer.rememberedValue();
               if (extraFocus == empty) {
                  extraFocus = new StateSetter(status, 25);
                  composer.updateRememberedValue(extraFocus);
               }
               SettingRow(2131493018, null, (Callback1) extraFocus, false, false, ComposableLambdas.remember(-1133117732, new FamilyLambda(desktop, 1), composer), composer,
                     197040, 24);
            } else {
               composer.startReplaceGroup(2023053162);
            }
            // The two ends close the inner branch group and then the outer row group opened with
            // key 2031953138.
            composer.end(false);
            composer.end(false);
         }
         // Kids only: a service row whose value text reflects GuardUtils.isServiceBound, with
         // content that receives the focus target, the kind and the blockOthers state.
         if (isKids) {
            composer.startReplaceGroup(758314330);
            String serviceState = ComposeHelpers.stringResource(serviceBound ? 2131493288 : 2131493289, composer);
            Object serviceFocus = composer.rememberedValue();
            if (serviceFocus == empty) {
               serviceFocus = new StateSetter(status, 26);
               composer.updateRememberedValue(serviceFocus);
            }
            SettingRow(2131493287, serviceState, (Callback1) serviceFocus, true, false, ComposableLambdas.remember(-1747414282, new EventLambda(focusTarget, kind, blockOthers, 5), composer), composer,
                  200064, 16);
         } else {
            composer.startReplaceGroup(2023053162);
         }
         composer.end(false);
         // A single value string is shared by both day rows and is resolved even for non-Kids
         // kinds.
         String dayValue = ComposeHelpers.stringResource(2131493318, composer);
         if (isKids) {
            composer.startReplaceGroup(758335061);
            Object firstDayFocus = composer.rememberedValue();
            if (firstDayFocus == empty) {
               firstDayFocus = new StateSetter(status, 13);
               composer.updateRememberedValue(firstDayFocus);
            }
            // ModeContent's first argument differs per row: 0 and 1 for the two day rows, 2 for
            // the time row, 3 for the limit row and 5 for the inactive row.
            SettingRow(2131493332, dayValue, (Callback1) firstDayFocus, false, false, ComposableLambdas.remember(-1497313003, new ModeContent(0, rules, context), composer), composer,
                  196992, 24);
         } else {
            composer.startReplaceGroup(2023053162);
         }
         composer.end(false);
         if (isKids) {
            composer.startReplaceGroup(758359253);
            Object secondDayFocus = composer.rememberedValue();
            if (secondDayFocus == empty) {
               secondDayFocus = new StateSetter(status, 14);
               composer.updateRememberedValue(secondDayFocus);
            }
            SettingRow(2131493333, dayValue, (Callback1) secondDayFocus, false, false, ComposableLambdas.remember(-1247211724, new ModeContent(1, rules, context), composer), composer,
                  196992, 24);
         } else {
            composer.startReplaceGroup(2023053162);
         }
         composer.end(false);
         if (isKids) {
            composer.startReplaceGroup(758383778);
            int minutes = rules.c;
            // The value from rules is split into quotient and remainder by 60 and formatted with a
            // two-digit remainder; for example, 75 gives "1:15" and 1260 gives "21:00".
            // String.format uses the default locale.
            String time = ComposeHelpers.stringResourceArgs(2131493308,
                  new Object[]{String.format("%d:%02d",
                  Arrays.copyOf(new Object[]{Integer.valueOf(minutes / 60), Integer.valueOf(minutes % 60)}, 2))}, composer);
            Object timeFocus = composer.rememberedValue();
            if (timeFocus == empty) {
               timeFocus = new StateSetter(status, 15);
               composer.updateRememberedValue(timeFocus);
            }
            SettingRow(2131493307, time, (Callback1) timeFocus, false, false, ComposableLambdas.remember(-997110445, new ModeContent(2, rules, context), composer), composer,
                  196992, 24);
         } else {
            composer.startReplaceGroup(2023053162);
         }
         composer.end(false);
         // The title is chosen three ways: one resource for non-Kids, and for Kids one of two
         // resources depending on rules.enabled.
         int modeTitle;
         if (!isKids) {
            modeTitle = 2131493016;
         } else if (rules.enabled) {
            modeTitle = 2131493421;
         } else {
            modeTitle = 2131493032;
         }
         if (isKids) {
            composer.startReplaceGroup(758425465);
            Object limitFocus = composer.rememberedValue();
            if (limitFocus == empty) {
               limitFocus = new StateSetter(status, 16);
               composer.updateRememberedValue(limitFocus);
            }
            SettingRow(2131493031, null, (Callback1) limitFocus, false, false, ComposableLambdas.remember(-747009166, new ModeContent(3, rules, context), composer), composer,
                  197040, 24);
         } else {
            composer.startReplaceGroup(2023053162);
         }
         composer.end(false);
         // This row is shown only for Kids with rules enabled, and its ModeContent is built
         // through the constructor that takes context first.
         if (isKids && rules.enabled) {
            composer.startReplaceGroup(758450363);
            Object activeFocus = composer.rememberedValue();
            if (activeFocus == empty) {
               activeFocus = new StateSetter(status, 17);
               composer.updateRememberedValue(activeFocus);
            }
            SettingRow(2131493416, null, (Callback1) activeFocus, false, false, ComposableLambdas.remember(-496907887, new ModeContent(context, rules), composer), composer,
                  197040, 24);
         } else {
            composer.startReplaceGroup(2023053162);
         }
         composer.end(false);
         Object rememberedModeFocus = composer.rememberedValue();
         if (rememberedModeFocus == empty) {
            rememberedModeFocus = new StateSetter(status, 18);
            composer.updateRememberedValue(rememberedModeFocus);
         }
         Callback1 modeFocus = (Callback1) rememberedModeFocus;
         // Only the Kids-with-rules-enabled title picks 2131493421, so only that case gets the
         // wide layout.
         boolean modeWide = modeTitle == 2131493421;
         boolean kidsMode;
         // defaults 8 marks first as omitted, so first resolves to false while wide keeps the
         // computed value.
         SettingRow(modeTitle, null, modeFocus, false, modeWide, ComposableLambdas.remember(1965477737, new SettingsContent(kidsMode = isKids, rules, context, modeTitle, focusTarget), composer), composer, 197040,
               8);
         // The next blocks split on rules.enabled: when rules are disabled, Kids get one extra
         // row; when enabled, they get three launcher pickers and a note.
         if (kidsMode && !rules.enabled) {
            composer.startReplaceGroup(758500983);
            Object inactiveFocus = composer.rememberedValue();
            if (inactiveFocus == empty) {
               inactiveFocus = new StateSetter(status, 19);
               composer.updateRememberedValue(inactiveFocus);
            }
            SettingRow(2131493030, null, (Callback1) inactiveFocus, false, false, ComposableLambdas.remember(-246806608, new ModeContent(5, rules, context), composer), composer,
                  197040, 24);
         } else {
            composer.startReplaceGroup(2023053162);
         }
         composer.end(false);
         if (kidsMode && rules.enabled) {
            composer.startReplaceGroup(758531869);
            Object launcherFocus = composer.rememberedValue();
            if (launcherFocus == empty) {
               launcherFocus = new StateSetter(status, 20);
               composer.updateRememberedValue(launcherFocus);
            }
            // This is the only picker row that passes wide true; defaults 8 makes first fall back
            // to false.
            SettingRow(2131493434, null, (Callback1) launcherFocus, false, true, ComposableLambdas.remember(3294671, new LauncherPickerFunction(context, 1), composer), composer, 221616,
                  8);
         } else {
            composer.startReplaceGroup(2023053162);
         }
         composer.end(false);
         if (kidsMode && rules.enabled) {
            // The second and third pickers share one group and are followed by a small note in the
            // secondary colour.
            composer.startReplaceGroup(2040260580);
            Object secondPickerFocus = composer.rememberedValue();
            if (secondPickerFocus == empty) {
               secondPickerFocus = new StateSetter(status, 21);
               composer.updateRememberedValue(secondPickerFocus);
            }
            SettingRow(2131493437, null, (Callback1) secondPickerFocus, false, false, ComposableLambdas.remember(1954071623, new LauncherPickerFunction(context, 2), composer), composer,
                  197040, 24);
            Object thirdPickerFocus = composer.rememberedValue();
            if (thirdPickerFocus == empty) {
               thirdPickerFocus = new StateSetter(status, 22);
               composer.updateRememberedValue(thirdPickerFocus);
            }
            SettingRow(2131493444, null, (Callback1) thirdPickerFocus, false, false, ComposableLambdas.remember(649569726, new LauncherPickerFunction(context, 3), composer), composer,
                  197040, 24);
            Texts.text(ComposeHelpers.stringResource(2131493364, composer), androidx.compose.foundation.layout.a_2.l(base, 8),
                  TextStyle.copy(Typography.small, Palette.secondary, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0,
                  composer, 48, 1016);
         } else {
            composer.startReplaceGroup(2023053162);
         }
         composer.end(false);
         // Closes the card column node; the status box follows outside the card.
         composer.end(true);
         // Status message line
         Modifier statusModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.a_2.g(base, 38), 16, 7,
               0.0F, 0.0F, 12);
         // The status box is always emitted, even when status is null; only its text child is
         // conditional.
         MeasurePolicy boxPolicy = Boxes.boxPolicy(Alignments.boxAlignment, false);
         long statusKeyHash = composer.compoundKeyHash;
         int statusHash = (int) (statusKeyHash ^ statusKeyHash >>> 32);
         LocalValues statusLocalMap = composer.currentLocalMap();
         Modifier statusMaterialized = Materializer.materialize(composer, statusModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         Updater.set(composer, boxPolicy, setMeasurePolicy);
         Updater.set(composer, statusLocalMap, setLocalMap);
         if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), statusHash)) {
            NodeHelpers.setCompositeKeyHash(statusHash, composer, statusHash, setKeyHash);
         }
         Updater.set(composer, statusMaterialized, setModifier);
         // Reading status here subscribes this panel, so any write to status recomposes it and
         // updates the line.
         String value = (String) status.getValue();
         if (value == null) {
            composer.startReplaceGroup(-1782662918);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-1782662917);
            Texts.text(value, null, TextStyle.copy(Typography.small, Palette.highlight, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 2,
                  false, 2, 0, composer, 1597440, 938);
            composer.end(false);
         }
         composer.end(true);
         // The toggle label follows the Kids flag.
         String toggleLabel = ComposeHelpers.stringResource(kidsMode ? 2131493327 : 2131493326, composer);
         Modifier buttonsModifier = androidx.compose.foundation.layout.a_2.d(base, 1.0F);
         VerticalAlignment centerVertically = Alignments.centerVertically;
         // Buttons are spaced by gap, which is 6, and vertically centred.
         RowPolicy buttonsPolicy = Rows.rowPolicy(Arrangements.spacedBy(gap), centerVertically, composer, 54);
         long buttonsKeyHash = composer.compoundKeyHash;
         int buttonsHash = (int) (buttonsKeyHash ^ buttonsKeyHash >>> 32);
         LocalValues buttonsLocalMap = composer.currentLocalMap();
         Modifier buttonsMaterialized = Materializer.materialize(composer, buttonsModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         Updater.set(composer, buttonsPolicy, setMeasurePolicy);
         Updater.set(composer, buttonsLocalMap, setLocalMap);
         if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), buttonsHash)) {
            NodeHelpers.setCompositeKeyHash(buttonsHash, composer, buttonsHash, setKeyHash);
         }
         Updater.set(composer, buttonsMaterialized, setModifier);
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         // The toggle takes weight 1 with fill in the button row.
         Modifier toggleModifier = rowScope.weight(1.0F, true);
         int enabledBits = dirty & 0x70;
         // enabled's slot reads 32 and onToggle's slot reads 2048 when changed; either rebuilds
         // the ToggleLambda so it captures the current values.
         int toggleChanged = (enabledBits == 32 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
         Object rememberedToggle = composer.rememberedValue();
         if (toggleChanged != 0 || rememberedToggle == empty) {
            rememberedToggle = new ToggleLambda(enabled, onToggle, 3);
            composer.updateRememberedValue(rememberedToggle);
         }
         // defaults 4 treats checked as omitted, so the toggle shows no checked marker and no
         // description.
         OptionButton(toggleLabel, toggleModifier, null, (Callback0) rememberedToggle, composer, 0, 4);
         // When disabled, a message takes the place of the second button, and pending chooses
         // between two messages.
         if (!enabled) {
            composer.startReplaceGroup(-1266654143);
            Texts.text(ComposeHelpers.stringResource(pending ? 2131493322 : 2131493310, composer), rowScope.weight(1.0F, true),
                  TextStyle.copy(Typography.small, Palette.accent, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 2, 0,
                  composer, 1572864, 952);
            composer.end(false);
         } else {
            // An extra button appears only when the manager is enabled for this same kind; its
            // callback is remembered once with no key.
            if (RestrictionManager.isEnabled() && RestrictionManager.getKind() == kind) {
               composer.startReplaceGroup(-1266324613);
               String activeLabel = ComposeHelpers.stringResource(2131493329, composer);
               Modifier activeModifier = rowScope.weight(1.0F, true);
               Object rememberedActive = composer.rememberedValue();
               if (rememberedActive == empty) {
                  rememberedActive = new ValueFactory(6);
                  composer.updateRememberedValue(rememberedActive);
               }
               // 3072 sets both low bits of onClick's slot, which the skip check reads as
               // unchanged, in line with a callback that never changes.
               OptionButton(activeLabel, activeModifier, null, (Callback0) rememberedActive, composer, 3072, 4);
            } else {
               composer.startReplaceGroup(-1285451272);
            }
            composer.end(false);
         }
         boolean isStartup;
         // Compares the manager's startup kind with this kind; the result drives the startup
         // button's checked marker.
         if (RestrictionManager.getStartupKind() == kind) {
            isStartup = true;
         } else {
            isStartup = false;
         }
         String startupLabel = ComposeHelpers.stringResource(2131493035, composer);
         // Weight 1.2 against 1.0 for each other weighted button: with three buttons, the startup
         // one gets 1.2/3.2 of the shared width, about 37.5%.
         Modifier startupModifier = rowScope.weight(1.2F, true);
         Boolean startupChecked = isStartup;
         // The grant is rebuilt when enabled (32 in its slot), the startup flag, context, or
         // onStartup (16384 in bits 13-15) changes. status is a stable state object, so it is not
         // part of the key.
         boolean startupChanged = enabledBits == 32 | composer.changedBoolean(isStartup) | composer.changedInstance(context) | (0xe000 & dirty) == 16384;
         Object rememberedStartup = composer.rememberedValue();
         if (startupChanged || rememberedStartup == empty) {
            PromptGrant grant = new PromptGrant(isStartup, enabled, context, onStartup, status);
            composer.updateRememberedValue(grant);
            rememberedStartup = grant;
         }
         OptionButton(startupLabel, startupModifier, startupChecked, (Callback0) rememberedStartup, composer, 0, 0);
         // Closes the button row node.
         composer.end(true);
         // The cancel button sits below the row. dirty >> 6 & 0x1c00 moves onCancel's slot (bits
         // 16-18) into OptionButton's onClick slot (bits 10-12).
         OptionButton(ComposeHelpers.stringResource(android.R.string.cancel, composer),
               androidx.compose.foundation.layout.a_2.p(base, 0.0F, 10, 0.0F, 0.0F, 13), null, onCancel, composer,
               dirty >> 6 & 0x1c00 | 0x30, 4);
         // A trailing Spacer sized with bottomGap ends the scrolling content.
         SettingsPadding.Spacer(composer, androidx.compose.foundation.layout.a_2.g(base, bottomGap));
         // Closes the outer scrolling column.
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new GuardSettingsBlock(kind, enabled, pending, onToggle, onStartup, onCancel, modifier, changed);
      }
   }

   /**
    * A focusable card showing a label in a selected or unselected state. When bit 4 of defaults is
    * set, focus resolves to null and focusCard receives no focus target.
    */
   public static final void LabelButton(String label, boolean selected, FocusTarget focusTarget, Callback0 onClick, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(1556099897);
      int dirty = (composer.changed(label) ? 4 : 2) | changed;
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedBoolean(selected) ? 32 : 16;
      }
      int focusDefault = defaults & 4;
      FocusTarget focus;
      if (focusDefault != 0) {
         dirty |= 0x180;
         focus = focusTarget;
      } else if ((changed & 0x180) == 0) {
         focus = focusTarget;
         dirty |= composer.changed(focusTarget) ? 256 : 128;
      } else {
         focus = focusTarget;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
      }
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         if (focusDefault != 0) {
            focus = null;
         }
         // The flags move onClick's slot (bits 10-12) down to focusCard's first slot and focus's
         // slot (bits 7-9) up to bits 10-12, matching onClick as focusCard's first argument and
         // focus as its fourth.
         FocusCards.focusCard(onClick, null, false, focus, 1.0F, null, null, null, false, false,
               ComposableLambdas.remember(50932373, new LabelLambda(2, label, selected), composer), composer, dirty >> 9 & 0xe | 0x30006000 | dirty << 3 & 0x1c00, 486);
      } else {
         composer.skipToGroupEnd();
      }
      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new LabelButtonBlock(label, selected, focus, onClick, changed, defaults);
      }
   }

   /**
    * Follows the same pattern as LabelButton, with an icon and label in the content, 1.05 passed
    * to focusCard in place of 1.0, and the parameters in a different order.
    */
   public static final void IconButton(int changed, int defaults, Composer composer, ThemeIcon icon, FocusTarget focusTarget, String label, Callback0 onClick) {
      composer.startRestartGroup(474410863);
      int dirty = (composer.changed(label) ? 4 : 2) | changed;
      int focusDefault = defaults & 4;
      FocusTarget focus;
      if (focusDefault != 0) {
         dirty |= 0x180;
         focus = focusTarget;
      } else if ((changed & 0x180) == 0) {
         focus = focusTarget;
         dirty |= composer.changed(focusTarget) ? 256 : 128;
      } else {
         focus = focusTarget;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
      }
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         if (focusDefault != 0) {
            focus = null;
         }
         // Slots are remapped the same way as in LabelButton, with 0x6000 in place of 0x30006000.
         FocusCards.focusCard(onClick, null, false, focus, 1.05F, null, null, null, false, false,
               ComposableLambdas.remember(-543974253, new IconLabelContent(icon, label, 1), composer), composer, dirty >> 9 & 0xe | 0x6000 | dirty << 3 & 0x1c00, 998);
      } else {
         composer.skipToGroupEnd();
      }
      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new IconButtonBlock(label, icon, focus, onClick, changed, defaults);
      }
   }

   /**
    * Turns a millisecond duration into a localized string. It rounds to whole minutes, then
    * chooses one of three resources: minutes only when under an hour, hours only when the
    * remaining minutes are zero, or both. It must run during composition because it opens composer
    * groups and reads string resources.
    */
   public static final String formatDuration(long millis, Composer composer) {
      // Rounded to the nearest minute
      int minutes = (int) ((millis + 30000L) / 60000L);
      // Negative input can still leave a negative count; for example, -90000 gives -1, which is
      // clamped to 0 and formats as zero minutes.
      if (minutes < 0) {
         minutes = 0;
      }
      int hours = minutes / 60;
      int rest = minutes % 60;
      // Under 60 minutes, for example 45, the minutes-only resource is used with 45.
      if (hours == 0) {
         composer.startReplaceGroup(-2068157825);
         String text = ComposeHelpers.stringResourceArgs(2131493317, new Object[]{rest}, composer);
         composer.end(false);
         return text;
      }
      // Whole hours, for example 120 minutes, use the hours resource with 2.
      if (rest == 0) {
         composer.startReplaceGroup(-2068156129);
         String text = ComposeHelpers.stringResourceArgs(2131493299, new Object[]{hours}, composer);
         composer.end(false);
         return text;
      }
      // Mixed values, for example 125 minutes, give hours 2 and minutes 5; each of the three
      // branches has its own replace-group key.
      composer.startReplaceGroup(-2068154493);
      String text = ComposeHelpers.stringResourceArgs(2131493301, new Object[]{hours, rest}, composer);
      composer.end(false);
      return text;
   }
}
