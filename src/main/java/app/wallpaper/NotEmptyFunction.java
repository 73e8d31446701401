/*
 * Function object bound to Kotlin's CharSequence.isNotEmpty, shared through the single
 * IS_NOT_EMPTY instance and usable wherever a one-argument function is expected.
 */
package app.wallpaper;

public final class NotEmptyFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
   public static final NotEmptyFunction IS_NOT_EMPTY;

   static {
      NotEmptyFunction notEmpty = new NotEmptyFunction(1, kotlin.text.StringsKt.class, "isNotEmpty", "isNotEmpty(Ljava/lang/CharSequence;)Z", 1);
      IS_NOT_EMPTY = notEmpty;
   }

   public NotEmptyFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object value) {
      String text = (String)value;
      // A null argument is rejected here; any non-String value has already failed the cast above.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "p0");
      boolean notEmpty;
      // Returns Boolean true for any length of 1 or more, and false only when the length is zero.
      if (text.length() > 0) {
         notEmpty = true;
      } else {
         notEmpty = false;
      }

      return notEmpty;
   }
}
