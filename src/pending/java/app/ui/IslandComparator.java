package app.ui;

import java.util.Comparator;
import java.util.Locale;

import app.announcements.RemoteAnnouncement;
import aerial.tiles.AppEntry;
import app.compare.Closer;
import app.film.FilmSize;
import kotlin.jvm.internal.Intrinsics;

public final class IslandComparator implements Comparator {

    public final int kind;

    public IslandComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Ascending by FilmSize.value.
                return Closer.compareValues(((FilmSize) obj).value, ((FilmSize) obj2).value);
            case 1:
                AppEntry appEntry = (AppEntry) obj;
                String str = appEntry.label;
                // Lowercasing with Locale.ROOT keeps the order the same whatever the device locale
                // is. A null label throws.
                Locale locale = Locale.ROOT;
                String lowerCase = str.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                AppEntry appEntry2 = (AppEntry) obj2;
                String lowerCase2 = appEntry2.label.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                return Closer.compareValues(lowerCase, lowerCase2);
            default:
                // The arguments are swapped, so the order is descending by sortKey.
                return Closer.compareValues(((RemoteAnnouncement) obj2).sortKey, ((RemoteAnnouncement) obj).sortKey);
        }
    }
}
