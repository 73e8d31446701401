/*
 * Orders four unrelated kinds of element, picked by the kind given at construction. Kind 0 orders
 * by the b field of U.c_2, kind 1 by ItemEntry names, kind 2 by RemoteAnnouncement.important, and
 * any other kind by the Long values of map entries. Each case casts both arguments, so a sorted
 * list must hold only the type its kind expects.
 */
package island;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

import app.announcement.RemoteAnnouncement;
import launcher.ItemEntry;

public final class EntryComparator implements Comparator {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i4 = this.kind;
        switch (i4) {
            case 0:
                return R2.e_2.o(((U.c_2) obj).b, ((U.c_2) obj2).b);
            case 1:
                // Both names are lowercased with Locale.ROOT, so "Zeta" and "alpha" are compared
                // as "zeta" and "alpha", and the result does not depend on the device's default
                // locale.
                String toLowerCase = ((ItemEntry) obj).name.toLowerCase(Locale.ROOT);
                q3.j_2.d(toLowerCase, "toLowerCase(...)");
                String toLowerCase2 = ((ItemEntry) obj2).name.toLowerCase(Locale.ROOT);
                q3.j_2.d(toLowerCase2, "toLowerCase(...)");
                return R2.e_2.o(toLowerCase, toLowerCase2);
            case 2:
                // obj2 is passed first here, the reverse of the order in cases 0 and 1.
                return R2.e_2.o(((RemoteAnnouncement) obj2).important, ((RemoteAnnouncement) obj).important);
            default:
                // Descending by the Long value; other values count as 0
                Object value = ((Map.Entry) obj2).getValue();
                Long lastSeen = null;
                Long lastSeen2 = value instanceof Long ? (Long) value : null;
                long longValue = lastSeen2 != null ? lastSeen2.longValue() : 0L;
                Object value2 = ((Map.Entry) obj).getValue();
                if (value2 instanceof Long) {
                    lastSeen = (Long) value2;
                }
                return R2.e_2.o(longValue, lastSeen != null ? lastSeen.longValue() : 0L);
        }
    }
}
