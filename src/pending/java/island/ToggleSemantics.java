/*
 * Semantics block that applies u0.u_2.b(receiver, 1) to its receiver and then sets its toggle
 * state to On or Off from the checked flag stored at construction.
 */
package island;

public final class ToggleSemantics implements p3.c_2 {
    public final boolean checked;

    public ToggleSemantics(boolean checked) {
        this.checked = checked;
    }

    @Override
    public final Object a(Object receiverObject) {
        u0.j_2 receiver = (u0.j_2) receiverObject;
        q3.j_2.e(receiver, "$this$semantics");
        u0.u_2.b(receiver, 1);
        w0.a_2 toggleState = checked ? w0.a_2.On : w0.a_2.Off;
        u0.v_2 toggleKey = u0.s_2.F;
        w3.c_2 property = u0.u_2.a[24];
        toggleKey.a(receiver, toggleState);
        return a3.n_2.a;
    }
}
