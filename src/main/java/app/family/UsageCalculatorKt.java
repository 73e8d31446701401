/*
 * Screen-time rules over RestrictedRules and KidsUsage snapshots, using java.time to turn epoch
 * milliseconds into local dates and times. blockReason says whether play is blocked now,
 * remainingAllowance how long until a limit cuts in, and updateUsage rolls a snapshot forward to a
 * new day. nextAvailableDelay chains these, stepping through an active allowance and up to one
 * extra day. The find methods map stored keys to enum entries.
 */
package app.family;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class UsageCalculatorKt {
    /**
     * Builds the next snapshot with constructor mask 19: usedMs, continuousMs and quizRenewalsUsed
     * restart at zero, and the other three come from the steps below.
     */
    public static KidsUsage updateUsage(RestrictedRules rules, KidsUsage usage, long now, int dailyLimitMinutes, long elapsedMs) {
        Intrinsics.checkNotNullParameter(rules, "rules");
        Intrinsics.checkNotNullParameter(usage, "usage");
        Long l1;
        long j1 = 0L, breakUntil = usage.breakUntil;
        Long l2 = Long.valueOf(breakUntil);
        // A break carries over only if it is not quiz-based, still in the future and not the
        // Long.MAX_VALUE marker; otherwise it becomes 0.
        if (rules.breakRequiresQuiz || breakUntil <= now || breakUntil == Long.MAX_VALUE) {
            l1 = null;
        } else {
            l1 = l2;
        }
        long breakUntil2 = l1 != null ? l1.longValue() : 0L;
        // Quiz budget carries over only for quiz-gated breaks with a positive interval, no cutoff,
        // no pending break and a daily limit absent or unreached, as quizBudget minus continuous
        // play, floored at 0.
        boolean zero = (rules.breakRequiresQuiz && rules.breakEvery > 0) && rules.endMinute == 0 && breakUntil == 0 && (dailyLimitMinutes == 0 || usage.usedMs < ((long) dailyLimitMinutes) * 60000);
        if (zero) {
            j1 = usage.quizBudget - usage.continuousMs;
            if (j1 < 0) {
                j1 = 0;
            }
        }
        boolean hasQuizBudget = j1 > 0;
        boolean exhausted = hasQuizBudget && elapsedMs >= j1;
        // Using up that budget sets the Long.MAX_VALUE marker that blockReason treats as a quiz
        // break. Budget 600000 minus continuous 200000 leaves 400000; elapsedMs 500000 exhausts
        // it, leaving quizBudget 0.
        if (exhausted) {
            breakUntil2 = Long.MAX_VALUE;
        }
        long j3 = usage.allowUntil;
        long validAllowUntil = j3 > now ? Long.valueOf(j3).longValue() : 0L;
        long j4 = j1 - elapsedMs;
        if (j4 < 0) {
            j4 = 0;
        }
        return new KidsUsage(breakUntil2, validAllowUntil, j4, 19);
    }

    /**
     * Saturday and Sunday use weekendMinutes, other days weekdayMinutes; callers treat 0 or less
     * as no limit.
     */
    public static int dailyLimit(RestrictedRules rules, LocalDate localDate) {
        Intrinsics.checkNotNullParameter(rules, "rules");
        if (localDate.getDayOfWeek() != DayOfWeek.SATURDAY && localDate.getDayOfWeek() != DayOfWeek.SUNDAY) {
            return rules.weekdayMinutes;
        }
        return rules.weekendMinutes;
    }

    /**
     * Milliseconds from 'from' to the earliest of toMillis, the daily limit running out, endMinute
     * on localDate and the continuous-play limit, floored at 0; null when none of these falls
     * before toMillis.
     */
    public static Long remainingAllowance(RestrictedRules rules, KidsUsage usage, long from, long toMillis, LocalDate localDate, ZoneId zoneId) {
        long span = toMillis - from;
        long limit = span;

        int dailyMin = dailyLimit(rules, localDate);
        if (dailyMin > 0) {
            long dailyLimit = dailyMin * 60000L - usage.usedMs;
            limit = Math.min(limit, dailyLimit);
        }

        int endMinute = rules.endMinute;
        if (endMinute > 0) {
            // endMinute counts minutes from local midnight, so 1290 becomes 21:30 in zoneId.
            Instant endTime = localDate.atTime(endMinute / 60, endMinute % 60).atZone(zoneId).toInstant();
            long lateLimit = endTime.toEpochMilli() - from;
            limit = Math.min(limit, lateLimit);
        }

        long breakLimitMin = usageLimitMs(rules, usage);
        long l2 = 0L;
        if (breakLimitMin > 0) {
            long usedLimit = breakLimitMin - usage.continuousMs;
            limit = Math.min(limit, usedLimit);
        }

        if (limit >= 0) {
            l2 = limit;
        }

        Long availability1 = l2;
        if (l2 < span) {
            return availability1;
        }
        return null;
    }

    /**
     * Linear search by key; a key matching no entry falls back to HighContrast.
     */
    public static FocusStyle findTheme(String key) {
        Iterable entries = FocusStyle.entries;
        Object keyObject = null;
        entries.getClass();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((FocusStyle) next).key.equals(key)) {
                keyObject = next;
                break;
            }
        }
        FocusStyle result = (FocusStyle) keyObject;
        return result == null ? FocusStyle.HighContrast : result;
    }

    public static KidsMode findStyle(String key) {
        Iterable entries = KidsMode.entries;
        Object keyObject = null;
        entries.getClass();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((KidsMode) next).key.equals(key)) {
                keyObject = next;
                break;
            }
        }
        KidsMode result = (KidsMode) keyObject;
        return result == null ? KidsMode.Kids : result;
    }

    // Some sound ids map to fixed styles; the rest are looked up by key.
    public static UiSounds findSoundStyle(String soundId) {
        if (soundId != null) {
            if (soundId.equals("crystal")) {
                return UiSounds.Aerial;
            } else if (soundId.equals("wood")) {
                return UiSounds.Pop;
            } else if (soundId.equals("bell")) {
                return UiSounds.Pop;
            }
        }

        Iterable entries = UiSounds.entries;
        Object keyObject = null;
        entries.getClass();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (Intrinsics.areEqual(((UiSounds) next).key, soundId)) {
                keyObject = next;
                break;
            }
        }

        // No fallback here, unlike the lookups above: an id matching no entry returns null.
        return (UiSounds) keyObject;
    }

    /**
     * Returns the first match in order: outside startMinute to endMinute (only when endMinute is
     * positive) LateLock, daily limit reached DayUsedLock, quiz marker with renewals used up
     * QuizLock, a break ending after toMillis BreakLock; else null. startMinute 480, endMinute
     * 1200 at 20:15 gives 1215, so LateLock.
     */
    public static LockState blockReason(RestrictedRules rules, KidsUsage usage, long toMillis, ZoneId zoneId) {
        LocalDateTime localDateTime = Instant.ofEpochMilli(toMillis).atZone(zoneId).toLocalDateTime();
        Intrinsics.checkNotNull(localDateTime);

        if (rules.endMinute > 0) {
            int hour = localDateTime.getHour();
            int minute = localDateTime.getMinute();
            int currentMinute = hour * 60 + minute;
            if (currentMinute < rules.startMinute || currentMinute >= rules.endMinute) {
                return LateLock.INSTANCE;
            }
        }

        LocalDate date = localDateTime.toLocalDate();
        Intrinsics.checkNotNullExpressionValue(date, "toLocalDate(...)");
        int dailyLimit = dailyLimit(rules, date);
        if (dailyLimit > 0 && usage.usedMs >= dailyLimit * 60000L) {
            return DayUsedLock.INSTANCE;
        }

        long breakUntil = usage.breakUntil;
        if (breakUntil == 9223372036854775807L) {
            int quizRenewalsUsed = usage.quizRenewalsUsed;
            if (rules.breakRequiresQuiz && rules.breakEvery > 0) {
                int quizDailyLimit = rules.quizDailyLimit;
                if (quizDailyLimit > 0 && quizRenewalsUsed >= quizDailyLimit) {
                    return QuizLock.INSTANCE;
                }
            }
        }

        if (breakUntil > toMillis) {
            return new BreakLock(breakUntil);
        }
        return null;
    }

    /**
     * A positive quizBudget is the continuous-play limit while quiz breaks are on; otherwise
     * effectiveBreakEvery minutes in ms, where 0 or less means no limit.
     */
    public static long usageLimitMs(RestrictedRules rules, KidsUsage usage) {
        Intrinsics.checkNotNullParameter(rules, "rules");
        Intrinsics.checkNotNullParameter(usage, "usage");
        return (rules.effectiveBreakEvery() <= 0 || !rules.breakRequiresQuiz || usage.quizBudget <= 0)
                ? rules.effectiveBreakEvery() * 60000L
                : usage.quizBudget;
    }

    /**
     * Milliseconds until play is next blocked: 0 if blocked now, null if no block turns up in the
     * simulated span.
     */
    public static Long nextAvailableDelay(RestrictedRules rules, KidsUsage usage, long toMillis, ZoneId zoneId) {
        Intrinsics.checkNotNullParameter(rules, "rules");
        Intrinsics.checkNotNullParameter(usage, "usage");
        long allowUntil = usage.allowUntil;

        // Without an active allowance, an existing block means no delay.
        if ((allowUntil > toMillis ? null : blockReason(rules, usage, toMillis, zoneId)) != null) {
            return 0L;
        }

        long delta;
        if (allowUntil > toMillis) {
            delta = allowUntil - toMillis;
            LocalDate usageDate = Instant.ofEpochMilli(allowUntil).atZone(zoneId).toLocalDate();
            long midnight = usageDate.atStartOfDay(zoneId).toInstant().toEpochMilli();
            long cursor = toMillis;

            KidsUsage zeroUsage = usage;
            // If the allowance crosses midnight, the new day is simulated from an all-zero
            // snapshot.
            if (cursor < midnight) {
                zeroUsage = new KidsUsage(0L, 0L, 0L, 63);
            }

            // Only allowed time after max(midnight, now) is added to both counters; mask 52 clears
            // allowUntil, so the recursion sees no allowance. Now 10:00 and allowUntil 10:30 on
            // the same day add 1800000 ms.
            long usedAddition = allowUntil - Math.max(midnight, cursor);
            KidsUsage updatedUsage = KidsUsage.copy(
                    zeroUsage,
                    zeroUsage.usedMs + usedAddition,
                    zeroUsage.continuousMs + usedAddition,
                    0L, 0L, 0, 0L,
                    52
            );

            long allowanceLimit = usageLimitMs(rules, updatedUsage);
            boolean condition1 = allowanceLimit > 0L && updatedUsage.continuousMs >= allowanceLimit;

            // If the allowance alone uses up the continuous-play limit, blocking starts when the
            // allowance ends.
            if (condition1) {
                return delta;
            }

            Number nextDelay = nextAvailableDelay(rules, updatedUsage, allowUntil, zoneId);
            if (nextDelay != null) {
                return nextDelay.longValue() + delta;
            }
            return null;
        }

        // With no daily limit, cutoff or break interval, nothing ever blocks.
        if (rules.weekdayMinutes <= 0 && rules.weekendMinutes <= 0 && rules.endMinute <= 0 && rules.effectiveBreakEvery() <= 0) {
            return null;
        }

        LocalDate currentDate = Instant.ofEpochMilli(toMillis).atZone(zoneId).toLocalDate();
        LocalDate nextDay2 = currentDate.plusDays(1L);
        long toMillis2 = nextDay2.atStartOfDay(zoneId).toInstant().toEpochMilli();

        Long remainingAllowance;
        remainingAllowance = remainingAllowance(rules, usage, toMillis, toMillis2, currentDate, zoneId);
        if (remainingAllowance != null) {
            return remainingAllowance;
        }

        int date = dailyLimit(rules, currentDate);
        long deltaDuration = toMillis2 - toMillis;
        // Plays to midnight, rolls usage over with updateUsage and, if that still blocks, the
        // block starts at midnight.
        KidsUsage usageOfDay = updateUsage(rules, usage, toMillis2, date, deltaDuration);
        boolean condition = blockReason(rules, usageOfDay, toMillis2, zoneId) != null;
        if (condition) {
            return deltaDuration;
        }

        // Otherwise checks the following whole day; null if nothing blocks within it.
        Number delayNext = remainingAllowance(rules, usageOfDay, toMillis2,
                nextDay2.plusDays(1L).atStartOfDay(zoneId).toInstant().toEpochMilli(), nextDay2, zoneId);
        if (delayNext != null) {
            return delayNext.longValue() + deltaDuration;
        }
        return null;
    }

}
