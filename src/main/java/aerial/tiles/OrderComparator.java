package aerial.tiles;

import java.io.File;
import java.util.Comparator;

public final class OrderComparator implements Comparator {
    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Kind 0 orders AppEntry values by package name, and any other kind casts both arguments
        // to File.
        switch (this.kind) {
            case 0:
                return R2.e_2.o(((AppEntry) first).packageName, ((AppEntry) second).packageName);
            default:
                return R2.e_2.o(((File) first).getName(), ((File) second).getName());
        }
    }
}
