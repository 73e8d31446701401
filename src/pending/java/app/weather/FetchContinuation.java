/*
 * Holds the resume state for WeatherLoader.lookupPlace. invokeSuspend stores the resumed result,
 * sets the sign bit of label, and re-enters lookupPlace with a null first argument and this
 * object.
 */
package app.weather;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public long savedValue;
    public Object result;
    public int label;
    public final WeatherLoader repository;

    public FetchContinuation(WeatherLoader repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.lookupPlace(null, this);
    }
}
