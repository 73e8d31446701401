/*
 * Holds the arguments of a WallpaperUtils.FilmSelector call and replays that call whenever it is
 * invoked with two arguments, passing the first through as the composer. The second argument must
 * be an Integer: the cast throws ClassCastException otherwise, and getClass throws
 * NullPointerException on null, though its value is never used. Every branch of variant makes the
 * same call, so variant does not change what happens.
 */
package app.wallpaper;

import java.util.List;

public final class DrawInvoker implements p3.e_2 {
    public final int variant;
    public final String label;
    public final List items;
    public final boolean bold;
    public final boolean italic;
    public final String fontName;
    public final float size;
    public final float lineSpacing;
    public final float letterSpacing;
    public final int maxLines;
    public final p3.e_2 startBrush;
    public final p3.e_2 endBrush;
    public final p3.a_2 background;

    public DrawInvoker(String label, List items, boolean bold, boolean italic, String fontName, float size, float lineSpacing, float letterSpacing, int maxLines, p3.e_2 startBrush, p3.e_2 endBrush, p3.a_2 background, int changed, int variant) {
        this.variant = variant;
        this.label = label;
        this.items = items;
        this.bold = bold;
        this.italic = italic;
        this.fontName = fontName;
        this.size = size;
        this.lineSpacing = lineSpacing;
        this.letterSpacing = letterSpacing;
        this.maxLines = maxLines;
        this.startBrush = startBrush;
        this.endBrush = endBrush;
        this.background = background;
    }

    /**
     * Reads the stored fields at call time, so each replay passes the same arguments and returns
     * the same constant.
     */
    @Override
    public final Object h(Object obj, Object obj2) {
        int variant = this.variant;
        C.u_2 composer = (C.u_2) obj;
        switch (variant) {
            case 0:
                ((Integer) obj2).getClass();
                // FilmSelector's last argument comes from C.b_2.G(1) on every call, not from a
                // stored field.
                int changed = C.b_2.G(1);
                WallpaperUtils.FilmSelector(this.label, this.items, this.bold, this.italic, this.fontName, this.size, this.lineSpacing, this.letterSpacing, this.maxLines, this.startBrush, this.endBrush, this.background, composer, changed);
                return a3.n_2.a;
            case 1:
                ((Integer) obj2).getClass();
                int changed2 = C.b_2.G(1);
                WallpaperUtils.FilmSelector(this.label, this.items, this.bold, this.italic, this.fontName, this.size, this.lineSpacing, this.letterSpacing, this.maxLines, this.startBrush, this.endBrush, this.background, composer, changed2);
                return a3.n_2.a;
            default:
                ((Integer) obj2).getClass();
                int changed3 = C.b_2.G(1);
                WallpaperUtils.FilmSelector(this.label, this.items, this.bold, this.italic, this.fontName, this.size, this.lineSpacing, this.letterSpacing, this.maxLines, this.startBrush, this.endBrush, this.background, composer, changed3);
                return a3.n_2.a;
        }
    }
}
