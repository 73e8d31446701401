/*
 * Singleton function object. a() casts its argument to e_2 and returns that match's b() result,
 * which lets "next match" be passed around as a value.
 */
package y3;

import p3.c_2;
import q3.h_2;

/**
 * Function reference to {@link e_2#b()}.
 */
public final class f_2 extends h_2 implements c_2 {
    public static final f_2 q = new f_2(1, e_2.class, "next", "next()Lkotlin/text/MatchResult;", 0);

    @Override
    public final Object a(Object obj) {
        e_2 match = (e_2) obj;
        return match.b();
    }

    public f_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
