/*
 * Builds the rows of one restriction option list; the list is chosen by the id given at
 * construction. Each branch casts the first argument to the composer type and the second to
 * Integer. When S rejects those flags, the branch calls V and emits nothing. Otherwise it emits
 * one infoCard per preset and marks the preset equal to the matching RestrictedRules field; most
 * branches also add a "custom" row, marked when the field matches no preset. Click actions come
 * from the composer's P slot and are rebuilt only on a change check or an empty slot.
 */
package app.wallpaper;

import android.content.Context;

import app.family.RestrictedRules;
import app.preview.HomeLauncherTask;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class DurationPicker implements p3.e_2 {
    public final int $r8$classId;
    public final Context f$0;
    public final RestrictedRules f$1;

    /**
     * The caller picks the branch id; the Context comes last here but is still stored in f$0.
     */
    public DurationPicker(int i, RestrictedRules restrictedRules, Context context) {
        this.$r8$classId = i;
        this.f$0 = context;
        this.f$1 = restrictedRules;
    }

    /**
     * Always selects id 4, the single quiz-limit row.
     */
    public DurationPicker(Context context, RestrictedRules restrictedRules) {
        this.$r8$classId = 4;
        this.f$0 = context;
        this.f$1 = restrictedRules;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        String label;
        String strB;
        String label2;
        a3.n_2 unit = a3.n_2.a;
        // P() is compared against this sentinel to tell whether a cached action exists yet.
        C.c0_2 empty = C.n_2.a;
        RestrictedRules state = this.f$1;
        Context context = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                C.u_2 composer = (C.u_2) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // Bit 0 of the flags, and whether the low two bits differ from 2, go to S; a false
                // result skips all rows.
                if (!composer.S(iIntValue & 1, (iIntValue & 3) != 2)) {
                    composer.V();
                } else {
                    // Weekday list: the presets come from stepDelays and are compared against
                    // weekdayMinutes.
                    List iterable = GuardScreensKt.stepDelays;
                    composer.b0(-103750483);
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        int iIntValue2 = ((Number) it.next()).intValue();
                        // A zero preset shows the "none" string, and any other preset shows its
                        // plain number, so 15 becomes "15".
                        if (iIntValue2 == 0) {
                            strB = A.l_2.B(composer, -618673149, R.string.none, composer, false);
                        } else {
                            composer.b0(-618671705);
                            composer.p(false);
                            strB = String.valueOf(iIntValue2);
                        }
                        label = strB;
                        boolean z = state.weekdayMinutes == iIntValue2;
                        // Non-short-circuit | makes both f(state) and d(value) run on every pass,
                        // even when the first one already returns true.
                        boolean zF = composer.f(state) | composer.d(iIntValue2);
                        Object obj3 = composer.P();
                        if (zF || obj3 == empty) {
                            // Kind 2 of ClipEditAction receives the chosen preset for this weekday
                            // list.
                            obj3 = new ClipEditAction(state, iIntValue2, 2);
                            composer.l0(obj3);
                        }
                        GuardScreensKt.infoCard(0, 4, composer, null, label, (p3.a_2) obj3, z);
                    }
                    composer.p(false);
                    String strR = s0.e_2.r(R.string.custom, composer);
                    // Custom is marked only when weekdayMinutes is absent from stepDelays, so
                    // exactly one row in the list is marked.
                    boolean z2 = !iterable.contains(state.weekdayMinutes);
                    boolean zH = composer.h(context) | composer.f(state);
                    Object objP = composer.P();
                    if (zH || objP == empty) {
                        // The custom row opens dialog kind 3, rebuilt when the context or the
                        // rules object changes.
                        objP = new DialogActionProvider(3, state, context);
                        composer.l0(objP);
                    }
                    GuardScreensKt.infoCard(0, 4, composer, null, strR, (p3.a_2) objP, z2);
                }
                return unit;
            case 1:
                C.u_2 composer2 = (C.u_2) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                if (!composer2.S(iIntValue3 & 1, (iIntValue3 & 3) != 2)) {
                    composer2.V();
                } else {
                    // Weekend list: it mirrors the weekday branch but reads weekendMinutes, uses
                    // ClipEditAction kind 1 and opens dialog kind 1.
                    List iterable2 = GuardScreensKt.stepDelays;
                    composer2.b0(-274589940);
                    Iterator it2 = iterable2.iterator();
                    while (it2.hasNext()) {
                        int iIntValue4 = ((Number) it2.next()).intValue();
                        if (iIntValue4 == 0) {
                            strB = A.l_2.B(composer2, -789512606, R.string.none, composer2, false);
                        } else {
                            composer2.b0(-789511162);
                            composer2.p(false);
                            strB = String.valueOf(iIntValue4);
                        }
                        label = strB;
                        boolean z3 = state.weekendMinutes == iIntValue4;
                        boolean zF2 = composer2.f(state) | composer2.d(iIntValue4);
                        Object obj3 = composer2.P();
                        if (zF2 || obj3 == empty) {
                            obj3 = new ClipEditAction(state, iIntValue4, 1);
                            composer2.l0(obj3);
                        }
                        GuardScreensKt.infoCard(0, 4, composer2, null, label, (p3.a_2) obj3, z3);
                    }
                    composer2.p(false);
                    String strR2 = s0.e_2.r(R.string.custom, composer2);
                    boolean z4 = !iterable2.contains(state.weekendMinutes);
                    boolean zH2 = composer2.h(context) | composer2.f(state);
                    Object objP2 = composer2.P();
                    if (zH2 || objP2 == empty) {
                        objP2 = new DialogActionProvider(1, state, context);
                        composer2.l0(objP2);
                    }
                    GuardScreensKt.infoCard(0, 4, composer2, null, strR2, (p3.a_2) objP2, z4);
                }
                return unit;
            case 2:
                // End-time list: endMinute is read once, and the presets come from longDelays.
                int i = state.endMinute;
                C.u_2 composer3 = (C.u_2) obj;
                int iIntValue5 = ((Integer) obj2).intValue();
                if (!composer3.S(iIntValue5 & 1, (iIntValue5 & 3) != 2)) {
                    composer3.V();
                } else {
                    List iterable3 = GuardScreensKt.longDelays;
                    composer3.b0(-445426445);
                    Iterator it3 = iterable3.iterator();
                    while (it3.hasNext()) {
                        int iIntValue6 = ((Number) it3.next()).intValue();
                        if (iIntValue6 == 0) {
                            strB = A.l_2.B(composer3, -960352063, R.string.none, composer3, false);
                        } else {
                            composer3.b0(-960350397);
                            composer3.p(false);
                            // Minutes are shown as hours:minutes with the minutes zero-padded, so
                            // 90 becomes "1:30" and 5 becomes "0:05"; String.format uses the
                            // default locale here.
                            strB = String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(iIntValue6 / 60), Integer.valueOf(iIntValue6 % 60)}, 2));
                        }
                        label = strB;
                        boolean z5 = i == iIntValue6;
                        boolean zF3 = composer3.f(state) | composer3.d(iIntValue6);
                        Object obj3 = composer3.P();
                        if (zF3 || obj3 == empty) {
                            // ClipEditAction kind 0 sets the end minute to the chosen preset.
                            obj3 = new ClipEditAction(state, iIntValue6, 0);
                            composer3.l0(obj3);
                        }
                        GuardScreensKt.infoCard(0, 4, composer3, null, label, (p3.a_2) obj3, z5);
                    }
                    composer3.p(false);
                    String strR3 = s0.e_2.r(R.string.custom, composer3);
                    boolean z6 = !iterable3.contains(i);
                    boolean zH3 = composer3.h(context) | composer3.f(state);
                    Object objP3 = composer3.P();
                    if (zH3 || objP3 == empty) {
                        // Dialog kind 0 handles a custom end time that longDelays does not list.
                        objP3 = new DialogActionProvider(0, state, context);
                        composer3.l0(objP3);
                    }
                    GuardScreensKt.infoCard(0, 4, composer3, null, strR3, (p3.a_2) objP3, z6);
                }
                return unit;
            case 3:
                C.u_2 composer4 = (C.u_2) obj;
                int iIntValue7 = ((Integer) obj2).intValue();
                if (!composer4.S(iIntValue7 & 1, (iIntValue7 & 3) != 2)) {
                    composer4.V();
                } else {
                    // This branch has two rows, quiz-gated and allow-all; breakRequiresQuiz marks
                    // one and its negation marks the other, so exactly one is marked.
                    String strR4 = s0.e_2.r(R.string.break_quiz_prompt, composer4);
                    boolean z7 = state.breakRequiresQuiz;
                    boolean zH4 = composer4.h(context);
                    Object objP4 = composer4.P();
                    if (zH4 || objP4 == empty) {
                        objP4 = new HomeLauncherTask(context, 6);
                        composer4.l0(objP4);
                    }
                    GuardScreensKt.infoCard(0, 4, composer4, null, strR4, (p3.a_2) objP4, z7);
                    String strR5 = s0.e_2.r(R.string.break_allow_all, composer4);
                    boolean z8 = !state.breakRequiresQuiz;
                    Object obj3 = composer4.P();
                    // FilmSortOrder(8) depends on no input, so it is built only while the slot is
                    // empty and is reused after that.
                    if (obj3 == empty) {
                        obj3 = new FilmSortOrder(8);
                        composer4.l0(obj3);
                    }
                    GuardScreensKt.infoCard(3072, 4, composer4, null, strR5, (p3.a_2) obj3, z8);
                }
                return unit;
            case 4:
                C.u_2 composer5 = (C.u_2) obj;
                int iIntValue8 = ((Integer) obj2).intValue();
                if (!composer5.S(iIntValue8 & 1, (iIntValue8 & 3) != 2)) {
                    composer5.V();
                } else {
                    // A single row showing the formatted daily quiz limit followed by "  ›"; it is
                    // passed false, so it is never marked.
                    String str = WallpaperUtils.formatCountLabel(context, state.quizDailyLimit).concat("  ›");
                    boolean zH5 = composer5.h(context);
                    Object objP5 = composer5.P();
                    if (zH5 || objP5 == empty) {
                        objP5 = new HomeLauncherTask(context, 11);
                        composer5.l0(objP5);
                    }
                    GuardScreensKt.infoCard(48, 4, composer5, null, str, (p3.a_2) objP5, false);
                }
                return unit;
            default:
                // The default branch serves every id outside 0–4 and edits breakMinutes against
                // its own fixed preset list.
                int i2 = state.breakMinutes;
                C.u_2 composer6 = (C.u_2) obj;
                int iIntValue9 = ((Integer) obj2).intValue();
                if (!composer6.S(iIntValue9 & 1, (iIntValue9 & 3) != 2)) {
                    composer6.V();
                } else {
                    List iterableP = b3.n_2.P(new Integer[]{0, 5, 10, 15, 30});
                    composer6.b0(-957946201);
                    Iterator it4 = iterableP.iterator();
                    while (it4.hasNext()) {
                        int iIntValue10 = ((Number) it4.next()).intValue();
                        // Zero shows the "reminders always" string instead of "none"; the other
                        // presets show their numbers.
                        if (iIntValue10 == 0) {
                            label2 = A.l_2.B(composer6, -957943985, R.string.reminders_always, composer6, false);
                        } else {
                            composer6.b0(-957942566);
                            composer6.p(false);
                            label2 = String.valueOf(iIntValue10);
                        }
                        String str2 = label2;
                        boolean z9 = i2 == iIntValue10;
                        // ActionDispatcher depends only on the preset value, so d(value) is the
                        // only change check.
                        boolean zD = composer6.d(iIntValue10);
                        Object objP6 = composer6.P();
                        if (zD || objP6 == empty) {
                            objP6 = new ActionDispatcher(iIntValue10, 0);
                            composer6.l0(objP6);
                        }
                        GuardScreensKt.infoCard(0, 4, composer6, null, str2, (p3.a_2) objP6, z9);
                    }
                    composer6.p(false);
                    String strR6 = s0.e_2.r(R.string.custom, composer6);
                    // A breakMinutes of 20 matches none of 0, 5, 10, 15 and 30, so only the custom
                    // row is marked.
                    boolean z10 = !iterableP.contains(i2);
                    boolean zH6 = composer6.h(context) | composer6.f(state);
                    Object objP7 = composer6.P();
                    if (zH6 || objP7 == empty) {
                        // Dialog kind 2 is used for a custom break length.
                        objP7 = new DialogActionProvider(2, state, context);
                        composer6.l0(objP7);
                    }
                    GuardScreensKt.infoCard(0, 4, composer6, null, strR6, (p3.a_2) objP7, z10);
                }
                return unit;
        }
    }
}
