/*
 * Packs three Function1 bodies into one class, selected by kind. Kind 0 fills a semantics scope:
 * it sets the content description, then either registers click and long-click accessibility
 * actions built from the target bounds and two states, or marks the node disabled. Kind 1 handles
 * a single-selection toggle: it stores the flag in state and in preferences, then enables a
 * dependent state when single mode is on and the item list is non-empty. Any other kind registers
 * a lazy grid of the items with key, content-type and pressable content lambdas.
 */
package app.wallpaper;

import android.content.Context;

import app.player.PressableContentLambda;
import app.ui.IslandLambda;
import app.ui.KeyLambda;

import java.util.List;
import java.util.Set;

/**
 * Fields first to fourth change type with kind, and isVideo doubles as the actions switch for kind
 * 0 and as the flag passed to the grid cards for the grid kind.
 */
public final class SelectionLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final boolean isVideo;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SelectionLambda(Context context, boolean isVideo, androidx.compose.runtime.MutableState singleState, androidx.compose.runtime.MutableState itemsState, androidx.compose.runtime.MutableState enabledState) {
        this.kind = 1;
        this.first = context;
        this.isVideo = isVideo;
        this.second = singleState;
        this.third = itemsState;
        this.fourth = enabledState;
    }

    /**
     * General constructor for kind 0 and the grid kind; each argument lands in the field of the
     * same name.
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
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String previewText = (String) this.first;
                LayerBounds target = (LayerBounds) this.third;
                boolean actionsEnabled = this.isVideo;
                androidx.compose.runtime.MutableState firstState = (androidx.compose.runtime.MutableState) this.second;
                androidx.compose.runtime.MutableState secondState = (androidx.compose.runtime.MutableState) this.fourth;
                androidx.compose.ui.semantics.SemanticsPropertyReceiver semanticsScope = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setContentDescription(semanticsScope, previewText);
                u0.u_2.b(semanticsScope, 0);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // With actions on, click and long-click accessibility actions are registered,
                // built from the same target but with different states and modes; with actions off
                // the node is marked disabled instead and neither action is set.
                if (actionsEnabled) {
                    ClickAction function0 = new ClickAction(target, firstState, 0);
                    semanticsScope.set(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick(), new androidx.compose.ui.semantics.AccessibilityAction(null, function0));
                    ClickAction function02 = new ClickAction(target, secondState, 1);
                    semanticsScope.set(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnLongClick(), new androidx.compose.ui.semantics.AccessibilityAction(null, function02));
                } else {
                    semanticsScope.set(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getDisabled(), unit);
                }
                return unit;
            case 1:
                boolean single = ((Boolean) obj).booleanValue();
                Context context = (Context) this.first;
                ((androidx.compose.runtime.MutableState) this.second).setValue(Boolean.valueOf(single));
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                boolean singleWithItems = false;
                // The flag is saved under video_single or photo_single in the
                // local_saver_selection file; apply updates the in-memory preferences at once and
                // writes to disk asynchronously.
                context.getSharedPreferences("local_saver_selection", 0).edit().putBoolean(this.isVideo ? "video_single" : "photo_single", single).apply();
                androidx.compose.runtime.MutableState enabledState = (androidx.compose.runtime.MutableState) this.fourth;
                if (single) {
                    List list = (List) ((androidx.compose.runtime.MutableState) this.third).getValue();
                    // A null or empty list keeps singleWithItems false, so single mode with an
                    // empty list still leaves enabledState false.
                    singleWithItems = !(list == null || list.isEmpty());
                }
                // enabledState is written on every call and is false whenever single is false.
                enabledState.setValue(Boolean.valueOf(singleWithItems));
                break;
            default:
                androidx.compose.foundation.lazy.grid.LazyGridScope gridScope = (androidx.compose.foundation.lazy.grid.LazyGridScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gridScope, "$this$LazyVerticalGrid");
                KeyLambda keyLambda = new KeyLambda(2);
                List items = (List) this.first;
                int size = items.size();
                app.compose.ItemProvider keyProvider = new app.compose.ItemProvider(keyLambda, 6, items);
                IslandLambda typeLambda = new IslandLambda(4, items);
                PressableContentLambda pressableContentLambda = new PressableContentLambda((androidx.compose.ui.focus.FocusRequester) this.third, items, (Set) this.second, (kotlin.jvm.functions.Function1) this.fourth, this.isVideo);
                // The grid gets one item per list element; keys, content types and cards all come
                // from lambdas built over the same list.
                gridScope.items(size, keyProvider, null, typeLambda, (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1942245546, true, pressableContentLambda));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
