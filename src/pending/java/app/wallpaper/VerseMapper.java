/*
 * Mapping function chosen by kind. Kind 0 splits a line on '|' into pairs and maps them through
 * PairListMapper. Any other kind turns an integer into the text of value * multiplier + offset.
 */
package app.wallpaper;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VerseMapper implements Function1 {
    public final int kind;
    public final int offset;
    public final int multiplier;

    public VerseMapper(int offset, int multiplier, int kind) {
        this.kind = kind;
        this.offset = offset;
        this.multiplier = multiplier;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        int multiplier = this.multiplier;
        int offset = this.offset;
        switch(kind) {
            case 0: {
                String line = (String)arg;
                Intrinsics.checkNotNullParameter(line, "line");
                // Each part of the split line becomes a Pair built from y3.i_2.Y and y3.i_2.V,
                // both given '='.
                Iterable parts = y3.i_2.T(line, new char[]{'|'}, 6);
                ArrayList pairs = new ArrayList(b3.s_2.g0(parts, 10));
                for(String part: (Iterable<String>)parts) {
                    String key = y3.i_2.Y(part, '=');
                    String value = y3.i_2.V(part, '=');
                    pairs.add(new Pair(key, value));
                }
                b3.q_2 sequence = b3.r_2.k0(pairs);
                // offset and multiplier are passed on to PairListMapper along with the whole pair
                // list, and are not used here.
                PairListMapper mapper = new PairListMapper(pairs, offset, multiplier, 1);
                return new x3.g_2(sequence, mapper, x3.m_2.q);
            }
            default: {
                // With multiplier 3 and offset 1, an argument of 4 maps to "13".
                return String.valueOf(((Integer)arg).intValue() * multiplier + offset);
            }
        }
    }
}
