/*
 * Keeps the family restriction mode (kids or elders) in static holders that the whole app reads
 * and writes. init loads everything once from the "restricted" SharedPreferences. After that, each
 * setter updates the in-memory value and writes it back to the same file. Usage accounting runs
 * through updateUsageDay and saveUsage: saveUsage records each break end with an elapsed-realtime
 * anchor, and updateUsageDay uses that anchor to correct the break end when the wall clock is
 * changed and to roll usage over at local midnight. Lock queries combine the rules and the usage
 * through AudienceKind.Companion. Call init before anything that calls prefs() or uses restClock,
 * because appContext and restClock are first set there.
 */
package app.peltedex;

import C.m0_2;
import C.p0;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.os.SystemClock;

import b3.A_2;
import b3.y_2;

import app.cec.BootStateTracker;

import j$.time.DayOfWeek;
import j$.time.Instant;
import j$.time.LocalDate;
import j$.time.ZoneId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class RestrictionManager {
    /**
     * The holders below start with the defaults from the static block until init replaces them
     * with stored values.
     */
    public static final p0 enabled;
    public static final p0 kind;
    public static final p0 startupKind;
    public static final p0 allowedList;
    /**
     * Plain sets rather than holders, so they are reassigned directly, not through setValue; init
     * and setKind are the only writers here.
     */
    public static Set allowedPackages;
    public static Set sourcePlayers;
    public static final p0 blockOthers;
    public static final p0 rules;
    public static final m0_2 elderReminder;
    public static final p0 suspended;
    public static final p0 usage;
    /**
     * ISO local date of the day that usage was last counted for, such as 2024-05-01 in form.
     * updateUsageDay compares it with the current date and saveUsage stores it.
     */
    public static String usageDay;
    public static final p0 pendingLock;
    public static final p0 overrideLock;
    public static final p0 pendingRequest;
    public static final p0 dockLayout;
    public static final m0_2 quizStage;
    public static final m0_2 quizSubject;
    public static final m0_2 quizRewardMax;
    /**
     * Guards init so a second call with another context keeps the first application context and
     * store.
     */
    public static boolean initialized;
    public static Context appContext;
    /**
     * Supplies the preferences and the current boot id that the break-end anchor in saveUsage and
     * updateUsageDay is checked against.
     */
    public static SessionStore restClock;
    public static final RestrictionManager INSTANCE = new RestrictionManager();
    
    private RestrictionManager() {
    }
    
    static {
        // These defaults match the fallbacks that init uses when a key is missing. Rules argument
        // order, as in init: weekday minutes, weekend minutes, start minute (360), end minute,
        // break every, break minutes (5), quiz required, quiz daily limit (-1). The dock defaults
        // are four kid columns, four elder columns, follow app on, and unlocked.
        enabled = C.b_2.t(Boolean.FALSE);
        kind = C.b_2.t(AudienceKind.Kids);
        startupKind = C.b_2.t(null);
        allowedList = C.b_2.t(y_2.i);
        Set emptySet = A_2.i;
        allowedPackages = emptySet;
        sourcePlayers = emptySet;
        blockOthers = C.b_2.t(Boolean.TRUE);
        rules = C.b_2.t(new RestrictedRules(0, 0, 360, 0, 0, 5, false, -1));
        elderReminder = new m0_2(0);
        suspended = C.b_2.t(Boolean.FALSE);
        usage = C.b_2.t(new UsageState(63, 0L, 0L));
        usageDay = "";
        pendingLock = C.b_2.t(null);
        overrideLock = C.b_2.t(null);
        pendingRequest = C.b_2.t(null);
        dockLayout = C.b_2.t(new FamilyDesktop(4, 4, true, false));
        quizStage = new m0_2(0);
        quizSubject = new m0_2(0);
        quizRewardMax = new m0_2(10);
    }
    
    public static boolean isEnabled() {
        return (Boolean) enabled.getValue();
    }
    
    public static AudienceKind getKind() {
        return (AudienceKind) kind.getValue();
    }
    
    public static AudienceKind getStartupKind() {
        return (AudienceKind) startupKind.getValue();
    }
    
    public static BlockReason getPendingLock() {
        return (BlockReason) pendingLock.getValue();
    }
    
    public static List getAllowedApps() {
        return (List) allowedList.getValue();
    }
    
    public static boolean isBlockingOthers() {
        return (Boolean) blockOthers.getValue();
    }
    
    public static RestrictedRules getRules() {
        return (RestrictedRules) rules.getValue();
    }
    
    public static FamilyDesktop getDockLayout() {
        return (FamilyDesktop) dockLayout.getValue();
    }
    
    public static UsageState getUsage() {
        return (UsageState) usage.getValue();
    }
    
    /**
     * Loads all state from preferences and then rolls the usage day forward to now. Only the first
     * call does any work.
     */
    public static void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        Context app = context.getApplicationContext();
        appContext = app;
        SharedPreferences prefs = app.getSharedPreferences("restricted", 0);
        restClock = new SessionStore(app, prefs);
        // Stored column counts outside the allowed range fall back to 4.
        v3.b_2 columnRange = FamilyDesktop.Companion.getDEFAULT();
        // Example: a stored 0 when the allowed range starts above 0 becomes 4, and so does any
        // value above the upper bound.
        int kidsColumns = prefs.getInt("kids_dock_columns", 4);
        if (kidsColumns > columnRange.j || columnRange.i > kidsColumns) {
            kidsColumns = 4;
        }
        int eldersColumns = prefs.getInt("elders_dock_columns", 4);
        if (eldersColumns > columnRange.j || columnRange.i > eldersColumns) {
            eldersColumns = 4;
        }
        boolean followApp = prefs.getBoolean("elders_follow_app", true);
        boolean locked = prefs.getBoolean("elders_desktop_locked", false);
        dockLayout.setValue(new FamilyDesktop(kidsColumns, eldersColumns, followApp, locked));
        enabled.setValue(prefs.getBoolean("enabled", false));
        suspended.setValue(prefs.getBoolean("suspended", false));
        // The startup kind is matched by key against every entry. An unknown or missing key leaves
        // it null, which means nothing starts at boot.
        kind.setValue(AudienceKind.Companion.findKidsLayout(prefs.getString("kind", null)));
        String startupKey = prefs.getString("startup_kind", null);
        Iterator iterator = AudienceKind.getEntries().iterator();
        AudienceKind startup = null;
        while (iterator.hasNext()) {
            AudienceKind candidate = (AudienceKind) iterator.next();
            if (candidate.getKey().equals(startupKey)) {
                startup = candidate;
                break;
            }
        }
        startupKind.setValue(startup);
        // The per-kind list "allowed_<key>" wins, and the older shared "allowed" key is used only
        // when the per-kind one is absent. Entries are newline-separated, and empty pieces such as
        // the one from a trailing newline are dropped.
        String allowed = prefs.getString("allowed_" + getKind().getKey(), prefs.getString("allowed", null));
        List allowedKeys;
        if (allowed != null) {
            Iterable parts = y3.i_2.S(allowed, new char[]{'\n'}, 6);
            ArrayList list = new ArrayList<>();
            for (Object part : parts) {
                if (((String) part).length() > 0) {
                    list.add(part);
                }
            }
            allowedKeys = list;
        } else {
            allowedKeys = y_2.i;
        }
        allowedList.setValue(allowedKeys);
        Set<String> packageSet = prefs.getStringSet("allowed_packages", null);
        Set emptySet = A_2.i;
        allowedPackages = packageSet != null ? b3.r_2.U0(packageSet) : emptySet;
        Set<String> playerSet = prefs.getStringSet("source_players", null);
        sourcePlayers = playerSet != null ? b3.r_2.U0(playerSet) : emptySet;
        // Same fallback order as the allowed list. If neither key exists, blocking other apps
        // defaults to on only for the Kids kind.
        blockOthers.setValue(prefs.getBoolean("block_others_" + getKind().getKey(), prefs.getBoolean("block_others", getKind() == AudienceKind.Kids)));
        // Each stored number is passed to t0.k_2.k with bounds: daily minutes and the break
        // interval 0 to 1440, start and end minute 0 to 1439, break length 0 to 120, quiz limit -1
        // to 10.
        int weekdayMinutes = t0.k_2.k(prefs.getInt("", 0), 0, 1440);
        int weekendMinutes = t0.k_2.k(prefs.getInt("weekend_minutes", 0), 0, 1440);
        int startMinute = t0.k_2.k(prefs.getInt("start_minute", 360), 0, 1439);
        int endMinute = t0.k_2.k(prefs.getInt("end_minute", 0), 0, 1439);
        int breakEvery = t0.k_2.k(prefs.getInt("break_every", 0), 0, 1440);
        int breakMinutes = t0.k_2.k(prefs.getInt("break_minutes", 5), 0, 120);
        // When no flag was ever stored, breaks require a quiz exactly when a break interval key
        // exists in preferences.
        boolean breakRequiresQuiz = prefs.getBoolean("break_requires_quiz", prefs.contains("break_every"));
        int quizDailyLimit = t0.k_2.k(prefs.getInt("quiz_daily_limit", -1), -1, 10);
        RestrictedRules rawRules = new RestrictedRules(weekdayMinutes, weekendMinutes, startMinute, endMinute, breakEvery, breakMinutes, breakRequiresQuiz, quizDailyLimit);
        // A window whose start is not before its end drops the start minute.
        if (endMinute > 0 && startMinute >= endMinute) {
            // An end minute of 0 is never treated as an invalid window, so a start of 360 with end
            // 0 is kept. Start 600 with end 540 is not kept.
            rawRules = RestrictedRules.copy$default(rawRules, 0, 0, 0, 0, 0, 0, false, 0, 251);
        }
        rules.setValue(rawRules);
        elderReminder.i(t0.k_2.k(prefs.getInt("elder_reminder", 0), 0, 1440));
        quizRewardMax.i(t0.k_2.k(prefs.getInt("quiz_reward_max", 10), 1, 120));
        int stageIndex = prefs.getInt("quiz_stage", 0);
        // Stage indexes 0 to 5 and subject indexes 0 to 6 are accepted. Anything else, including
        // negatives, resets to 0, as in setQuizStage and setQuizSubject.
        if (stageIndex < 0 || stageIndex >= 6) {
            stageIndex = 0;
        }
        quizStage.i(stageIndex);
        int subjectIndex = prefs.getInt("quiz_subject", 0);
        if (subjectIndex < 0 || subjectIndex >= 7) {
            subjectIndex = 0;
        }
        quizSubject.i(subjectIndex);
        String storedDay = prefs.getString("usage_day", "");
        usageDay = storedDay != null ? storedDay : "";
        long usedMs = prefs.getLong("used_ms", 0L);
        long continuousMs = prefs.getLong("continuous_ms", 0L);
        long breakUntil = prefs.getLong("break_until", 0L);
        long allowUntil = prefs.getLong("allow_until", 0L);
        int renewalsUsed = prefs.getInt("quiz_renewals_used", 0);
        if (renewalsUsed < 0) {
            renewalsUsed = 0;
        }
        // The default is computed from the raw stored renewal count, not the corrected one. With
        // no stored flag, a session counts as earned when some quiz renewal was used and no break
        // end is stored.
        boolean earnedSession = prefs.getBoolean("earned_session", prefs.getInt("quiz_renewals_used", 0) > 0 && prefs.getLong("break_until", 0L) == 0L);
        usage.setValue(new UsageState(usedMs, continuousMs, breakUntil, allowUntil, renewalsUsed, earnedSession));
        // Running the day check here resets usage left over from an earlier day before anyone
        // reads it.
        updateUsageDay(System.currentTimeMillis());
    }
    
    /**
     * Picks the limit from the local weekday of the given instant. Saturday and Sunday return
     * weekend minutes and every other day returns weekday minutes. A Sunday 23:30 timestamp uses
     * weekend minutes, and 00:10 Monday uses weekday minutes.
     */
    public static int getDailyLimit(long when) {
        RestrictedRules rules = getRules();
        LocalDate date = Instant.ofEpochMilli(when).atZone(ZoneId.systemDefault()).toLocalDate();
        if (date.getDayOfWeek() != DayOfWeek.SATURDAY && date.getDayOfWeek() != DayOfWeek.SUNDAY) {
            return rules.getWeekdayMinutes();
        } else {
            return rules.getWeekendMinutes();
        }
    }
    
    /**
     * Returns null when restrictions are off or the kind is Elders, so elders are never locked
     * here. It rolls the usage day first, so the reason is computed against current-day counters,
     * and an active allowance window beats every other rule.
     */
    public static BlockReason getLockState(long when) {
        if (!isRestrictionActive()) {
            return null;
        } else if (getKind() == AudienceKind.Elders) {
            return null;
        } else {
            updateUsageDay(when);
            RestrictedRules rules = getRules();
            UsageState usage = getUsage();
            ZoneId zone = ZoneId.systemDefault();
            return usage.getAllowUntil() > when ? null : AudienceKind.Companion.getBlockReason(rules, usage, when, zone);
        }
    }
    
    /**
     * True only while restrictions are active and the current kind is Kids. isElderActive is the
     * same check for Elders.
     */
    public static boolean isKidsActive() {
        boolean active;
        if (isRestrictionActive() && getKind() == AudienceKind.Kids) {
            active = true;
        } else {
            active = false;
        }
        return active;
    }
    
    public static boolean isElderActive() {
        boolean active;
        if (isRestrictionActive() && getKind() == AudienceKind.Elders) {
            active = true;
        } else {
            active = false;
        }
        return active;
    }
    
    public static BlockReason getCurrentLockState() {
        return getLockState(System.currentTimeMillis());
    }
    
    /**
     * Looks the preferences up through appContext each time, so it fails if init has not run.
     */
    public static SharedPreferences prefs() {
        return appContext.getSharedPreferences("restricted", 0);
    }
    
    /**
     * The first half checks the break end against the boot-time anchor, and the second half resets
     * counters when the local date changes. The now parameter drives only the date check; the
     * anchor check always uses the real clocks.
     */
    public static void updateUsageDay(long now) {
        SessionStore clock = restClock;
        long breakUntil = getUsage().getBreakUntil();
        long wallNow = System.currentTimeMillis();
        long elapsedNow = SystemClock.elapsedRealtime();
        SharedPreferences clockPrefs = clock.getPrefs();
        // If the break end was anchored on this boot, correct it when the wall clock has moved since.
        if (breakUntil > 0L && breakUntil != Long.MAX_VALUE && breakUntil == clockPrefs.getLong("rest_clock_wall", 0L)
                && Objects.equals(clockPrefs.getString("rest_clock_boot", null), clock.getBootId())) {
            // The anchor stores the elapsed-realtime value at which the break ends, so this
            // difference is the break time really left, whatever the wall clock says.
            long remaining = clockPrefs.getLong("rest_clock_elapsed", elapsedNow) - elapsedNow;
            // Example: a 10-minute break set at 10:00 ends at 10:10, anchored at elapsed E plus
            // 600000. If the clock is moved to 11:00 and a minute of real time passes, remaining
            // is 540000 and wallNow is 11:01. The gap is far above 2000 ms, so the break end
            // becomes 11:10. Smaller gaps are treated as clock jitter and left alone.
            if (Math.abs(breakUntil - wallNow - remaining) > 2000L) {
                // The remaining time is passed to t0.k_2.l with bounds 0 and 7200000, the same
                // two-hour span that saveUsage anchors, before it is added to the current wall
                // time.
                breakUntil = t0.k_2.l(remaining, 0L, 7200000L) + wallNow;
            }
        }
        if (breakUntil != getUsage().getBreakUntil()) {
            // Saving the moved break end through saveUsage re-anchors it. The elapsed target stays
            // the same because the remaining time is unchanged.
            saveUsage(UsageState.copy$default(getUsage(), 0L, 0L, breakUntil, 0L, 0, false, 59), false);
        }
        String day = Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).toLocalDate().toString();
        if (day.equals(usageDay)) {
            return;
        }
        // usageDay is updated before saveUsage below, so the new date is what gets written.
        usageDay = day;
        // A new day keeps only a still pending break and allowance.
        long currentBreak = getUsage().getBreakUntil();
        long keptBreak;
        // A break that needs a quiz, that has already ended, or that is open-ended
        // (Long.MAX_VALUE) is not carried into the new day.
        if (getRules().getBreakRequiresQuiz() || currentBreak <= now || currentBreak == Long.MAX_VALUE) {
            keptBreak = 0L;
        } else {
            keptBreak = currentBreak;
        }
        long currentAllow = getUsage().getAllowUntil();
        long keptAllow = currentAllow > now ? currentAllow : 0L;
        saveUsage(new UsageState(51, keptBreak, keptAllow), false);
    }
    
    /**
     * Writes the whole usage state. The in-memory value changes only after a successful write, so
     * when commit fails the caller gets false and the old state stays visible.
     */
    public static boolean saveUsage(UsageState newUsage, boolean sync) {
        SharedPreferences.Editor editor = prefs().edit();
        editor.putString("usage_day", usageDay);
        long until = newUsage.getBreakUntil();
        // The anchor is rewritten only when the break end changes, and it is compared with the
        // still-unreplaced in-memory usage. Moving the holder update earlier would stop
        // re-anchoring.
        if (getUsage().getBreakUntil() != until) {
            SessionStore clock = restClock;
            long now = System.currentTimeMillis();
            long elapsed = SystemClock.elapsedRealtime();
            long remaining = until - now;
            // Only breaks ending between 1 ms and two hours ahead get an anchor. Past, open-ended
            // or longer breaks remove it, so updateUsageDay stops correcting them.
            if (until != Long.MAX_VALUE && 1L <= remaining && remaining < 7200001L) {
                editor.putLong("rest_clock_wall", until).putLong("rest_clock_elapsed", elapsed + remaining).putString("rest_clock_boot", clock.getBootId());
            } else {
                editor.remove("rest_clock_wall").remove("rest_clock_elapsed").remove("rest_clock_boot");
            }
        }
        editor.putBoolean("earned_session", newUsage.getEarnedSession());
        editor.putLong("used_ms", newUsage.getUsedMs());
        editor.putLong("continuous_ms", newUsage.getContinuousMs());
        editor.putLong("break_until", until);
        editor.putLong("allow_until", newUsage.getAllowUntil());
        editor.putInt("quiz_renewals_used", newUsage.getQuizRenewalsUsed());
        boolean ok;
        // With sync, commit reports real success. Without it, apply writes in the background and
        // success is assumed.
        if (sync) {
            ok = editor.commit();
        } else {
            editor.apply();
            ok = true;
        }
        if (!ok) {
            return false;
        } else {
            usage.setValue(newUsage);
            return true;
        }
    }
    
    /**
     * Lifting suspension also resets the PIN lock time in AppSettings to 0. Both are done
     * together.
     */
    public static void clearSuspended() {
        AppSettings.INSTANCE.setPinLockedUntil(0L);
        suspended.setValue(false);
        SharedPreferences.Editor editor = prefs().edit();
        editor.putBoolean("suspended", false);
        editor.apply();
    }
    
    /**
     * When a startup kind is set, the family home is recorded first. If a break is still running,
     * an adjusted usage copy is saved so that suspension does not leave the timed break pending.
     */
    public static void suspend() {
        if (getStartupKind() != null) {
            BootStateTracker.recordFamilyHome(appContext);
        }
        suspended.setValue(true);
        prefs().edit().putBoolean("suspended", true).apply();
        if (getUsage().getBreakUntil() > System.currentTimeMillis()) {
            saveUsage(UsageState.copy$default(getUsage(), 0L, 0L, 0L, 0L, 0, false, 25), false);
        }
    }
    
    /**
     * Same guards as getLockState, but the usage day is not rolled first, so callers that need
     * current-day counters should call getLockState or updateUsageDay before this.
     */
    public static Long getNextUnlockTime(long when) {
        if (!isRestrictionActive()) {
            return null;
        } else if (getKind() == AudienceKind.Elders) {
            return null;
        } else {
            RestrictedRules rules = getRules();
            UsageState usage = getUsage();
            ZoneId zone = ZoneId.systemDefault();
            return AudienceKind.Companion.timeUntilAllowed(rules, usage, when, zone);
        }
    }
    
    /**
     * A null minutes value allows use until the next local midnight. Otherwise the grant stacks on
     * any allowance still running. Example: allowance until 10:20, now 10:00, 15 minutes gives
     * 10:35. Any pending lock is cleared so the UI stops showing it.
     */
    public static void allowFor(Integer minutes) {
        long now = System.currentTimeMillis();
        updateUsageDay(now);
        long allowUntilMillis;
        if (minutes == null) {
            allowUntilMillis = Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).toLocalDate().plusDays(1L).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } else {
            allowUntilMillis = Math.max(now, getUsage().getAllowUntil()) + (long) minutes * 60000L;
        }
        saveUsage(UsageState.copy$default(getUsage(), 0L, 0L, 0L, allowUntilMillis, 0, false, 17), false);
        pendingLock.setValue(null);
    }
    
    /**
     * The current kind's list comes from memory. Other kinds are read from their per-kind key,
     * where a missing key gives an empty list.
     */
    public static List getAllowedPackages(AudienceKind audience) {
        if (audience == getKind()) {
            return getAllowedApps();
        } else {
            String raw = prefs().getString("allowed_" + audience.getKey(), "");
            if (raw != null) {
                Iterable parts = y3.i_2.S(raw, new char[]{'\n'}, 6);
                ArrayList list = new ArrayList<>();
                for (Object part : parts) {
                    if (((String) part).length() > 0) {
                        list.add(part);
                    }
                }
                return list;
            } else {
                return y_2.i;
            }
        }
    }
    
    /**
     * A kind can start only when it has at least one allowed app. Every kind except Elders also
     * needs kids mode to be permitted in AppSettings.
     */
    public static boolean canStartKind(AudienceKind target) {
        if (!getAllowedPackages(target).isEmpty()) {
            if (target != AudienceKind.Elders && !AppSettings.INSTANCE.isKidsModeAllowed()) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Lists are stored newline-joined, the format that init and getAllowedPackages split. Emptying
     * the list of the kind chosen for startup also clears the startup kind, because canStartKind
     * would now refuse it.
     */
    public static void setAllowedKeys(AudienceKind audience, List keys) {
        SharedPreferences.Editor editor;
        if (audience == getKind()) {
            allowedList.setValue(keys);
            editor = prefs().edit();
            editor.putString("allowed_" + getKind().getKey(), b3.r_2.x0(keys, "\n", null, null, null, 62));
            editor.apply();
            if (keys.isEmpty() && getStartupKind() == getKind()) {
                setStartupKind((AudienceKind) null);
            }
        } else {
            editor = prefs().edit();
            editor.putString("allowed_" + audience.getKey(), b3.r_2.x0(keys, "\n", null, null, null, 62));
            editor.apply();
            if (keys.isEmpty() && getStartupKind() == audience) {
                setStartupKind((AudienceKind) null);
            }
        }
    }
    
    /**
     * The per-kind key is always written. The shared "block_others" fallback and the live holder
     * change only for the current kind, which keeps them consistent with what init reads.
     */
    public static void setBlockOthers(boolean block, AudienceKind audience) {
        if (audience == getKind()) {
            blockOthers.setValue(block);
        }

        SharedPreferences.Editor editor = prefs().edit();
        editor.putBoolean("block_others_" + audience.getKey(), block);
        if (audience == getKind()) {
            editor.putBoolean("block_others", block);
        }

        editor.apply();
    }
    
    /**
     * Equal layouts are skipped, so no redundant preference write or holder update takes place.
     */
    public static void setDockLayout(FamilyDesktop layout) {
        if (layout.equals(getDockLayout())) {
            return;
        } else {
            dockLayout.setValue(layout);
            prefs().edit().putInt("kids_dock_columns", layout.getKidsColumns()).putInt("elders_dock_columns", layout.getEldersColumns()).putBoolean("elders_follow_app", layout.getFollowApp()).putBoolean("elders_desktop_locked", layout.getLocked()).apply();
        }
    }
    
    /**
     * The stored value is read back from the holder after t0.k_2.k is applied with bounds 0 and
     * 1440, so preferences hold what the holder now holds. setQuizRewardMax uses the same pattern
     * with bounds 1 and 120.
     */
    public static void setElderReminder(int minutes) {
        int clamped = t0.k_2.k(minutes, 0, 1440);
        elderReminder.i(clamped);
        SharedPreferences.Editor editor = prefs().edit();
        editor.putInt("elder_reminder", elderReminder.h());
        editor.apply();
    }
    
    /**
     * Enabling also marks the mode suspended, so it does not take effect until clearSuspended
     * runs, as activateKind does. Disabling drops the startup kind only when it matches the
     * current kind.
     */
    public static void setEnabled(boolean on) {
        if (!on && getStartupKind() == getKind()) {
            setStartupKind((AudienceKind) null);
        }

        enabled.setValue(on);
        suspended.setValue(on);
        SharedPreferences.Editor editor = prefs().edit();
        editor.putBoolean("enabled", on);
        editor.putBoolean("suspended", on);
        editor.apply();
    }
    
    /**
     * Does nothing if the kind is unchanged. Before switching, the outgoing kind's list and block
     * flag are saved under its own keys, so switching back restores them. The allowed package set
     * is emptied only when the two kinds' lists differ. Preferences are written before the holders
     * change.
     */
    public static void setKind(AudienceKind value) {
        String newKey = value.getKey();
        if (getKind() != value) {
            SharedPreferences preferences = prefs();
            List newKeys = getAllowedPackages(value);
            boolean block = preferences.getBoolean("block_others_" + newKey, value == AudienceKind.Kids);
            boolean sameApps = Objects.equals(getAllowedApps(), newKeys);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("allowed_" + getKind().getKey(), b3.r_2.x0(getAllowedApps(), "\n", null, null, null, 62));
            editor.putBoolean("block_others_" + getKind().getKey(), isBlockingOthers());
            editor.putString("kind", newKey);
            editor.putBoolean("block_others", block);
            Set emptySet = A_2.i;
            if (!sameApps) {
                editor.putStringSet("allowed_packages", emptySet);
            }

            editor.apply();
            kind.setValue(value);
            blockOthers.setValue(block);
            allowedList.setValue(newKeys);
            if (!sameApps) {
                allowedPackages = emptySet;
            }
        }
    }
    
    public static void setQuizRewardMax(int minutes) {
        int clamped = t0.k_2.k(minutes, 1, 120);
        quizRewardMax.i(clamped);
        SharedPreferences.Editor editor = prefs().edit();
        editor.putInt("quiz_reward_max", quizRewardMax.h());
        editor.apply();
    }
    
    /**
     * Out-of-range stages reset to 0 rather than being limited to the nearest end. setQuizSubject
     * does the same with an upper bound of 7.
     */
    public static void setQuizStage(int stage) {
        int clamped = stage;
        if (stage < 0 || stage >= 6) {
            clamped = 0;
        }

        quizStage.i(clamped);
        SharedPreferences.Editor editor = prefs().edit();
        editor.putInt("quiz_stage", quizStage.h());
        editor.apply();
    }
    
    public static void setQuizSubject(int subject) {
        int clamped = subject;
        if (subject < 0 || subject >= 7) {
            clamped = 0;
        }

        quizSubject.i(clamped);
        SharedPreferences.Editor editor = prefs().edit();
        editor.putInt("quiz_subject", quizSubject.h());
        editor.apply();
    }
    
    /**
     * When the rules change, usage is adjusted first. The branch depends on whether the break
     * interval, the break length and the quiz requirement all stay the same. Usage is saved only
     * if the copy differs. Unlike init, this setter checks no ranges and does not check the
     * start/end window.
     */
    public static void setRules(RestrictedRules value) {
        boolean resetBoundary = value.getBreakRequiresQuiz();
        int breakMinutes = value.getBreakMinutes();
        int breakEvery = value.getBreakEvery();
        if (!value.equals(getRules())) {
            UsageState newUsage;
            if (breakEvery == getRules().getBreakEvery() && breakMinutes == getRules().getBreakMinutes() && resetBoundary == getRules().getBreakRequiresQuiz()) {
                newUsage = UsageState.copy$default(getUsage(), 0L, 0L, 0L, 0L, 0, false, 55);
            } else {
                newUsage = UsageState.copy$default(getUsage(), 0L, 0L, 0L, 0L, 0, false, 17);
            }

            if (!newUsage.equals(getUsage())) {
                saveUsage(newUsage, false);
            }
        }

        rules.setValue(value);
        SharedPreferences.Editor editor = prefs().edit();
        editor.putInt("", value.getWeekdayMinutes());
        editor.putInt("weekend_minutes", value.getWeekendMinutes());
        editor.putInt("start_minute", value.getStartMinute());
        editor.putInt("end_minute", value.getEndMinute());
        editor.putInt("break_every", breakEvery);
        editor.putInt("break_minutes", breakMinutes);
        editor.putBoolean("break_requires_quiz", resetBoundary);
        editor.putInt("quiz_daily_limit", value.getQuizDailyLimit());
        editor.apply();
    }
    
    public static void setStartupKind(AudienceKind startupKind) {
        // Null is always accepted. A non-null kind must pass canStartKind, otherwise the call is
        // silently ignored.
        if (startupKind == null || canStartKind(startupKind)) {
            if (startupKind != getStartupKind()) {
                if (startupKind != null) {
                    // Choosing a startup kind records the family home now, which launchIfAllowed
                    // later compares against to avoid a relaunch in the same boot.
                    BootStateTracker.recordFamilyHome(appContext);
                }

                RestrictionManager.startupKind.setValue(startupKind);
                SharedPreferences.Editor editor = prefs().edit();
                editor.putString("startup_kind", startupKind != null ? startupKind.getKey() : null);
                editor.apply();
            }
        }
    }
    
    /**
     * Extra time is granted only while the current lock is a GuardMatcher with no end
     * (Long.MAX_VALUE). The grant is refused when the daily quiz limit is reached, when minutes is
     * not positive, or when no break interval is set.
     */
    public static void grantExtraTime(int minutes) {
        long now = System.currentTimeMillis();
        BlockReason state = getLockState(now);
        GuardMatcher lock;
        if (state instanceof GuardMatcher) {
            lock = (GuardMatcher) state;
        } else {
            lock = null;
        }

        if (lock != null) {
            if (lock.getUntilMillis() == Long.MAX_VALUE) {
                int quizDailyLimit = getRules().getQuizDailyLimit();
                int renewalsUsed = getUsage().getQuizRenewalsUsed();
                int rewardMax = quizRewardMax.h();
                int breakEvery = getRules().getBreakEvery();
                int dailyLimit = getDailyLimit(now);
                long usedMs = getUsage().getUsedMs();
                long maxAdd;
                if (quizDailyLimit > 0 && renewalsUsed >= quizDailyLimit || minutes <= 0 || breakEvery <= 0) {
                    maxAdd = 0L;
                } else {
                    // The grant is the smallest of the request, the reward maximum and the break
                    // interval, capped by the remaining daily allowance when there is a limit.
                    // Example: request 15, maximum 10, interval 30, limit 60, used 55 minutes
                    // gives min(600000, 300000), which is 300000 ms.
                    maxAdd = Math.min(Math.min(minutes, Math.min(rewardMax, breakEvery)) * 60000L,
                            dailyLimit > 0 ? dailyLimit * 60000L - usedMs : Long.MAX_VALUE);
                    if (maxAdd < 0L) {
                        maxAdd = 0L;
                    }
                }

                if (maxAdd != 0L) {
                    int renewals = getUsage().getQuizRenewalsUsed();
                    // The continuous time is set to the break interval minus the grant, for
                    // example 1800000 minus 300000 gives 1500000. The renewal count goes up by one
                    // unless it is already at Integer.MAX_VALUE, and the session is marked earned.
                    UsageState granted = UsageState.copy$default(getUsage(), 0L, getRules().getBreakEvery() * 60000L - maxAdd, 0L, 0L, renewals != Integer.MAX_VALUE ? renewals + 1 : renewals, true, 1);
                    RestrictedRules rules = getRules();
                    ZoneId zone = ZoneId.systemDefault();
                    // The grant is kept only if the new state produces no block reason and a
                    // synchronous commit succeeds. Otherwise nothing is saved and the pending lock
                    // stays.
                    if ((granted.getAllowUntil() > now ? null : AudienceKind.Companion.getBlockReason(rules, granted, now, zone)) == null
                            && saveUsage(granted, true)) {
                        pendingLock.setValue(null);
                    }
                }
            }
        }
    }
    
    /**
     * Switches to the kind, enables restrictions if needed, then lifts suspension. Because
     * setEnabled(true) also suspends, clearSuspended has to run last.
     */
    public static void activateKind(AudienceKind target) {
        if (canStartKind(target)) {
            setKind(target);
            if (!isEnabled()) {
                setEnabled(true);
            }

            clearSuspended();
        }
    }
    
    /**
     * Starts the stored startup kind at most once per boot. Returns true only when it activated
     * one.
     */
    public static boolean launchIfAllowed() {
        AudienceKind kind = getStartupKind();
        if (kind != null && canStartKind(kind)) {
            Context context = appContext;
            PowerManager manager = (PowerManager) K0.a_2.s(context, PowerManager.class);
            // When no PowerManager is available, the screen is treated as on. With the screen off,
            // nothing is launched.
            if (manager == null || manager.isInteractive()) {
                SharedPreferences systemPrefs = context.getSharedPreferences("system", 0);
                long homeElapsed = systemPrefs.getLong("family_home_elapsed", -1L);
                // Don't launch again when the family home was already recorded during this boot.
                if (homeElapsed >= 0L && !systemPrefs.getBoolean("family_home_wake_pending", false)
                        && !BootStateTracker.isSleepGapLong(systemPrefs.getLong("family_home_asleep", -1L), SystemClock.elapsedRealtime() - SystemClock.uptimeMillis())) {
                    if (homeElapsed == BootStateTracker.getFamilyHomeElapsed()) {
                        return false;
                    }

                    int homeBootCount = systemPrefs.getInt("family_home_boot_count", -1);
                    int bootCount = BootStateTracker.readBootCount(context);
                    // Boot counts decide sameness when both are known (non-negative). Otherwise
                    // the check falls back to the recorded elapsed time, boot value and boot id.
                    if (homeBootCount >= 0 && bootCount >= 0
                            ? bootCount == homeBootCount
                            : BootStateTracker.isSameBoot(homeElapsed, systemPrefs.getLong("family_home_boot", 0L), systemPrefs.getString("family_home_boot_id", null))) {
                        return false;
                    }
                }

                activateKind(kind);
                BootStateTracker.recordFamilyHome(appContext);
                // The target is recorded as opened only when a boot source or boot app is
                // configured.
                if (AppSettings.INSTANCE.getBootSource() != null || AppSettings.INSTANCE.getBootApp() != null) {
                    BootStateTracker.recordTargetOpened(appContext, false);
                }

                return true;
            }
        }
        return false;
    }
    
    /**
     * Restrictions apply only when enabled, not suspended and with at least one allowed app. An
     * empty list turns every lock query into null.
     */
    public static boolean isRestrictionActive() {
        return isEnabled() && !((Boolean) suspended.getValue()) && !getAllowedApps().isEmpty();
    }

}
