package app.wallpaper;

import androidx.compose.runtime.Composer;
import app.launcher.SourcesViewModel;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TileDrawAction implements Function2 {
   public final SourcesViewModel viewModel;
   public final Function2 content;
   public final Function1 onSelect;
   public final Function1 onToggle;
   public final Function1 onDismiss;
   public final Function0 onDone;
   public final Pair pair;

   public TileDrawAction(SourcesViewModel viewModel, Function2 content, Function1 onSelect, Function1 onToggle, Function1 onDismiss, Function0 onDone, Pair pair, int changed) {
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
      // The changed object given to invoke is ignored, and a fixed 1 goes through C.b_2.G into the
      // last slot instead.
      HomeSettingsScreens.settingsScreen(this.viewModel, this.content, this.onSelect, this.onToggle, this.onDismiss, this.onDone, this.pair, (Composer)composer, C.b_2.G(1));
      return a3.n_2.a;
   }
}
