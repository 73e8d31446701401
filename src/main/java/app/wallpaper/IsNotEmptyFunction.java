/*
 * Callable reference to Kotlin's isNotEmpty, exposed through one shared instance as a Function1
 * from String to Boolean.
 */
package app.wallpaper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class IsNotEmptyFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * The only shared instance: a reference to isNotEmpty on kotlin.text.StringsKt.
     */
    public static final IsNotEmptyFunction isNotEmptyFunction = new IsNotEmptyFunction(1, kotlin.text.StringsKt.class, "isNotEmpty", "isNotEmpty(Ljava/lang/CharSequence;)Z", 1);

    @Override
    public final Object invoke(Object arg) {
        String text = (String)arg;
        // A null argument throws here before length is read; an empty string yields false and "a"
        // yields true.
        Intrinsics.checkNotNullParameter(text, "p0");
        return text.length() > 0;
    }

    /**
     * The arguments only describe the referenced function to FunctionReferenceImpl.
     */
    public IsNotEmptyFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
