package app.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.time.LocalDateTime;
import java.time.ZoneId;

import org.junit.Test;

public class UsageRulesTest {
    private static final ZoneId ZONE = ZoneId.of("UTC");

    private static long at(int day, int hour, int minute) {
        // 2026-12-16 is a Wednesday, 2026-12-19 a Saturday.
        return LocalDateTime.of(2026, 12, day, hour, minute).atZone(ZONE).toInstant().toEpochMilli();
    }

    @Test
    public void viewingWindowDailyLimitAndBreakLockInThatOrder() {
        // 60 minutes on weekdays, 120 at weekends, viewing from 07:00 to 21:00.
        RestrictedRules rules = new RestrictedRules(60, 120, 7 * 60, 21 * 60, 0, 5, false, -1);
        KidsUsage fresh = new KidsUsage(0L, 0L, 0L, 63);
        assertNull(UsageCalculatorKt.blockReason(rules, fresh, at(16, 10, 0), ZONE));
        assertSame(LateLock.INSTANCE, UsageCalculatorKt.blockReason(rules, fresh, at(16, 21, 0), ZONE));
        assertSame(LateLock.INSTANCE, UsageCalculatorKt.blockReason(rules, fresh, at(16, 6, 59), ZONE));

        KidsUsage hourUsed = new KidsUsage(60 * 60000L, 0L, 0L, 0L, 0, 0L);
        assertSame(DayUsedLock.INSTANCE, UsageCalculatorKt.blockReason(rules, hourUsed, at(16, 10, 0), ZONE));
        assertNull(UsageCalculatorKt.blockReason(rules, hourUsed, at(19, 10, 0), ZONE));

        long breakEnd = at(16, 10, 5);
        KidsUsage onBreak = new KidsUsage(0L, 0L, breakEnd, 0L, 0, 0L);
        assertTrue(UsageCalculatorKt.blockReason(rules, onBreak, at(16, 10, 0), ZONE) instanceof BreakLock);
        assertNull(UsageCalculatorKt.blockReason(rules, onBreak, breakEnd, ZONE));
    }

    @Test
    public void aQuizBreakLocksAsQuizOnlyOnceTheDailyRenewalsAreUsed() {
        RestrictedRules rules = new RestrictedRules(0, 0, 0, 0, 20, 5, true, 2);
        long now = at(16, 10, 0);
        KidsUsage oneRenewal = new KidsUsage(0L, 0L, Long.MAX_VALUE, 0L, 1, 0L);
        assertTrue(UsageCalculatorKt.blockReason(rules, oneRenewal, now, ZONE) instanceof BreakLock);
        KidsUsage allRenewals = new KidsUsage(0L, 0L, Long.MAX_VALUE, 0L, 2, 0L);
        assertSame(QuizLock.INSTANCE, UsageCalculatorKt.blockReason(rules, allRenewals, now, ZONE));
        assertEquals(20 * 60000L, UsageCalculatorKt.usageLimitMs(new RestrictedRules(0, 0, 0, 0, 20, 5, false, 2), oneRenewal));
    }
}
