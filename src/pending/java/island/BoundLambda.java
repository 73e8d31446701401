/*
 * Holds three objects and a flags value, and on invoke forwards them to one of seven composable
 * calls chosen by kind. The first invoke argument is used as the composer and the second is not
 * read. The three constructors fill the same fields in different argument orders: the first stores
 * its third parameter in second and its fifth in third, the second takes the kind last, and the
 * third always sets kind to 4 whatever kind argument it gets. The meaning of each field changes
 * with kind, so the constructor and the kind must match the casts in invoke.
 */
package island;

import a3.Unit;
import app.media.util.MediaUtils;
import p3.Function0;
import p3.Function1;
import p3.Function2;

public final class BoundLambda implements Function2 {
    public final int kind;

    public final Object second;
    public final Object first;
    public final Object third;
    public final int flags;

    public BoundLambda(int i, int kind, Object thirdObj, Object firstObj, Object secondObj) {
        this.second = thirdObj;
        this.first = firstObj;
        this.third = secondObj;
        this.flags = i;
        this.kind = kind;
    }

    public BoundLambda(Object obj, Object obj2, a3.c_2 holder, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = holder;
        this.flags = i;
    }

    public BoundLambda(w.u_2 second, Object obj, int i, Object secondObj, int kind) {
        // The kind parameter is not read here, so this constructor only ever builds the branch
        // that casts second to w.u_2.
        this.kind = 4;
        this.second = second;
        this.first = obj;
        this.flags = i;
        this.third = secondObj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                C.u_2 composer = (C.u_2) obj;
                // Kind 0 passes first as the observed object, second as a Function0 and third as a
                // Function2, with flags sent to C.b_2.E with bit 0 set.
                MediaUtils.observeLifecycle(this.first, (Function0) this.second, (Function2) this.third, composer, C.b_2.E(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                K.d_2 composableLambda = (K.d_2) this.second;
                C.u_2 composer2 = (C.u_2) obj;
                // Unlike the other kinds, kind 1 sets bit 0 after C.b_2.E instead of before it:
                // flags 6 reaches E as 6 and the result is then ORed with 1.
                composableLambda.g(this.first, this.third, composer2, C.b_2.E(this.flags) | 1);
                return Unit.INSTANCE;
            case 2:
                L.d_2 picker = (L.d_2) this.second;
                K.d_2 composableLambda2 = (K.d_2) this.third;
                C.u_2 composer3 = (C.u_2) obj;
                picker.a(this.first, composableLambda2, composer3, C.b_2.E(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                O.p modifier = (O.p) this.first;
                O.d_2 spacing = (O.d_2) this.second;
                K.d_2 composableLambda3 = (K.d_2) this.third;
                C.u_2 composer4 = (C.u_2) obj;
                R2.e_2.a(modifier, spacing, composableLambda3, composer4, C.b_2.E(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                w.u_2 panelHost = (w.u_2) this.second;
                C.u_2 composer5 = (C.u_2) obj;
                // Kind 4 passes flags as an ordinary argument between first and third and uses a
                // fixed C.b_2.E(1) for the last argument instead of a value derived from flags.
                w.x_2.d(panelHost, this.first, this.flags, this.third, composer5, C.b_2.E(1));
                return Unit.INSTANCE;
            case 5:
                w.M_2 dialog = (w.M_2) this.second;
                K.d_2 composableLambda4 = (K.d_2) this.third;
                C.u_2 composer6 = (C.u_2) obj;
                dialog.a(this.first, composableLambda4, composer6, C.b_2.E(this.flags | 1));
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 5 lands here and hands the Object array in second and the
                // Function1 in third to adapter.b.
                z.m_2 adapter = (z.m_2) this.first;
                Object[] objArr = (Object[]) this.second;
                Function1 function1 = (Function1) this.third;
                C.u_2 composer7 = (C.u_2) obj;
                adapter.b(objArr, function1, composer7, C.b_2.E(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
