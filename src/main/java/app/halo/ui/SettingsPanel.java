/*
 * Emits one layout node that hosts a settings column, as a composable taking a composer and
 * changed flags. Its modifier starts from the companion modifier and the width value, adds a
 * cached PanelLayout block and a cached UiLambda block, adds click semantics when fullscreen, then
 * adds a liquid-glass background picked by the Tab and the enabled flag. Children run in a movable
 * group keyed by the mode. reducedMotionLocal provides enabled to them, and they render a
 * SettingsSection built from the remaining fields.
 */
package app.halo.ui;

import app.aerial.uhd.GlassUtils;
import app.aerial.uhd.PressableKt;
import androidx.compose.runtime.Composer;
import app.compose.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.launcher.SourcesViewModel;
import app.launcher.Tab;
import app.ui.UiLambda;
import kotlin.jvm.internal.Intrinsics;
import core.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import functions.Function2;
import lambdas.ComposableLambdas;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import modifier.ModifierCompanion;
import modifier.ModifierUtils;
import node.ComposeNodeSetters;

public final class SettingsPanel implements Function2 {
   public final boolean enabled;
   public final MutableState visibleState;
   public final boolean fullscreen;
   public final MutableState permissionState;
   public final Tab mode;
   public final boolean showBorder;
   public final MutableState expandedState;
   public final boolean hasCursor;
   public final SourcesViewModel listener;
   public final MutableState timeoutState;
   public final Function1 content;
   public final boolean showClock;

   public SettingsPanel(boolean enabled, MutableState visibleState, boolean fullscreen, MutableState permissionState, Tab mode, boolean showBorder, MutableState expandedState, boolean hasCursor, SourcesViewModel listener, MutableState timeoutState, Function1 content, boolean showClock) {
      this.enabled = enabled;
      this.visibleState = visibleState;
      this.fullscreen = fullscreen;
      this.permissionState = permissionState;
      this.mode = mode;
      this.showBorder = showBorder;
      this.expandedState = expandedState;
      this.hasCursor = hasCursor;
      this.listener = listener;
      this.timeoutState = timeoutState;
      this.content = content;
      this.showClock = showClock;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // Skips and keeps the previous output when the changed bits report no argument change and
      // skipping is allowed; otherwise the whole body runs.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         boolean enabled = this.enabled;
         float width = enabled ? 374.0F : 420;
         Modifier base = ModifierCompanion.INSTANCE;
         Modifier sized = androidx.compose.foundation.layout.a_2.s(base, width);
         MutableState visibleState = this.visibleState;
         boolean visibleChanged = composer.changed(visibleState);
         Object layoutBlock = composer.rememberedValue();
         Object empty = ComposerKt.EMPTY;
         // The layout block is created on first composition, when the slot still holds EMPTY, and
         // again whenever a different visibleState object is passed; otherwise the cached instance
         // is reused.
         if (visibleChanged || layoutBlock == empty) {
            layoutBlock = new PanelLayout(visibleState);
            composer.updateRememberedValue(layoutBlock);
         }

         Modifier laidOut = androidx.compose.ui.layout.a_2.a(sized, (Function3)layoutBlock);
         boolean fullscreen = this.fullscreen;
         boolean fullscreenChanged = composer.changed(fullscreen);
         MutableState permissionState = this.permissionState;
         boolean layerChanged = fullscreenChanged | composer.changed(permissionState);
         Object layerBlock = composer.rememberedValue();
         // Keyed on fullscreen and permissionState; the block is rebuilt when either changes and
         // reused otherwise.
         if (layerChanged || layerBlock == empty) {
            layerBlock = new UiLambda(fullscreen, (State)permissionState, this.expandedState);
            composer.updateRememberedValue(layerBlock);
         }

         // base still holds the bare companion here, so fullscreen adds click semantics to an
         // empty chain; the glass background later assigned to base is appended after the layout
         // and layer blocks.
         Modifier layered = androidx.compose.ui.graphics.a_2.a(laidOut, (Function1)layerBlock).then(fullscreen ? PressableKt.clickSemantics(base) : base);
         Tab setup = Tab.Setup;
         Tab mode = this.mode;
         // Setup, Update and InputSettings always get the glass background without a border; other
         // tabs get it with showBorder and fullscreen only when enabled is false, so an enabled
         // panel on those tabs has none.
         if (mode != setup && mode != Tab.Update && mode != Tab.InputSettings) {
            if (!enabled) {
               Boolean fullscreenFlag = fullscreen;
               base = GlassUtils.liquidGlass$default(base, 24, this.showBorder, fullscreenFlag, 34);
            }
         } else {
            base = GlassUtils.liquidGlass$default(base, 24, false, null, 54);
         }

         Modifier panelModifier = layered.then(base);
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
         long keyHash = composer.getCompositeKeyHashCode();
         // Folds the 64-bit key hash into an int by XORing its halves, e.g. 0x0000000100000002
         // gives 1 ^ 2 = 3.
         int compositeKey = (int)(keyHash ^ keyHash >>> 32);
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierUtils.materialize(composer, panelModifier);
         Function0 factory = ComposeNodeSetters.Constructor;
         // startReusableNode here pairs with endNode after the children; a node is created only
         // while inserting, and otherwise the existing one is reused.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ComposerKt.applySetter(composer, measurePolicy, ComposeNodeSetters.SET_MEASURE_POLICY);
         ComposerKt.applySetter(composer, locals, ComposeNodeSetters.SET_LOCALS);
         kotlin.jvm.functions.Function2 setKeyHash = ComposeNodeSetters.SetCompositeKeyHash;
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
            j1.a_2.r(compositeKey, composer, compositeKey, setKeyHash);
         }

         ComposerKt.applySetter(composer, materialized, ComposeNodeSetters.SET_MODIFIER);
         // Children's remembered state is grouped under the current mode value rather than shared
         // across tabs.
         composer.startMovableGroup(74437316, mode);
         boolean cursorVisible = fullscreen && this.hasCursor;
         ComposerKt.provideLocal(SettingsProvider.reducedMotionLocal.provides(enabled), ComposableLambdas.composableLambda(1573843789, new SettingsSection(enabled, mode, this.listener, this.timeoutState, cursorVisible, this.content, this.showClock), composer), composer, 56);
         composer.endMovableGroup();
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
