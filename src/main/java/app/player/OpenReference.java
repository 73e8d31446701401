package app.player;

import android.content.Intent;
import app.orchard.tv.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a one-argument member of its receiver. Kind 21 is the home activity's
 * open(Intent).
 */
public final class OpenReference extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public OpenReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int adapted, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 21:
                ((MainActivity) this.receiver).open((Intent) value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
