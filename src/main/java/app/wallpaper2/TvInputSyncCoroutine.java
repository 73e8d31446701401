/*
 * Applies one edit from a parameter map to a TV input in TvInputRegistry, written as a Kotlin
 * coroutine body so a coroutine scope can launch it. create clones the object for a new
 * continuation, keeping the same input, map and action. invoke builds that clone and runs its body
 * directly. invokeSuspend performs the registry write without ever suspending.
 */
package app.wallpaper2;

import java.util.LinkedHashMap;

import aerial.sources.SourceItem;
import aerial.tiles.IconSpec;
import aerial.tiles.IconSpecs;
import aerial.tiles.SourceLook;
import aerial.tiles.TvInputRegistry;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TvInputSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // 0 and 2 update the input's name, 1 updates its look from the "device" key
    public final int action;
    public final SourceItem input;
    /**
     * Only the "name" or "device" key is read. A missing key sends null on to the registry.
     */
    public final LinkedHashMap params;

    public TvInputSyncCoroutine(SourceItem tvSource, LinkedHashMap linkedHashMap, Continuation continuation, int action) {
        super(2, continuation);
        this.action = action;
        this.input = tvSource;
        this.params = linkedHashMap;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TvInputSyncCoroutine coroutine = (TvInputSyncCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body finishes within this call. Its result is discarded and Unit is returned, and
        // any exception reaches the caller.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        switch (action) {
            case 0:
                return new TvInputSyncCoroutine(input, this.params, continuation, 0);
            case 1:
                return new TvInputSyncCoroutine(input, this.params, continuation, 1);
            default:
                return new TvInputSyncCoroutine(input, this.params, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        LinkedHashMap params = this.params;
        SourceItem input = this.input;
        switch (action) {
            case 0: {
                // Rethrows if the coroutine was resumed with a failure result, before the registry
                // is changed.
                ResultKt.throwOnFailure(obj);
                TvInputRegistry.setName(input.id, (String) params.get("name"));
                return unit;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                String inputId = input.id;
                String device = (String) params.get("device");
                // A missing or unknown device key yields no icon. The look is then set to null
                // rather than left as it was.
                IconSpec icon = IconSpecs.fromKey(device);
                TvInputRegistry.setLook(inputId, icon != null ? new SourceLook(icon, null) : null);
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                TvInputRegistry.setName(input.id, (String) params.get("name"));
                return unit;
            }
        }
    }
}
