/*
 * Checks a request's parameter map against the current restriction settings. If every check
 * passes, it writes the dock, mode, quiz, reminder, allowed-package and enabled settings and
 * returns true; any rejected value returns false. All checks run before the first write at
 * setDockSettings, so a rejected request leaves the stored settings untouched. Only the PIN
 * failure also sets the shared status flag.
 */
package app.wallpaper2;

import app.aerial.guard.KidsGuardKt;
import app.family.FamilyDesktop;
import app.family.KidsMode;
import app.family.RestrictedRules;
import app.family.RestrictionManager;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntProgression;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Closure that validates and applies mode settings from a parameter map.
 */
public final class ModeSettingsApplier implements Function0 {
    public final LinkedHashMap params;
    public final boolean enabled;
    public final KidsMode mode;
    public final WebRouter store;
    public final String profileKey;
    public final BooleanRef status;
    public final List packages;
    public final RestrictedRules schedule;

    public ModeSettingsApplier(KidsMode mode, WebRouter store, String profileKey, BooleanRef status, LinkedHashMap params, List packages, RestrictedRules schedule, boolean z) {
        this.mode = mode;
        this.store = store;
        this.profileKey = profileKey;
        this.status = status;
        this.params = params;
        this.packages = packages;
        this.schedule = schedule;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        // A PIN is required when switching to kids mode, and also whenever kids restrictions are
        // active, whatever the target mode.
        if (mode == KidsMode.Kids || RestrictionManager.isKidsRestricted()) {
            if (!store.checkPin(profileKey)) {
                status.element = true;
                return false;
            }
        }
        boolean isElders = mode == KidsMode.Elders;
        // The quiz counts come from the request, with the stored quiz settings passed in as the
        // fallback; both are read for every mode.
        int intParam2 = WebRouter.intParam(params, "quizQuestionCount", RestrictionManager.getQuizSettings().questionCount);
        int intParam = WebRouter.intParam(params, "quizPassCount", RestrictionManager.getQuizSettings().passCount);
        // Outside elders mode the quiz needs 1..10 questions and a pass count no larger than that
        if (!isElders) {
            // Example: 5 questions with a pass count of 6 fail, and so do 11 questions; 10
            // questions with a pass count of 10 pass.
            if (intParam2 < 1 || intParam2 >= 11 || intParam < 1 || intParam > intParam2) {
                return false;
            }
        }
        FamilyDesktop dockSettings = RestrictionManager.getDockSettings();
        boolean z2 = dockSettings.locked;
        int i = dockSettings.eldersColumns;
        boolean z3 = dockSettings.followApp;
        // An absent dockColumns keeps the stored columns for the target mode. A present value must
        // parse as an integer inside COLUMN_RANGE, both ends included, or the request is rejected.
        String str2 = (String) params.get("dockColumns");
        int columns;
        if (str2 == null) {
            columns = isElders ? i : dockSettings.kidsColumns;
        } else {
            Integer valueOf2 = StringsKt.toIntOrNull(str2);
            if (valueOf2 == null) {
                return false;
            }
            IntProgression intRange = FamilyDesktop.COLUMN_RANGE;
            int i2 = intRange.getFirst();
            if (valueOf2 > intRange.getLast() || i2 > valueOf2) {
                return false;
            }
            columns = valueOf2;
        }
        if (!isElders) {
            // Outside elders mode only the column count is taken from the request; followApp and
            // desktopLock are not read.
            dockSettings = FamilyDesktop.copy(dockSettings, columns, 0, false, false, 14);
        } else {
            // Each flag accepts exactly "0" or "1". An absent flag keeps the stored value, and
            // anything else, such as "true", rejects the request.
            String str3 = (String) params.get("followApp");
            boolean followApp;
            if (str3 == null) {
                followApp = z3;
            } else if (str3.equals("0")) {
                followApp = false;
            } else if (str3.equals("1")) {
                followApp = true;
            } else {
                return false;
            }
            String str4 = (String) params.get("desktopLock");
            boolean locked;
            if (str4 == null) {
                locked = z2;
            } else if (str4.equals("0")) {
                locked = false;
            } else if (str4.equals("1")) {
                locked = true;
            } else {
                return false;
            }
            // A locked desktop only accepts settings that keep its columns and follow-app flag
            if (z2 && !(columns == i && followApp == z3)) {
                return false;
            }
            // The lock state itself may still change here, so a locked desktop can be unlocked as
            // long as its columns and follow-app flag match.
            dockSettings = FamilyDesktop.copy(dockSettings, 0, columns, followApp, locked, 1);
        }
        // This reads the stored dock, not the one just built, so a request that locks the desktop
        // now is not held to the package check.
        if (isElders && RestrictionManager.getDockSettings().locked && !Intrinsics.areEqual(packages, RestrictionManager.allowedListFor(mode))) {
            return false;
        }
        RestrictionManager.setDockSettings(dockSettings);
        // editOnly="1" updates the settings without switching the active kind or touching the
        // enabled state.
        boolean a = Intrinsics.areEqual(params.get("editOnly"), "1");
        if (!a) {
            RestrictionManager.setKind(mode);
        }
        String str5 = (String) params.get("block");
        if (str5 != null) {
            // Only the exact string "1" turns blocking on; any other present value turns it off.
            RestrictionManager.setBlockOthers(str5.equals("1"), mode);
        }
        if (mode == KidsMode.Kids) {
            RestrictionManager.setRules(schedule);
            Integer number;
            String str6 = (String) params.get("quizStage");
            // Unlike dockColumns, a non-numeric quiz value is skipped silently instead of
            // rejecting the request.
            if (str6 != null && (number = StringsKt.toIntOrNull(str6)) != null) {
                RestrictionManager.setQuizStage(number.intValue());
            }
            String str7 = (String) params.get("quizSubject");
            if (str7 != null && (number = StringsKt.toIntOrNull(str7)) != null) {
                RestrictionManager.setQuizSubject(number.intValue());
            }
            String str8 = (String) params.get("quizRewardMax");
            if (str8 != null && (number = StringsKt.toIntOrNull(str8)) != null) {
                RestrictionManager.setQuizRewardMax(number.intValue());
            }
            // The counts are written only when the request named one of them, so the stored counts
            // are not rewritten from their own fallback.
            if (params.containsKey("quizQuestionCount") || params.containsKey("quizPassCount")) {
                RestrictionManager.setQuizCounts(intParam2, intParam);
            }
        } else {
            Integer number;
            // Runs for every mode except kids, not only for elders.
            String str9 = (String) params.get("elderReminderMinutes");
            if (str9 != null && (number = StringsKt.toIntOrNull(str9)) != null) {
                RestrictionManager.setElderReminder(number.intValue());
            }
        }
        RestrictionManager.setAllowedKeys(mode, packages);
        if (!a) {
            RestrictionManager manager = RestrictionManager.INSTANCE;
            boolean z4 = RestrictionManager.isEnabled();
            boolean z5 = enabled;
            // The enabled flag is written only when it changes, and switching it on also clears
            // any suspension.
            if (z5 != z4) {
                RestrictionManager.setEnabled(z5);
                if (z5) {
                    RestrictionManager.clearSuspension();
                }
            }
        }
        KidsGuardKt.scheduleTick();
        return true;
    }
}
