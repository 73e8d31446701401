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

/**
 * Recomposition entry that calls statusBar again with the arguments captured here.
 */
public final class SettingsPanelWrapper implements Function2 {
   public final boolean enabled;
   public final Tab mode;
   public final SourcesViewModel listener;
   public final MutableState stateHolder;
   public final Function1 content;
   public final Function0 condition;
   public final boolean showBorder;
   public final ImageBitmap modifier;
   public final boolean hasCursor;

   /**
    * Captures every argument needed to repeat the statusBar call unchanged.
    */
   public SettingsPanelWrapper(boolean enabled, Tab mode, SourcesViewModel listener, MutableState stateHolder, Function1 content, Function0 condition, boolean showBorder, ImageBitmap modifier, boolean hasCursor, int flags) {
      this.enabled = enabled;
      this.mode = mode;
      this.listener = listener;
      this.stateHolder = stateHolder;
      this.content = content;
      this.condition = condition;
      this.showBorder = showBorder;
      this.modifier = modifier;
      this.hasCursor = hasCursor;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // The incoming changed argument is not used. The flags come from a fixed constant passed
      // through updateChangedFlags, so each call here recomposes with the same flags.
      int updatedFlags = ComposerKt.updateChangedFlags(1572865);
      // The composer is the only argument taken from this invocation.
      SettingsProvider.statusBar(this.enabled, this.mode, this.listener, this.stateHolder, this.content, this.condition, this.showBorder, this.modifier, this.hasCursor, (Composer)composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
