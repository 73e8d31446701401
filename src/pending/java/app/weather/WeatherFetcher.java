/*
 * A coroutine body that runs WeatherLoader.loadWeather with the given timeout while the request
 * handle is published in WeatherLoader.connectionHook. A failure is logged, and its short text is
 * stored in callback.element. The body returns the WeatherResult, or null on failure. The hook is
 * removed on every exit, and the handle's connection is cleared.
 */
package app.weather;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import android.util.Log;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WeatherFetcher extends SuspendLambda implements Function2 {
    public final RequestHandle request;
    public final long timeout;
    /**
     * Receives the error text; it is written only when the load fails.
     */
    public final Ref.ObjectRef callback;
    public Object scope;

    public WeatherFetcher(RequestHandle requestHandle, long timeout, Ref.ObjectRef callback, Continuation continuation) {
        super(2, continuation);
        this.request = requestHandle;
        this.timeout = timeout;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        final CoroutineScope _coroutineScope = (CoroutineScope) coroutineScope;
        final Continuation _continuation = (Continuation) continuation;
        return ((WeatherFetcher) create(_coroutineScope, _continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        final WeatherFetcher weatherFetcher = new WeatherFetcher(request, timeout, callback, continuation);
        weatherFetcher.scope = obj;
        return weatherFetcher;
    }

    @Override
    public final Object invokeSuspend(Object coroutineSuspended) {
        final CoroutineScope currentScope = (CoroutineScope) WeatherFetcher.this.scope;
        ResultKt.throwOnFailure(coroutineSuspended);
        final RequestHandle handle = request;
        // Set before the load, and removed on both the normal and the exceptional exit below.
        WeatherLoader.connectionHook.set(handle);
        WeatherResult result;
        try {
            Object outcome;
            try {
                outcome = WeatherLoader.loadWeather(timeout);
            } catch (Throwable e) {
                // Any throwable from loadWeather becomes a failure value instead of propagating,
                // so the branch below handles it.
                outcome = ResultKt.createFailure(e);
            }
            final Ref.ObjectRef errorRef = callback;
            final Throwable exceptionOrNull = a3.j_2.a(outcome);
            if (exceptionOrNull != null) {
                final WeatherLoader loader = WeatherLoader.INSTANCE;
                String message;
                // A WeatherException supplies its message, or an empty string when it has none;
                // any other throwable is reported by its simple class name, e.g. IOException.
                if (exceptionOrNull instanceof WeatherException) {
                    message = exceptionOrNull.getMessage();
                    if (message == null) {
                        message = "";
                    }
                } else {
                    message = exceptionOrNull.getClass().getSimpleName();
                }
                Log.w("AerialWeather", "weather unavailable: ".concat(message));
                String detail;
                if (exceptionOrNull instanceof WeatherException) {
                    detail = exceptionOrNull.getMessage();
                    if (detail == null) {
                        detail = "";
                    }
                }
                else {
                    detail = exceptionOrNull.getClass().getSimpleName();
                }
                errorRef.element = detail;
            }
            // A failure yields null; any other outcome is cast to WeatherResult.
            result = (WeatherResult) (outcome instanceof Result.Failure ? null : outcome);
        } catch (Throwable e) {
            // Reached only if something after the load throws; the hook and the connection are
            // cleared before the error is rethrown.
            WeatherLoader.connectionHook.remove();
            handle.detach();
            throw e;
        }
        WeatherLoader.connectionHook.remove();
        // Locks the same monitor as attach and detach, so the clear cannot interleave with an
        // attach.
        synchronized (handle) {
            handle.connection = null;
        }
        return result;
    }
}
