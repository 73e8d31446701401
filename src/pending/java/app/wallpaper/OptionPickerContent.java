/*
 * Draws one of six groups of InfoButton choices for a RestrictedRules object, picked by _context:
 * weekdayMinutes, weekendMinutes, endMinute, breakRequiresQuiz, quizDailyLimit or breakMinutes.
 * Each preset value becomes a button whose selected flag compares that value with the matching
 * state field. Four of the groups end with a custom button that is selected when the field holds a
 * value outside the presets, and whose action is a ShowDialogTask. An action object is built and
 * passed to l0 only when a change check is true or P returns C.n_2.a; otherwise the object P
 * returned goes to InfoButton.
 */
package app.wallpaper;

import app.peltedex.RestrictedRules;
import app.launcher.SupportAction;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Lambda implementation for option picker content in the app.
 * This class handles different types of option picking UI with different behaviors based on context.
 */
public final class OptionPickerContent implements p3.e_2 {
    // Selects which picker is rendered
    public final int _context;
    
    // State holding the configuration options
    public final RestrictedRules state;
    
    // Android context for resources and actions
    public final android.content.Context context;

    /**
     * Constructor for OptionPickerContent
     * 
     * @param contextType The type of context determining behavior
     * @param state The state holding configuration options
     * @param context The Android context for resources
     */
    public OptionPickerContent(int contextType, RestrictedRules state, android.content.Context context) {
        this._context = contextType;
        this.state = state;
        this.context = context;
    }

