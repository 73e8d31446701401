/*
 * Compares two SourceItem objects by label; the order field picks a switch branch, and both
 * branches pass the labels to the same helper.
 */
package aerial.sources;

import java.util.Comparator;

public final class SourceComparator implements Comparator {
    public final int order;

    public SourceComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.order) {
            case 0:
                return R2.e_2.o(((SourceItem) a).label, ((SourceItem) b).label);
            default:
                return R2.e_2.o(((SourceItem) a).label, ((SourceItem) b).label);
        }
    }
}
