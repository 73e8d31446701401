package app.peltedex;

/**
 * Immutable snapshot of one user's usage counters and deadlines, read by RestrictionRulesKt. copy
 * derives projected states under a bit mask. equals, hashCode and toString cover all six fields.
 */
public final class UsageState {
    /**
     * Milliseconds used today, compared with the day's minute limit times 60000.
     */
    public final long usedMs;

    /**
     * Milliseconds of uninterrupted use, compared with breakIntervalMinutes times 60000.
     */
    public final long continuousMs;

    /**
     * Epoch milliseconds; Long.MAX_VALUE marks an open-ended break, and any value after now means
     * a break is running.
     */
    public final long breakUntil;

    /**
     * Epoch milliseconds; while later than now, timeUntilAllowed skips every block check.
     */
    public final long allowUntil;

    /**
     * Compared with quizDailyLimit to detect exhausted quiz renewals.
     */
    public final int quizRenewalsUsed;

    public final boolean earnedSession;

    // Zero usage; bits 4 and 8 of mask replace breakUntil and allowUntil with 0.
    public UsageState(int mask, long breakUntil, long allowUntil) {
        this(0L, 0L, (mask & 4) != 0 ? 0L : breakUntil, (mask & 8) != 0 ? 0L : allowUntil, 0, false);
    }

    // Each bit set in mask keeps the matching value of usage instead of the given one.
    public static UsageState copy(UsageState usage, long usedMs, long continuousMs, long breakUntil, long allowUntil,
            int quizRenewalsUsed, boolean earnedSession, int mask) {
        // Bits follow field order from 1 to 0x20; mask 52, used by timeUntilAllowed, keeps
        // breakUntil, quizRenewalsUsed and earnedSession.
        long newUsedMs = (mask & 1) != 0 ? usage.usedMs : usedMs;
        long newContinuousMs = (mask & 2) != 0 ? usage.continuousMs : continuousMs;
        long newBreakUntil = (mask & 4) != 0 ? usage.breakUntil : breakUntil;
        long newAllowUntil = (mask & 8) != 0 ? usage.allowUntil : allowUntil;
        int newQuizRenewalsUsed = (mask & 0x10) != 0 ? usage.quizRenewalsUsed : quizRenewalsUsed;
        boolean newEarnedSession = (mask & 0x20) != 0 ? usage.earnedSession : earnedSession;
        return new UsageState(newUsedMs, newContinuousMs, newBreakUntil, newAllowUntil, newQuizRenewalsUsed,
                newEarnedSession);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UsageState)) {
            return false;
        }
        UsageState other = (UsageState) o;
        if (usedMs != other.usedMs) {
            return false;
        }
        if (continuousMs != other.continuousMs) {
            return false;
        }
        if (breakUntil != other.breakUntil) {
            return false;
        }
        if (allowUntil != other.allowUntil) {
            return false;
        }
        if (quizRenewalsUsed != other.quizRenewalsUsed) {
            return false;
        }
        return earnedSession == other.earnedSession;
    }

    @Override
    public final int hashCode() {
        // Each long is folded by XOR-ing its high and low halves, the same way Long.hashCode does.
        return (((((int) (usedMs ^ usedMs >>> 32) * 31 + (int) (continuousMs ^ continuousMs >>> 32)) * 31
                + (int) (breakUntil ^ breakUntil >>> 32)) * 31
                + (int) (allowUntil ^ allowUntil >>> 32)) * 31 + quizRenewalsUsed) * 31 + (earnedSession ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "KidsUsage(usedMs=" + usedMs + ", continuousMs=" + continuousMs + ", breakUntil=" + breakUntil
                + ", allowUntil=" + allowUntil + ", quizRenewalsUsed=" + quizRenewalsUsed + ", earnedSession="
                + earnedSession + ")";
    }

    public UsageState(long usedMs, long continuousMs, long breakUntil, long allowUntil, int quizRenewalsUsed, boolean earnedSession) {
        this.usedMs = usedMs;
        this.continuousMs = continuousMs;
        this.breakUntil = breakUntil;
        this.allowUntil = allowUntil;
        this.quizRenewalsUsed = quizRenewalsUsed;
        this.earnedSession = earnedSession;
    }
}
