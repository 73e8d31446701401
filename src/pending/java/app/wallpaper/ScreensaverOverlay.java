/*
 * Draws the lock screen for the LockState held in state inside an AnimatedVisibility scope, and
 * draws nothing while that state is null. An endless break that is not dimmed goes to an embedded
 * host view. Every other lock gets a full-size panel over the wallpaper snapshot. The panel shows
 * an icon plus a title and body built from RestrictionManager's rules and usage. Below them comes
 * either a shield button, or time options and an exit button, depending on isDimmed. onSelect and
 * onRetry are reached only through the click actions built here.
 */
package app.wallpaper;

import androidx.compose.foundation.layout.FillElement;
import app.actions.CallbackAction;
import app.animation.TaskContinuation;
import app.effects.FocusEffect;
import app.family.BreakLock;
import app.family.DayUsedLock;
import app.family.KidsMode;
import app.family.LateLock;
import app.family.LockState;
import app.family.QuizLock;
import app.family.RestrictedRules;
import app.family.RestrictionManager;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import app.layout.Closer;
import app.screens.ForwardingAction;
import app.aerial.uhd.GlassSheetStateUpdater;
import app.screens.TrackerScreenKt;
import app.ui.FocusLambda;
import app.update2.DeviceHelper;
import app.wallpaper2.AerialWallpaperState;
import java.util.Arrays;

public final class ScreensaverOverlay implements p3.f_2 {
    /**
     * Plain constructor flag. It keys FocusEffect and both FocusLambda objects, so they are
     * rebuilt when it changes.
     */
    public final boolean dimmed;
    /**
     * State read on each pass. It picks the shield button or the option row, and for an endless
     * break it also picks the panel or the host view.
     */
    public final C.g0_2 isDimmed;
    public final p3.a_2 onRetry;
    public final p3.c_2 onSelect;
    /**
     * Holds the current LockState or null; null draws nothing at all.
     */
    public final C.g0_2 state;

