/*
 * Holds the restriction limits as an immutable value that the RestrictionRulesKt helpers read.
 * copy rebuilds an instance under a bit mask, and isValid checks every field against its allowed
 * range. breakIntervalMinutes turns breakEvery into the interval actually enforced. equals,
 * hashCode and toString all cover the same eight fields.
 */
package app.peltedex;

import A.ComposeHelper;

/*
 * Limits for restricted use. weekdayMinutes/weekendMinutes are the daily
 * allowance (0 means unlimited). startMinute/endMinute bound the allowed time
 * of day in minutes after midnight (endMinute 0 disables the bound). A break is
 * due after breakEvery minutes of continuous use when breakMinutes is positive
 * or breakRequiresQuiz is on; quizDailyLimit caps the quiz renewals per day.*/
public final class RestrictedRules {
    public final int weekdayMinutes;
    public final int weekendMinutes;
    public final int startMinute;
    public final int endMinute;
    public final int breakEvery;
    public final int breakMinutes;
    public final boolean breakRequiresQuiz;
    public final int quizDailyLimit;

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

    // Each bit set in mask keeps the matching value of rules instead of the given one.
    public static RestrictedRules copy(RestrictedRules rules, int weekdayMinutes, int weekendMinutes, int startMinute,
            int endMinute, int breakEvery, int breakMinutes, boolean breakRequiresQuiz, int quizDailyLimit, int mask) {
        // Bits run in field order from 1 to 0x80; for example, mask 0x81 keeps weekdayMinutes and
        // quizDailyLimit from rules and takes the other six fields from the arguments.
        int newWeekdayMinutes = (mask & 1) != 0 ? rules.weekdayMinutes : weekdayMinutes;
        int newWeekendMinutes = (mask & 2) != 0 ? rules.weekendMinutes : weekendMinutes;
        int newStartMinute = (mask & 4) != 0 ? rules.startMinute : startMinute;
        int newEndMinute = (mask & 8) != 0 ? rules.endMinute : endMinute;
        int newBreakEvery = (mask & 0x10) != 0 ? rules.breakEvery : breakEvery;
        int newBreakMinutes = (mask & 0x20) != 0 ? rules.breakMinutes : breakMinutes;
        boolean newBreakRequiresQuiz = (mask & 0x40) != 0 ? rules.breakRequiresQuiz : breakRequiresQuiz;
        int newQuizDailyLimit = (mask & 0x80) != 0 ? rules.quizDailyLimit : quizDailyLimit;
        return new RestrictedRules(newWeekdayMinutes, newWeekendMinutes, newStartMinute, newEndMinute, newBreakEvery,
                newBreakMinutes, newBreakRequiresQuiz, newQuizDailyLimit);
    }

    public final int breakIntervalMinutes() {
        // A break counts only if it lasts or needs a quiz; breakEvery 30 with breakMinutes 0 and
        // no quiz gives 0, so callers schedule no break at all.
        return breakRequiresQuiz || breakMinutes > 0 ? breakEvery : 0;
    }

    public final boolean isValid() {
        // Daily allowances and breakEvery may reach 1440, a full day, and startMinute must lie
        // within 0..1439. A nonzero endMinute must be at least startMinute+1 and at most 1439, so
        // start 480 with end 480 fails. breakMinutes must lie within 0..120 and quizDailyLimit
        // within -1..10.
        return weekdayMinutes >= 0 && weekdayMinutes < 1441 &&
                weekendMinutes >= 0 && weekendMinutes < 1441 &&
                startMinute >= 0 && startMinute < 1440 &&
                (endMinute == 0 || (startMinute + 1 <= endMinute && endMinute < 1440)) &&
                breakEvery >= 0 && breakEvery < 1441 &&
                breakMinutes >= 0 && breakMinutes < 121 &&
                quizDailyLimit >= -1 && quizDailyLimit < 11;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RestrictedRules)) {
            return false;
        }
        RestrictedRules other = (RestrictedRules) o;
        // Fields are compared in declaration order, the same order hashCode folds them.
        if (weekdayMinutes != other.weekdayMinutes) {
            return false;
        }
        if (weekendMinutes != other.weekendMinutes) {
            return false;
        }
        if (startMinute != other.startMinute) {
            return false;
        }
        if (endMinute != other.endMinute) {
            return false;
        }
        if (breakEvery != other.breakEvery) {
            return false;
        }
        if (breakMinutes != other.breakMinutes) {
            return false;
        }
        if (breakRequiresQuiz != other.breakRequiresQuiz) {
            return false;
        }
        return quizDailyLimit == other.quizDailyLimit;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the usual 31 multiplier, hashing the boolean as 1231/1237, so
        // instances equal under equals hash alike.
        return ((((((weekdayMinutes * 31 + weekendMinutes) * 31 + startMinute) * 31 + endMinute) * 31 + breakEvery) * 31
                + breakMinutes) * 31 + (breakRequiresQuiz ? 1231 : 1237)) * 31 + quizDailyLimit;
    }

    @Override
    public final String toString() {
        return ComposeHelper.buildPrefix("RestrictedRules(weekdayMinutes=", weekdayMinutes, ", weekendMinutes=",
                weekendMinutes, ", startMinute=").append(startMinute)
                .append(", endMinute=").append(endMinute).append(", breakEvery=").append(breakEvery)
                .append(", breakMinutes=").append(breakMinutes)
                .append(", breakRequiresQuiz=").append(breakRequiresQuiz).append(", quizDailyLimit=")
                .append(quizDailyLimit).append(")").toString();
    }
}
