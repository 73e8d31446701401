/*
 * One task class whose b method picks its work by kind, then casts first and second to the types
 * that branch needs, so mismatched objects fail with a ClassCastException. Kind 0 unregisters a
 * content observer, kind 1 passes member.value to key.a, kind 2 stores a ScreenState in a holder,
 * and any other kind either runs a task or stores true in a holder. Every branch returns a3.n_2.a.
 */
package island;

import android.content.ContentResolver;

import launcher.ItemEntry;
import app.guard.GuardSettingObserver;
import app.home.ScreenState;

public final class MediaObserverTask implements p3.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public MediaObserverTask(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object b() {
        switch (kind) {
            case 0: {
                ContentResolver resolver = (ContentResolver)first;
                GuardSettingObserver observer = (GuardSettingObserver)second;
                boolean registered = flag;

                // The observer is unregistered only when flag is true, and any Throwable from that
                // call goes to S0.e_2.q instead of escaping b.
                if (registered) {
                    try {
                        resolver.unregisterContentObserver(observer);
                    } catch (Throwable e) {
                        S0.e_2.q(e);
                    }
                }
                return a3.n_2.a;
            }
            case 1: {
                p3.c_2 key = (p3.c_2)first;
                ItemEntry member = (ItemEntry)second;
                boolean found = flag;

                // Kind 1 acts only when flag is false, the opposite of kinds 0 and 2.
                if (!found) {
                    key.a(member.value);
                }
                return a3.n_2.a;
            }
            case 2: {
                ScreenState key = (ScreenState)first;
                C.g0_2 member = (C.g0_2)second;
                boolean found = flag;

                if (found) {
                    member.setValue(key);
                }
                return a3.n_2.a;
            }
            default: {
                p3.a_2 key = (p3.a_2)first;
                C.g0_2 member = (C.g0_2)second;
                boolean found = flag;

                // Default covers every kind other than 0, 1 and 2, e.g. kind 3: flag true runs
                // key.b(), flag false stores true in member.
                if (found) {
                    key.b();
                } else {
                    member.setValue(true);
                }
                return a3.n_2.a;
            }
        }
    }
}
