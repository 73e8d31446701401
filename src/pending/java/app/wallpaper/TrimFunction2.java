/*
 * Function object that trims a string through y3.i_2.c0 and returns a String; QuizDataLoader
 * applies the shared INSTANCE before NotEmptyFunction2.
 */
package app.wallpaper;

public final class TrimFunction2 extends q3.h_2 implements p3.c_2 {
    public static final TrimFunction2 INSTANCE = new TrimFunction2(1, y3.i_2.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);

    public TrimFunction2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object a(Object obj) {
        String str = (String) obj;
        q3.j_2.e(str, "p0");
        // toString turns the CharSequence result back into a String.
        return y3.i_2.c0(str).toString();
    }
}