    public ScreensaverOverlay(p3.c_2 function1, boolean z, C.g0_2 mutableState2, C.g0_2 mutableState22, p3.a_2 action) {
        this.onSelect = function1;
        this.dimmed = z;
        this.isDimmed = mutableState2;
        this.state = mutableState22;
        this.onRetry = action;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        k.w_2 $this$AnimatedVisibility = (k.w_2) obj;
        C.u_2 composer = (C.u_2) obj2;
        ((Integer) obj3).getClass();
        q3.j_2.e($this$AnimatedVisibility, "$this$AnimatedVisibility");
        LockState lockState = (LockState) this.state.getValue();
        if (lockState != null) {
            boolean isBreak = lockState instanceof BreakLock;
            p3.c_2 selectHandler = this.onSelect;
            boolean dimmed = this.dimmed;
            C.g0_2 dimmedState = this.isDimmed;
            C.c0_2 empty = C.n_2.a;
            // The panel is drawn unless the lock is a BreakLock whose endTime is Long.MAX_VALUE
            // while isDimmed is false. For example, an endless break switches to the panel once
            // isDimmed turns true, and a break ending in five minutes always uses it.
            if (!isBreak || ((BreakLock) lockState).endTime != Long.MAX_VALUE || ((Boolean) dimmedState.getValue()).booleanValue()) {
                composer.b0(1905548664);
                composer.p(false);
                Object rememberedFocus = composer.P();
                // The stored requester is reused, and A.l_2.y makes one only when the stored value
                // equals empty. The same requester goes to FocusEffect and to either the shield
                // button or the 15-option button.
                T.t_2 focusRequester = (T.t_2) (rememberedFocus == empty ? A.l_2.y(composer) : rememberedFocus);
                Boolean dimmedValue = (Boolean) dimmedState.getValue();
                dimmedValue.booleanValue();
                Boolean dimmedKey = dimmed;
                boolean dimmedChanged = composer.g(dimmed);
                Object focusEffect = composer.P();
                if (dimmedChanged || focusEffect == empty) {
                    // FocusEffect is rebuilt when composer.g(dimmed) returns true or nothing is
                    // stored yet. It is then passed to C.b_2.h with the current isDimmed value and
                    // dimmed.
                    focusEffect = new FocusEffect(dimmed, focusRequester, null, 4);
                    composer.l0(focusEffect);
                }
                C.b_2.h(dimmedValue, dimmedKey, (p3.e_2) focusEffect, composer);
                Object rememberedClock = composer.P();
                if (rememberedClock == empty) {
                    // The clock is seeded with the wall time on the first pass and then stored, so
                    // later passes reuse clockState. The countdown reads it through
                    // clockState.h().
                    long currentTimeMillis = System.currentTimeMillis();
                    rememberedClock = new C.n0_2(currentTimeMillis);
                    composer.l0(rememberedClock);
                }
                C.n0_2 clockState = (C.n0_2) rememberedClock;
                // Only a break with a real end gets a TaskContinuation bound to clockState. It is
                // built once and passed to C.b_2.f with lockState.
                if (isBreak && ((BreakLock) lockState).endTime != Long.MAX_VALUE) {
                    composer.b0(-1738635356);
                    Object ticker = composer.P();
                    if (ticker == empty) {
                        ticker = new TaskContinuation(clockState, null, 1);
                        composer.l0(ticker);
                    }
                    C.b_2.f(composer, lockState, (p3.e_2) ticker);
                } else {
                    composer.b0(1905548664);
                }
                composer.p(false);
                FillElement fillElement = androidx.compose.foundation.layout.a_2.c;
                O.p playModifier = TrackerScreenKt.play(fillElement);
                long backgroundColor = V.u_2.b;
                V.L_2 shape = V.M_2.a;
                O.p backgroundModifier = androidx.compose.foundation.a_2.a(playModifier, backgroundColor, shape);
                l0.J_2 boxPolicy = s.i_2.d(O.c_2.m, false);
                long boxKeyHash = composer.T;
                // Folds the 64-bit composer.T into an int by XORing its high and low halves; for
                // example, 0x0000000100000002 gives 1 ^ 2 = 3. The column and row below repeat
                // this.
                int nativeId = (int) (boxKeyHash ^ boxKeyHash >>> 32);
                C.w0_2 localsInScope = composer.l();
                O.p modifierMaterialize = O.a_2.b(composer, backgroundModifier);
                n0.g_2.g.getClass();
                n0.e_2 nodeFactory = n0.f_2.b;
                composer.e0();
                // composer.S chooses between k with nodeFactory and o0. Then the measure policy,
                // locals, key hash and modifier are applied in this order, and the column and row
                // below follow the same order.
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }

                n0.d_2 setMeasurePolicy = n0.f_2.f;
                C.b_2.D(composer, boxPolicy, setMeasurePolicy);
                n0.d_2 setLocalMap = n0.f_2.e;
                C.b_2.D(composer, localsInScope, setLocalMap);
                n0.d_2 setKeyHash = n0.f_2.g;
                // The key hash is written only when composer.S is set or the stored value differs
                // from nativeId.
                if (composer.S || !q3.j_2.a(composer.P(), nativeId)) {
                    j1.a_2.r(nativeId, composer, nativeId, setKeyHash);
                }
                n0.d_2 setModifier = n0.f_2.d;
                C.b_2.D(composer, modifierMaterialize, setModifier);
                AerialWallpaperState aerialWallpaperState = AerialWallpaperState.INSTANCE;
                V.h_2 snapshot = AerialWallpaperState.getSnapshot();
                C.c1_2 dimmedRef;
                // With no snapshot the image is skipped. Otherwise the image is emitted before the
                // full-size layer at 0.94, so that layer lies over it.
                if (snapshot == null) {
                    composer.b0(-1673345615);
                    composer.p(false);
                    dimmedRef = dimmedState;
                } else {
                    composer.b0(-1673345614);
                    l0.N_2 contentScale = l0.h_2.a;
                    dimmedRef = dimmedState;
                    S.f_2.c(snapshot, null, fillElement, contentScale, composer, 25008, 232);
                    composer.p(false);
                }
                s.i_2.a(androidx.compose.foundation.a_2.a(fillElement, V.u_2.b(backgroundColor, 0.94F), shape), composer, 6);
                O.f_2 centerHorizontally = O.c_2.u;
                O.m_2 modifierCompanion = O.m_2.a;
                O.p columnModifier = androidx.compose.foundation.layout.a_2.t(modifierCompanion, 0.0F, 620, 1);
                s.n_2 columnPolicy = s.m_2.a(s.e_2.c, centerHorizontally, composer, 48);
                long columnKeyHash = composer.T;
                int nativeId4 = (int) (columnKeyHash ^ columnKeyHash >>> 32);
                C.w0_2 currentLocalMap = composer.l();
                O.p columnMaterialize = O.a_2.b(composer, columnModifier);
                composer.e0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }

                C.b_2.D(composer, columnPolicy, setMeasurePolicy);
                C.b_2.D(composer, currentLocalMap, setLocalMap);
                if (composer.S || !q3.j_2.a(composer.P(), nativeId4)) {
                    j1.a_2.r(nativeId4, composer, nativeId4, setKeyHash);
                }
                C.b_2.D(composer, columnMaterialize, setModifier);
                // Breaks show the Sun icon and the other three lock kinds show the Moon icon.
                GlyphIconsKt.GlyphIcon(isBreak ? IconType.Sun : IconType.Moon, SliderColorsDefaults.INSTANCE, 44, null, 0.0F, false, composer, 432, 56);
                Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifierCompanion, 18));
                a3.g_2 texts;
                // DayUsedLock, QuizLock and LateLock are matched with equals against their
                // INSTANCE objects, and breaks with instanceof. Each branch builds a pair whose i
                // is the title and j the body.
                if (lockState.equals(DayUsedLock.INSTANCE)) {
                    composer.b0(404051031);
                    RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                    String stringArgs = s0.e_2.s(2131493383, new Object[]{GuardScreensKt.formatMinutes(RestrictionManager.getUsage().usedMinutes, composer)}, composer);
                    RestrictedRules rules = RestrictionManager.getRules();
                    int quizCount = RestrictionManager.getUsage().quizCount;
                    int quizLimitReached = 0;
                    // The quiz line needs all of these: breaks require a quiz, breaks are
                    // scheduled, and a positive daily limit has been reached. For example, limit 3
                    // with 3 quizzes adds it. A limit of 0 never does, so a count of 0 does not
                    // count as reaching it.
                    if (rules.breakRequiresQuiz && rules.breakEvery > 0 && rules.quizDailyLimit > 0 && quizCount >= rules.quizDailyLimit) {
                        quizLimitReached = 1;
                    }
                    String main = s0.e_2.r(2131493382, composer);
                    if (quizLimitReached != 0) {
                        composer.b0(-1233882104);
                        // The appended line uses the same string the QuizLock branch uses as its
                        // title.
                        stringArgs = stringArgs + "\n" + s0.e_2.r(2131493499, composer);
                    } else {
                        composer.b0(-1233880110);
                    }
                    composer.p(false);
                    texts = new a3.g_2(main, stringArgs);
                    composer.p(false);
                } else if (lockState.equals(QuizLock.INSTANCE)) {
                    composer.b0(-1233877784);
                    String main = s0.e_2.r(2131493499, composer);
                    String stringRes = s0.e_2.r(2131493498, composer);
                    texts = new a3.g_2(main, stringRes);
                    composer.p(false);
                } else if (lockState.equals(LateLock.INSTANCE)) {
                    composer.b0(-1233872586);
                    String main = s0.e_2.r(2131493384, composer);
                    RestrictionManager restrictionManager2 = RestrictionManager.INSTANCE;
                    int timeOfDay = RestrictionManager.getRules().startMinute;
                    // Minute counts are split by 60, with the minutes padded to two digits. For
                    // example, 1290 gives 21:30 and 420 gives 7:00.
                    String info = String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(timeOfDay / 60), Integer.valueOf(timeOfDay % 60)}, 2));
                    int timeOfDay2 = RestrictionManager.getRules().endMinute;
                    String message = String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(timeOfDay2 / 60), Integer.valueOf(timeOfDay2 % 60)}, 2));
                    Object[] formatArgs = {info, message};
                    String stringResFormat = s0.e_2.s(2131493385, formatArgs, composer);
                    texts = new a3.g_2(main, stringResFormat);
                    composer.p(false);
                } else if (lockState instanceof BreakLock) {
                    composer.b0(404901454);
                    BreakLock breakLock = (BreakLock) lockState;
                    long now = clockState.h();
                    // Seconds left in the break, or null when the break has no end.
                    Long remainingSeconds = breakLock.endTime == Long.MAX_VALUE ? null : Long.valueOf(Math.max(0L, (breakLock.endTime - now) / 1000));
                    String stringResFormat2;
                    if (remainingSeconds == null) {
                        // An endless break shows a string that has no countdown.
                        stringResFormat2 = A.l_2.B(composer, -1233861055, 2131493502, composer, false);
                    } else {
                        composer.b0(-1233858302);
                        long secondsPerMinute = 60;
                        // For example, an endTime 125,400 ms after now gives 125 s, shown as 2:05.
                        // An end already passed clamps to 0 and shows 0:00, and because of integer
                        // division so does 900 ms left.
                        stringResFormat2 = s0.e_2.s(2131493381, new Object[]{String.format("%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(remainingSeconds.longValue() / secondsPerMinute), Long.valueOf(remainingSeconds.longValue() % secondsPerMinute)}, 2))}, composer);
                        composer.p(false);
                    }
                    String stringRes2 = s0.e_2.r(2131493380, composer);
                    texts = new a3.g_2(stringRes2, stringResFormat2);
                    composer.p(false);
                } else {
                    composer.b0(-1233892999);
                    composer.p(false);
                    // Any other LockState type stops composition here with A3.t_2, so a new lock
                    // kind needs its own branch above.
                    throw new A3.t_2();
                }
                String title = (String) texts.i;
                String body = (String) texts.j;
                // The title uses TextStyles.body and the body uses TextStyles.caption in
                // mutedColor. They are separated by 8 of spacing, with 30 after the body.
                DeviceHelper.drawMessage(title, null, x0.M_2.a(TextStyles.body, 0L, 0L, null, null, 0L, null, 3, 0L, 16744447), null, 0, false, 0, 0, composer, 0, 250);
                Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifierCompanion, 8));
                DeviceHelper.drawMessage(body, null, x0.M_2.a(TextStyles.caption, SliderColorsDefaults.mutedColor, 0L, null, null, 0L, null, 3, 0L, 16744446), null, 0, false, 0, 0, composer, 0, 250);
                Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifierCompanion, 30));
                // While isDimmed is false the panel offers one shield button. Once it is true, the
                // panel shows a label, four option buttons and an exit button instead.
                if (!(Boolean) dimmedRef.getValue()) {
                    composer.b0(405632713);
                    String shieldLabel = s0.e_2.r(2131493390, composer);
                    // The shield action wraps onSelect and the isDimmed state in a CallbackAction
                    // with code 18. It is rebuilt if either of them changes.
                    boolean handlerChanged = composer.f(selectHandler) | composer.f(dimmedRef);
                    Object shieldClick = composer.P();
                    if (handlerChanged || shieldClick == empty) {
                        shieldClick = new CallbackAction(selectHandler, 18, dimmedRef);
                        composer.l0(shieldClick);
                    }
                    p3.a_2 shieldAction = (p3.a_2) shieldClick;
                    GuardScreensKt.guardButton(432, 0, composer, IconType.Shield, focusRequester, shieldLabel, shieldAction);
                    composer.p(false);
                } else {
                    composer.b0(405865027);
                    DeviceHelper.drawMessage(s0.e_2.r(2131493367, composer), null, TextStyles.label, null, 0, false, 0, 0, composer, 384, 250);
                    Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifierCompanion, 12));
                    float spacing = 10;
                    s.M_2 rowPolicy = s.L_2.a(s.e_2.g(spacing), O.c_2.r, composer, 6);
                    long rowKeyHash = composer.T;
                    int rowNativeId = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                    C.w0_2 rowLocalMap = composer.l();
                    O.p rowMaterialize = O.a_2.b(composer, modifierCompanion);
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.o0();
                    }

                    C.b_2.D(composer, rowPolicy, setMeasurePolicy);
                    C.b_2.D(composer, rowLocalMap, setLocalMap);
                    if (composer.S || !q3.j_2.a(composer.P(), rowNativeId)) {
                        j1.a_2.r(rowNativeId, composer, rowNativeId, setKeyHash);
                    }
                    C.b_2.D(composer, rowMaterialize, setModifier);
                    // The options pass 15, 30 and 60 into one format string and use
                    // GuardOptionAction codes 5, 6 and 7; the last option uses code 4. These
                    // actions are built only when nothing is stored, so they are reused
                    // afterwards. Only the first option gets focusRequester.
                    String option15 = s0.e_2.s(2131493365, new Object[]{15}, composer);
                    Object action15 = composer.P();
                    if (action15 == empty) {
                        action15 = new GuardOptionAction(5);
                        composer.l0(action15);
                    }
                    GuardScreensKt.guardButton(3504, 0, composer, null, focusRequester, option15, (p3.a_2) action15);
                    String option30 = s0.e_2.s(2131493365, new Object[]{30}, composer);
                    Object action30 = composer.P();
                    if (action30 == empty) {
                        action30 = new GuardOptionAction(6);
                        composer.l0(action30);
                    }
                    GuardScreensKt.guardButton(3120, 4, composer, null, null, option30, (p3.a_2) action30);
                    String option60 = s0.e_2.s(2131493365, new Object[]{60}, composer);
                    Object action60 = composer.P();
                    if (action60 == empty) {
                        action60 = new GuardOptionAction(7);
                        composer.l0(action60);
                    }
                    GuardScreensKt.guardButton(3120, 4, composer, null, null, option60, (p3.a_2) action60);
                    String otherOption = s0.e_2.r(2131493366, composer);
                    Object otherAction = composer.P();
                    if (otherAction == empty) {
                        otherAction = new GuardOptionAction(4);
                        composer.l0(otherAction);
                    }
                    GuardScreensKt.guardButton(3120, 4, composer, null, null, otherOption, (p3.a_2) otherAction);
                    composer.p(true);
                    Closer.spacer(composer, androidx.compose.foundation.layout.a_2.f(modifierCompanion, spacing));
                    RestrictionManager restrictionManager3 = RestrictionManager.INSTANCE;
                    // The exit label depends on whether the active kind is KidsMode.Kids. The
                    // action forwards to onRetry through ForwardingAction with code 2 and is
                    // rebuilt when onRetry changes.
                    String exitLabel = s0.e_2.r(RestrictionManager.getKind() == KidsMode.Kids ? 2131492931 : 2131492913, composer);
                    p3.a_2 retry = this.onRetry;
                    boolean retryChanged = composer.f(retry);
                    Object exitAction = composer.P();
                    if (retryChanged || exitAction == empty) {
                        exitAction = new ForwardingAction(retry, 2);
                        composer.l0(exitAction);
                    }
                    GuardScreensKt.guardButton(48, 4, composer, null, null, exitLabel, (p3.a_2) exitAction);
                    composer.p(false);
                }
                composer.p(true);
                composer.p(true);
            } else {
                // This branch is for an endless break that is not dimmed. A full-size host uses
                // FocusLambda code 4 for focus changes and code 5 as the update. Its factory is a
                // GlassSheetStateUpdater built from the value of C.b_2.C and isDimmed. Each of
                // these is rebuilt when its inputs change.
                composer.b0(1935742013);
                C.g0_2 currentHandler = C.b_2.C(selectHandler, composer);
                boolean zChanged2 = composer.g(dimmed);
                Object focusChangeHandler = composer.P();
                if (zChanged2 || focusChangeHandler == empty) {
                    focusChangeHandler = new FocusLambda(4, dimmed);
                    composer.l0(focusChangeHandler);
                }
                p3.c_2 onFocusChanged = (p3.c_2) focusChangeHandler;
                O.p hostModifier = TrackerScreenKt.play(androidx.compose.ui.focus.a_2.a(androidx.compose.foundation.layout.a_2.c, onFocusChanged));
                boolean zChanged3 = composer.f(currentHandler) | composer.f(dimmedState);
                Object viewFactory = composer.P();
                if (zChanged3 || viewFactory == empty) {
                    viewFactory = new GlassSheetStateUpdater(currentHandler, dimmedState, 1);
                    composer.l0(viewFactory);
                }
                p3.c_2 factory = (p3.c_2) viewFactory;
                boolean zChanged4 = composer.g(dimmed);
                Object viewUpdate = composer.P();
                if (zChanged4 || viewUpdate == empty) {
                    viewUpdate = new FocusLambda(5, dimmed);
                    composer.l0(viewUpdate);
                }
                // Receives the factory, the host modifier and the update lambda; no panel text is
                // drawn on this path.
                androidx.compose.ui.viewinterop.a_2.a(factory, hostModifier, (p3.c_2) viewUpdate, composer, 0);
                composer.p(false);
            }
        }
        return a3.n_2.a;
    }
}
