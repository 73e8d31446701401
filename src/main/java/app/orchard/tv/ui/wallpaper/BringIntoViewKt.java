package app.orchard.tv.ui.wallpaper;

import O.p;

import n.V_2;

import q3.j_2;

public abstract class BringIntoViewKt {
    /**
     * Appends an element holding scroll to modifier and returns the combined modifier.
     */
    public static final p bringIntoView(p modifier, V_2 scroll) {
        j_2.e(modifier, "<this>");
        j_2.e(scroll, "scroll");
        return modifier.a(new LatestBringIntoViewElement(scroll));
    }
}
