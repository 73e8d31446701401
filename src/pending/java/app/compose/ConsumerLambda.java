package app.compose;

import app.checks.Intrinsics;
import app.collection.DerivedState;
import app.collection.StateRecordPolicy;
import app.core.Unit;
import app.draw.DrawScopeKt;
import app.focus.Callback;
import app.focus.FocusPropertiesScope;
import app.functions.Action;
import app.functions.Function1;
import app.graphics.BitmapHolder;
import app.halo.ui.MapEntryRemover;
import app.layout.PlaceableItem;
import app.layout.Placement;
import app.node.DrawScope;
import app.scroll.ScrollNode;
import app.util.SystemUtilsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * One Function1 serves several lambdas. branch picks the body, and ownerRef, lambdaArg and id hold
 * that body's captured values, cast differently in each case.
 */
public final class ConsumerLambda implements Function1 {
    public final int branch;
    public final Object ownerRef;
    public final Object lambdaArg;
    public final int id;

    /**
     * This draw-with-content constructor always selects branch 2.
     */
    public ConsumerLambda(BitmapHolder bitmapHolder, Action action, int i) {
        this.branch = 2;
        this.ownerRef = bitmapHolder;
        this.lambdaArg = action;
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                ObserverHandle observerHandle = (ObserverHandle) this.ownerRef;
                StateRecordPolicy stateRecordPolicy = (StateRecordPolicy) this.lambdaArg;
                AccessibilityRebinder accessibilityRebinder = (AccessibilityRebinder) obj;
                int i = this.id;
                // Pruning runs only while the handle's pendingCount still equals id and its policy
                // is the one captured here. Otherwise the call does nothing.
                if (observerHandle.pendingCount == i && Intrinsics.areEqual(stateRecordPolicy, observerHandle.policy) && (accessibilityRebinder instanceof ButtonClickListener)) {
                    // Each long packs eight one-byte slot markers, lowest byte first. Slot index
                    // is word * 8 + byte, and a marker below 128 marks a used slot.
                    long[] jArr = stateRecordPolicy.metadata;
                    int length = jArr.length - 2;
                    if (length >= 0) {
                        int i2 = 0;
                        while (true) {
                            long j = jArr[i2];
                            // The mask test lets a whole word be skipped without looking at its
                            // bytes one by one.
                            if (((~j) << 7 & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                // This gives 8 slots for every word before the last and 7 for the
                                // last one. With length 3, words 0 to 2 scan 8 slots and word 3
                                // scans 7.
                                int i3 = 8 - (~(i2 - length) >>> 31);
                                for (int i4 = 0; i4 < i3; i4++) {
                                    if ((255 & j) < 128) {
                                        int i5 = (i2 << 3) + i4;
                                        Object obj2 = stateRecordPolicy.keys[i5];
                                        int i6 = stateRecordPolicy.hashes[i5];
                                        // An entry whose stored number differs from id is stale
                                        // and is removed. Entries equal to id are kept.
                                        boolean z = i6 != i;
                                        if (z) {
                                            ButtonClickListener buttonClickListener = (ButtonClickListener) accessibilityRebinder;
                                            DerivedState derivedState = buttonClickListener.derivedStates;
                                            SystemUtilsKt.removeValue(derivedState, obj2, observerHandle);
                                            if (obj2 instanceof DerivedStateRecord) {
                                                DerivedStateRecord derivedStateRecord = (DerivedStateRecord) obj2;
                                                // The record leaves the shared records only once no
                                                // derived state still refers to it.
                                                if (!derivedState.contains(derivedStateRecord)) {
                                                    SystemUtilsKt.removeValueFromAll(buttonClickListener.records, derivedStateRecord);
                                                }
                                                DerivedState derivedState2 = observerHandle.derivedState;
                                                if (derivedState2 != null) {
                                                    derivedState2.remove(obj2);
                                                }
                                            }
                                        }
                                        if (z) {
                                            // Removal comes last, so keys[i5] has already been
                                            // read for the cleanup above.
                                            stateRecordPolicy.removeAt(i5);
                                        }
                                    }
                                    j >>= 8;
                                }
                                if (i3 != 8) {
                                    break;
                                }
                            }
                            if (i2 == length) {
                                break;
                            }
                            i2++;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Map map = (Map) this.ownerRef;
                Callback callback = (Callback) this.lambdaArg;
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                int i7 = this.id;
                // The callback is registered under id. The returned MapEntryRemover is bound to
                // the same map and key as the effect's dispose result.
                map.put(i7, callback);
                return new MapEntryRemover(map, i7);
            case 2:
                BitmapHolder bitmapHolder = (BitmapHolder) this.ownerRef;
                Action action = (Action) this.lambdaArg;
                DrawScope drawScope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$onDrawWithContent");
                // Live content is drawn when there is no bitmap or the action yields a positive
                // number. Otherwise the cached bitmap is drawn instead.
                boolean z2 = bitmapHolder == null || ((Number) action.invoke()).floatValue() > 0.0f;
                int i8 = this.id;
                if (z2) {
                    drawScope.drawContent();
                } else {
                    float f = -(float) i8;
                    // Two floats are packed into one long, x in the high 32 bits and y in the low
                    // 32 bits. With id 4 the bitmap is offset by (-4, -4).
                    DrawScopeKt.drawImage$default(drawScope, bitmapHolder, ((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(f) & 4294967295L), null, 60);
                }
                return Unit.INSTANCE;
            case 3:
                Callback callback2 = (Callback) this.ownerRef;
                Callback callback3 = (Callback) this.lambdaArg;
                FocusPropertiesScope focusPropertiesScope = (FocusPropertiesScope) obj;
                Intrinsics.checkNotNullParameter(focusPropertiesScope, "$this$focusProperties");
                focusPropertiesScope.applyDefault(Callback.EMPTY);
                focusPropertiesScope.applyFirst(callback2);
                // The trailing callback is applied only when id is 11.
                if (this.id == 11) {
                    focusPropertiesScope.applyLast(callback3);
                }
                return Unit.INSTANCE;
            case 4:
                ArrayList arrayList = (ArrayList) this.ownerRef;
                List list = (List) this.lambdaArg;
                FocusPropertiesScope focusPropertiesScope2 = (FocusPropertiesScope) obj;
                Intrinsics.checkNotNullParameter(focusPropertiesScope2, "$this$focusProperties");
                // This walks backward and takes the last entry smaller than id. Entries are
                // indices into list, and when none matches the default is Callback.EMPTY.
                ListIterator listIterator = arrayList.listIterator(arrayList.size());
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        obj = null;
                        break;
                    }
                    obj = listIterator.previous();
                    if (((Number) obj).intValue() < this.id) {
                        break;
                    }
                }
                Integer num = (Integer) obj;
                Callback callback4 = num != null ? (Callback) list.get(num.intValue()) : null;
                if (callback4 == null) {
                    callback4 = Callback.EMPTY;
                }
                focusPropertiesScope2.applyDefault(callback4);
                // obj is reset so that a forward scan with no match yields null.
                obj = null;
                int size = arrayList.size();
                int i11 = 0;
                // This takes the first entry greater than id, in list order.
                while (i11 < size) {
                    Object obj3 = arrayList.get(i11);
                    i11++;
                    if (((Number) obj3).intValue() > this.id) {
                        obj = obj3;
                        break;
                    }
                }
                Integer num2 = (Integer) obj;
                Callback callback5 = num2 != null ? (Callback) list.get(num2.intValue()) : null;
                if (callback5 == null) {
                    callback5 = Callback.EMPTY;
                }
                focusPropertiesScope2.applyFirst(callback5);
                return Unit.INSTANCE;
            default:
                ScrollNode scrollNode = (ScrollNode) this.ownerRef;
                PlaceableItem placeableItem = (PlaceableItem) this.lambdaArg;
                Placement placement = (Placement) obj;
                // The scroll value is clamped to the range 0 to id. For example, 150 with id 100
                // gives 100, and -5 gives 0.
                int iH = scrollNode.scrollState.state.getIntValue();
                if (iH < 0) {
                    iH = 0;
                }
                int i9 = this.id;
                int i10 = iH > i9 ? i9 : iH;
                // placing is true only for the duration of this single place call.
                placement.placing = true;
                // Without reverse the child moves left by the clamped amount, and with reverse it
                // moves up instead.
                Placement.place(placement, placeableItem, scrollNode.reverse ? 0 : -i10, scrollNode.reverse ? -i10 : 0);
                placement.placing = false;
                return Unit.INSTANCE;
        }
    }

    /**
     * Note the argument order here: owner, id, argument, then branch.
     */
    public ConsumerLambda(Object obj, int i, Object obj2, int i2) {
        this.branch = i2;
        this.ownerRef = obj;
        this.id = i;
        this.lambdaArg = obj2;
    }
}
