/*
 * Writes into one C.g0_2 state holder in response to a single input, with caseIndex choosing how
 * the input is turned into the stored value: clearing it, storing a T.w_2 result, calling a stored
 * p3.a_2, storing measurables, insets, strings or Booleans, or unpacking a long from I0.k_2. Every
 * case returns a3.n_2.a. The input's runtime type must match the case, or the cast throws
 * ClassCastException.
 */
package app.launcher;

import app.frost.DialogSurface;

public final class StateSetter implements p3.c_2 {
    public final int caseIndex;
    public final C.g0_2 state;

    public StateSetter(C.g0_2 state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object a(Object obj) {
        a3.n_2 unit = a3.n_2.a;
        C.g0_2 state = this.state;
        switch (this.caseIndex) {
            case 0:
                LauncherScreen launcherScreen = (LauncherScreen) obj;
                // The value is cleared only while the holder still refers to this exact screen
                // instance, so a newer screen stored in the meantime is kept.
                if (((LauncherScreen) state.getValue()) == launcherScreen) {
                    state.setValue(null);
                }
                return unit;
            case 1:
                T.w_2 outcome = (T.w_2) obj;
                state.setValue(outcome.a());
                return unit;
            case 2:
                C.d1_2 surface = DialogSurface.local;
                // Reads the stored p3.a_2 and calls it; the input is ignored, and nothing happens
                // while the holder is null.
                p3.a_2 function0 = (p3.a_2) state.getValue();
                if (function0 != null) {
                    function0.b();
                }
                return unit;
            case 3:
                T.w_2 outcome2 = (T.w_2) obj;
                state.setValue(Boolean.valueOf(outcome2.b()));
                return unit;
            case 4:
                T.w_2 outcome3 = (T.w_2) obj;
                // Only a false b() result is written, as FALSE; a true result leaves the current
                // value in place.
                if (!outcome3.b()) {
                    state.setValue(Boolean.FALSE);
                }
                return unit;
            case 5:
                l0.u_2 measurable = (l0.u_2) obj;
                state.setValue(measurable);
                return unit;
            case 6:
                // Example: halves 3 and 4 become the bit patterns of 3.0f and 4.0f in the same
                // positions; masking the low bits stops a negative float's sign extension from
                // filling the high half.
                long packed = ((I0.k_2) obj).a;
                // repacks the two integer halves as float bits
                state.setValue(new U.e_2((((long) Float.floatToRawIntBits((float) ((int) (packed >> 32)))) << 32) | (Float.floatToRawIntBits((float) ((int) (packed & 4294967295L))) & 4294967295L)));
                return unit;
            case 7:
                l0.u_2 measurable2 = (l0.u_2) obj;
                // Stores a pair made of l0.e_2.h(measurable).f(measurable, true) and the high 32
                // bits of its E() value converted to float.
                state.setValue(new a3.g_2(l0.e_2.h(measurable2).f(measurable2, true), Float.valueOf((float) ((int) (l0.e_2.h(measurable2).E() >> 32)))));
                return unit;
            case 8:
                x0.I_2 insets = (x0.I_2) obj;
                state.setValue(insets);
                return unit;
            case 9:
                state.setValue((C.c1_2) obj);
                return unit;
            case 10:
                long packedSize = ((I0.k_2) obj).a;
                // Only the low 32 bits are kept, so a packed pair of 5 in the high half and 7 in
                // the low half stores 7.
                state.setValue(Integer.valueOf((int) (packedSize & 4294967295L)));
                return unit;
            case 11:
                long packedSize2 = ((I0.k_2) obj).a;
                state.setValue(Integer.valueOf((int) (packedSize2 & 4294967295L)));
                return unit;
            case 12:
                Boolean bool = (Boolean) obj;
                state.setValue(bool);
                return unit;
            case 13:
                state.setValue((String) obj);
                return unit;
            case 14:
                state.setValue((String) obj);
                return unit;
            case 15:
                state.setValue((String) obj);
                return unit;
            case 16:
                state.setValue((String) obj);
                return unit;
            case 17:
                state.setValue((String) obj);
                return unit;
            case 18:
                state.setValue((String) obj);
                return unit;
            case 19:
                state.setValue((String) obj);
                return unit;
            case 20:
                state.setValue((String) obj);
                return unit;
            case 21:
                state.setValue((String) obj);
                return unit;
            case 22:
                state.setValue((String) obj);
                return unit;
            case 23:
                state.setValue((String) obj);
                return unit;
            case 24:
                state.setValue((String) obj);
                return unit;
            case 25:
                state.setValue((String) obj);
                return unit;
            case 26:
                state.setValue((String) obj);
                return unit;
            case 27:
                long packedValue = ((I0.k_2) obj).a;
                // A fresh I0.k_2 wrapping the same long is stored, not the received instance.
                state.setValue(new I0.k_2(packedValue));
                return unit;
            case 28:
                // Only an exact 0.0f writes FALSE; any other value leaves the state unchanged.
                if (((Float) obj).floatValue() == 0.0f) {
                    state.setValue(Boolean.FALSE);
                }
                return unit;
            default:
                // Any caseIndex above 28, or below 0, lands here and stores a().
                T.w_2 outcome4 = (T.w_2) obj;
                state.setValue(outcome4.a());
                return unit;
        }
    }
}
