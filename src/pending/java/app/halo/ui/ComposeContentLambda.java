/*
 * Packs three composable bodies into one class: each constructor sets its own id and stores its
 * arguments in the shared fields, and h dispatches on that id. Ids 0 and 1 re-invoke brightnessRow
 * or menuItem with the stored arguments, passing value | 1 through C.b_2.G. Id 2 renders reminder
 * choices: one card per entry of GuardScreensKt.shortDelays, plus a final card for any other
 * value. Each card's click action is remembered against its inputs.
 */
package app.halo.ui;

import android.content.Context;
import app.family.RestrictedRules;
import app.family.RestrictionManager;
import app.launcher.SourcesViewModel;
import app.wallpaper.DeferredAction;
import app.wallpaper.DialogButtonProvider;
import app.wallpaper.GuardScreensKt;

import java.util.Iterator;
import java.util.List;

public final class ComposeContentLambda implements p3.e_2 {
    public final int id;
    public final boolean flag;
    /**
     * Depending on the constructor, subject holds a SourcesViewModel, a String or RestrictedRules,
     * and extra holds a modifier, an action or a Context. The casts in h rely on id matching the
     * constructor that was used.
     */
    public final Object subject;
    public final T.t_2 focusTarget;
    public final Object extra;
    public final int value;

    public ComposeContentLambda(SourcesViewModel sourcesViewModel, T.t_2 focusTarget, boolean z, O.p modifier, int i) {
        this.id = 0;
        this.subject = sourcesViewModel;
        this.focusTarget = focusTarget;
        this.flag = z;
        this.extra = modifier;
        this.value = i;
    }

    public ComposeContentLambda(String str, boolean z, T.t_2 focusTarget, p3.a_2 action, int i) {
        this.id = 1;
        this.subject = str;
        this.flag = z;
        this.focusTarget = focusTarget;
        this.extra = action;
        this.value = i;
    }

    public ComposeContentLambda(boolean z, RestrictedRules restrictedRules, Context context, int i, T.t_2 focusTarget) {
        this.id = 2;
        this.flag = z;
        this.subject = restrictedRules;
        this.extra = context;
        this.value = i;
        this.focusTarget = focusTarget;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.id) {
            case 0: {
                C.u_2 composer = (C.u_2) obj;
                boolean z = this.flag;
                SettingsScreenKt.brightnessRow((SourcesViewModel) this.subject, this.focusTarget, z, (O.p) this.extra, composer, C.b_2.G(this.value | 1));
                return a3.n_2.a;
            }
            case 1: {
                C.u_2 composer2 = (C.u_2) obj;
                boolean z2 = this.flag;
                SettingsScreenKt.menuItem((String) this.subject, z2, this.focusTarget, (p3.a_2) this.extra, composer2, C.b_2.G(this.value | 1));
                return a3.n_2.a;
            }
            default: {
                RestrictedRules rules = (RestrictedRules) this.subject;
                Context context = (Context) this.extra;
                C.u_2 composer3 = (C.u_2) obj;
                int intValue = (Integer) obj2;
                List delays = GuardScreensKt.shortDelays;
                // When S returns false the whole list is skipped and V is called instead. The
                // current minutes come from rules.breakEvery when flag is set, and from the global
                // RestrictionManager.reminderMinutes otherwise.
                if (composer3.S(intValue & 1, (intValue & 3) != 2)) {
                    boolean z3 = this.flag;
                    int reminderMinutes;
                    if (z3) {
                        reminderMinutes = rules.breakEvery;
                    } else {
                        reminderMinutes = RestrictionManager.reminderMinutes.get();
                    }
                    composer3.b0(-961500531);
                    Iterator iterator = delays.iterator();
                    int index = 0;
                    C.c0_2 empty;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        empty = C.n_2.a;
                        if (!hasNext) {
                            break;
                        }
                        Object delay = iterator.next();
                        int nextIndex = index + 1;
                        T.t_2 target = null;
                        if (index < 0) {
                            S0.e_2.Z();
                            throw null;
                        }
                        int intValue2 = ((Number) delay).intValue();
                        String label;
                        // A delay of 0 is shown with the cancel label; any other delay shows its
                        // number.
                        if (intValue2 == 0) {
                            label = A.l_2.B(composer3, 456050704, R.string.cancel, composer3, false);
                        } else {
                            composer3.b0(456051931);
                            composer3.p(false);
                            label = String.valueOf(intValue2);
                        }
                        boolean selected = reminderMinutes == intValue2;
                        // Only the first option takes the focus target, and only without custom rules.
                        if (!z3 && index == 0) {
                            target = this.focusTarget;
                        }
                        // The DeferredAction is reused across compositions and rebuilt only when
                        // flag, rules or this delay changes, or when nothing is stored yet.
                        boolean inputsChanged = composer3.g(z3) | composer3.f(rules) | composer3.d(intValue2);
                        Object remembered = composer3.P();
                        if (inputsChanged || remembered == empty) {
                            remembered = new DeferredAction(z3, rules, intValue2);
                            composer3.l0(remembered);
                        }
                        GuardScreensKt.infoCard(0, 0, composer3, target, label, (p3.a_2) remembered, selected);
                        index = nextIndex;
                    }
                    composer3.p(false);
                    String otherLabel = s0.e_2.r(R.string.support_group, composer3);
                    // The final card is selected exactly when the current minutes match none of
                    // the listed delays. For a list such as [0, 15, 30] and a current value of 20,
                    // only this card is selected.
                    boolean otherSelected = !delays.contains(reminderMinutes);
                    boolean contextChanged = composer3.h(context);
                    int value = this.value;
                    // Its DialogButtonProvider captures context, value, current minutes, flag and
                    // rules, so a change in any of them rebuilds it.
                    boolean inputsChanged = contextChanged | composer3.d(value) | composer3.d(reminderMinutes) | composer3.g(z3) | composer3.f(rules);
                    Object remembered = composer3.P();
                    if (inputsChanged || remembered == empty) {
                        DialogButtonProvider dialogButtonProvider = new DialogButtonProvider(context, value, reminderMinutes, z3, rules);
                        composer3.l0(dialogButtonProvider);
                        remembered = dialogButtonProvider;
                    }
                    GuardScreensKt.infoCard(0, 4, composer3, null, otherLabel, (p3.a_2) remembered, otherSelected);
                    return a3.n_2.a;
                }
                composer3.V();
                return a3.n_2.a;
            }
        }
    }
}
