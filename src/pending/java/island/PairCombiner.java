/*
 * Bundles many unrelated two-argument callbacks behind one Function2, picking the body by the mode
 * given at construction. The modes fall into a few groups: key functions that ignore an index and
 * return an element's id, fixed results, composable entry points, a comparator, and folds that
 * join strings or merge keyed elements. There are also many conversion functions that take a scope
 * and reduce a value to lists, numbers or maps, returning null or FALSE for empty or unset values.
 * ContentBuilder uses mode 0 as the key for its app list.
 */
package island;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.fonts.DisplayInfo;
import app.halo.wallpaper.BingEntry;
import app.halo.wallpaper.HomeScreens;
import app.wallpaper2.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PairCombiner implements Function2 {
    public final int mode;

    public PairCombiner(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        // emptyMap is always null, so modes 7 and 17 return null rather than an empty map when
        // nothing is left.
        Map emptyMap = null;
        int index = 0;
        switch (mode) {
            // Modes 0, 4 and 6 read and discard the position argument and return the element's id,
            // so a key does not depend on where the item sits.
            case 0:
                {
                    ((Integer) first).intValue();
                    AppInfo app = (AppInfo) second;
                    Intrinsics.checkNotNullParameter(app, "app");
                    return app.id;
                }
            case 1:
                {
                    // Modes 1 and 2 ignore both values and return the same l.d_2.l(0, 6, null)
                    // result.
                    I0.k_2 from = (I0.k_2) first;
                    I0.k_2 to = (I0.k_2) second;
                    return l.d_2.l(0, 6, null);
                }
            case 2:
                {
                    I0.k_2 from = (I0.k_2) first;
                    I0.k_2 to = (I0.k_2) second;
                    return l.d_2.l(0, 6, null);
                }
            case 3:
                {
                    // Modes 3 and 5 ignore the integer and call the composable with the flags
                    // C.b_2.E(1).
                    C.u_2 composer = (C.u_2) first;
                    ((Integer) second).getClass();
                    HomeScreens.content(C.b_2.E(1), composer);
                    return unit;
                }
            case 4:
                {
                    ((Integer) first).intValue();
                    DisplayInfo film = (DisplayInfo) second;
                    Intrinsics.checkNotNullParameter(film, "film");
                    return film.id;
                }
            case 5:
                {
                    C.u_2 composer = (C.u_2) first;
                    ((Integer) second).getClass();
                    HomeScreens.placeholder(C.b_2.E(1), composer);
                    return unit;
                }
            case 6:
                {
                    ((Integer) first).intValue();
                    BingEntry item = (BingEntry) second;
                    Intrinsics.checkNotNullParameter(item, "item");
                    return item.id;
                }
            case 7:
                {
                    L.b_2 scope = (L.b_2) first;
                    L.d_2 holder = (L.d_2) second;
                    // Registry entries are written into holder.i_3 in place. An empty map from d()
                    // removes that key, a non-empty one replaces it, and keys absent from the
                    // registry keep their old value.
                    Map saved = holder.i_3;
                    i.F_2 registry = holder.j;
                    Object[] keys = registry.b;
                    Object[] values = registry.c;
                    long[] metadata = registry.a;
                    // Each metadata long covers eight slots, one byte per slot, as the shift by 8
                    // per slot shows. The scan runs up to group index length - 2.
                    int last = metadata.length - 2;
                    // Visit every occupied slot of the scatter map, group by group
                    if (last >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // count is 8 for every group before the last and 7 for the last,
                                // because when group equals last, ~0 >>> 31 is 1.
                                int count = 8 - (~(group - last) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // A slot whose low metadata byte is below 128 is treated as
                                    // occupied. Its key and value sit at index group * 8 + slot,
                                    // so group 2, slot 3 reads index 19.
                                    if ((0xffL & slots) < 128L) {
                                        int at = (group << 3) + slot;
                                        Object key = keys[at];
                                        Map entry = ((L.f_2) values[at]).d();
                                        if (entry.isEmpty()) {
                                            saved.remove(key);
                                        } else {
                                            saved.put(key, entry);
                                        }
                                    }
                                    slots >>= 8;
                                }
                                // Only the last group has a count other than 8, so this break ends
                                // the scan there.
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == last) {
                                break;
                            }
                            group++;
                        }
                    }
                    return !saved.isEmpty() ? saved : emptyMap;
                }
            case 8:
                {
                    L.b_2 scope = (L.b_2) first;
                    return second;
                }
            case 9:
                {
                    q1.i_2 left = (q1.i_2) first;
                    q1.i_2 right = (q1.i_2) second;
                    // Orders by the field n first, so 2 sorts before 5, and calls left.a(right)
                    // only when the two n values are equal.
                    long leftOrder = left.n;
                    long rightOrder = right.n;
                    return leftOrder != rightOrder ? Intrinsics.compare(leftOrder, rightOrder) : left.a(right);
                }
            case 10:
                {
                    String acc = (String) first;
                    f3.f_2 element = (f3.f_2) second;
                    Intrinsics.checkNotNullParameter(acc, "acc");
                    Intrinsics.checkNotNullParameter(element, "element");
                    // Joins elements with a comma and space, starting from an empty accumulator.
                    // Folding a, b and c from "" gives "a, b, c".
                    return acc.length() == 0 ? element.toString() : acc + ", " + element;
                }
            case 11:
                {
                    f3.h_2 acc = (f3.h_2) first;
                    f3.f_2 element = (f3.f_2) second;
                    f3.h_2 result = element;
                    Intrinsics.checkNotNullParameter(acc, "acc");
                    Intrinsics.checkNotNullParameter(result, "element");
                    // Removes any entry with the element's key from acc, so the element replaces
                    // rather than duplicates that key. If nothing remains, the element is returned
                    // alone.
                    f3.h_2 removed = acc.j(element.getKey());
                    f3.i_2 empty = f3.i_2.i;
                    if (removed != empty) {
                        // An entry stored under f3.d_2.i is pulled out and placed outermost,
                        // wrapping the element and the rest, so every merge result starts with it.
                        f3.d_2 interceptorKey = f3.d_2.i;
                        f3.e_2 interceptor = (f3.e_2) removed.q(interceptorKey);
                        if (interceptor == null) {
                            result = new f3.b_2(element, removed);
                        } else {
                            f3.h_2 rest = removed.j(interceptorKey);
                            if (rest == empty) {
                                result = new f3.b_2(interceptor, result);
                            } else {
                                result = new f3.b_2(interceptor, new f3.b_2(element, rest));
                            }
                        }
                    }
                    return result;
                }
            case 12:
                {
                    L.b_2 scope = (L.b_2) first;
                    return ((n.W_2) second).a.h();
                }
            case 13:
                {
                    int intValue = (Integer) first;
                    // Gives 0 when the direction is Ltr and the full value otherwise, because the
                    // factor becomes 1 + -1 or 1 + 1. For example, 100 yields 0 for Ltr and 100
                    // for any other direction.
                    return Math.round((1 + ((I0.l_2) second != I0.l_2.Ltr ? -1.0F * -1 : -1.0F)) * (intValue / 2.0F));
                }
            case 14:
                {
                    L.b_2 scope = (L.b_2) first;
                    u.v_2 listState = (u.v_2) second;
                    // Modes 14 and 16 reduce a list or grid state to two integers, read from its e
                    // or d field respectively.
                    return b3.n_2.P(new Integer[]{listState.e.b.h(), listState.e.c.h()});
                }
            case 15:
                {
                    v.p gridScope = (v.p) first;
                    ((Integer) second).getClass();
                    // Ignores the position and returns a fresh v.b_2(1) every time.
                    return new v.b_2(1);
                }
            case 16:
                {
                    L.b_2 scope = (L.b_2) first;
                    v.s_2 gridState = (v.s_2) second;
                    return b3.n_2.P(new Integer[]{gridState.d.b.h(), gridState.d.c.h()});
                }
            case 17:
                {
                    L.b_2 scope = (L.b_2) first;
                    Map saved = ((w.M_2) second).d();
                    return !saved.isEmpty() ? saved : emptyMap;
                }
            case 18:
                {
                    L.b_2 scope = (L.b_2) first;
                    x0.g_2 text = (x0.g_2) second;
                    // Modes 18, 21, 23, 25 and 27 pass inner values through x0.C_2.a with a
                    // converter and the same scope. They then pack the results with S0.e_2.g or
                    // into a list.
                    return S0.e_2.g(text.j, x0.C_2.a(text.i_3, x0.C_2.a, scope));
                }
            case 19:
                {
                    L.b_2 scope = (L.b_2) first;
                    return ((H0.l_2) second).a;
                }
            case 20:
                {
                    L.b_2 scope = (L.b_2) first;
                    H0.p value = (H0.p) second;
                    return S0.e_2.g(new Float[]{value.a, value.b});
                }
            case 21:
                {
                    L.b_2 scope = (L.b_2) first;
                    H0.q_2 indent = (H0.q_2) second;
                    long firstLine = indent.a_3;
                    I0.n_2 firstUnit = new I0.n_2(firstLine);
                    x0.B_2 unitSaver = x0.C_2.q;
                    Object savedFirst = x0.C_2.a(firstUnit, unitSaver, scope);
                    long restLine = indent.b;
                    return S0.e_2.g(savedFirst, x0.C_2.a(new I0.n_2(restLine), unitSaver, scope));
                }
            case 22:
                {
                    L.b_2 scope = (L.b_2) first;
                    return ((A0.A_2) second).i;
                }
            case 23:
                {
                    L.b_2 scope = (L.b_2) first;
                    x0.m_2 pair = (x0.m_2) second;
                    return S0.e_2.g(pair.a, x0.C_2.a(pair.b, x0.C_2.i, scope));
                }
            case 24:
                {
                    L.b_2 scope = (L.b_2) first;
                    return ((H0.a_2) second).a;
                }
            case 25:
                {
                    L.b_2 scope = (L.b_2) first;
                    List list = (List) second;
                    // The list is sized to the input and filled in index order, so the result
                    // lines up one to one with the source list.
                    ArrayList savedList = new ArrayList<>(list.size());
                    int size = list.size();
                    for (; index < size; index++) {
                        savedList.add(x0.C_2.a((x0.e_2) list.get(index), x0.C_2.b, scope));
                    }
                    return savedList;
                }
            case 26:
                {
                    L.b_2 scope = (L.b_2) first;
                    x0.L_2 range = (x0.L_2) second;
                    // Splits the packed long into its high and low 32 bits, so 5 << 32 | 9 becomes
                    // [5, 9].
                    return S0.e_2.g(new Integer[]{(int) (range.a >> 32), (int) (range.a & 0xffffffffL)});
                }
            case 27:
                {
                    L.b_2 scope = (L.b_2) first;
                    V.O_2 shadow = (V.O_2) second;
                    long color = shadow.a;
                    Object savedColor = x0.C_2.a(new V.t_2(color), x0.C_2.p, scope);
                    long offset = shadow.b;
                    return S0.e_2.g(savedColor, x0.C_2.a(new U.b_2(offset), x0.C_2.r, scope), shadow.c);
                }
            case 28:
                {
                    L.b_2 scope = (L.b_2) first;
                    I0.n_2 textUnit = (I0.n_2) second;
                    long unspecified = I0.n_2.c;
                    Object saved;
                    // A unit equal to I0.n_2.c is stored as FALSE; any other unit is stored as its
                    // value and type.
                    if (textUnit == null ? false : I0.n_2.a(textUnit.a_3, unspecified)) {
                        saved = Boolean.FALSE;
                    } else {
                        Float value = I0.n_2.c(textUnit.a_3);
                        long type = I0.n_2.b(textUnit.a_3);
                        saved = S0.e_2.g(value, new I0.o_2(type));
                    }
                    return saved;
                }
            default:
                {
                    L.b_2 scope = (L.b_2) first;
                    U.b_2 offset = (U.b_2) second;
                    // An offset equal to the fixed packed constant is stored as FALSE. Any other
                    // offset is split into two floats, with the high 32 bits first.
                    return (offset == null ? false : U.b_2.b(offset.a, 9205357640488583168L)) ? Boolean.FALSE
                            : S0.e_2.g(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (offset.a >> 32))),
                            Float.valueOf(Float.intBitsToFloat((int) (offset.a & 0xffffffffL)))});
                }
        }
    }

    /**
     * The first argument is not read; only i sets the mode.
     */
    public PairCombiner(int ignored, int i) {
        this.mode = i;
    }
}
