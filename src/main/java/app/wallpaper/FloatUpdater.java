package app.wallpaper;

/**
 * Both kinds move the held float toward the new value by the easing of the gap. For example, held
 * 10, new 14 and a(4) = 2 give 12.
 */
public final class FloatUpdater implements p3.e_2 {
    public final int kind;
    public final q3.p holder;
    public final o.c0_2 easing;

    public FloatUpdater(q3.p floatRef, o.c0_2 easing, int i) {
        this.kind = i;
        this.holder = floatRef;
        this.easing = easing;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument is only cast to Float. A value of another type throws
                // ClassCastException.
                float floatValue = ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                q3.p floatRef = this.holder;
                float f = floatRef.i;
                floatRef.i = this.easing.a(floatValue - f) + f;
                break;
            default:
                float floatValue2 = ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                q3.p floatRef2 = this.holder;
                float f2 = floatRef2.i;
                floatRef2.i = this.easing.a(floatValue2 - f2) + f2;
                break;
        }
        return a3.n_2.a;
    }
}
