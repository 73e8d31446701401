/*
 * Applies one captured focus requester to a focus-properties receiver, with mode choosing how.
 * Mode 0 passes it to h without a null check. Modes 1, 2 and every higher value share the same
 * body: they pass it to b and do nothing when it is null.
 */
package island;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FocusPropertiesBlock implements Function1 {
    public final T.t_2 focusRequester;
    public final int mode;

    public FocusPropertiesBlock(T.t_2 focusRequester, int i) {
        this.mode = i;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        T.n_2 focusProperties = (T.n_2) obj;
        switch (i) {
            case 0:
                // Each branch checks the receiver for null first, so a null argument fails before
                // any property is set.
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                focusProperties.h(this.focusRequester);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                T.t_2 requester = this.focusRequester;
                // Modes 1, 2 and the default run identical code, so giving one of them different
                // behaviour means splitting its case out.
                if (requester != null) {
                    focusProperties.b(requester);
                }
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                T.t_2 requester2 = this.focusRequester;
                if (requester2 != null) {
                    focusProperties.b(requester2);
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                T.t_2 requester3 = this.focusRequester;
                if (requester3 != null) {
                    focusProperties.b(requester3);
                }
                return Unit.INSTANCE;
        }
    }
}
