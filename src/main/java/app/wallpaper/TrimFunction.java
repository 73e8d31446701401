/*
 * Function object bound to Kotlin's String.trim, shared through the single TRIM instance. invoke
 * rejects null, casts the argument to String and returns the trimmed text as a String.
 */
package app.wallpaper;

public final class TrimFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
   public static final TrimFunction TRIM;

   static {
      TrimFunction trim = new TrimFunction(1, kotlin.text.StringsKt.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);
      TRIM = trim;
   }

   public TrimFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object value) {
      String text = (String)value;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "p0");
      // Kotlin's trim removes leading and trailing whitespace characters, so "  a b " becomes "a
      // b".
      return kotlin.text.StringsKt.trim((CharSequence) text).toString();
   }
}
