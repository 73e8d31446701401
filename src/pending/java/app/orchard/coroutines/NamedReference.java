package app.orchard.coroutines;

import functions.Function0;
import jvm.Reflection;
import jvm.ReflectiveReference;
import reflect.ReflectiveCallable;
import reflect.ReflectiveType;
import app.aerial.media.ComposeState;

/**
 * Reflective reference used as a no-argument function, with receiver, owner, name, signature and
 * argument count passed to ReflectiveReference. With kind 0, invoke returns the receiver's simple
 * class name; with any other kind it reads the receiver's value as a ComposeState.
 * computeReflected returns the object itself.
 */
@SuppressWarnings("rawtypes")
public final class NamedReference extends ReflectiveReference implements ReflectiveCallable, Function0 {
    public final int kind;

    @Override
    public final Object invoke() {

        return switch (this.kind) {
            case 0 -> receiver.getClass().getSimpleName();
            case 1 -> ((ComposeState) this.receiver).getValue();
            default -> ((ComposeState) this.receiver).getValue();
        };
    }

    @Override
    public final ReflectiveType computeReflected() {
        Reflection.factory.getClass();
        return (ReflectiveType) this;
    }

    public NamedReference(int argCount, int type, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, argCount);
        this.kind = type;
    }
}
