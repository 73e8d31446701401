/*
 * Immutable snapshot of usage counters: total and continuous use, break and allowance end times,
 * quiz renewals used and remaining quiz budget. A mask-taking constructor and copy helper build
 * variants from defaults or from an existing snapshot, and equals, hashCode and toString cover all
 * six fields.
 */
package app.family;

public final class KidsUsage {
    public final long allowUntil;
    public final long breakUntil;
    public final long continuousMs;
    public final long quizBudget;
    public final int quizRenewalsUsed;
    public final long usedMs;

    public KidsUsage(long usedMs, long continuousMs, long breakUntil, long allowUntil, int quizRenewalsUsed, long quizBudget) {
        this.usedMs = usedMs;
        this.continuousMs = continuousMs;
        this.breakUntil = breakUntil;
        this.allowUntil = allowUntil;
        this.quizRenewalsUsed = quizRenewalsUsed;
        this.quizBudget = quizBudget;
    }

    /**
     * Short form: usedMs, continuousMs and quizRenewalsUsed always start at 0, and bits 4, 8 and
     * 32 of i zero breakUntil, allowUntil and quizBudget instead of taking the arguments. So i =
     * 19 keeps all three arguments, while i = 63 yields an all-zero snapshot.
     */
    public KidsUsage(long breakUntil, long allowUntil, long quizBudget, int i) {
        this(0L, 0L, (i & 4) != 0 ? 0L : breakUntil, (i & 8) != 0 ? 0L : allowUntil, 0, (i & 32) != 0 ? 0L : quizBudget);
    }

    /**
     * A set bit of field keeps the source's value, a clear bit takes the argument: 1 usedMs, 2
     * continuousMs, 4 breakUntil, 8 allowUntil, 16 quizRenewalsUsed, 32 quizBudget. With field 52
     * only usedMs, continuousMs and allowUntil come from the arguments.
     */
    public static KidsUsage copy(KidsUsage source, long usedMs, long continuousMs, long breakUntil, long allowUntil, int quizRenewalsUsed, long quizBudget, int field) {
        if ((field & 1) != 0) usedMs = source.usedMs;
        if ((field & 2) != 0) continuousMs = source.continuousMs;
        if ((field & 4) != 0) breakUntil = source.breakUntil;
        if ((field & 8) != 0) allowUntil = source.allowUntil;
        if ((field & 16) != 0) quizRenewalsUsed = source.quizRenewalsUsed;
        if ((field & 32) != 0) quizBudget = source.quizBudget;
        return new KidsUsage(usedMs, continuousMs, breakUntil, allowUntil, quizRenewalsUsed, quizBudget);
    }

    /** Same as copy(); the name some callers use. */
    public static KidsUsage copy$default(KidsUsage source, long usedMs, long continuousMs, long breakUntil, long allowUntil, int quizRenewalsUsed, long quizBudget, int field) {
        return copy(source, usedMs, continuousMs, breakUntil, allowUntil, quizRenewalsUsed, quizBudget, field);
    }

    /**
     * Compares all six fields in declaration order and stops at the first difference.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KidsUsage)) {
            return false;
        }
        KidsUsage kidsUsage = (KidsUsage) obj;
        if (this.usedMs != kidsUsage.usedMs) {
            return false;
        }
        if (this.continuousMs != kidsUsage.continuousMs) {
            return false;
        }
        if (this.breakUntil != kidsUsage.breakUntil) {
            return false;
        }
        if (this.allowUntil != kidsUsage.allowUntil) {
            return false;
        }
        if (this.quizRenewalsUsed != kidsUsage.quizRenewalsUsed) {
            return false;
        }
        return this.quizBudget == kidsUsage.quizBudget;
    }

    @Override
    public final int hashCode() {
        long j = this.usedMs;
        long j2 = this.continuousMs;
        long j3 = this.breakUntil;
        long j4 = this.allowUntil;
        // Each long is folded to an int by XOR-ing its high and low 32 bits, as Long.hashCode
        // does, then chained with multiplier 31 in field order.
        int i = ((((((((((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + ((int) (j3 ^ (j3 >>> 32)))) * 31) + ((int) (j4 ^ (j4 >>> 32)))) * 31) + this.quizRenewalsUsed) * 31;
        long j5 = this.quizBudget;
        return ((int) ((j5 >>> 32) ^ j5)) + i;
    }

    @Override
    public final String toString() {
        long j = this.usedMs;
        long j2 = this.continuousMs;
        long j3 = this.breakUntil;
        long j4 = this.allowUntil;
        int i = this.quizRenewalsUsed;
        long j5 = this.quizBudget;
        StringBuilder sb = new StringBuilder("KidsUsage(usedMs=");
        sb.append(j);
        sb.append(", continuousMs=");
        sb.append(j2);
        sb.append(", breakUntil=");
        sb.append(j3);
        sb.append(", allowUntil=");
        sb.append(j4);
        sb.append(", quizRenewalsUsed=");
        sb.append(i);
        sb.append(", quizBudget=");
        sb.append(j5);
        sb.append(")");
        return sb.toString();
    }
}
