/*
 * Bundles several unrelated single-argument callbacks in one class, choosing the body by kind and
 * reading an int index and a delegate object captured at construction. The kinds build an
 * AnimatedContent transition, record a Placeable or a float in a map, place an item at a vertical
 * offset, insert a collection into a list, or prefetch a run of lazy items. The two constructors
 * differ only in argument order.
 */
package app.aerial.uhd;

import kotlin.jvm.functions.Function1;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import app.transition.SlideIn;
import app.measure.Dispatcher;
import app.measure.Style;
import app.layout.Placeable;
import app.layout.PlaceableItem;
import app.layout.Placement;
import app.lazy.LazyItemProvider;
import app.lazy.LazyLayoutState;
import app.announce.Announcer;
import app.bits.Snapshot;
import app.bits.SnapshotKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DispatchFunction implements Function1 {
    @Override public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((AnimatedContentScope) obj, "$this$AnimatedContent");
                ContentTransform transform;
                // Index 0 gets no enter or exit transition. Any other index slides in by an amount
                // from Dispatcher.scaled(index, 2, style) and uses the default exit. sizeTransform
                // is cleared in both cases.
                if (this.$index == 0) {
                    transform = new ContentTransform(
                            EnterTransition.None,
                            ExitTransition.None
                    );
                    transform.sizeTransform = null;
                } else {
                    transform = new ContentTransform(
                            SlideIn.slideIn(
                                    Dispatcher.scaled(
                                            this.$index,
                                            2,
                                            (Style) this.$delegate
                                    ),
                                    2
                            ),
                            ExitTransition.Default
                    );
                    transform.sizeTransform = null;
                }
                return transform;
            }
            case 1: {
                Map map = (HashMap) this.$delegate;
                Placeable placeable = (Placeable) obj;
                Intrinsics.checkNotNullParameter(
                        placeable,
                        "it"
                );
                // The index is boxed to an Integer key, so a repeated index replaces the earlier
                // Placeable.
                map.put(
                        this.$index,
                        placeable
                );
                return Unit.INSTANCE;
            }
            case 2: {
                Placement placement = (Placement) obj;
                Intrinsics.checkNotNullParameter(
                        placement,
                        "$this$layout"
                );
                // The item is placed at x 0 and y equal to minus the index, so index 12 places it
                // 12 units up.
                placement.place(
                        (PlaceableItem) this.$delegate,
                        0,
                        -this.$index,
                        0.0f
                );
                return Unit.INSTANCE;
            }
            case 3: {
                Map map = (Map) this.$delegate;
                Placeable placeable = (Placeable) obj;
                Intrinsics.checkNotNullParameter(
                        placeable,
                        "it"
                );
                Integer key = this.$index;
                Placeable nextPlaceable = placeable.nextPlaceable();
                // Only the low 32 bits of the long from sizeIn are kept and read as float bits. A
                // missing next placeable gives 0L, which reads as 0.0f.
                map.put(
                        key,
                        Float.intBitsToFloat(
                                (int) ((nextPlaceable != null ? nextPlaceable.sizeIn(
                                                placeable,
                                                0L
                                        )
                                        : 0L)
                                        & 4294967295L)
                        )
                );
                return Unit.INSTANCE;
            }
            case 4: {
                // Inserts the delegate collection at the index and returns the Boolean from
                // addAll. An index past the list size throws IndexOutOfBoundsException.
                return ((List) obj).addAll(this.$index,
                        (Collection) this.$delegate);
            }
            default: {
                LazyItemProvider provider = (LazyItemProvider) obj;
                Announcer lazyListState = ((LazyLayoutState) this.$delegate).announcer;
                Snapshot snapshot = SnapshotKt.current();
                Function1 observer = snapshot != null ? snapshot.readObserver() : null;
                SnapshotKt.updateThreadLocal(
                        snapshot,
                        SnapshotKt.makeCurrent(snapshot),
                        observer
                );
                // getClass here only throws NullPointerException when the announcer is null.
                lazyListState.getClass();
                int n = provider.itemCount;
                // An item count of -1 is treated as 2, so index 5 prefetches items 5 and 6. A
                // count of 0 prefetches nothing.
                if (n == -1) {
                    n = 2;
                }
                for (int i = 0; i < n; i++) {
                    provider.prefetch(this.$index + i);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public final int $index;
    public final Object $delegate;
    public final int $kind;

    /**
     * Both constructors set the same three fields; Java picks one by whether the int or the object
     * comes first.
     */
    public DispatchFunction(int index, Object delegate, int kind) {
        this.$index = index;
        this.$delegate = delegate;
        this.$kind = kind;
    }

    public DispatchFunction(Object delegate, int index, int kind) {
        this.$kind = kind;
        this.$delegate = delegate;
        this.$index = index;
    }
}
