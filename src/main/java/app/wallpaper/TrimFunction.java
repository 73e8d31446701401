package app.wallpaper;

public final class TrimFunction extends q3.h_2 implements p3.c_2 {
   public static final TrimFunction TRIM;

   static {
      // Shared singleton with arity 1.
      TrimFunction trim = new TrimFunction(1, y3.i_2.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);
      TRIM = trim;
   }

   public TrimFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   /**
    * The cast means a non-String argument fails with ClassCastException.
    */
   @Override
   public final Object a(Object value) {
      String text = (String)value;
      q3.j_2.e(text, "p0");
      return y3.i_2.c0(text).toString();
   }
}
