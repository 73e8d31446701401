/*
 * Reads or writes one captured MutableState according to a kind fixed at construction, for use as
 * a no-argument Kotlin callback. Kinds 0 to 2 call a function stored in the state. Kind 8 and any
 * kind outside 0 to 12 read the state directly. The rest write a constant or increment a counter
 * and return Unit.
 */
package app.wallpaper;

import java.util.concurrent.ConcurrentHashMap;

import java.util.List;

public final class StateAccessor implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public StateAccessor(androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object objValueOf = null;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.MutableState obj = this.state;
        switch (i) {
            case 0: {
                // The state must hold a function that returns Boolean; a null result fails at
                // getClass() with NullPointerException rather than being returned.
                Boolean value = (Boolean) ((kotlin.jvm.functions.Function0) obj.getValue()).invoke();
                value.getClass();
                objValueOf = value;
                break;
            }
            case 1: {
                // Any Number result is converted to long, so an Integer 5 comes back as Long 5.
                objValueOf = Long.valueOf(((Number) ((kotlin.jvm.functions.Function0) obj.getValue()).invoke()).longValue());
                break;
            }
            case 2: {
                Boolean value = (Boolean) ((kotlin.jvm.functions.Function0) obj.getValue()).invoke();
                value.getClass();
                objValueOf = value;
                break;
            }
            case 3:
                obj.setValue(null);
                return unit;
            case 4:
                obj.setValue(Boolean.TRUE);
                return unit;
            case 5:
                obj.setValue(Boolean.FALSE);
                return unit;
            case 6:
                obj.setValue(Boolean.TRUE);
                return unit;
            case 7:
                obj.setValue(Boolean.TRUE);
                return unit;
            case 8:
                objValueOf = (String) obj.getValue();
                break;
            case 9:
                obj.setValue(Boolean.TRUE);
                return unit;
            case 10:
                obj.setValue(null);
                return unit;
            case 11:
                obj.setValue(Boolean.TRUE);
                return unit;
            case 12:
                // Increments the counter, so 3 becomes 4; at Integer.MAX_VALUE it wraps to
                // Integer.MIN_VALUE.
                obj.setValue(Integer.valueOf(((Number) obj.getValue()).intValue() + 1));
                return unit;
            default:
                // Only this case guards against a null state, returning null instead of failing.
                objValueOf = obj != null ? (List) obj.getValue() : null;
                break;
        }
        return objValueOf;
    }
}
