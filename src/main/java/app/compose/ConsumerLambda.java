/*
 * A Function1 that carries one of four small Compose callbacks, chosen by branch: registering a
 * focus requester in a map for a disposable effect, drawing content or an offset image, and two
 * ways of setting focus neighbours. The constructors fill the two object slots and id, and invoke
 * casts those slots back to the types its branch expects, so each slot must hold the type its
 * branch reads.
 */
package app.compose;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.ImageBitmap;
import app.halo.ui.MapEntryRemover;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.runtime.DisposableEffectScope;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public final class ConsumerLambda implements Function1 {
    /**
     * Picks the case in invoke. The first constructor fixes it at 2 and the second takes it as its
     * last argument; a value outside 1 to 4 makes invoke throw.
     */
    public final int branch;
    public final Object ownerRef;
    public final Object lambdaArg;
    /**
     * In case 1 it is the map key, in case 2 the negated draw offset, in case 3 the value tested
     * against 11, and in case 4 the pivot compared against the list entries.
     */
    public final int id;

    public ConsumerLambda(ImageBitmap bitmapHolder, Function0 action, int i) {
        this.branch = 2;
        this.ownerRef = bitmapHolder;
        this.lambdaArg = action;
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 1:
                Map map = (Map) this.ownerRef;
                FocusRequester callback = (FocusRequester) this.lambdaArg;
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                int i7 = this.id;
                // The id is boxed as the key, and the same id goes into the returned
                // MapEntryRemover; any earlier requester under that id is overwritten.
                map.put(i7, callback);
                return new MapEntryRemover(map, i7);
            case 2:
                ImageBitmap bitmapHolder = (ImageBitmap) this.ownerRef;
                Function0 action = (Function0) this.lambdaArg;
                ContentDrawScope drawScope = (ContentDrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$onDrawWithContent");
                // Content is drawn as usual when there is no bitmap or the action reports more
                // than zero. The action is not called when the bitmap is null.
                boolean z2 = bitmapHolder == null || ((Number) action.invoke()).floatValue() > 0.0f;
                int i8 = this.id;
                if (z2) {
                    drawScope.drawContent();
                } else {
                    float f = -(float) i8;
                    // Packs -id as a float into both the high and low 32 bits of a long. The mask
                    // stops the low half from sign-extending over the high half. For id 8, both
                    // halves hold the bits of -8.0f.
                    A.l_2.n(drawScope, bitmapHolder, ((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(f) & 4294967295L), null, 60);
                }
                return Unit.INSTANCE;
            case 3:
                FocusRequester downRequester = (FocusRequester) this.ownerRef;
                FocusRequester rightRequester = (FocusRequester) this.lambdaArg;
                FocusProperties focusPropertiesScope = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusPropertiesScope, "$this$focusProperties");
                // Moving up from this element is always cancelled.
                focusPropertiesScope.setUp(FocusRequester.Companion.getCancel());
                focusPropertiesScope.setDown(downRequester);
                // The right requester is applied only when id is 11.
                if (this.id == 11) {
                    focusPropertiesScope.setRight(rightRequester);
                }
                return Unit.INSTANCE;
            case 4:
                ArrayList arrayList = (ArrayList) this.ownerRef;
                List list = (List) this.lambdaArg;
                FocusProperties focusPropertiesScope2 = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusPropertiesScope2, "$this$focusProperties");
                // This walks backward and takes the last entry smaller than id. Entries are
                // indices into list, and when none matches the default is FocusRequester.Cancel.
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
                // The matched Integer itself is the index into list, not its position in
                // arrayList, so entries must be valid indices of list.
                FocusRequester upRequester = num != null ? (FocusRequester) list.get(num.intValue()) : null;
                if (upRequester == null) {
                    upRequester = FocusRequester.Companion.getCancel();
                }
                focusPropertiesScope2.setUp(upRequester);
                // obj still holds the backward walk's match, so it is cleared here; otherwise a
                // failed forward search would reuse that entry as the down target.
                obj = null;
                int size = arrayList.size();
                int i11 = 0;
                // Takes the first entry greater than id. For entries [0, 3, 7] and id 3, up is
                // list[0] and down is list[7]; an entry equal to id is never chosen, and an empty
                // arrayList gives Cancel both ways.
                while (i11 < size) {
                    Object obj3 = arrayList.get(i11);
                    i11++;
                    if (((Number) obj3).intValue() > this.id) {
                        obj = obj3;
                        break;
                    }
                }
                Integer num2 = (Integer) obj;
                FocusRequester nextDownRequester = num2 != null ? (FocusRequester) list.get(num2.intValue()) : null;
                if (nextDownRequester == null) {
                    nextDownRequester = FocusRequester.Companion.getCancel();
                }
                focusPropertiesScope2.setDown(nextDownRequester);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ConsumerLambda branch " + this.branch);
        }
    }

    public ConsumerLambda(Object obj, int i, Object obj2, int i2) {
        this.branch = i2;
        this.ownerRef = obj;
        this.id = i;
        this.lambdaArg = obj2;
    }
}
