/*
 * Evaluates RestrictedRules against a UsageState at an epoch-millisecond instant in a given zone.
 * getBlockReason says whether use is blocked now. remainingMinutes finds the first limit reached
 * before a window end. timeUntilAllowed combines both, looking past an active allowance or past
 * the next midnight with usage reset. The find methods map stored preference keys to enum entries.
 */
package app.peltedex;

import j$.time.DayOfWeek;
import j$.time.Instant;
import j$.time.LocalDate;
import j$.time.LocalDateTime;
import j$.time.ZoneId;

import q3.Intrinsics;

public final class RestrictionRulesKt {

    public static int limitMinutesForDay(RestrictedRules rules, LocalDate date) {
        // Saturday and Sunday use weekendMinutes; every other day uses weekdayMinutes.
        boolean weekend = date.getDayOfWeek() == DayOfWeek.SATURDAY ||
                date.getDayOfWeek() == DayOfWeek.SUNDAY;
        return weekend ? rules.weekendMinutes : rules.weekdayMinutes;
    }

    // Milliseconds from now until a limit is reached before windowEnd, or null if none is reached in that span.
    public static Long remainingMinutes(RestrictedRules rules, UsageState usage, long now, long windowEnd, LocalDate today, ZoneId zone) {
        long span = windowEnd - now;
        long untilUses;
        int dailyLimit = limitMinutesForDay(rules, today);
        if (dailyLimit > 0) {
            // Every candidate is capped at span; with a 60-minute limit and 45 minutes used, this
            // leaves 900000 ms.
            untilUses = Math.min(span, dailyLimit * 60000L - usage.usedMs);
        } else {
            untilUses = span;
        }
        long minutes = untilUses;
        int endMinute = rules.endMinute;
        if (endMinute > 0) {
            // The end of hours is taken on today's date, so once it has passed the candidate goes
            // negative and is clamped to 0 below.
            minutes = Math.min(minutes, today.atTime(endMinute / 60, endMinute % 60).atZone(zone).toInstant().toEpochMilli() - now);
        }
        int breakMinutes = rules.breakIntervalMinutes();
        if (breakMinutes > 0) {
            // With a 30-minute interval and 20 minutes of continuous use, 600000 ms remain.
            minutes = Math.min(minutes, breakMinutes * 60000L - usage.continuousMs);
        }
        long clamped = minutes;
        if (clamped < 0) {
            clamped = 0;
        }
        // A result equal to span means no limit falls inside the window, so null is returned; a
        // limit already passed yields 0.
        if (clamped < span) {
            return clamped;
        }
        return null;
    }

    public static ColorModeSetting findContrastMode(String preference) {
        for (ColorModeSetting mode : ColorModeSetting.ENTRIES) {
            if (mode.key.equals(preference)) {
                return mode;
            }
        }
        // HighContrast is returned whenever no entry's key equals preference.
        return ColorModeSetting.HighContrast;
    }

    public static AudienceKind findKidsLayout(String preference) {
        for (AudienceKind kind : AudienceKind.ENTRIES) {
            if (kind.key.equals(preference)) {
                return kind;
            }
        }
        return AudienceKind.Kids;
    }

    public static ThemeModeSetting findRingtone(String legacyPreset) {
        if (legacyPreset != null) {
            // Legacy names are mapped before the key search, and the null check keeps the string
            // switch from throwing.
            switch (legacyPreset) {
                case "bell":
                case "wood":
                    return ThemeModeSetting.Pop;
                case "crystal":
                    return ThemeModeSetting.Aerial;
            }
        }
        for (ThemeModeSetting mode : ThemeModeSetting.ENTRIES) {
            if (Intrinsics.areEqual(mode.key, legacyPreset)) {
                return mode;
            }
        }
        // Unlike the other two lookups, an unmatched value yields null rather than a default.
        return null;
    }

