/*
 * Single-argument callback whose behaviour kind selects, each kind casting the one captured object
 * to its own type. Kind 0 hands a captured requester to focus properties, kind 1 forwards a key
 * event to a captured handler, and kind 2 consumes left-key events and, on the first press, acts
 * on a requester read from captured state. Kind 3 wraps its argument in an M.e_2 with a new id
 * from a shared counter. Any other kind stores a boolean into a captured holder.
 */
package island;

import C.c1_2;

import android.view.KeyEvent;

public final class CallbackLambda implements p3.c_2 {
    public final int kind;
    /**
     * The no-argument constructor leaves this null; only the default branch checks for null.
     */
    public Object captured;

    /**
     * Kind 4 falls to the default branch, which with captured null only returns unit.
     */
    public CallbackLambda() {
        kind = 4;
    }

    @Override
    public final Object a(Object argument) {
        switch (kind) {
            case 0:
                {
                    T.n_2 properties = (T.n_2) argument;
                    q3.j_2.e(properties, "$this$focusProperties");
                    properties.a((T.t_2) this.captured);
                    return a3.n_2.a;
                }
            case 1:
                {
                    KeyEvent keyEvent = ((f0.b_2) argument).a;
                    q3.j_2.e(keyEvent, "it");
                    return ((F2.y_2) this.captured).a(keyEvent);
                }
            case 2:
                {
                    KeyEvent keyEvent = ((f0.b_2) argument).a;
                    q3.j_2.e(keyEvent, "event");
                    boolean handled;
                    // 21 is KeyEvent.KEYCODE_DPAD_LEFT; the first press acts on the stored requester.
                    if (keyEvent.getKeyCode() == 21) {
                        // Acts only when S0.e_2.D returns 2 and the event is not a repeat, so
                        // holding the key acts once; an exception from the requester call goes to
                        // S0.e_2.q instead of propagating.
                        if (S0.e_2.D(keyEvent) == 2 && keyEvent.getRepeatCount() == 0) {
                            c1_2 requesterState = (C.g0_2) this.captured;
                            try {
                                T.t_2 value = (T.t_2) requesterState.getValue();
                                if (value != null) {
                                    T.t_2.b(value);
                                }
                            } catch (Throwable e) {
                                S0.e_2.q(e);
                            }
                        }
                        // Left-key events are reported as handled even when nothing was done, such
                        // as repeats.
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 3:
                {
                    M.l_2 source = (M.l_2) argument;
                    long id;
                    // The read and increment happen together under the lock on M.n_2.c, so two
                    // callers passing through this block cannot receive the same id.
                    synchronized (M.n_2.c) {
                        id = M.n_2.e;
                        M.n_2.e = 1 + id;
                    }
                    p3.c_2 callback = (p3.c_2) this.captured;
                    return new M.e_2(id, source, callback);
                }
            default:
                {
                    boolean booleanValue = (Boolean) argument;
                    h0.x_2 holder = (h0.x_2) this.captured;
                    if (holder != null) {
                        holder.c = booleanValue;
                    }
                    return a3.n_2.a;
                }
        }
    }

    public CallbackLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }
}
