/*
 * Three orderings in one comparator, chosen by kind: rectangles by top edge, app entries by label
 * ignoring case, and announcements by their important value, highest first.
 */
package app.ui;

import java.util.Comparator;
import java.util.Locale;

import app.announcements.RemoteAnnouncement;
import aerial.tiles.AppEntry;
import kotlin.comparisons.ComparisonsKt;
import androidx.compose.ui.geometry.Rect;
import kotlin.jvm.internal.Intrinsics;

public final class IslandComparator implements Comparator {

    public final int kind;

    public IslandComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // kind is fixed at construction, so one instance always applies the same ordering.
        switch (this.kind) {
            case 0:
                // Ascending by the top edge.
                return ComparisonsKt.compareValues(((Rect) obj).getTop(), ((Rect) obj2).getTop());
            case 1:
                AppEntry appEntry = (AppEntry) obj;
                String str = appEntry.label;
                // Locale.ROOT keeps the lower-casing the same on every device locale; "Maps" and
                // "maps" compare equal, and a null label throws before any comparison.
                Locale locale = Locale.ROOT;
                String lowerCase = str.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                AppEntry appEntry2 = (AppEntry) obj2;
                String lowerCase2 = appEntry2.label.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                return ComparisonsKt.compareValues(lowerCase, lowerCase2);
            default:
                // The arguments are swapped, so the order is descending by important.
                return ComparisonsKt.compareValues(((RemoteAnnouncement) obj2).important, ((RemoteAnnouncement) obj).important);
        }
    }
}
