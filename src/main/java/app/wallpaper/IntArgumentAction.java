package app.wallpaper;

public final class IntArgumentAction implements p3.c_2 {
    public final int mode;
    public final C.m0_2 target;

    public IntArgumentAction(C.m0_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.mode) {
            case 0:
                long longValue = ((I0.k_2) obj).a;
                // Keeps the low 32 bits and drops the high half: 0x0000000A00000014 becomes 20.
                // Both modes do the same.
                this.target.i((int) (longValue & 4294967295L));
                break;
            default:
                long longValue2 = ((I0.k_2) obj).a;
                this.target.i((int) (longValue2 & 4294967295L));
                break;
        }
        return a3.n_2.a;
    }
}
