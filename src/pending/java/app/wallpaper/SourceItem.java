/*
 * Holds the arguments of one of two composable widget draws and replays them when invoked with a
 * composer and a change value. Kinds 0 and 1 redraw a weather panel and kind 2 redraws a glass
 * card. The primary, secondary and tertiary fields are shared slots whose real types depend on the
 * kind and are cast back at invoke time.
 */
package app.wallpaper;

import app.compose.Composer;
import app.compose.ComposerKt;
import core.Unit;
import film.FilmSize;
import graphics.BitmapHolder;

public final class SourceItem implements functions.Function2 {
   public final functions.Action action;
   /**
    * Combined with 1 and passed through updateChangedFlags on every draw. The changed argument
    * given to invoke is not used for this.
    */
   public final int flags;
   public final functions.Action footerAction;
   public final int kind;
   public final String label;
   public final functions.Action leadingAction;
   public final Object primary;
   public final Object secondary;
   public final Object tertiary;
   public final functions.Action trailingAction;
   public final float weight;

   /**
    * Stores filmSize in primary, onSelect in secondary and swirlParams in tertiary. Kind must be 0
    * or 1, because any other kind makes invoke cast these slots to BitmapHolder.
    */
   public SourceItem(FilmSize filmSize, functions.Action action, float weight, functions.Action leadingAction, functions.Action trailingAction, String label, functions.Function1 onSelect, SwirlParams swirlParams, functions.Action footerAction, int flags, int kind) {
      this.kind = kind;
      this.primary = filmSize;
      this.action = action;
      this.weight = weight;
      this.leadingAction = leadingAction;
      this.trailingAction = trailingAction;
      this.label = label;
      this.secondary = onSelect;
      this.tertiary = swirlParams;
      this.footerAction = footerAction;
      this.flags = flags;
   }

   /**
    * This constructor always sets kind 2, so invoke draws the glass card with the three bitmap
    * holders.
    */
   public SourceItem(BitmapHolder primary, BitmapHolder secondary, BitmapHolder tertiary, String label, functions.Action action, float weight, functions.Action leadingAction, functions.Action trailingAction, functions.Action footerAction, int flags) {
      this.kind = 2;
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.label = label;
      this.action = action;
      this.weight = weight;
      this.leadingAction = leadingAction;
      this.trailingAction = trailingAction;
      this.footerAction = footerAction;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int kind = this.kind;
      switch(kind) {
         case 0:
         case 1:
            ((Integer)changed).intValue();
            WidgetRenderer.drawWeatherPanel((FilmSize)this.primary, this.action, this.weight, this.leadingAction, this.trailingAction, this.label, (functions.Function1)this.secondary, (SwirlParams)this.tertiary, this.footerAction, (Composer)composer, ComposerKt.updateChangedFlags(this.flags | 1));
            break;
         default:
            ((Integer)changed).intValue();
            WidgetRenderer.drawGlassCard((BitmapHolder)this.primary, (BitmapHolder)this.secondary, (BitmapHolder)this.tertiary, this.label, this.action, this.weight, this.leadingAction, this.trailingAction, this.footerAction, (Composer)composer, ComposerKt.updateChangedFlags(this.flags | 1));
      }

      return Unit.INSTANCE;
   }
}
