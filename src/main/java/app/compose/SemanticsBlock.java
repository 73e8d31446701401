package app.compose;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Semantics of one entry of a multi-choice list: the entry reads as selected while its key is
 * among the selected keys. kind 5 is the only form built.
 */
@SuppressWarnings("rawtypes")
public final class SemanticsBlock implements Function1 {
    public final Set selectedKeys;
    public final int kind;
    public final Object key;

    public SemanticsBlock(Set selectedKeys, int kind, Object key) {
        this.selectedKeys = selectedKeys;
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsPropertiesKt.setSelected((SemanticsPropertyReceiver) receiver, this.selectedKeys.contains(this.key));
        return Unit.INSTANCE;
    }
}
