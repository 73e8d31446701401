package app.aerial.guard;

import android.content.Context;

import app.family.RestrictionManager;
import app.preview.HomeLauncherTask;
import app.wallpaper.ActionDispatcher;
import app.wallpaper.GuardScreensKt;
import app.wallpaper.ResourceIdTable;

import java.util.Iterator;
import java.util.List;

/**
 * One callback whose behaviour is picked by index: 0 answers whether a package and class form a
 * foreign system home activity, 1 to 4 and any other value draw a settings row. Case 0 returns a
 * Boolean and the rest return unit.
 */
public final class StockLauncherContent implements p3.e_2 {
    public final int index;
    public final Context context;

    public StockLauncherContent(Context context, int i) {
        this.index = i;
        this.context = context;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        a3.n_2 unit = a3.n_2.a;
        C.c0_2 composeEmpty = C.n_2.a;
        Context context = this.context;
        switch (this.index) {
            case 1:
                C.u_2 composer = (C.u_2) obj;
                int flags = (Integer) obj2;
                // When S returns false the whole row is skipped through V() and nothing is
                // emitted.
                if (composer.S(flags & 1, (flags & 3) != 2)) {
                    // Presets 10, 30 and 60 each get a card, and a card is selected only when it
                    // equals quizRewardMax.
                    List listOf = b3.n_2.P(new Integer[]{10, 30, 60});
                    composer.b0(-1128785572);
                    Iterator it2 = listOf.iterator();
                    while (it2.hasNext()) {
                        int intValue = ((Number) it2.next()).intValue();
                        String valueOf = String.valueOf(intValue);
                        RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                        boolean z = RestrictionManager.quizRewardMax.h() == intValue;
                        boolean changed = composer.d(intValue);
                        Object rememberedValue = composer.P();
                        // The handler is rebuilt only when the keyed value changes or nothing has
                        // been stored yet, so recomposition keeps the same instance.
                        if (changed || rememberedValue == composeEmpty) {
                            rememberedValue = new ActionDispatcher(intValue, 1);
                            composer.l0(rememberedValue);
                        }
                        GuardScreensKt.infoCard(0, 4, composer, null, valueOf, (p3.a_2) rememberedValue, z);
                    }
                    composer.p(false);
                    RestrictionManager restrictionManager2 = RestrictionManager.INSTANCE;
                    C.m0_2 animatableValue = RestrictionManager.quizRewardMax;
                    // A value outside the presets is shown as its own selected card. For example,
                    // quizRewardMax 45 gives "45  ›" selected, with 10, 30 and 60 unselected. A
                    // preset value gives an unselected card with a string resource.
                    boolean contains = listOf.contains(animatableValue.h());
                    boolean z2 = !contains;
                    String str;
                    if (contains) {
                        str = A.l_2.B(composer, -1128777000, 2131493171, composer, false);
                    } else {
                        composer.b0(-1128778225);
                        composer.p(false);
                        str = animatableValue.h() + "  ›";
                    }
                    // Keyed on context, so a new context gets a new task.
                    boolean changed2 = composer.h(context);
                    Object rememberedValue2 = composer.P();
                    if (changed2 || rememberedValue2 == composeEmpty) {
                        rememberedValue2 = new HomeLauncherTask(context, 12);
                        composer.l0(rememberedValue2);
                    }
                    GuardScreensKt.infoCard(0, 4, composer, null, str, (p3.a_2) rememberedValue2, z2);
                } else {
                    composer.V();
                }
                return unit;
            case 2:
                C.u_2 composer2 = (C.u_2) obj;
                int flags2 = (Integer) obj2;
                if (composer2.S(flags2 & 1, (flags2 & 3) != 2)) {
                    RestrictionManager restrictionManager3 = RestrictionManager.INSTANCE;
                    String str3 = RestrictionManager.getQuizSettings().primary + "  ›";
                    boolean changed3 = composer2.h(context);
                    Object rememberedValue3 = composer2.P();
                    if (changed3 || rememberedValue3 == composeEmpty) {
                        rememberedValue3 = new HomeLauncherTask(context, 9);
                        composer2.l0(rememberedValue3);
                    }
                    GuardScreensKt.infoCard(48, 4, composer2, null, str3, (p3.a_2) rememberedValue3, false);
                } else {
                    composer2.V();
                }
                return unit;
            case 3:
                C.u_2 composer3 = (C.u_2) obj;
                int flags3 = (Integer) obj2;
                if (composer3.S(flags3 & 1, (flags3 & 3) != 2)) {
                    RestrictionManager restrictionManager4 = RestrictionManager.INSTANCE;
                    String str4 = RestrictionManager.getQuizSettings().secondary + "  ›";
                    boolean changed4 = composer3.h(context);
                    Object rememberedValue4 = composer3.P();
                    if (changed4 || rememberedValue4 == composeEmpty) {
                        rememberedValue4 = new HomeLauncherTask(context, 8);
                        composer3.l0(rememberedValue4);
                    }
                    GuardScreensKt.infoCard(48, 4, composer3, null, str4, (p3.a_2) rememberedValue4, false);
                } else {
                    composer3.V();
                }
                return unit;
            case 4:
                C.u_2 composer4 = (C.u_2) obj;
                int flags4 = (Integer) obj2;
                if (composer4.S(flags4 & 1, (flags4 & 3) != 2)) {
                    List list2 = ResourceIdTable.primaryMappings;
                    RestrictionManager restrictionManager5 = RestrictionManager.INSTANCE;
                    int intValue2 = RestrictionManager.quizStage.h();
                    Iterator it3 = ResourceIdTable.primaryMappings.iterator();
                    Object found;
                    while (true) {
                        if (!it3.hasNext()) {
                            found = null;
                            break;
                        }
                        Object next = it3.next();
                        // Pairs map a stored stage to a string resource. An unmatched stage falls
                        // back to the fixed resource below instead of failing.
                        if (((Number) ((a3.g_2) next).i).intValue() == intValue2) {
                            found = next;
                            break;
                        }
                    }
                    a3.g_2 pair2 = (a3.g_2) found;
                    String withSuffix = A.l_2.E(s0.e_2.r(pair2 != null ? ((Number) pair2.j).intValue() : 2131493532, composer4), "  ›");
                    boolean changed5 = composer4.h(context);
                    Object rememberedValue5 = composer4.P();
                    if (changed5 || rememberedValue5 == composeEmpty) {
                        rememberedValue5 = new HomeLauncherTask(context, 10);
                        composer4.l0(rememberedValue5);
                    }
                    GuardScreensKt.infoCard(48, 4, composer4, null, withSuffix, (p3.a_2) rememberedValue5, false);
                } else {
                    composer4.V();
                }
                return unit;
            default:
                C.u_2 composer5 = (C.u_2) obj;
                int flags5 = (Integer) obj2;
                if (composer5.S(flags5 & 1, (flags5 & 3) != 2)) {
                    List list3 = ResourceIdTable.primaryMappings;
                    RestrictionManager restrictionManager6 = RestrictionManager.INSTANCE;
                    int intValue3 = RestrictionManager.quizSubject.h();
                    // This row looks up quizSubject in secondaryMappings, not primaryMappings.
                    Iterator it4 = ResourceIdTable.secondaryMappings.iterator();
                    Object found2;
                    while (true) {
                        if (!it4.hasNext()) {
                            found2 = null;
                            break;
                        }
                        Object next2 = it4.next();
                        if (((Number) ((a3.g_2) next2).i).intValue() == intValue3) {
                            found2 = next2;
                            break;
                        }
                    }
                    a3.g_2 pair22 = (a3.g_2) found2;
                    String withSuffix2 = A.l_2.E(s0.e_2.r(pair22 != null ? ((Number) pair22.j).intValue() : 2131493536, composer5), "  ›");
                    boolean changed6 = composer5.h(context);
                    Object rememberedValue6 = composer5.P();
                    if (changed6 || rememberedValue6 == composeEmpty) {
                        rememberedValue6 = new HomeLauncherTask(context, 7);
                        composer5.l0(rememberedValue6);
                    }
                    GuardScreensKt.infoCard(48, 4, composer5, null, withSuffix2, (p3.a_2) rememberedValue6, false);
                } else {
                    composer5.V();
                }
                return unit;
        }
    }
}
