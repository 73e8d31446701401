package app.family;

import app.compose.ComposerKt;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.os.SystemClock;

import collections.CollectionOps;

import app.util.MathUtils;
import kotlin.ranges.IntProgression;
import kotlin.Result.Failure;
import app.support.Failures;

import app.text.StringUtils;

import aerial.sources.BootStateTracker;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class RestrictionManager {
    public static boolean initialized;
    public static Context app;
    public static PinPreferences restClock;
    public static final RestrictionManager INSTANCE = new RestrictionManager();
    /** The same instance; the name some callers use. */
    public static final RestrictionManager instance = INSTANCE;
    public static final MutableState enabledState = ComposerKt.stateOf(false);
    public static final MutableState kindState = ComposerKt.stateOf(KidsMode.Kids);
    public static final MutableState startupKindState = ComposerKt.stateOf(null);
    public static final MutableState allowedKeysState = ComposerKt.stateOf(kotlin.collections.CollectionsKt.emptyList());
    public static Set allowedPackages = kotlin.collections.SetsKt.emptySet();
    public static Set sourcePlayers = kotlin.collections.SetsKt.emptySet();
    public static final MutableState blockOthersState = ComposerKt.stateOf(true);
    public static final MutableState rulesState = ComposerKt.stateOf(new RestrictedRules(0, 0, 360, 0, 0, 5, false, -1));
    public static final MutableIntState elderReminder = SnapshotIntStateKt.mutableIntStateOf(0);
    public static final MutableState suspendedState = ComposerKt.stateOf(false);
    public static final MutableState usageState = ComposerKt.stateOf(new KidsUsage(0L, 0L, 0L, 63));
    public static String usageDay = "";
    public static final MutableState lockState = ComposerKt.stateOf(null);
    public static final MutableState pendingStatus = ComposerKt.stateOf(null);
    public static final MutableState pendingExtra = ComposerKt.stateOf(null);
    public static final MutableState dockSettingsState = ComposerKt.stateOf(new FamilyDesktop(4, 4, true, false));
    public static final MutableIntState quizStage = SnapshotIntStateKt.mutableIntStateOf(0);
    public static final MutableIntState quizSubject = SnapshotIntStateKt.mutableIntStateOf(0);
    public static final MutableIntState quizRewardMax = SnapshotIntStateKt.mutableIntStateOf(10);
    public static final MutableState quizSettingsState = ComposerKt.stateOf(new QuizFormat(MathUtils.clamp(5, 1, 10), MathUtils.clamp(4, 1, MathUtils.clamp(5, 1, 10))));

    public static final boolean isEnabled() {
        return ((Boolean) enabledState.getValue()).booleanValue();
    }

    public static final boolean isBlockingOthers() {
        return ((Boolean) blockOthersState.getValue()).booleanValue();
    }

    public static final boolean isKidsRestricted() {
        return isRestricting() && getKind() == KidsMode.Kids;
    }

    public static final boolean isEldersRestricted() {
        return isRestricting() && getKind() == KidsMode.Elders;
    }

    public static final FamilyDesktop getDockSettings() {
        return (FamilyDesktop) dockSettingsState.getValue();
    }

    public static final List allowedList() {
        return (List) allowedKeysState.getValue();
    }

    public static final QuizFormat getQuizSettings() {
        return (QuizFormat) quizSettingsState.getValue();
    }

    public static final RestrictedRules getRules() {
        return (RestrictedRules) rulesState.getValue();
    }

    public static final KidsMode getStartupKind() {
        return (KidsMode) startupKindState.getValue();
    }

    public static final KidsUsage getUsage() {
        return (KidsUsage) usageState.getValue();
    }

    public static final void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        app = applicationContext;
        SharedPreferences prefs = applicationContext.getSharedPreferences("restricted", 0);
        Context appContext = app;
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        Intrinsics.checkNotNull(prefs);
        restClock = new PinPreferences(appContext, prefs);
        // Saved column counts outside the allowed range fall back to the default.
        IntProgression columnRange = FamilyDesktop.COLUMN_RANGE;
        int kidsColumns = prefs.getInt("kids_dock_columns", 4);
        if (kidsColumns > columnRange.getLast() || columnRange.getFirst() > kidsColumns) {
            kidsColumns = 4;
        }
        int eldersColumns = prefs.getInt("elders_dock_columns", 4);
        if (eldersColumns > columnRange.getLast() || columnRange.getFirst() > eldersColumns) {
            eldersColumns = 4;
        }
        FamilyDesktop family = new FamilyDesktop(kidsColumns, eldersColumns, prefs.getBoolean("elders_follow_app", true), prefs.getBoolean("elders_desktop_locked", false));
        dockSettingsState.setValue(family);
        enabledState.setValue(prefs.getBoolean("enabled", false));
        suspendedState.setValue(Boolean.valueOf(prefs.getBoolean("suspended", false)));
        String savedKind = prefs.getString("kind", null);
        kindState.setValue(UsageCalculatorKt.findStyle(savedKind));
        java.util.Iterator iterator = KidsMode.entries.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!((KidsMode) found).key.equals(prefs.getString("startup_kind", null)));
        KidsMode userGroup = (KidsMode) found;
        startupKindState.setValue(userGroup);
        String savedKeys = prefs.getString("allowed_" + getKind().key, prefs.getString("allowed", null));
        Object allowedKeys;
        if (savedKeys != null) {
            Iterable parts = StringUtils.split(savedKeys, new char[]{'\n'}, 6);
            ArrayList list = new ArrayList<>();
            for (Object part : parts) {
                if (((String) part).length() > 0) {
                    list.add(part);
                }
            }
            allowedKeys = list;
        } else {
            allowedKeys = kotlin.collections.CollectionsKt.emptyList();
        }
        allowedKeysState.setValue(allowedKeys);
        Set<String> packageSet = prefs.getStringSet("allowed_packages", null);
        allowedPackages = packageSet == null ? kotlin.collections.SetsKt.emptySet() : CollectionOps.toSet(packageSet);
        Set<String> playerSet = prefs.getStringSet("source_players", null);
        sourcePlayers = playerSet == null ? kotlin.collections.SetsKt.emptySet() : CollectionOps.toSet(playerSet);
        blockOthersState.setValue(Boolean.valueOf(prefs.getBoolean("block_others_" + getKind().key, prefs.getBoolean("block_others", getKind() == KidsMode.Kids))));
        RestrictedRules restrictedRules = new RestrictedRules(MathUtils.clamp(prefs.getInt("", 0), 0, 1440), MathUtils.clamp(prefs.getInt("weekend_minutes", 0), 0, 1440), MathUtils.clamp(prefs.getInt("start_minute", 360), 0, 1439), MathUtils.clamp(prefs.getInt("end_minute", 0), 0, 1439), MathUtils.clamp(prefs.getInt("break_every", 0), 0, 1440), MathUtils.clamp(prefs.getInt("break_minutes", 5), 0, 120), prefs.getBoolean("break_requires_quiz", prefs.contains("break_every")), MathUtils.clamp(prefs.getInt("quiz_daily_limit", -1), -1, 10));
        if (restrictedRules.endMinute > 0 && restrictedRules.startMinute >= restrictedRules.endMinute) {
            restrictedRules = RestrictedRules.copy$default(restrictedRules, 0, 0, 0, 0, 0, 0, false, 0, 251);
        }
        rulesState.setValue(restrictedRules);
        elderReminder.setIntValue(MathUtils.clamp(prefs.getInt("elder_reminder", 0), 0, 1440));
        int rewardMax = MathUtils.clamp(prefs.getInt("quiz_reward_max", 10), 1, 120);
        quizRewardMax.setIntValue(rewardMax);
        QuizFormat quizFormat = new QuizFormat(MathUtils.clamp(prefs.getInt("quiz_question_count", 5), 1, 10), MathUtils.clamp(prefs.getInt("quiz_pass_count", 4), 1, MathUtils.clamp(prefs.getInt("quiz_question_count", 5), 1, 10)));
        quizSettingsState.setValue(quizFormat);
        int stage = prefs.getInt("quiz_stage", 0);
        quizStage.setIntValue(stage >= 0 && stage < 6 ? stage : 0);
        int subject = prefs.getInt("quiz_subject", 0);
        quizSubject.setIntValue(subject >= 0 && subject < 7 ? subject : 0);
        String savedDay = prefs.getString("usage_day", "");
        usageDay = savedDay != null ? savedDay : "";
        long breakUntil = prefs.getLong("break_until", 0L);
        int renewalsUsed = prefs.getInt("quiz_renewals_used", 0);
        if (renewalsUsed < 0) {
            renewalsUsed = 0;
        }
        // The old "earned_session" flag turns into a full break-interval quiz budget.
        long earnedBudget = breakUntil == 0L && getRules().breakRequiresQuiz && prefs.getBoolean("earned_session", renewalsUsed > 0) ? getRules().breakEvery * 60000L : 0L;
        long usedMs = prefs.getLong("used_ms", 0L);
        long continuousMs = prefs.getLong("continuous_ms", 0L);
        long allowUntil = prefs.getLong("allow_until", 0L);
        long quizBudget = prefs.getLong("quiz_budget", earnedBudget);
        KidsUsage kidsUsage = new KidsUsage(usedMs, continuousMs, breakUntil, allowUntil, renewalsUsed, quizBudget);
        usageState.setValue(kidsUsage);
        updateUsageDay(System.currentTimeMillis());
    }

    public static final int getAllowedMinutes(long time) {
        RestrictedRules rules = getRules();
        LocalDate date = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
        Intrinsics.checkNotNullExpressionValue(date, "toLocalDate(...)");
        Intrinsics.checkNotNullParameter(rules, "rules");
        if (date.getDayOfWeek() != DayOfWeek.SATURDAY && date.getDayOfWeek() != DayOfWeek.SUNDAY) {
            return rules.weekdayMinutes;
        }
        return rules.weekendMinutes;
    }

    public static final LockState getCurrentLock(long now) {
        if (!isRestricting() || getKind() == KidsMode.Elders) {
            return null;
        }
        updateUsageDay(now);
        RestrictedRules rules = getRules();
        KidsUsage usage = getUsage();
        ZoneId zone = ZoneId.systemDefault();
        Intrinsics.checkNotNullExpressionValue(zone, "systemDefault(...)");
        Intrinsics.checkNotNullParameter(rules, "rules");
        Intrinsics.checkNotNullParameter(usage, "usage");
        // An active allowance lifts every lock.
        if (usage.allowUntil > now) {
            return null;
        }
        return UsageCalculatorKt.blockReason(rules, usage, now, zone);
    }

    /** The lock that applies at this moment, as getCurrentLock(now) gives it. */
    public static final LockState getCurrentLock() {
        return getCurrentLock(System.currentTimeMillis());
    }

    public static final SharedPreferences getPrefs() {
        Context context = app;
        if (context != null) {
            return context.getSharedPreferences("restricted", 0);
        }
        Intrinsics.throwUninitializedPropertyAccessException("app");
        throw null;
    }

    public static final Award getRemainingAllowance(long now) {
        if (getRules().breakRequiresQuiz && getRules().breakEvery != 0) {
            LockState currentLock = getCurrentLock(now);
            BreakLock breakLock = currentLock instanceof BreakLock ? (BreakLock) currentLock : null;
            if (breakLock == null || breakLock.endsAt != Long.MAX_VALUE) {
                return null;
            }
            RestrictedRules rules = getRules();
            KidsUsage usage = getUsage();
            int rewardMinutes = quizRewardMax.getIntValue();
            ZoneId systemDefault = ZoneId.systemDefault();
            Intrinsics.checkNotNullExpressionValue(systemDefault, "systemDefault(...)");
            Intrinsics.checkNotNullParameter(rules, "rules");
            Intrinsics.checkNotNullParameter(usage, "usage");
            LocalDate localDate = Instant.ofEpochMilli(now).atZone(systemDefault).toLocalDate();
            AwardLimit awardLimit = null;
            Long untilCutoff = null;
            if (rules.endMinute > 0) {
                int endMinute = rules.endMinute;
                Intrinsics.checkNotNull(localDate);
                untilCutoff = Long.valueOf(localDate.atTime(endMinute / 60, endMinute % 60).atZone(systemDefault).toInstant().toEpochMilli() - now);
            }
            int quizDailyLimit = rules.quizDailyLimit;
            int renewalsUsed = usage.quizRenewalsUsed;
            Intrinsics.checkNotNull(localDate);
            int allowedMinutes;
            if (localDate.getDayOfWeek() != DayOfWeek.SATURDAY && localDate.getDayOfWeek() != DayOfWeek.SUNDAY) {
                allowedMinutes = rules.weekdayMinutes;
            } else {
                allowedMinutes = rules.weekendMinutes;
            }
            long usedMs = usage.usedMs;
            if (quizDailyLimit > 0 && renewalsUsed >= quizDailyLimit) {
                return null;
            }
            long rewardMs = rewardMinutes * 60000L;
            long dailyLeft = allowedMinutes > 0 ? (allowedMinutes * 60000L) - usedMs : Long.MAX_VALUE;
            if (untilCutoff == null) {
                untilCutoff = Long.MAX_VALUE;
            }
            long min = Math.min(rewardMs, Math.min(dailyLeft, untilCutoff.longValue()));
            if (min <= 0) {
                return null;
            }
            if (min != rewardMs) {
                awardLimit = untilCutoff.longValue() > dailyLeft ? AwardLimit.DAILY_VIEWING : AwardLimit.VIEWING_CUTOFF;
            }
            return new Award(min, awardLimit);
        }
        return null;
    }

    public static final void updateUsageDay(long now) {
        PinPreferences pinPreferences = restClock;
        if (pinPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("restClock");
            throw null;
        }
        long breakUntil = getUsage().breakUntil;
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        SharedPreferences preferences = pinPreferences.preferences;
        // A break end pinned in this boot follows the elapsed clock, so wall clock changes cannot shorten it.
        if (breakUntil > 0L && breakUntil != Long.MAX_VALUE && breakUntil == preferences.getLong("rest_clock_wall", 0L)
                && Intrinsics.areEqual(preferences.getString("rest_clock_boot", null), pinPreferences.bootId)) {
            long remaining = preferences.getLong("rest_clock_elapsed", elapsedRealtime) - elapsedRealtime;
            if (Math.abs(breakUntil - currentTimeMillis - remaining) > 2000L) {
                breakUntil = currentTimeMillis + MathUtils.clampLong(remaining, 0L, 7200000L);
            }
        }
        if (breakUntil != getUsage().breakUntil) {
            saveUsage(KidsUsage.copy$default(getUsage(), 0L, 0L, breakUntil, 0L, 0, 0L, 59), false);
        }
        String localDate = Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).toLocalDate().toString();
        Intrinsics.checkNotNullExpressionValue(localDate, "toString(...)");
        if (localDate.equals(usageDay)) {
            return;
        }
        int previousAllowance;
        if (getUsage().quizBudget > 0L) {
            Object minutes;
            try {
                RestrictedRules rules = getRules();
                LocalDate previousDay = LocalDate.parse(usageDay);
                Intrinsics.checkNotNullExpressionValue(previousDay, "parse(...)");
                Intrinsics.checkNotNullParameter(rules, "rules");
                minutes = previousDay.getDayOfWeek() != DayOfWeek.SATURDAY && previousDay.getDayOfWeek() != DayOfWeek.SUNDAY ? rules.weekdayMinutes : rules.weekendMinutes;
            } catch (Throwable e) {
                minutes = Failures.createFailure(e);
            }
            Integer fallback = 0;
            previousAllowance = ((Number) (minutes instanceof Failure ? fallback : minutes)).intValue();
        } else {
            previousAllowance = 0;
        }
        usageDay = localDate;
        saveUsage(UsageCalculatorKt.updateUsage(getRules(), getUsage(), now, previousAllowance, 0L), false);
    }

    public static boolean saveUsage(KidsUsage kidsUsage, boolean commitNow) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putString("usage_day", usageDay);
        long breakUntil = kidsUsage.breakUntil;
        if (getUsage().breakUntil != breakUntil) {
            PinPreferences pinPreferences = restClock;
            if (pinPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("restClock");
                throw null;
            }
            long currentTimeMillis = System.currentTimeMillis();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long remaining = breakUntil - currentTimeMillis;
            // Only breaks ending within two hours are pinned to the elapsed clock.
            if (breakUntil != Long.MAX_VALUE && 1L <= remaining && remaining < 7200001L) {
                edit.putLong("rest_clock_wall", breakUntil);
                edit.putLong("rest_clock_elapsed", elapsedRealtime + remaining);
                edit.putString("rest_clock_boot", pinPreferences.bootId);
            } else {
                edit.remove("rest_clock_wall");
                edit.remove("rest_clock_elapsed");
                edit.remove("rest_clock_boot");
            }
        }
        edit.putLong("quiz_budget", kidsUsage.quizBudget);
        edit.remove("earned_session");
        edit.putLong("used_ms", kidsUsage.usedMs);
        edit.putLong("continuous_ms", kidsUsage.continuousMs);
        edit.putLong("break_until", breakUntil);
        edit.putLong("allow_until", kidsUsage.allowUntil);
        edit.putInt("quiz_renewals_used", kidsUsage.quizRenewalsUsed);
        boolean commit;
        if (commitNow) {
            commit = edit.commit();
        } else {
            edit.apply();
            commit = true;
        }
        if (!commit) {
            return false;
        }
        usageState.setValue(kidsUsage);
        return true;
    }

    public static void clearSuspension() {
        AppSettings.lastPinUnlockTime = 0L;
        suspendedState.setValue(Boolean.FALSE);
        SharedPreferences prefs = getPrefs();
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs(...)");
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("suspended", false);
        edit.apply();
    }

    public static final void suspend() {
        if (getStartupKind() != null) {
            Context context = app;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            }
            BootStateTracker.recordFamilyHome(context);
        }
        suspendedState.setValue(Boolean.TRUE);
        getPrefs().edit().putBoolean("suspended", true).apply();
        if (getUsage().breakUntil > System.currentTimeMillis()) {
            saveUsage(KidsUsage.copy$default(getUsage(), 0L, 0L, 0L, 0L, 0, 0L, 25), false);
        }
    }

    public static final Long getBreakEnd(long now) {
        if (isRestricting() && getKind() != KidsMode.Elders) {
            RestrictedRules rules = getRules();
            KidsUsage usage = getUsage();
            ZoneId zone = ZoneId.systemDefault();
            Intrinsics.checkNotNullExpressionValue(zone, "systemDefault(...)");
            return UsageCalculatorKt.nextAvailableDelay(rules, usage, now, zone);
        }
        return null;
    }

    public static final void allowForMinutes(Integer minutes) {
        long allowUntil;
        long currentTimeMillis = System.currentTimeMillis();
        updateUsageDay(currentTimeMillis);
        // Without a duration the allowance lasts until the next midnight.
        if (minutes == null) {
            allowUntil = Instant.ofEpochMilli(currentTimeMillis).atZone(ZoneId.systemDefault()).toLocalDate().plusDays(1L).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } else {
            allowUntil = Math.max(currentTimeMillis, getUsage().allowUntil) + minutes.intValue() * 60000L;
        }
        saveUsage(KidsUsage.copy$default(getUsage(), 0L, 0L, 0L, allowUntil, 0, 0L, 17), false);
        lockState.setValue(null);
    }

    public static final List allowedListFor(KidsMode userGroup) {
        Intrinsics.checkNotNullParameter(userGroup, "");
        if (userGroup == getKind()) {
            return allowedList();
        }
        String savedKeys = getPrefs().getString("allowed_" + userGroup.key, "");
        if (savedKeys != null) {
            Iterable parts = StringUtils.split(savedKeys, new char[]{'\n'}, 6);
            ArrayList list = new ArrayList<>();
            for (Object part : parts) {
                if (((String) part).length() > 0) {
                    list.add(part);
                }
            }
            return list;
        }
        return kotlin.collections.CollectionsKt.emptyList();
    }

    public static final boolean canUse(KidsMode target) {
        Intrinsics.checkNotNullParameter(target, "target");
        return (allowedListFor(target).isEmpty() ^ true) && (target == KidsMode.Elders || AppSettings.isPinEnabled());
    }

    public static final void setAllowedKeys(KidsMode userGroup, List keys) {
        Intrinsics.checkNotNullParameter(userGroup, "");
        Intrinsics.checkNotNullParameter(keys, "keys");
        if (userGroup != getKind()) {
            SharedPreferences prefs = getPrefs();
            Intrinsics.checkNotNullExpressionValue(prefs, "prefs(...)");
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("allowed_" + userGroup.key, CollectionOps.joinToString(keys, "\n", null, null, null, 62));
            edit.apply();
            if (keys.isEmpty() && getStartupKind() == userGroup) {
                setStartupKind(null);
                return;
            }
            return;
        }
        allowedKeysState.setValue(keys);
        // The allowed packages follow the keys of the current kind; input keys match no package.
        allowedPackages = CollectionOps.toSet(keys);
        SharedPreferences prefs2 = getPrefs();
        Intrinsics.checkNotNullExpressionValue(prefs2, "prefs(...)");
        SharedPreferences.Editor edit2 = prefs2.edit();
        edit2.putString("allowed_" + getKind().key, CollectionOps.joinToString(keys, "\n", null, null, null, 62));
        edit2.putStringSet("allowed_packages", allowedPackages);
        edit2.apply();
        if (keys.isEmpty() && getStartupKind() == getKind()) {
            setStartupKind(null);
        }
    }

    public static final void setBlockOthers(boolean block, KidsMode target) {
        Intrinsics.checkNotNullParameter(target, "target");
        if (target == getKind()) {
            blockOthersState.setValue(Boolean.valueOf(block));
        }
        SharedPreferences prefs = getPrefs();
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs(...)");
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("block_others_" + target.key, block);
        if (target == getKind()) {
            edit.putBoolean("block_others", block);
        }
        edit.apply();
    }

    /** Saves the dock settings, as setDockSettings does; the name some callers use. */
    public static final void applyDesktop(FamilyDesktop familyDesktop) {
        setDockSettings(familyDesktop);
    }

    public static final void setDockSettings(FamilyDesktop familyDesktop) {
        if (familyDesktop.equals(getDockSettings())) {
            return;
        }
        dockSettingsState.setValue(familyDesktop);
        SharedPreferences prefs = getPrefs();
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs(...)");
        prefs.edit().putInt("kids_dock_columns", familyDesktop.kidsColumns).putInt("elders_dock_columns", familyDesktop.eldersColumns).putBoolean("elders_follow_app", familyDesktop.followApp).putBoolean("elders_desktop_locked", familyDesktop.locked).apply();
    }

    public static final void setElderReminder(int minutes) {
        elderReminder.setIntValue(MathUtils.clamp(minutes, 0, 1440));
        SharedPreferences prefs = getPrefs();
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs(...)");
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("elder_reminder", elderReminder.getIntValue());
        edit.apply();
    }

    public static final void setEnabled(boolean enabled) {
        if (!enabled && getStartupKind() == getKind()) {
            setStartupKind(null);
        }
        enabledState.setValue(Boolean.valueOf(enabled));
        suspendedState.setValue(Boolean.valueOf(enabled));
        SharedPreferences prefs = getPrefs();
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs(...)");
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("enabled", enabled);
        edit.putBoolean("suspended", enabled);
        edit.apply();
    }

    public static final void setKind(KidsMode userGroup) {
        Intrinsics.checkNotNullParameter(userGroup, "");
        String key = userGroup.key;
        if (getKind() != userGroup) {
            SharedPreferences prefs = getPrefs();
            List list = allowedListFor(userGroup);
            boolean blockOthers = prefs.getBoolean("block_others_" + key, userGroup == KidsMode.Kids);
            boolean sameKeys = Intrinsics.areEqual(allowedList(), list);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("allowed_" + getKind().key, CollectionOps.joinToString(allowedList(), "\n", null, null, null, 62));
            edit.putBoolean("block_others_" + getKind().key, isBlockingOthers());
            edit.putString("kind", key);
            edit.putBoolean("block_others", blockOthers);
            if (!sameKeys) {
                edit.putStringSet("allowed_packages", CollectionOps.toSet(list));
            }
            edit.apply();
            kindState.setValue(userGroup);
            blockOthersState.setValue(Boolean.valueOf(blockOthers));
            allowedKeysState.setValue(list);
            if (sameKeys) {
                return;
            }
            allowedPackages = CollectionOps.toSet(list);
        }
    }

    public static final void setQuizCounts(int questionCount, int passCount) {
        int questions = MathUtils.clamp(questionCount, 1, 10);
        QuizFormat quizFormat = new QuizFormat(questions, MathUtils.clamp(passCount, 1, questions));
        quizSettingsState.setValue(quizFormat);
        QuizFormat quizSettings = getQuizSettings();
        SharedPreferences prefs = getPrefs();
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs(...)");
        quizSettings.getClass();
        prefs.edit().putInt("quiz_question_count", quizSettings.questionCount).putInt("quiz_pass_count", quizSettings.passCount).apply();
    }

    public static final void setQuizRewardMax(int minutes) {
        quizRewardMax.setIntValue(MathUtils.clamp(minutes, 1, 120));
        SharedPreferences prefs = getPrefs();
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs(...)");
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("quiz_reward_max", quizRewardMax.getIntValue());
        edit.apply();
    }

    public static final void setQuizStage(int stage) {
        quizStage.setIntValue(stage >= 0 && stage < 6 ? stage : 0);
        SharedPreferences prefs = getPrefs();
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs(...)");
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("quiz_stage", quizStage.getIntValue());
        edit.apply();
    }

    public static final void setQuizSubject(int subject) {
        quizSubject.setIntValue(subject >= 0 && subject < 7 ? subject : 0);
        SharedPreferences prefs = getPrefs();
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs(...)");
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("quiz_subject", quizSubject.getIntValue());
        edit.apply();
    }

    public static final void setRules(RestrictedRules restrictedRules) {
        boolean requiresQuiz = restrictedRules.breakRequiresQuiz;
        int breakEvery = restrictedRules.breakEvery;
        int breakMinutes = restrictedRules.breakMinutes;
        if (!restrictedRules.equals(getRules())) {
            KidsUsage updatedUsage = (breakEvery == getRules().breakEvery && breakMinutes == getRules().breakMinutes && requiresQuiz == getRules().breakRequiresQuiz) ? KidsUsage.copy$default(getUsage(), 0L, 0L, 0L, 0L, 0, 0L, 55) : KidsUsage.copy$default(getUsage(), 0L, 0L, 0L, 0L, 0, 0L, 17);
            if (!updatedUsage.equals(getUsage())) {
                saveUsage(updatedUsage, false);
            }
        }
        rulesState.setValue(restrictedRules);
        SharedPreferences prefs = getPrefs();
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs(...)");
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("", restrictedRules.weekdayMinutes);
        edit.putInt("weekend_minutes", restrictedRules.weekendMinutes);
        edit.putInt("start_minute", restrictedRules.startMinute);
        edit.putInt("end_minute", restrictedRules.endMinute);
        edit.putInt("break_every", breakEvery);
        edit.putInt("break_minutes", breakMinutes);
        edit.putBoolean("break_requires_quiz", requiresQuiz);
        edit.putInt("quiz_daily_limit", restrictedRules.quizDailyLimit);
        edit.apply();
    }

    public static final void setStartupKind(KidsMode userGroup) {
        if (userGroup != null && !canUse(userGroup)) {
            return;
        }
        if (userGroup != getStartupKind()) {
            if (userGroup != null) {
                Context context = app;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                BootStateTracker.recordFamilyHome(context);
            }
            startupKindState.setValue(userGroup);
            SharedPreferences prefs = getPrefs();
            Intrinsics.checkNotNullExpressionValue(prefs, "prefs(...)");
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("startup_kind", userGroup != null ? userGroup.key : null);
            edit.apply();
        }
    }

    public static final void startKind(KidsMode target) {
        Intrinsics.checkNotNullParameter(target, "target");
        if (!canUse(target)) {
            return;
        }
        setKind(target);
        if (!isEnabled()) {
            setEnabled(true);
        }
        clearSuspension();
    }

    public static final boolean applyStartup() {
        KidsMode startupKind = getStartupKind();
        if (startupKind == null || !canUse(startupKind)) {
            return false;
        }
        Context context = app;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        PowerManager powerManager = ContextCompat.getSystemService(context, PowerManager.class);
        if (powerManager != null && !powerManager.isInteractive()) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("system", 0);
        long homeElapsed = sharedPreferences.getLong("family_home_elapsed", -1L);
        // Skip when the family home was already shown in this boot.
        if (homeElapsed >= 0 && !sharedPreferences.getBoolean("family_home_wake_pending", false) && !BootStateTracker.isSleepGapLong(sharedPreferences.getLong("family_home_asleep", -1L), SystemClock.elapsedRealtime() - SystemClock.uptimeMillis())) {
            if (homeElapsed == BootStateTracker.familyHomeElapsed) {
                return false;
            }
            int savedBootCount = sharedPreferences.getInt("family_home_boot_count", -1);
            int bootCount = BootStateTracker.readBootCount(context);
            if (savedBootCount >= 0 && bootCount >= 0 ? bootCount == savedBootCount : BootStateTracker.isSameBoot(homeElapsed, sharedPreferences.getLong("family_home_boot", 0L), sharedPreferences.getString("family_home_boot_id", null))) {
                return false;
            }
        }
        startKind(startupKind);
        Context context3 = app;
        if (context3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        BootStateTracker.recordFamilyHome(context3);
        AppSettings appSettings = AppSettings.INSTANCE;
        if (AppSettings.getBootSource() != null || AppSettings.getBootApp() != null) {
            Context context4 = app;
            if (context4 != null) {
                BootStateTracker.recordTargetOpened(context4, false);
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        return true;
    }

    /** The same as {@link #isRestricting}: a kids or elders mode limits this device now. */
    public static final boolean isRestricted() {
        return isRestricting();
    }

    public static final boolean isRestricting() {
        return isEnabled() && !((Boolean) suspendedState.getValue()).booleanValue() && !allowedList().isEmpty();
    }

    public static final KidsMode getKind() {
        return (KidsMode) kindState.getValue();
    }

    public static final LockState getLockState() {
        return (LockState) lockState.getValue();
    }
}
