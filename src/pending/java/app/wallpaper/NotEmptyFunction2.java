/*
 * Function object reporting whether a string has any characters: an empty string gives false, and
 * a single space gives true.
 */
package app.wallpaper;

public final class NotEmptyFunction2 extends q3.h_2 implements p3.c_2 {
    /**
     * One shared instance, described as isNotEmpty on y3.i_2 with arity 1, is what QuizDataLoader
     * uses.
     */
    public static final NotEmptyFunction2 INSTANCE = new NotEmptyFunction2(1, y3.i_2.class, "isNotEmpty", "isNotEmpty(Ljava/lang/CharSequence;)Z", 1);

    public NotEmptyFunction2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object a(Object obj) {
        String str = (String) obj;
        q3.j_2.e(str, "p0");
        return Boolean.valueOf(str.length() > 0);
    }
}
