/*
 * Callable reference to Kotlin's trim, exposed through one shared instance as a Function1 from
 * String to String.
 */
package app.wallpaper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TrimStringFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * The only shared instance: a reference to trim on kotlin.text.StringsKt.
     */
    public static final TrimStringFunction trimFunction = new TrimStringFunction(1, kotlin.text.StringsKt.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);

    @Override
    public final Object invoke(Object arg) {
        String text = (String)arg;
        Intrinsics.checkNotNullParameter(text, "p0");
        // Kotlin trim drops leading and trailing characters for which isWhitespace is true, so "
        // a b\t" becomes "a b"; a null argument throws first.
        return kotlin.text.StringsKt.trim((CharSequence) text).toString();
    }

    public TrimStringFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
