package app.wallpaper;

import app.launcher.SourcesViewModel;

/**
 * Holds the arguments of one HomeSettingsScreens.settingsScreen call so h can repeat it with the
 * composer it is given.
 */
public final class TileDrawAction implements p3.e_2 {
   public final SourcesViewModel viewModel;
   public final p3.e_2 content;
   public final p3.c_2 onSelect;
   public final p3.c_2 onToggle;
   public final p3.c_2 onDismiss;
   public final p3.a_2 onDone;
   public final a3.g_2 pair;

   public TileDrawAction(SourcesViewModel viewModel, p3.e_2 content, p3.c_2 onSelect, p3.c_2 onToggle, p3.c_2 onDismiss, p3.a_2 onDone, a3.g_2 pair, int changed) {
      this.viewModel = viewModel;
      this.content = content;
      this.onSelect = onSelect;
      this.onToggle = onToggle;
      this.onDismiss = onDismiss;
      this.onDone = onDone;
      this.pair = pair;
   }

   @Override
   public final Object h(Object composer, Object changed) {
      // The constructor's changed value is never stored; this call always passes C.b_2.G(1).
      HomeSettingsScreens.settingsScreen(this.viewModel, this.content, this.onSelect, this.onToggle, this.onDismiss, this.onDone, this.pair, (C.u_2)composer, C.b_2.G(1));
      return a3.n_2.a;
   }
}
