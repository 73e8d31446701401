/*
 * Coroutine body, built as a two-argument function, that writes one per-input override from a map
 * of submitted values. Invoking it with a scope and a continuation first makes a fresh copy
 * through k, carrying the same input, values and mode. It then runs that copy's invokeSuspend with
 * Unit. Mode 1 sets the input's device type from the "device" entry; mode 0 and any other mode set
 * the input's name from the "name" entry.
 */
package app.wallpaper2;

import app.cec.TvSource;
import app.inputs.DeviceChoice;
import app.inputs.DeviceType;
import app.inputs.DeviceTypes;
import app.inputs.InputOverrides;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class InputSyncCoroutine extends h3.i_2 implements Function2 {
    /**
     * Chooses which override is written; 0 and any value other than 1 behave the same.
     */
    public final int mode;
    public final TvSource input;
    /**
     * Read by key only; a missing key yields null, which goes on to the setters unchanged.
     */
    public final LinkedHashMap values;

    public InputSyncCoroutine(TvSource tvSource, LinkedHashMap linkedHashMap, Continuation continuation, int i) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.mode = i;
        this.input = tvSource;
        this.values = linkedHashMap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        A3.B_2 scope = (A3.B_2) obj;
        Continuation continuation = (Continuation) obj2;
        switch (mode) {
            case 0: {
                // The scope argument is only cast here; the copy made by k ignores it.
                InputSyncCoroutine coroutine = (InputSyncCoroutine) k(continuation, scope);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                InputSyncCoroutine coroutine = (InputSyncCoroutine) k(continuation, scope);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                InputSyncCoroutine coroutine = (InputSyncCoroutine) k(continuation, scope);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        switch (this.mode) {
            case 0:
                return new InputSyncCoroutine(this.input, this.values, continuation, 0);
            case 1:
                return new InputSyncCoroutine(this.input, this.values, continuation, 1);
            default:
                return new InputSyncCoroutine(this.input, this.values, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        LinkedHashMap values = this.values;
        TvSource tvSource = this.input;
        switch (mode) {
            case 0: {
                // The resumed value must pass this check before any override is written.
                S0.e_2.throwOnFailure(obj);
                C.p0 overrides = InputOverrides.overrides;
                InputOverrides.setName(tvSource.id, (String) values.get("name"));
                return unit;
            }
            case 1: {
                S0.e_2.throwOnFailure(obj);
                C.p0 overrides = InputOverrides.overrides;
                String inputId = tvSource.id;
                String device = (String) values.get("device");
                DeviceType.Companion.getClass();
                // An unknown or missing device key gives null, so setDevice receives null instead
                // of a DeviceChoice.
                DeviceType deviceType = DeviceTypes.fromKey(device);
                Intrinsics.checkNotNullParameter(inputId, "inputId");
                // The DeviceChoice built here always has a null second argument.
                InputOverrides.setDevice(inputId, deviceType != null ? new DeviceChoice(deviceType, null) : null);
                return unit;
            }
            default: {
                S0.e_2.throwOnFailure(obj);
                C.p0 overrides = InputOverrides.overrides;
                InputOverrides.setName(tvSource.id, (String) values.get("name"));
                return unit;
            }
        }
    }
}
