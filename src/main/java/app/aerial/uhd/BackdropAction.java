/*
 * Holds the bodies of two unrelated callbacks, picked by variant. Variant 0 is a draw-behind
 * callback that draws a prepared bitmap at width by height, tinted with a color fetched from
 * stateProvider on every draw. Any other variant handles a Boolean switch: true opens
 * WallpaperUtils.showTimePicker with a label loaded from resources, and false reports 0 through
 * the callback.
 */
package app.aerial.uhd;

import app.wallpaper.WallpaperUtils;

import android.content.Context;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BackdropAction implements Function1 {
   public final int variant;
   public final Function stateProvider;
   public final Object target;
   /**
    * In variant 0, width and height are the bitmap's draw size; otherwise width is a string
    * resource id and height is the first value handed to showTimePicker.
    */
   public final int width;
   public final int height;

   @Override
   public final Object invoke(Object arg) {
      Unit result;
      switch(this.variant) {
      case 0:
         Function0 colorSource = (Function0)this.stateProvider;
         androidx.compose.ui.graphics.AndroidImageBitmap image = (androidx.compose.ui.graphics.AndroidImageBitmap)this.target;
         androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) arg;
         Intrinsics.checkNotNullParameter(drawScope, "$this$onDrawBehind");
         // The color is read here rather than at construction, so a changed color shows on the
         // next draw without a new bitmap.
         long color = V.u_2.unbox(colorSource.invoke());
         if (image != null && V.u_2.d(color) > 0.0F) {
            // width in the high and height in the low 32 bits
            A.l_2.m(drawScope, image, 0L, 0L, 0L, (long)this.width << 32 | this.height & 4294967295L, 0.0F, V.M_2.tint(color, 5), 0, 878);
         }

         result = Unit.INSTANCE;
         break;
      default:
         Function1 callback = (Function1)this.stateProvider;
         Context context = (Context)this.target;
         if ((Boolean)arg) {
            String label = context.getString(this.width);
            Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
            WallpaperUtils.showTimePicker(this.height, 3600, 2131493206, context, label, callback, false);
         } else {
            // Switching off skips the picker and reports 0 directly.
            callback.invoke(0);
         }

         result = Unit.INSTANCE;
      }

      return result;
   }

   public BackdropAction(Function stateProvider, Object target, int width, int height, int variant) {
      this.variant = variant;
      this.stateProvider = stateProvider;
      this.target = target;
      this.width = width;
      this.height = height;
   }
}
