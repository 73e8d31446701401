/*
 * Packs the arguments of one of three composable calls into a Function2 that Compose can call
 * again with a Composer and an Integer. Each constructor fixes type to 0, 1 or 2 and fills the
 * shared fields target, extra, modifier, changed and flags with its own arguments. invoke switches
 * on type, casts those fields back to what that constructor stored and forwards them. It always
 * returns Unit.
 */
package app.aerial.uhd;

import app.util.SystemUtilsKt;
import app.player.SettingsScreenKt;

public final class ComposeLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructor used: 0 for the AppDialog call, 1 for the labeledField call, and
     * 2 for the LazyLayoutPinnableItem call, which is also the branch taken for any other value.
     */
    public final int type;
    /**
     * Its role depends on type: for types 0 and 2 it is ORed with 1 before the call, but for type
     * 1 it goes to labeledField as its plain first argument and flags is the value ORed with 1.
     */
    public final int changed;
    public final Object target;
    public final Object extra;
    /**
     * Holds a ComposableLambda for every type; type 2 casts it to Function2 when calling
     * LazyLayoutPinnableItem.
     */
    public final androidx.compose.runtime.internal.ComposableLambda modifier;
    public final int flags;

    public ComposeLambda(int i, String str, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function3 modifier, int i2) {
        this.type = 1;
        this.changed = i;
        this.target = str;
        this.extra = function1;
        // The cast throws ClassCastException unless the Function3 passed in is a ComposableLambda.
        this.modifier = (androidx.compose.runtime.internal.ComposableLambda) modifier;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                {
                    kotlin.jvm.functions.Function0 onDismissRequest = (kotlin.jvm.functions.Function0) this.target;
                    androidx.compose.ui.window.DialogProperties dialogProperties = (androidx.compose.ui.window.DialogProperties) this.extra;
                    // The second argument is cast to Integer only to check its type. Its value is
                    // never read, and a non-Integer fails with ClassCastException.
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    int i = C.b_2.G(this.changed | 1);
                    SystemUtilsKt.AppDialog(onDismissRequest, dialogProperties, this.modifier, composer, i, this.flags);
                    break;
                }
            case 1:
                {
                    String m = (String) this.target;
                    kotlin.jvm.functions.Function1 n1 = (kotlin.jvm.functions.Function1) this.extra;
                    androidx.compose.runtime.Composer u_ = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // Here flags, not changed, gets bit 0 set; changed is passed to labeledField
                    // as a plain value.
                    int i = C.b_2.G(this.flags | 1);
                    SettingsScreenKt.labeledField(this.changed, m, n1, this.modifier, u_, i);
                    break;
                }
            default:
                {
                    androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList pinnedItemList = (androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList) this.extra;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    int i = C.b_2.G(this.flags | 1);
                    // target goes through uncast, and changed is passed as a plain int just after
                    // it.
                    androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(this.target, this.changed, pinnedItemList, (kotlin.jvm.functions.Function2) this.modifier, composer, i);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }

    public ComposeLambda(Object obj, int i, androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList b, androidx.compose.runtime.internal.ComposableLambda composableContent, int i2) {
        this.type = 2;
        this.target = obj;
        this.changed = i;
        this.extra = b;
        this.modifier = composableContent;
        this.flags = i2;
    }

    public ComposeLambda(kotlin.jvm.functions.Function0 action, androidx.compose.ui.window.DialogProperties dialogProperties, androidx.compose.runtime.internal.ComposableLambda composableContent, int i, int i2) {
        this.type = 0;
        this.target = action;
        this.extra = dialogProperties;
        this.modifier = composableContent;
        this.changed = i;
        this.flags = i2;
    }
}
