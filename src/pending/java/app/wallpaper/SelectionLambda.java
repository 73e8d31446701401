package app.wallpaper;

import android.content.Context;

import app.player.PressableContentLambda;
import app.ui.ItemContentTypeLambda;
import app.ui.ItemKeyLambda;

import java.util.List;
import java.util.Set;

/**
 * Callback whose behaviour depends on kind: 0 fills semantics for a preview, 1 saves the
 * single-selection toggle, and any other value fills a grid. The four Object fields hold different
 * types per kind, so each branch casts them.
 */
public final class SelectionLambda implements p3.c_2 {
    public final int kind;
    public final boolean isVideo;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds a kind 1 callback. second holds the toggle state, third the item list and fourth the
     * enabled flag.
     */
    public SelectionLambda(Context context, boolean isVideo, C.g0_2 singleState, C.g0_2 itemsState, C.g0_2 enabledState) {
        this.kind = 1;
        this.first = context;
        this.isVideo = isVideo;
        this.second = singleState;
        this.third = itemsState;
        this.fourth = enabledState;
    }

    /**
     * The argument order is third before second, unlike the field order.
     */
    public SelectionLambda(Object first, boolean isVideo, Object third, Object second, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.isVideo = isVideo;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                String previewText = (String) this.first;
                SelectionTarget target = (SelectionTarget) this.third;
                boolean actionsEnabled = this.isVideo;
                C.g0_2 firstState = (C.g0_2) this.second;
                C.g0_2 secondState = (C.g0_2) this.fourth;
                u0.j_2 semanticsScope = (u0.j_2) obj;
                q3.j_2.e(semanticsScope, "$this$semantics");
                u0.u_2.a(semanticsScope, previewText);
                u0.u_2.b(semanticsScope, 0);
                a3.n_2 unit = a3.n_2.a;
                // Two click actions are added only when actions are enabled. Otherwise only
                // u0.s_2.i is set, with the unit value.
                if (actionsEnabled) {
                    SemanticsClickAction function0 = new SemanticsClickAction(target, firstState, 0);
                    semanticsScope.e(u0.i_2.b, new u0.a_2(null, function0));
                    SemanticsClickAction function02 = new SemanticsClickAction(target, secondState, 1);
                    semanticsScope.e(u0.i_2.c, new u0.a_2(null, function02));
                } else {
                    semanticsScope.e(u0.s_2.i, unit);
                }
                return unit;
            case 1:
                boolean single = ((Boolean) obj).booleanValue();
                Context context = (Context) this.first;
                ((C.g0_2) this.second).setValue(Boolean.valueOf(single));
                q3.j_2.e(context, "context");
                boolean singleWithItems = false;
                // The key depends on isVideo, so photo and video keep separate choices.
                context.getSharedPreferences("local_saver_selection", 0).edit().putBoolean(this.isVideo ? "video_single" : "photo_single", single).apply();
                C.g0_2 enabledState = (C.g0_2) this.fourth;
                // Enabled is true only when single is on and the list is neither null nor empty.
                if (single) {
                    List list = (List) ((C.c1_2) this.third).getValue();
                    singleWithItems = !(list == null || list.isEmpty());
                }
                enabledState.setValue(Boolean.valueOf(singleWithItems));
                break;
            default:
                v.f_2 gridScope = (v.f_2) obj;
                q3.j_2.e(gridScope, "$this$LazyVerticalGrid");
                ItemKeyLambda keyLambda = new ItemKeyLambda(2);
                List items = (List) this.first;
                int size = items.size();
                C.Y_2 keyProvider = new C.Y_2(keyLambda, 6, items);
                ItemContentTypeLambda typeLambda = new ItemContentTypeLambda(4, items);
                PressableContentLambda pressableContentLambda = new PressableContentLambda((T.t_2) this.third, items, (Set) this.second, (p3.c_2) this.fourth, this.isVideo);
                // The grid item count is always items.size().
                gridScope.n(size, keyProvider, typeLambda, new K.d_2(pressableContentLambda, true, -1942245546));
                break;
        }
        return a3.n_2.a;
    }
}
