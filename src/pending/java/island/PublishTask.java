/*
 * One task class whose three constructors each fix a phase and three objects, and whose b method
 * dispatches on that phase: phase 0 passes a sessions map, holder and ref to F0_2.r, phase 1
 * clears a state and launches a CloseLambda on the scope through A3.E_2.r, and phase 2 returns the
 * value of x.d_2.s0. Each constructor also hands a name and JVM method descriptor to the q3.h_2
 * superclass.
 */
package island;

import C.F0_2;

import java.util.LinkedHashMap;

public final class PublishTask extends q3.h_2 implements p3.a_2 {
    public final int phase;
    public final Object first;
    public final Object second;
    public final Object third;

    public PublishTask(LinkedHashMap sessionsById, q3.s_2 holder, C3.r_2 ref) {
        super(0, q3.i_2.class, "publish", "invokeSuspend$publish(Ljava/util/LinkedHashMap;Lkotlin/jvm/internal/Ref$ObjectRef;Lkotlinx/coroutines/channels/ProducerScope;)V", 0);
        this.phase = 0;

        this.first = sessionsById;
        this.second = holder;
        this.third = ref;
    }
    public PublishTask(A3.B_2 scope, C.g0_2 focusState, T.t_2 focusRequester) {
        super(0, q3.i_2.class, "closePhone", "WallpaperSheet$closePhone(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/ui/focus/FocusRequester;)V", 0);
        this.phase = 1;
        this.first = scope;
        this.second = focusState;
        this.third = focusRequester;
    }

    public PublishTask(x.d_2 node, n0.e0_2 localRect, S.b_2 provider) {
        super(0, q3.i_2.class, "localRect", "bringIntoView$localRect(Landroidx/compose/foundation/relocation/BringIntoViewResponderNode;Landroidx/compose/ui/layout/LayoutCoordinates;Lkotlin/jvm/functions/Function0;)Landroidx/compose/ui/geometry/Rect;", 0);
        this.phase = 2;
        this.first = node;
        this.second = localRect;
        this.third = provider;
    }

    @Override
    public Object b() {

        switch (phase){
            case 0:
                F0_2.r((LinkedHashMap)this.first,(q3.s_2)this.second,(C3.r_2)this.third);
            return a3.n_2.a;
            case 1:

                A3.B_2 coroutineScope = (A3.B_2)this.first;
                C.g0_2 mutableState = (C.g0_2)this.second;
                T.t_2 contentStyle = (T.t_2)this.third;
                // The current value is read before setValue(null); swapping the two lines would
                // hand CloseLambda null instead of the previous value.
                T.t_2 focusRequester = (T.t_2)mutableState.getValue();

                mutableState.setValue(null);
                A3.E_2.r(coroutineScope, null, new CloseLambda(focusRequester, contentStyle, null, 1), 3);
            return a3.n_2.a;
            default:

                // Any phase other than 0 and 1 lands here and, unlike the others, returns the
                // computed result rather than a3.n_2.a.
                return x.d_2.s0((x.d_2)this.first, (n0.e0_2)this.second, (S.b_2)this.third);
        }

    }
}