    public static BlockReason getBlockReason(RestrictedRules rules, UsageState usage, long now, ZoneId zone) {
        LocalDateTime target = Instant.ofEpochMilli(now).atZone(zone).toLocalDateTime();
        if (rules.endMinute > 0) {
            // Example: 21:15 is minute 1275, which is outside a window from 480 to 1200.
            int minuteOfDay = target.getHour() * 60 + target.getMinute();
            if (minuteOfDay < rules.startMinute || minuteOfDay >= rules.endMinute) {
                return OutsideHours.INSTANCE;
            }
        }
        int limit = limitMinutesForDay(rules, target.toLocalDate());
        // The limit is in minutes and usedMs in milliseconds, so a 90-minute limit blocks from
        // 5400000 ms on.
        if (limit > 0 && usage.usedMs >= limit * 60000L) {
            return DailyLimit.INSTANCE;
        }
        long u = usage.breakUntil;
        // An open-ended break: check whether quiz renewals are used up.
        if (u == Long.MAX_VALUE) {
            int i2 = usage.quizRenewalsUsed;
            // An open-ended break becomes QuizLimitReached only once renewals reach the limit;
            // otherwise it falls through to the break result below.
            if (rules.breakRequiresQuiz && rules.breakEvery > 0 && rules.quizDailyLimit > 0 && i2 >= rules.quizDailyLimit) {
                return QuizLimitReached.INSTANCE;
            }
        }
        if (u > now) {
            // Checked last, so hours and daily limits take precedence over a running break.
            return new GuardMatcher(u);
        }
        return null;
    }

    public static Long timeUntilAllowed(RestrictedRules rules, UsageState usage, long now, ZoneId zone) {
        long allowUntil = usage.allowUntil;
        // An active allowance skips every block check, so it overrides hours, limits and breaks.
        BlockReason blocked = allowUntil > now ? null : getBlockReason(rules, usage, now, zone);
        if (blocked != null) {
            // The result is milliseconds of use still available, so being blocked now yields 0.
            return 0L;
        }

        if (allowUntil > now) {
            long r2 = allowUntil - now;
            LocalDate d = Instant.ofEpochMilli(allowUntil).atZone(zone).toLocalDate();
            long dS = d.atStartOfDay(zone).toInstant().toEpochMilli();
            // If the allowance ends on a later day than now, counters restart from zero. For
            // example, from 23:30 to 00:20 this gives 20 minutes of carry.
            UsageState usageOfExistingSession = now < dS ? new UsageState(0, 0, 0, 0, 0, false) : usage;
            long carry = allowUntil - Math.max(dS, now);
            long c = usageOfExistingSession.usedMs + carry;
            long i = usageOfExistingSession.continuousMs + carry;

            // Mask 52 keeps breakUntil, quizRenewalsUsed and earnedSession, and sets the projected
            // counters; allowUntil becomes 0, so the recursive call takes the else branch.
            UsageState v = UsageState.copy(
                    usageOfExistingSession, c, i, 0L, 0L, 0, false,
                    52
            );
            int breakIntervalMinutes = rules.breakIntervalMinutes();
            // If the allowance ends by reaching the break interval, a break is due at that moment
            // and only the allowance time counts.
            if (breakIntervalMinutes <= 0 || i < breakIntervalMinutes * 60_000L) {
                Number remainingPostAllowance = timeUntilAllowed(rules, v, allowUntil, zone);
                return remainingPostAllowance == null ? null : r2 + remainingPostAllowance.longValue();
            }
            return r2;
        } else {
            // Without a daily limit, an end of hours or a break, nothing ends use, so null is
            // returned.
            if (rules.weekdayMinutes <= 0 && rules.weekendMinutes <= 0 && rules.endMinute <= 0 && rules.breakIntervalMinutes() <= 0) {
                return null;
            }
            LocalDate d2 = Instant.ofEpochMilli(now).atZone(zone).toLocalDate();
            LocalDate d3 = d2.plusDays(1);
            long dS2 = d3.atStartOfDay(zone).toInstant().toEpochMilli();
            Long remainingToday = remainingMinutes(rules, usage, now, dS2, d2, zone);
            if (remainingToday != null) {
                return remainingToday;
            }
            UsageState usage2 = new UsageState(0, 0, 0, 0, 0, false);
            long r = dS2 - now;
            // Checks the next midnight with fresh usage. A startMinute above 0 blocks there, for
            // example 480, so only the time to midnight is returned.
            BlockReason blockReason = getBlockReason(rules, usage2, dS2, zone);
            if (blockReason != null) {
                return r;
            }
            Number remainingAfterRollover = remainingMinutes(rules, usage2, dS2,
                    d3.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli(), d3, zone);
            if (remainingAfterRollover != null) {
                return r + remainingAfterRollover.longValue();
            }
            return null;
        }
    }
}
