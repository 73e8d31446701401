/*
 * Serves as a four-argument function reference whose kind picks one of two bound targets. Kind 0
 * reads the arguments as a Paint, a string, an x offset and a Path, and fills the path with the
 * outline of the text. Any other kind passes a key, a value, a flag and a completion callback to
 * RotationScheduler.fetchPhoto and returns whatever that call returns.
 */
package app.wallpaper;

import android.graphics.Paint;
import android.graphics.Path;

import app.wallpaper2.RotationScheduler;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class TextPathAction extends FunctionReference implements kotlin.jvm.functions.Function4 {
   /**
    * 0 selects the text-path branch; every other value selects the photo fetch.
    */
   public final int kind;

   /**
    * The first six arguments are handed to FunctionReference, which keeps the bound receiver used
    * by invoke.
    */
   public TextPathAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      Object result;
      switch(this.kind) {
         case 0:
            Paint paint = (Paint)first;
            String text = (String)second;
            float x = ((Number)third).floatValue();
            Path path = (Path)fourth;
            Intrinsics.checkNotNullParameter(paint, "p0");
            Intrinsics.checkNotNullParameter(text, "p1");
            ((RectValidator)this.receiver).getClass();
            // The whole string, from index 0 to its length, is laid out with its left edge at x
            // and its baseline at y 0, and the outline is written into path. The third argument
            // must be a Number.
            paint.getTextPath(text, 0, text.length(), x, 0.0F, path);
            result = Unit.INSTANCE;
            break;
         default:
            String key = (String)first;
            String value = (String)second;
            boolean flag = ((Boolean)third).booleanValue();
            kotlin.jvm.functions.Function0 onDone = (kotlin.jvm.functions.Function0)fourth;
            Intrinsics.checkNotNullParameter(key, "p0");
            Intrinsics.checkNotNullParameter(value, "p1");
            ((RotationScheduler)this.receiver).getClass();
            // The first two arguments are checked for null above. The flag is unboxed from a
            // Boolean, so passing null there throws before the fetch starts.
            result = RotationScheduler.fetchPhoto(key, value, flag, onDone);
      }

      return result;
   }
}
