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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import app.player.SettingsScreenKt;

/**
 * One class serves three call sites. The constructor sets id, and subject and extra change meaning
 * with it: view model and modifier, string and action, or rules and context.
 */
public final class ComposeContentLambda implements Function2 {
    public final int id;
    public final boolean flag;
    public final Object subject;
    public final FocusRequester focusTarget;
    public final Object extra;
    public final int value;

    public ComposeContentLambda(SourcesViewModel sourcesViewModel, FocusRequester focusTarget, boolean z, Modifier modifier, int i) {
        this.id = 0;
        this.subject = sourcesViewModel;
        this.focusTarget = focusTarget;
        this.flag = z;
        this.extra = modifier;
        this.value = i;
    }

    public ComposeContentLambda(String str, boolean z, FocusRequester focusTarget, Function0 action, int i) {
        this.id = 1;
        this.subject = str;
        this.flag = z;
        this.focusTarget = focusTarget;
        this.extra = action;
        this.value = i;
    }

    public ComposeContentLambda(boolean z, RestrictedRules restrictedRules, Context context, int i, FocusRequester focusTarget) {
        this.id = 2;
        this.flag = z;
        this.subject = restrictedRules;
        this.extra = context;
        this.value = i;
        this.focusTarget = focusTarget;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) obj;
                boolean z = this.flag;
                SettingsScreenKt.brightnessRow((SourcesViewModel) this.subject, this.focusTarget, z, (Modifier) this.extra, composer, C.b_2.G(this.value | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                boolean z2 = this.flag;
                SettingsScreenKt.menuItem((String) this.subject, z2, this.focusTarget, (Function0) this.extra, composer2, C.b_2.G(this.value | 1));
                return Unit.INSTANCE;
            }
            default: {
                RestrictedRules rules = (RestrictedRules) this.subject;
                Context context = (Context) this.extra;
                Composer composer3 = (Composer) obj;
                int intValue = (Integer) obj2;
                List delays = GuardScreensKt.shortDelays;
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    boolean z3 = this.flag;
                    int reminderMinutes;
                    // With the flag set, the current minutes come from the given rules. Otherwise
                    // they come from the shared RestrictionManager value.
                    if (z3) {
                        reminderMinutes = rules.breakEvery;
                    } else {
                        reminderMinutes = RestrictionManager.reminderMinutes.get();
                    }
                    composer3.startReplaceGroup(-961500531);
                    Iterator iterator = delays.iterator();
                    int index = 0;
                    Object empty;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        empty = Composer.Companion.getEmpty();
                        if (!hasNext) {
                            break;
                        }
                        Object delay = iterator.next();
                        int nextIndex = index + 1;
                        FocusRequester target = null;
                        if (index < 0) {
                            S0.e_2.Z();
                            throw null;
                        }
                        int intValue2 = ((Number) delay).intValue();
                        String label;
                        // A delay of 0 is shown with the cancel label. Every other delay is shown
                        // as its number.
                        if (intValue2 == 0) {
                            label = A.l_2.B(composer3, 456050704, R.string.cancel, composer3, false);
                        } else {
                            composer3.startReplaceGroup(456051931);
                            composer3.endReplaceGroup();
                            label = String.valueOf(intValue2);
                        }
                        boolean selected = reminderMinutes == intValue2;
                        // Only the first option takes the focus target, and only without custom rules.
                        if (!z3 && index == 0) {
                            target = this.focusTarget;
                        }
                        // A new DeferredAction is created and stored only when a tracked input
                        // changed or the slot still equals empty. Otherwise the stored instance is
                        // reused across recompositions.
                        boolean inputsChanged = composer3.changed(z3) | composer3.changed(rules) | composer3.changed(intValue2);
                        Object remembered = composer3.rememberedValue();
                        if (inputsChanged || remembered == empty) {
                            remembered = new DeferredAction(z3, rules, intValue2);
                            composer3.updateRememberedValue(remembered);
                        }
                        GuardScreensKt.infoCard(0, 0, composer3, target, label, (Function0) remembered, selected);
                        index = nextIndex;
                    }
                    composer3.endReplaceGroup();
                    String otherLabel = s0.e_2.r(R.string.support_group, composer3);
                    // The last card is selected when the current minutes match no listed delay, so
                    // a custom value still shows as chosen.
                    boolean otherSelected = !delays.contains(reminderMinutes);
                    boolean contextChanged = composer3.changedInstance(context);
                    int value = this.value;
                    // The provider is rebuilt when the context, value, minutes, flag or rules
                    // change.
                    boolean inputsChanged = contextChanged | composer3.changed(value) | composer3.changed(reminderMinutes) | composer3.changed(z3) | composer3.changed(rules);
                    Object remembered = composer3.rememberedValue();
                    if (inputsChanged || remembered == empty) {
                        DialogButtonProvider dialogButtonProvider = new DialogButtonProvider(context, value, reminderMinutes, z3, rules);
                        composer3.updateRememberedValue(dialogButtonProvider);
                        remembered = dialogButtonProvider;
                    }
                    GuardScreensKt.infoCard(0, 4, composer3, null, otherLabel, (Function0) remembered, otherSelected);
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
