package app.family;

/**
 * Restricted viewing rules: daily minutes, a viewing window, breaks and the
 * daily quiz limit.
 */
public final class RestrictedRules {

    /**
     * No range checks here; call isValid before using the rules.
     */
    public RestrictedRules(int weekdayMinutes, int weekendMinutes, int startMinute, int endMinute, int breakEvery, int breakMinutes, boolean breakRequiresQuiz, int quizDailyLimit) {
        this.weekdayMinutes = weekdayMinutes;
        this.weekendMinutes = weekendMinutes;
        this.startMinute = startMinute;
        this.endMinute = endMinute;
        this.breakEvery = breakEvery;
        this.breakMinutes = breakMinutes;
        this.breakRequiresQuiz = breakRequiresQuiz;
        this.quizDailyLimit = quizDailyLimit;
    }

    /**
     * A set mask bit keeps that field from rules, and a clear bit takes the argument; mask 254
     * replaces only weekdayMinutes.
     */
    public static app.family.RestrictedRules copy(app.family.RestrictedRules rules, int weekdayMinutes, int weekendMinutes, int startMinute, int endMinute, int breakEvery, int breakMinutes, boolean breakRequiresQuiz, int quizDailyLimit, int mask) {
        return new app.family.RestrictedRules(
                (mask & 1) != 0 ? rules.weekdayMinutes : weekdayMinutes,
                (mask & 2) != 0 ? rules.weekendMinutes : weekendMinutes,
                (mask & 4) != 0 ? rules.startMinute : startMinute,
                (mask & 8) != 0 ? rules.endMinute : endMinute,
                (mask & 16) != 0 ? rules.breakEvery : breakEvery,
                (mask & 32) != 0 ? rules.breakMinutes : breakMinutes,
                (mask & 64) != 0 ? rules.breakRequiresQuiz : breakRequiresQuiz,
                (mask & 128) != 0 ? rules.quizDailyLimit : quizDailyLimit
        );
    }

    /** Same as copy(); the name some callers use. */
    public static app.family.RestrictedRules copy$default(app.family.RestrictedRules rules, int weekdayMinutes, int weekendMinutes, int startMinute, int endMinute, int breakEvery, int breakMinutes, boolean breakRequiresQuiz, int quizDailyLimit, int mask) {
        return copy(rules, weekdayMinutes, weekendMinutes, startMinute, endMinute, breakEvery, breakMinutes, breakRequiresQuiz, quizDailyLimit, mask);
    }

    /** Same as copy(); the name some callers use. */
    public static app.family.RestrictedRules copyWith(app.family.RestrictedRules rules, int weekdayMinutes, int weekendMinutes, int startMinute, int endMinute, int breakEvery, int breakMinutes, boolean breakRequiresQuiz, int quizDailyLimit, int mask) {
        return copy(rules, weekdayMinutes, weekendMinutes, startMinute, endMinute, breakEvery, breakMinutes, breakRequiresQuiz, quizDailyLimit, mask);
    }

    /**
     * Break interval that takes effect: zero unless the break has a length or
     * requires a quiz.
     */
    public final int effectiveBreakEvery() {
        // With breakMinutes 0 and no quiz, breakEvery 30 still yields 0.
        if (!this.breakRequiresQuiz) {
            if (this.breakMinutes <= 0) return 0;
        }
        return this.breakEvery;
    }

    /**
     * Minutes of day run from 0 to 1439; an end minute of 0 means no end,
     * otherwise it must come after the start.
     */
    public final boolean isValid() {
        int weekday = this.weekdayMinutes;
        // Daily allowances may be 0 through 1440, a whole day.
        if ((0 <= weekday && weekday < 1441)) {
            int weekend = this.weekendMinutes;
            if ((0 <= weekend && weekend < 1441)) {
                int start = this.startMinute;
                if ((0 <= start && start < 1440)) {
                    int end = this.endMinute;
                    if (end != 0) {
                        // Start 600 with end 600 fails, and so does any end of 1440 or more.
                        if (start + 1 > end || end >= 1440) return false;
                    }
                    int every = this.breakEvery;
                    if ((0 <= every && every < 1441)) {
                        int length = this.breakMinutes;
                        // A break may last 0 to 120 minutes.
                        if ((0 <= length && length < 121)) {
                            int quizLimit = this.quizDailyLimit;
                            // Accepted quiz limits are -1 through 10.
                            if (-1 <= quizLimit && quizLimit < 11) return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof app.family.RestrictedRules)) return false;
        app.family.RestrictedRules that = (app.family.RestrictedRules) other;
        if (this.weekdayMinutes != that.weekdayMinutes) return false;
        if (this.weekendMinutes != that.weekendMinutes) return false;
        if (this.startMinute != that.startMinute) return false;
        if (this.endMinute != that.endMinute) return false;
        if (this.breakEvery != that.breakEvery) return false;
        if (this.breakMinutes != that.breakMinutes) return false;
        if (this.breakRequiresQuiz != that.breakRequiresQuiz) return false;
        return this.quizDailyLimit == that.quizDailyLimit;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return ((((((this.weekdayMinutes * 31 + this.weekendMinutes) * 31 + this.startMinute) * 31 + this.endMinute) * 31 + this.breakEvery) * 31 + this.breakMinutes) * 31 + (this.breakRequiresQuiz ? 1231 : 1237)) * 31 + this.quizDailyLimit;
    }

    @Override
    public final java.lang.String toString() {
        return "RestrictedRules(weekdayMinutes=" + weekdayMinutes + ", weekendMinutes=" + weekendMinutes + ", startMinute=" + startMinute + ", endMinute=" + endMinute + ", breakEvery=" + breakEvery + ", breakMinutes=" + breakMinutes + ", breakRequiresQuiz=" + breakRequiresQuiz + ", quizDailyLimit=" + quizDailyLimit + ")";
    }

    public final int weekdayMinutes;
    public final int weekendMinutes;
    public final int startMinute;
    public final int endMinute;
    public final int breakEvery;
    public final int breakMinutes;
    public final boolean breakRequiresQuiz;
    public final int quizDailyLimit;
}
