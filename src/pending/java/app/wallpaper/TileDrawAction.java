package app.wallpaper;

import app.launcher.SourcesViewModel;

/**
 * Holds the arguments of one HomeSettingsScreens.settingsScreen call so h can repeat it with the
 * composer it is given.
 */
public final class TileDrawAction implements kotlin.jvm.functions.Function2 {
   public final SourcesViewModel viewModel;
   public final kotlin.jvm.functions.Function2 content;
   public final kotlin.jvm.functions.Function1 onSelect;
   public final kotlin.jvm.functions.Function1 onToggle;
   public final kotlin.jvm.functions.Function1 onDismiss;
   public final kotlin.jvm.functions.Function0 onDone;
   public final kotlin.Pair pair;

   public TileDrawAction(SourcesViewModel viewModel, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onToggle, kotlin.jvm.functions.Function1 onDismiss, kotlin.jvm.functions.Function0 onDone, kotlin.Pair pair, int changed) {
      this.viewModel = viewModel;
      this.content = content;
      this.onSelect = onSelect;
      this.onToggle = onToggle;
      this.onDismiss = onDismiss;
      this.onDone = onDone;
      this.pair = pair;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The constructor's changed value is never stored; this call always passes C.b_2.G(1).
      HomeSettingsScreens.settingsScreen(this.viewModel, this.content, this.onSelect, this.onToggle, this.onDismiss, this.onDone, this.pair, (androidx.compose.runtime.Composer)composer, C.b_2.G(1));
      return kotlin.Unit.INSTANCE;
   }
}
