/*
 * Composable content lambda that takes a composer and change flags and runs one of six bodies
 * chosen by kind, with five untyped slots filled by the constructors. Kinds 1, 2, 4 and the
 * default branch forward their slots straight to a screen function, ignoring the incoming flags
 * and passing a fixed value from C.b_2.E. Kind 0 shows a list with a dismiss callback and an item
 * callback. Kind 3 lays out a column holding a title text above a row with cancel and delete
 * buttons. Both of these keep their callbacks in composer slots, reusing them until they must be
 * rebuilt.
 */
package island;

import app.wallpaper.ScreensaverScreens;
import app.wallpaper.GuardScreensKt;
import app.wallpaper.ActionRunner;
import app.wallpaper.FlagStateProvider;

import app.halo.wallpaper.HomeScreens;

import android.content.Context;

import j$.time.LocalDateTime;

import java.util.List;
import java.util.Set;

public final class ContentLambda implements p3.e_2 {
    /**
     * Fixed by the constructor that was used; the four constructors fix it at 3, 1, a passed
     * value, and 0.
     */
    public final int kind;
    /**
     * Slots first to fifth hold whatever the constructor received; each branch casts them to its
     * own types, so arguments that do not match the kind fail with a ClassCastException when h
     * runs.
     */
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object fifth;
    public final Object third;

    /**
     * Kind 3 keeps the focus requester in third and the two states in fourth and fifth, the places
     * where that branch reads them.
     */
    public ContentLambda(A3.B_2 scope, Context context, C.g0_2 firstState, C.g0_2 secondState, T.t_2 focusRequester) {
        kind = 3;
        this.first = scope;
        this.second = context;
        fourth = firstState;
        fifth = secondState;
        this.third = focusRequester;
    }