    /**
     * Main content composition method.
     * Renders different UI based on the context type.
     * 
     * @param composerArg The compose composer for UI construction
     * @param flags The composition flags
     * @return Unit value representing completion
     */
    @Override
    public final Object h(Object composerArg, Object flags) {
        // _context is fixed at construction. Any value outside 0 to 4 falls to the default branch.
        final int contextType = this._context;
        // unit is returned from every branch, including when S returns false and only V is called.
        final a3.n_2 unit = a3.n_2.a;
        
        switch (contextType) {
            case 0: {
                C.u_2 composer = (C.u_2) composerArg;
                // flags must be a non-null Integer: null throws on unboxing and another type
                // throws ClassCastException.
                int intFlags = (Integer) flags;
                // limitOptions is shared with case 1, so weekday and weekend limits offer the same
                // presets. Its elements are read as Number and unboxed to int.
                List value = GuardScreensKt.limitOptions;
                // Only bit 0 and the low two bits of flags reach S. When it returns false, no
                // button or action is created in this pass.
                if (composer.S(intFlags & 1, (intFlags & 3) != 2)) {
                    // Start weekday options section
                    composer.b0(-103750483);
                    Iterator iterator = value.iterator();
                    
                    while (iterator.hasNext()) {
                        int option = ((Number) iterator.next()).intValue();
                        String composeText;
                        
                        // The value 0 gets its text from resource 2131493320 through A.l_2.z.
                        // Every other preset is shown as its plain number, so 30 shows "30".
                        if (option == 0) {
                            composeText = A.l_2.z(composer, -618673149, 2131493320, composer, false);
                        } else {
                            composer.b0(-618671705);
                            composer.p(false);
                            composeText = String.valueOf(option);
                        }
                        
                        // A preset is selected only when weekdayMinutes equals it exactly, so a
                        // value outside limitOptions leaves every preset unselected.
                        boolean conditionA = state.weekdayMinutes == option;
                        // Bitwise | rather than || makes sure both f(state) and d(option) are
                        // called on every pass, even when the first already returns true.
                        boolean changed = composer.f(state) | composer.d(option);
                        Object currentValue = composer.P();
                        
                        // Reuse composer state if possible
                        if (changed || currentValue == C.n_2.a) {
                            currentValue = new EdgeInsetsAction(state, option, 1);
                            composer.l0(currentValue);
                        }
                        
                        // The trailing 0 and 4 are passed to InfoButton unchanged for every
                        // preset.
                        GuardScreensKt.InfoButton(composeText, conditionA, null, (p3.a_2) currentValue, composer, 0, 4);
                    }
                    
                    // This closes the b0 call made before the loop. The non-zero label branch
                    // makes its own b0 and p(false) pair, so any change to the loop must keep
                    // these calls paired.
                    composer.p(false);
                    String composeText = S0.e_2.Y(2131493110, composer);
                    // For example, with presets 0, 15 and 30 and weekdayMinutes 45, no preset is
                    // selected and this custom button is.
                    boolean conditionB = !value.contains(state.weekdayMinutes);
                    // The custom action captures context as well, so h(context) is checked
                    // alongside f(state).
                    boolean changed = composer.h(context) | composer.f(state);
                    Object currentValue = composer.P();
                    
                    if (changed || currentValue == C.n_2.a) {
                        // For weekday values the custom action is a ShowDialogTask built with 1.
                        currentValue = new ShowDialogTask(1, state, context);
                        composer.l0(currentValue);
                    }
                    
                    GuardScreensKt.InfoButton(composeText, conditionB, null, (p3.a_2) currentValue, composer, 0, 4);
                } else {
                    composer.V();
                }
                return unit;
            }
            // Same layout as case 0, but it reads weekendMinutes and builds EdgeInsetsAction with
            // 2 and ShowDialogTask with 3.
            case 1: {
                C.u_2 composer = (C.u_2) composerArg;
                int intFlags = (Integer) flags;
                List value = GuardScreensKt.limitOptions;
                if (composer.S(intFlags & 1, (intFlags & 3) != 2)) {
                    composer.b0(-274589940);
                    Iterator iterator = value.iterator();
                    
                    while (iterator.hasNext()) {
                        int key = ((Number) iterator.next()).intValue();
                        String label;
                        if (key == 0) {
                            label = A.l_2.z(composer, -789512606, 2131493320, composer, false);
                        } else {
                            composer.b0(-789511162);
                            composer.p(false);
                            label = String.valueOf(key);
                        }
                        boolean selected = state.weekendMinutes == key;
                        boolean changed = composer.f(state) | composer.d(key);
                        Object nextVal = composer.P();
                        if (changed || nextVal == C.n_2.a) {
                            nextVal = new EdgeInsetsAction(state, key, 2);
                            composer.l0(nextVal);
                        }
                        GuardScreensKt.InfoButton(label, selected, null, (p3.a_2) nextVal, composer, 0, 4);
                    }
                    composer.p(false);
                    String label = S0.e_2.Y(2131493110, composer);
                    // As in case 0, only the custom button is selected when weekendMinutes is
                    // outside limitOptions. Editing one case without the other makes the two limit
                    // pickers behave differently.
                    boolean foundNot = !value.contains(state.weekendMinutes);
                    boolean changed = composer.h(context) | composer.f(state);
                    Object nextVal = composer.P();
                    if (changed || nextVal == C.n_2.a) {
                        nextVal = new ShowDialogTask(3, state, context);
                        composer.l0(nextVal);
                    }
                    GuardScreensKt.InfoButton(label, foundNot, null, (p3.a_2) nextVal, composer, 0, 4);
                } else {
                    composer.V();
                }
                return unit;
            }
            // Case 2 treats the scheduleOptions entries as minute counts and compares them with
            // endMinute.
            case 2: {
                // endMinute is read once, before S, so every button in this pass compares against
                // the same value.
                int prevIndicator = state.endMinute;
                C.u_2 composer = (C.u_2) composerArg;
                int intFlags = (Integer) flags;
                List nums = GuardScreensKt.scheduleOptions;
                if (composer.S(intFlags & 1, (intFlags & 3) != 2)) {
                    int iteratorInt;
                    String label;
                    boolean wasFound;
                    boolean changed;
                    Object eahComp;
                    Object[] tmpArr;
                    composer.b0(-445426445);
                    Iterator itr = nums.iterator();
                    while (itr.hasNext()) {
                        iteratorInt = ((Number) itr.next()).intValue();

                        // The value 0 shows the same resource text as the limit pickers rather
                        // than a time.
                        if (iteratorInt == 0) {
                            label = A.l_2.z(composer, -960352063, 2131493320, composer, false);
                        } else {
                            composer.b0(-960350397);
                            composer.p(false);
                            // Integer division and remainder split the count. For example, 90
                            // gives 1 and 30, and 605 gives 10 and 5.
                            Integer hours = iteratorInt / 60;
                            Integer minutes = iteratorInt % 60;
                            tmpArr = new Object[2];
                            tmpArr[0] = hours;
                            tmpArr[1] = minutes;
                            tmpArr = Arrays.copyOf(tmpArr, tmpArr.length);
                            // %02d pads the minutes to two digits, so 90 shows "1:30" and 605
                            // shows "10:05". String.format uses the default locale, and the copyOf
                            // before it only duplicates the array.
                            label = String.format("%d:%02d", tmpArr);
                        }
                        // Selection compares raw minute counts, not the formatted text.
                        wasFound = prevIndicator == iteratorInt;
                        changed = composer.f(state) | composer.d(iteratorInt);
                        eahComp = composer.P();
                        if (changed || eahComp == C.n_2.a) {
                            // Presets here use EdgeInsetsAction with 0, and the custom button
                            // below uses ShowDialogTask with 0.
                            eahComp = new EdgeInsetsAction(state, iteratorInt, 0);
                            composer.l0(eahComp);
                        }
                        GuardScreensKt.InfoButton(label, wasFound, null, (p3.a_2) eahComp, composer, 0, 4);
                    }
                    composer.p(false);
                    label = S0.e_2.Y(2131493110, composer);
                    // A time not in scheduleOptions, such as 75 when it is absent, selects only
                    // the custom button.
                    wasFound = !nums.contains(prevIndicator);
                    changed = composer.h(context) | composer.f(state);
                    eahComp = composer.P();
                    if (changed || eahComp == C.n_2.a) {
                        eahComp = new ShowDialogTask(0, state, context);
                        composer.l0(eahComp);
                    }
                    GuardScreensKt.InfoButton(label, wasFound, null, (p3.a_2) eahComp, composer, 0, 4);
                } else {
                    composer.V();
                }
                return unit;
            }
            // Case 3 draws two buttons for breakRequiresQuiz: the first is selected when it is
            // true, the second when it is false, so exactly one of them is selected.
            case 3: {
                C.u_2 composer = (C.u_2) composerArg;
                int intFlags = (Integer) flags;
                boolean anyFlag = false;
                boolean valueFlag = true;
                // anyFlag and valueFlag hold false and true here, so this call matches the other
                // cases. valueFlag is then overwritten with breakRequiresQuiz.
                if (composer.S(intFlags & 1, (intFlags & 3) != 2 ? valueFlag : anyFlag)) {
                    String header = S0.e_2.Y(2131493033, composer);
                    valueFlag = state.breakRequiresQuiz;
                    boolean changed = composer.h(context);
                    Object getVal = composer.P();
                    // The first button's action is a SupportAction built with 9, and it is rebuilt
                    // only when h(context) reports a change.
                    if (changed || getVal == C.n_2.a) {
                        getVal = new SupportAction(context, 9);
                        composer.l0(getVal);
                    }
                    GuardScreensKt.InfoButton(header, valueFlag, null, (p3.a_2) getVal, composer, 0, 4);
                    String header2 = S0.e_2.Y(2131493034, composer);
                    boolean valueFlags = !state.breakRequiresQuiz;
                    getVal = composer.P();
                    // ValueFactory(7) captures neither state nor context, so no change check is
                    // made. It is built only when P returns C.n_2.a.
                    if (getVal == C.n_2.a) {
                        getVal = new ValueFactory(7);
                        composer.l0(getVal);
                    }
                    // 3072 is passed here where the first button passes 0.
                    GuardScreensKt.InfoButton(header2, valueFlags, null, (p3.a_2) getVal, composer, 3072, 4);
                } else {
                    composer.V();
                }
                return unit;
            }
            // Case 4 is also what the two-argument constructor selects. It draws one button for
            // quizDailyLimit that is never shown as selected.
            case 4: {
                C.u_2 composer = (C.u_2) composerArg;
                int intFlags = (Integer) flags;
                boolean anyFlag = false;
                boolean valueFlag = true;
                if (composer.S(intFlags & 1, (intFlags & 3) != 2 ? valueFlag : anyFlag)) {
                    // The label is whatever formatDayString returns for quizDailyLimit, with two
                    // spaces and "›" appended.
                    String header = WallpaperScreenKt.formatDayString(context, state.quizDailyLimit);
                    String iconText = "  \u203a";
                    header = header.concat(iconText);
                    valueFlag = false;
                    boolean changed = composer.h(context);
                    Object getVal = composer.P();
                    if (changed || getVal == C.n_2.a) {
                        // The SupportAction built with 8 depends only on context. quizDailyLimit
                        // is read on every pass for the label, but the action does not depend on
                        // state.
                        getVal = new SupportAction(context, 8);
                        composer.l0(getVal);
                    }
                    // 48 is passed here where the preset buttons pass 0.
                    GuardScreensKt.InfoButton(header, valueFlag, null, (p3.a_2) getVal, composer, 48, 4);
                } else {
                    composer.V();
                }
                return unit;
            }
            // The default branch covers _context 5 and above as well as negative values. It offers
            // break lengths compared against breakMinutes.
            default: {
                int prevIndicator = state.breakMinutes;
                C.u_2 composer = (C.u_2) composerArg;
                int intFlags = (Integer) flags;
                if (composer.S(intFlags & 1, (intFlags & 3) != 2)) {
                    // These presets are fixed in place rather than shared: 0, 5, 10, 15 and 30 are
                    // passed to b3.n_2.P anew on each pass.
                    List num = b3.n_2.P(new Integer[]{0,
                            5,
                            10,
                            15,
                            30});
                    composer.b0(-957946201);
                    Iterator itr = num.iterator();
                    while (itr.hasNext()) {
                        int iteratorInt = ((Number) itr.next()).intValue();
                        String label;
                        if (iteratorInt == 0) {
                            // Here the value 0 uses resource 2131493579, not the 2131493320 used
                            // by the other pickers.
                            label = A.l_2.z(composer, -957943985, 2131493579, composer, false);
                        } else {
                            composer.b0(-957942566);
                            composer.p(false);
                            label = String.valueOf(iteratorInt);
                        }
                        boolean nextComparand = prevIndicator == iteratorInt;
                        // ActionCallable takes only the value and 1, not state, so only
                        // d(iteratorInt) is checked before building it.
                        boolean changed = composer.d(iteratorInt);
                        Object nextVal = composer.P();
                        if (changed || nextVal == C.n_2.a) {
                            nextVal = new ActionCallable(iteratorInt, 1);
                            composer.l0(nextVal);
                        }
                        GuardScreensKt.InfoButton(label, nextComparand, null, (p3.a_2) nextVal, composer, 0, 4);
                    }
                    composer.p(false);
                    String label = S0.e_2.Y(2131493110, composer);
                    // For example, breakMinutes 20 is not among the presets, so no preset is
                    // selected and this custom button is.
                    boolean foundNot = !num.contains(prevIndicator);
                    boolean changed = composer.h(context) | composer.f(state);
                    Object nextVal = composer.P();
                    if (changed || nextVal == C.n_2.a) {
                        // The custom action is a ShowDialogTask built with 2, while the preset
                        // actions are ActionCallable objects.
                        nextVal = new ShowDialogTask(2, state, context);
                        composer.l0(nextVal);
                    }
                    GuardScreensKt.InfoButton(label, foundNot, null, (p3.a_2) nextVal, composer, 0, 4);
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }

    /**
     * This constructor always sets _context to 4, so its instances draw only the quizDailyLimit
     * button.
     */
    public OptionPickerContent(android.content.Context context, RestrictedRules state) {
        this._context = 4;
        this.context = context;
        this.state = state;
    }
}
