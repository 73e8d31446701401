/*
 * Draws one cached bitmap either over or under a node's content, chosen by variant. Variant 0
 * draws the content first and the bitmap on top of it; any other variant draws only the bitmap
 * behind. Both paths draw at width by height with the given color filter, and both draw nothing
 * when the bitmap is null.
 */
package app.aerial.uhd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapOverlayDrawer implements Function1 {
   public final int variant;
   public final androidx.compose.ui.graphics.AndroidImageBitmap bitmap;
   public final int width;
   public final int height;
   public final androidx.compose.ui.graphics.ColorFilter colorFilter;

   @Override
   public final Object invoke(Object arg) {
      androidx.compose.ui.graphics.AndroidImageBitmap image = this.bitmap;
      switch(this.variant) {
      case 0:
         androidx.compose.ui.graphics.drawscope.ContentDrawScope contentScope = (androidx.compose.ui.graphics.drawscope.ContentDrawScope)arg;
         Intrinsics.checkNotNullParameter(contentScope, "$this$onDrawWithContent");
         // The content is drawn before the bitmap so that the bitmap ends up on top.
         contentScope.drawContent();
         if (image != null) {
            // width in the high and height in the low 32 bits
            A.l_2.m(contentScope, image, 0L, 0L, 0L, (long)this.width << 32 | this.height & 4294967295L, 0.0F, this.colorFilter, 0, 878);
         }
         break;
      default:
         androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope)arg;
         Intrinsics.checkNotNullParameter(drawScope, "$this$onDrawBehind");
         if (image != null) {
            // Masking height with 4294967295L keeps a negative value from sign-extending into the
            // width bits; e.g. width 100 and height 50 pack to (100L << 32) | 50.
            A.l_2.m(drawScope, image, 0L, 0L, 0L, (long)this.width << 32 | this.height & 4294967295L, 0.0F, this.colorFilter, 0, 878);
         }
      }

      return Unit.INSTANCE;
   }

   public BitmapOverlayDrawer(androidx.compose.ui.graphics.AndroidImageBitmap bitmap, int width, int height, androidx.compose.ui.graphics.ColorFilter colorFilter, int variant) {
      this.variant = variant;
      this.bitmap = bitmap;
      this.width = width;
      this.height = height;
      this.colorFilter = colorFilter;
   }
}