    @Override
    public final Object h(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                {
                    List items = (List) this.first;
                    L_2 selection = (L_2) this.second;
                    P_2 handler = (P_2) this.third;
                    C.g0_2 firstState = (C.g0_2) fourth;
                    C.g0_2 secondState = (C.g0_2) fifth;
                    C.u_2 composer = (C.u_2) composerObject;
                    int changed = (Integer) changedObject;
                    // Unless composer.S returns false for the low flag bit and the test that bits
                    // 0-1 are not 2, the body runs; otherwise only composer.V is called.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        Set selected = selection.e;
                        // The value from composer.P is compared with C.n_2.a; only on a match is a
                        // new Z_2 built and passed to composer.l0, otherwise the returned value is
                        // reused as the callback.
                        Object dismissCallback = composer.P();
                        C.c0_2 empty = C.n_2.a;
                        if (dismissCallback == empty) {
                            dismissCallback = new Z_2(firstState, secondState, 1);
                            composer.l0(dismissCallback);
                        }
                        p3.a_2 onDismiss = (p3.a_2) dismissCallback;
                        // The item callback is also rebuilt when composer.h reports true for
                        // handler, so a new handler yields a new callback; the dismiss callback
                        // captures only the two states and has no such check.
                        boolean handlerChanged = composer.h(handler);
                        Object itemCallback = composer.P();
                        if (handlerChanged || itemCallback == empty) {
                            itemCallback = new T_2(handler, 3);
                            composer.l0(itemCallback);
                        }
                        s3.a_2.b(items, selected, onDismiss, (p3.c_2) itemCallback, composer, 384);
                    } else {
                        composer.V();
                    }
                    return a3.n_2.a;
                }
            case 1:
                {
                    E2.r_2 model = (E2.r_2) this.second;
                    List items = (List) this.first;
                    p3.c_2 onSelect = (p3.c_2) this.third;
                    p3.e_2 itemContent = (p3.e_2) fourth;
                    p3.c_2 onToggle = (p3.c_2) fifth;
                    C.u_2 composer = (C.u_2) composerObject;
                    ((Integer) changedObject).getClass();
                    GuardScreensKt.c(model, items, onSelect, itemContent, onToggle, composer, C.b_2.E(1));
                    break;
                }
            case 2:
                {
                    LocalDateTime dateTime = (LocalDateTime) this.first;
                    D3.v_2 source = (D3.v_2) this.second;
                    p3.a_2 onClick = (p3.a_2) this.third;
                    a3.g_2 pair = (a3.g_2) fourth;
                    V.g_2 image = (V.g_2) fifth;
                    C.u_2 composer = (C.u_2) composerObject;
                    ((Integer) changedObject).getClass();
                    ScreensaverScreens.a(dateTime, source, onClick, pair, image, composer, C.b_2.E(3073));
                    break;
                }
            case 3:
                {
                    A3.B_2 scope = (A3.B_2) this.first;
                    Context context = (Context) this.second;
                    C.g0_2 firstState = (C.g0_2) fourth;
                    C.g0_2 secondState = (C.g0_2) fifth;
                    T.t_2 focusRequester = (T.t_2) this.third;
                    C.u_2 composer = (C.u_2) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        O.m_2 modifierCompanion = O.m_2.a;
                        O.p columnModifier = androidx.compose.foundation.layout.a_2.l(G2.J_2.b(androidx.compose.foundation.layout.a_2.t(modifierCompanion,
                                380), 18), 22);
                        s.n_2 columnPolicy = s.m_2.a(s.e_2.g(16), O.c_2.t, composer, 6);
                        // Node emission pattern, repeated for the row below: a hash is folded from
                        // composer.T by XORing its high and low 32 bits, for example
                        // 0x0000000100000002 gives 3. After composer.e0, composer.k runs with the
                        // node factory when composer.S is true and composer.o0 otherwise. Then the
                        // measure policy and locals are applied, the hash is written when
                        // composer.S is true or composer.P differs from it, and the modifier is
                        // applied last.
                        long columnKey = composer.T;
                        int columnHash = (int) (columnKey ^ columnKey >>> 32);
                        C.w0_2 columnLocals = composer.l();
                        O.p columnMaterialized = O.a_2.b(composer, columnModifier);
                        n0.g_2.g.getClass();
                        n0.e_2 nodeFactory = n0.f_2.b;
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        n0.d_2 setMeasurePolicy = n0.f_2.f;
                        C.b_2.B(composer, columnPolicy, setMeasurePolicy);
                        n0.d_2 setLocals = n0.f_2.e;
                        C.b_2.B(composer, columnLocals, setLocals);
                        n0.d_2 setHash = n0.f_2.g;
                        if (composer.S || !q3.j_2.a(composer.P(), columnHash)) {
                            A.l_2.J(columnHash, composer, columnHash, setHash);
                        }
                        n0.d_2 setModifier = n0.f_2.d;
                        C.b_2.B(composer, columnMaterialized, setModifier);
                        // The title text comes from a string resource and is emitted before the
                        // row, so it sits above the buttons in the column.
                        u.c_2.c(S0.e_2.Y(2131493405, composer), null, J2.j_2.f, null, 0, false, 0, 0, composer, 0, 1018);
                        s.O_2 rowPolicy = s.N_2.a(s.e_2.g(10), O.c_2.r, composer, 6);
                        long rowKey = composer.T;
                        int rowHash = (int) (rowKey ^ rowKey >>> 32);
                        C.w0_2 rowLocals = composer.l();
                        O.p rowMaterialized = O.a_2.b(composer, modifierCompanion);
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        C.b_2.B(composer, rowPolicy, setMeasurePolicy);
                        C.b_2.B(composer, rowLocals, setLocals);
                        if (composer.S || !q3.j_2.a(composer.P(), rowHash)) {
                            A.l_2.J(rowHash, composer, rowHash, setHash);
                        }
                        C.b_2.B(composer, rowMaterialized, setModifier);
                        String cancelLabel = S0.e_2.Y(android.R.string.cancel, composer);
                        Object cancelCallback = composer.P();
                        C.c0_2 empty = C.n_2.a;
                        if (cancelCallback == empty) {
                            // The cancel callback captures only firstState and has no change
                            // check, so it is not rebuilt on later passes.
                            cancelCallback = new FlagStateProvider(firstState, 9);
                            composer.l0(cancelCallback);
                        }
                        p3.a_2 onCancel = (p3.a_2) cancelCallback;
                        HomeScreens.b(cancelLabel, J2.a_2.ChevronLeft, null, false, null, null, null, onCancel, composer, 100663344, 252);
                        String deleteLabel = S0.e_2.Y(2131493406, composer);
                        // The non-short-circuit | makes composer.h run for both scope and context
                        // on every pass; with || the context check would be skipped whenever scope
                        // had changed.
                        boolean inputsChanged = composer.h(scope) | composer.h(context);
                        Object deleteCallback = composer.P();
                        if (inputsChanged || deleteCallback == empty) {
                            // The delete action captures all five inputs, but only scope or
                            // context trigger a rebuild; a change to the states or the focus
                            // requester alone keeps the stored action.
                            ActionRunner deleteAction = new ActionRunner(scope, context, firstState, secondState, focusRequester, 2);
                            composer.l0(deleteAction);
                            deleteCallback = deleteAction;
                        }
                        p3.a_2 onDelete = (p3.a_2) deleteCallback;
                        HomeScreens.b(deleteLabel, J2.a_2.Trash, null, false, null, null, null, onDelete, composer, 48, 252);
                        // Ends the row and then the column, matching the two node openings above
                        // in reverse order.
                        composer.p(true);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return a3.n_2.a;
                }
            case 4:
                {
                    app.wallpaper2.i0_2 entry = (app.wallpaper2.i0_2) this.first;
                    T.t_2 focusRequester = (T.t_2) this.second;
                    p3.a_2 primaryAction = (p3.a_2) this.third;
                    p3.a_2 secondaryAction = (p3.a_2) fourth;
                    p3.a_2 dismissAction = (p3.a_2) fifth;
                    C.u_2 composer = (C.u_2) composerObject;
                    ((Integer) changedObject).getClass();
                    HomeScreens.E(entry, focusRequester, primaryAction, secondaryAction, dismissAction, composer, C.b_2.E(1));
                    break;
                }
            default:
                {
                    l.a0_2 owner = (l.a0_2) this.first;
                    l.Y_2 segment = (l.Y_2) this.second;
                    Float startValue = (Float) this.third;
                    Float endValue = (Float) fourth;
                    l.e0_2 listener = (l.e0_2) fifth;
                    C.u_2 composer = (C.u_2) composerObject;
                    ((Integer) changedObject).getClass();
                    l.d0_2.a(owner, segment, startValue, endValue, listener, composer, C.b_2.E(1));
                    break;
                }
        }
        // The branches that break rather than return also end here, so every kind returns unit.
        return a3.n_2.a;
    }

    /**
     * The int parameter is ignored; kind is fixed at 1, with items in first and the model in
     * second, as the kind 1 branch reads them.
     */
    public ContentLambda(E2.r_2 model, List items, p3.c_2 onSelect, p3.e_2 itemContent, p3.c_2 onToggle, int unused) {
        this.kind = 1;
        this.second = model;
        this.first = items;
        this.third = onSelect;
        fourth = itemContent;
        fifth = onToggle;
    }

    /**
     * Stores the slots in argument order with an explicit kind, ignoring the sixth parameter;
     * kinds 2, 4 and the default branch read first to fifth in exactly this order.
     */
    public ContentLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, int unused, int kind) {
        this.kind = kind;
        first = firstArg;
        second = secondArg;
        third = thirdArg;
        fourth = fourthArg;
        fifth = fifthArg;
    }

    /**
     * Kind 0 keeps the two states in fourth and fifth, where the kind 0 branch reads them for the
     * dismiss callback.
     */
    public ContentLambda(List items, L_2 selection, P_2 handler, C.g0_2 firstState, C.g0_2 secondState) {
        kind = 0;
        this.first = items;
        this.second = selection;
        this.third = handler;
        fourth = firstState;
        fifth = secondState;
    }
}
