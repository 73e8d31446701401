package app.wallpaper;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.List;

/**
 * Behaviour depends on kind. 0–2, 13–15 and the default read state. 3–7 and 9–12 write state and
 * return the unit value. 8 returns the stored string.
 */
public final class StateAccessor implements p3.a_2 {
    public final int kind;
    public final C.g0_2 state;

    public StateAccessor(C.g0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object b() {
        int i = this.kind;
        Object objValueOf = null;
        a3.n_2 unit = a3.n_2.a;
        C.g0_2 obj = this.state;
        switch (i) {
            case 0: {
                ConcurrentHashMap cache = StateCache.cache;
                Boolean value = (Boolean) ((p3.a_2) obj.getValue()).b();
                // getClass() throws NullPointerException if the provider returned null, so cases 0
                // and 2 never return null.
                value.getClass();
                objValueOf = value;
                break;
            }
            case 1: {
                ConcurrentHashMap cache = StateCache.cache;
                // Any Number result becomes a Long. A null result throws.
                objValueOf = Long.valueOf(((Number) ((p3.a_2) obj.getValue()).b()).longValue());
                break;
            }
            case 2: {
                ConcurrentHashMap cache = StateCache.cache;
                Boolean value = (Boolean) ((p3.a_2) obj.getValue()).b();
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
                // The state must hold a Number; 4 becomes 5, and Integer.MAX_VALUE wraps to
                // MIN_VALUE.
                obj.setValue(Integer.valueOf(((Number) obj.getValue()).intValue() + 1));
                return unit;
            case 13:
                objValueOf = new u.h_2((p3.c_2) obj.getValue());
                break;
            case 14:
                objValueOf = new v.f_2((p3.c_2) obj.getValue());
                break;
            case 15:
                objValueOf = (w.u_2) ((p3.a_2) obj.getValue()).b();
                break;
            default:
                // Only this branch copes with a null state, and it returns null for it.
                objValueOf = obj != null ? (List) obj.getValue() : null;
                break;
        }
        return objValueOf;
    }
}
