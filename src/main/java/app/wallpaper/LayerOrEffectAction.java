package app.wallpaper;

import java.util.HashSet;

import app.aerial.uhd.DisposableTask;

/**
 * The constructor fixes kind. The first sets graphics layer properties, and the second registers a
 * player listener. Fields are typed Object because each constructor stores different types, so the
 * casts in a() must match the constructor used.
 */
public final class LayerOrEffectAction implements p3.c_2 {
    public final int kind;
    public final p3.a_2 action;
    public final Object stateA;
    public final Object stateB;
    public final C.c1_2 stateD;
    public final Object stateC;
    public final C.c1_2 stateE;
    public final Object stateF;
    public final C.c1_2 stateG;

    public LayerOrEffectAction(l.c_2 stateA, l.c_2 stateB, l.B_2 stateD, l.c_2 stateC, p3.a_2 action, C.c1_2 stateE, C.c1_2 stateF, C.c1_2 stateG) {
        this.kind = 0;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateD = stateD;
        this.stateC = stateC;
        this.action = action;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0: {
                V.N_2 graphicsLayerScope = (V.N_2) obj;
                q3.j_2.e(graphicsLayerScope, "$this$graphicsLayer");
                DrawUtils.applyLayer(graphicsLayerScope, ((Number) this.stateE.getValue()).floatValue());
                graphicsLayerScope.i(((Number) ((l.c_2) this.stateA).d()).floatValue());
                graphicsLayerScope.g(((Number) ((l.c_2) this.stateB).d()).floatValue());
                C.c1_2 mutableState = this.stateD;
                // stateD may be null in the layer case, and then 0 is used.
                graphicsLayerScope.k(mutableState != null ? ((Number) mutableState.getValue()).floatValue() : 0.0f);
                // stateC's value packs two floats: the high 32 bits go to t and the low 32 to u.
                graphicsLayerScope.t(Float.intBitsToFloat((int) (((U.b_2) ((l.c_2) this.stateC).d()).a >> 32)));
                graphicsLayerScope.u(Float.intBitsToFloat((int) (((U.b_2) ((l.c_2) this.stateC).d()).a & 4294967295L)));
                graphicsLayerScope.d(graphicsLayerScope.z.a() * 14.0f);
                float floatValue = ((Number) ((C.c1_2) this.stateF).getValue()).floatValue();
                // The product of three state values feeds c; 0.5 × 0.8 × an action result of 1.0
                // gives 0.4.
                float factor = ((Number) this.stateG.getValue()).floatValue() * floatValue;
                graphicsLayerScope.c(((Number) this.action.b()).floatValue() * factor);
                graphicsLayerScope.f(2);
                return a3.n_2.a;
            }
            default: {
                q3.j_2.e((C.M_2) obj, "$this$DisposableEffect");
                // The casts follow the second constructor: stateC and stateD are the two mutable
                // states, stateE the int state, stateF the string key, stateG the animated value.
                LocalScreensaverPlayerListener localScreensaverPlayerListener = new LocalScreensaverPlayerListener((s1.q_2) this.stateA, (HashSet) this.stateB, (C.g0_2) this.stateC, (C.g0_2) this.stateD, (C.l0_2) this.stateE, (String) this.stateF, (C.m0_2) this.stateG, this.action);
                ((s1.D_2) ((s1.q_2) this.stateA)).u.a(localScreensaverPlayerListener);
                // The same string key goes to both the listener and the task. Kind 2 selects the
                // task's mode.
                return new DisposableTask((s1.q_2) this.stateA, localScreensaverPlayerListener, (String) this.stateF, 2);
            }
        }
    }

    public LayerOrEffectAction(s1.q_2 player, HashSet hashSet, C.g0_2 mutableState, C.g0_2 mutableState2, C.l0_2 intState, String str, C.m0_2 animatedValue, p3.a_2 action) {
        this.kind = 1;
        this.stateA = player;
        this.stateB = hashSet;
        this.stateC = mutableState;
        this.stateD = mutableState2;
        this.stateE = intState;
        this.stateF = str;
        this.stateG = animatedValue;
        this.action = action;
    }
}
