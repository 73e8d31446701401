package app.wallpaper2;

import java.util.LinkedHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Hands a phone-link edit to an action the home view model published in AppRepository; kind
 * picks the edit: 11 pins or unpins an input (value: the form fields, "pinned" true or false),
 * 12 renames a folder (value: the new name).
 */
public final class RenameTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 action;
    public final String id;
    public final Object value;
    public final int kind;

    public RenameTask(Function2 action, String id, Object value, Continuation completion, int kind) {
        super(2, completion);
        this.action = action;
        this.id = id;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RenameTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new RenameTask(action, id, value, completion, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 11: {
                // Anything but the exact texts true and false leaves the pin as it is.
                String pinned = (String) ((LinkedHashMap) value).get("pinned");
                Boolean flag = WebRouter.parseBool(pinned == null ? "" : pinned);
                if (flag != null) {
                    action.invoke(id, flag);
                }
                return Unit.INSTANCE;
            }
            case 12:
                action.invoke(id, (String) value);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
