/*
 * Stateless comparator with five orderings chosen by kind: network interfaces by a check on their
 * names, pairs by their second string, screensaver videos by videoId, files newest first, and
 * wallpapers by wallpaperId.
 */
package app.wallpaper2;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String name = ((NetworkInterface) obj).getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // Names for which y3.p.x with "eth" holds get key 0 and the rest get key 1, so
                // those interfaces come first.
                Integer valueOf = Integer.valueOf(!y3.p.x(name, "eth") ? 1 : 0);
                String name2 = ((NetworkInterface) obj2).getName();
                Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                return R2.e_2.compareValues(valueOf, Integer.valueOf(!y3.p.x(name2, "eth") ? 1 : 0));
            case 1:
                return R2.e_2.compareValues((String) ((Pair) obj).getSecond(), (String) ((Pair) obj2).getSecond());
            case 2:
                return R2.e_2.compareValues(((ScreensaverVideo) obj).videoId, ((ScreensaverVideo) obj2).videoId);
            case 3:
                // Arguments are swapped, so a later lastModified sorts first: times 200 and 100
                // put the 200 file ahead.
                return R2.e_2.compareValues(Long.valueOf(((File) obj2).lastModified()), Long.valueOf(((File) obj).lastModified()));
            default:
                return R2.e_2.compareValues(((Wallpaper) obj).wallpaperId, ((Wallpaper) obj2).wallpaperId);
        }
    }
}
