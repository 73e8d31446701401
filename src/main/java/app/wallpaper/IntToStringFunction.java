/*
 * Kotlin Function1 that turns a number into its decimal text. invoke accepts any Number and
 * truncates it through intValue, so 3.9 gives "3" and 5L gives "5".
 */
package app.wallpaper;

public final class IntToStringFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public static final IntToStringFunction INSTANCE = new IntToStringFunction(1, Integer.TYPE, "toString", "toString()Ljava/lang/String;", 0);

    @Override
    public final Object invoke(Object value) {
        return String.valueOf(((Number) value).intValue());
    }

    public IntToStringFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
