/*
 * Stores the arguments for one of three composable screens and forwards them to that screen when
 * called with a composer and an Integer. The constructor used sets the variant. The prompt
 * constructor leads to GuardScreensKt.AnimatedPrompt, the list constructor to PreviewCard.Content,
 * and the controller-and-bitmap constructor to WallpaperScreenKt.showWallpaperPicker. The two
 * Object fields hold different types in each variant, so h casts them back based on type.
 */
package app.wallpaper;

import app.peltedex.GuardPrompt;
import java.util.List;

public final class ContentEffect implements p3.e_2 {
    /**
     * 0 runs AnimatedPrompt and 1 runs PreviewCard.Content; any other value, including the 2 set
     * by the first constructor, runs showWallpaperPicker.
     */
    public final int type;
    /**
     * Holds the GuardPrompt, the List or the D3.v_2 controller, depending on type; second holds
     * the matching callback or bitmap.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final p3.a_2 action;

    // The trailing int is not stored; each constructor fixes its own variant.
    public ContentEffect(D3.v_2 controller, V.g_2 bitmap, boolean flag, p3.a_2 action, int mode) {
        this.type = 2;
        this.first = controller;
        this.second = bitmap;
        this.flag = flag;
        this.action = action;
    }

    public ContentEffect(GuardPrompt prompt, boolean flag, p3.c_2 callback, p3.a_2 action, int mode) {
        this.type = 0;
        this.first = prompt;
        this.flag = flag;
        this.second = callback;
        this.action = action;
    }

    public ContentEffect(boolean flag, List list, p3.c_2 callback, p3.a_2 action, int mode) {
        this.type = 1;
        this.flag = flag;
        this.first = list;
        this.second = callback;
        this.action = action;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                C.u_2 composer = (C.u_2) obj;
                ((Integer) obj2).getClass();
                GuardScreensKt.AnimatedPrompt((GuardPrompt) this.first, this.flag, (p3.c_2) this.second, this.action, composer, C.b_2.E(3073));
                break;
            case 1:
                C.u_2 composer2 = (C.u_2) obj;
                ((Integer) obj2).getClass();
                PreviewCard.Content(this.flag, (List) this.first, (p3.c_2) this.second, this.action, composer2, C.b_2.E(1));
                break;
            default:
                C.u_2 composer3 = (C.u_2) obj;
                ((Integer) obj2).getClass();
                WallpaperScreenKt.showWallpaperPicker((D3.v_2) this.first, (V.g_2) this.second, this.flag, this.action, composer3, C.b_2.E(1));
                break;
        }
        return a3.n_2.a;
    }
}
