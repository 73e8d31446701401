package app.wallpaper;

import j$.time.LocalDateTime;

/**
 * Draws the clock for a Scene inside a box, placed by the scene's x and y fractions within
 * maxWidth by maxHeight.
 */
public final class DateHeaderLambda implements p3.f_2 {
    public final float maxWidth;
    public final float maxHeight;
    public final LocalDateTime dateTime;

    public DateHeaderLambda(float maxWidth, float maxHeight, LocalDateTime dateTime) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.dateTime = dateTime;
    }

    @Override
    public final Object f(Object targetState, Object composerArg, Object changedArg) {
        Scene scene = (Scene) targetState;
        C.u_2 composer = (C.u_2) composerArg;
        l0.J_2 boxPolicy = s.i_2.d(O.c_2.i, false);
        long keyHash = composer.T;
        int hash = (int) (keyHash ^ (keyHash >>> 32));
        C.w0_2 localMap = composer.l();
        O.p materialized = O.a_2.b(composer, androidx.compose.foundation.layout.a_2.c);
        n0.e_2 factory = n0.f_2.b;
        composer.e0();
        if (composer.S) {
            composer.k(factory);
        } else {
            composer.o0();
        }
        n0.d_2 setPolicy = n0.f_2.f;
        C.b_2.D(composer, boxPolicy, setPolicy);
        n0.d_2 setLocals = n0.f_2.e;
        C.b_2.D(composer, localMap, setLocals);
        n0.d_2 setHash = n0.f_2.g;
        if (composer.S || !q3.j_2.a(composer.P(), hash)) {
            j1.a_2.r(hash, composer, hash, setHash);
        }
        n0.d_2 setModifier = n0.f_2.d;
        C.b_2.D(composer, materialized, setModifier);
        // The scene's x/y fractions position the header within the space left after margins.
        float marginX = 64;
        float sides = 2;
        // Example: maxWidth 1920 and scene.x 0.5 give (1920 - 128 - 420) * 0.5 + 64 = 750; scene.x
        // 0 gives 64. Below 548 the span is negative and larger fractions move the header left.
        float x = (this.maxWidth - marginX * sides - 420) * scene.x + marginX;
        float marginY = 56;
        // With maxHeight 1080 and scene.y 0.5, y = (1080 - 112 - 170) * 0.5 + 56 = 455.
        float y = (this.maxHeight - sides * marginY - 170) * scene.y + marginY;
        O.p placement = androidx.compose.foundation.layout.a_2.j(O.m_2.a, x, y);
        s.n_2 columnPolicy = s.m_2.a(s.e_2.c, O.c_2.t, composer, 0);
        long keyHash2 = composer.T;
        int hash2 = (int) (keyHash2 ^ (keyHash2 >>> 32));
        C.w0_2 localMap2 = composer.l();
        O.p materialized2 = O.a_2.b(composer, placement);
        composer.e0();
        if (composer.S) {
            composer.k(factory);
        } else {
            composer.o0();
        }
        C.b_2.D(composer, columnPolicy, setPolicy);
        C.b_2.D(composer, localMap2, setLocals);
        if (composer.S || !q3.j_2.a(composer.P(), hash2)) {
            j1.a_2.r(hash2, composer, hash2, setHash);
        }
        C.b_2.D(composer, materialized2, setModifier);
        WidgetRenderer.drawClockAside(this.dateTime, null, null, composer, 0);
        // One p(true) for each of the two e0() groups opened above.
        composer.p(true);
        composer.p(true);
        return a3.n_2.a;
    }
}
