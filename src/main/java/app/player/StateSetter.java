package app.player;

import java.util.List;

/**
 * kind selects the setter. Kinds 0, 2, 5 and 7 store the Boolean from a T.w_2, and 1, 3, 4 and 6
 * store a String. Kind 8 forwards a Float, 9 stores one side of a pair, and any other value stores
 * a List.
 */
public final class StateSetter implements p3.c_2 {
    public final int kind;
    public final C.g0_2 target;

    public StateSetter(C.g0_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a(Object obj) {
        Float f;
        switch (this.kind) {
            case 0:
                T.w_2 valueChange = (T.w_2) obj;
                q3.j_2.e(valueChange, "it");
                Boolean boolValue = valueChange.a();
                this.target.setValue(boolValue);
                return a3.n_2.a;
            case 1:
                this.target.setValue((String) obj);
                return a3.n_2.a;
            case 2:
                T.w_2 valueChange2 = (T.w_2) obj;
                q3.j_2.e(valueChange2, "it");
                Boolean boolValue2 = valueChange2.a();
                this.target.setValue(boolValue2);
                return a3.n_2.a;
            case 3:
                this.target.setValue((String) obj);
                return a3.n_2.a;
            case 4:
                this.target.setValue((String) obj);
                return a3.n_2.a;
            case 5:
                T.w_2 valueChange3 = (T.w_2) obj;
                q3.j_2.e(valueChange3, "it");
                Boolean boolValue3 = valueChange3.a();
                this.target.setValue(boolValue3);
                return a3.n_2.a;
            case 6:
                this.target.setValue((String) obj);
                return a3.n_2.a;
            case 7:
                T.w_2 valueChange4 = (T.w_2) obj;
                q3.j_2.e(valueChange4, "it");
                Boolean boolValue4 = valueChange4.a();
                this.target.setValue(boolValue4);
                return a3.n_2.a;
            case 8:
                if (obj == null) {
                    f = null;
                } else {
                    f = (Float) obj;
                }
                // A null value throws NullPointerException here, before the callback is reached.
                // target must hold a p3.c_2.
                f.getClass();
                ((p3.c_2) this.target.getValue()).a(f);
                return a3.n_2.a;
            case 9:
                A.i_2 pairSelection = (A.i_2) obj;
                // When c is set, b is stored, otherwise a.
                if (pairSelection.c) {
                    obj = pairSelection.b;
                } else {
                    obj = pairSelection.a;
                }
                this.target.setValue((x0.g_2) obj);
                return a3.n_2.a;
            default:
                List list = (List) obj;
                C.g0_2 mutableState2 = this.target;
                // Only this kind tolerates a null target. Every other kind dereferences target
                // unconditionally.
                if (mutableState2 != null) {
                    mutableState2.setValue(list);
                }
                return a3.n_2.a;
        }
    }
}
