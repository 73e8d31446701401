/*
 * Adapts SettingsProvider.statusBar to a two-argument composable function, forwarding every stored
 * field plus the composer passed at call time. The changed flags it sends come from
 * updateChangedFlags applied to a fixed constant, not from the changed argument, so each call
 * sends the same flags.
 */
package app.halo.ui;

import androidx.compose.runtime.Composer;
import app.compose.ComposerKt;
import androidx.compose.runtime.MutableState;
import app.launcher.SourcesViewModel;
import app.launcher.Tab;
import androidx.compose.ui.graphics.ImageBitmap;
import core.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import functions.Function2;

public final class SettingsPanelWrapper implements Function2 {
   public final boolean plain;
   public final Tab mode;
   public final SourcesViewModel viewModel;
   public final MutableState stateHolder;
   public final Function1 open;
   public final Function0 onDismiss;
   public final boolean showBorder;
   public final ImageBitmap backdrop;
   public final boolean hasCursor;

   public SettingsPanelWrapper(boolean plain, Tab mode, SourcesViewModel viewModel, MutableState stateHolder, Function1 open, Function0 onDismiss, boolean showBorder, ImageBitmap backdrop, boolean hasCursor, int flags) {
      this.plain = plain;
      this.mode = mode;
      this.viewModel = viewModel;
      this.stateHolder = stateHolder;
      this.open = open;
      this.onDismiss = onDismiss;
      this.showBorder = showBorder;
      this.backdrop = backdrop;
      this.hasCursor = hasCursor;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      int updatedFlags = ComposerKt.updateChangedFlags(1572865);
      // Argument order must match statusBar's parameter list: the stored fields first in
      // declaration order, then the composer and the flags last.
      SettingsProvider.statusBar(this.plain, this.mode, this.viewModel, this.stateHolder, this.open, this.onDismiss, this.showBorder, this.backdrop, this.hasCursor, (Composer)composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
