/*
 * Comparator whose kind picks the rule. Kind 0 puts networks equal to arg first. Kinds 1 and 2
 * chain a comparator from arg with a tie-break on a field of the items. Other kinds order
 * activities by the position of their package in a list held in arg.
 */
package app.wallpaper2;

import android.content.pm.ActivityInfo;
import android.net.Network;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Comparator;

public final class KeyedComparator implements Comparator {
    public final Object arg;
    public final int kind;

    public KeyedComparator(int i, Object obj) {
        this.kind = i;
        this.arg = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compare;
        switch (this.kind) {
            case 0:
                // Arguments are swapped so a match sorts first: if only obj equals arg, the call
                // compares false with true and returns a negative value.
                return R2.e_2.compareValues(Boolean.valueOf(Intrinsics.areEqual((Network) obj2, (Network) this.arg)), Boolean.valueOf(Intrinsics.areEqual((Network) obj, (Network) this.arg)));
            case 1:
                compare = ((Comparator) this.arg).compare(obj, obj2);
                if (compare == 0) {
                    // Ties under the wrapped comparator fall back to comparing the c fields.
                    return n0.D_2.a0.compare(((u0.n_2) obj).c, ((u0.n_2) obj2).c);
                }
                break;
            case 2:
                compare = ((KeyedComparator) this.arg).compare(obj, obj2);
                // Ties under the wrapped KeyedComparator fall back to the g fields, smaller first.
                return compare != 0 ? compare : R2.e_2.compareValues(Integer.valueOf(((u0.n_2) obj).g), Integer.valueOf(((u0.n_2) obj2).g));
            default:
                ActivityInfo activityInfo = (ActivityInfo) obj;
                ArrayList arrayList = (ArrayList) this.arg;
                int indexOf = arrayList.indexOf(activityInfo.packageName);
                // Packages missing from the list get Integer.MAX_VALUE, so they sort after all
                // listed ones; two missing packages tie.
                if (indexOf == -1) {
                    indexOf = Integer.MAX_VALUE;
                }
                Integer valueOf = Integer.valueOf(indexOf);
                int indexOf2 = arrayList.indexOf(((ActivityInfo) obj2).packageName);
                return R2.e_2.compareValues(valueOf, Integer.valueOf(indexOf2 != -1 ? indexOf2 : Integer.MAX_VALUE));
        }
        return compare;
    }

    /**
     * Sets kind 1, so the given comparator decides and ties fall to the c fields.
     */
    public KeyedComparator(Comparator comparator) {
        this.kind = 1;
        this.arg = comparator;
    }
}
