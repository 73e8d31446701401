/*
 * Immutable value holding a question count and a pass count, compared and hashed by both.
 */
package app.family;

public final class QuizFormat {
    public final int questionCount;
    public final int passCount;

    public QuizFormat(int questionCount, int passCount) {
        this.questionCount = questionCount;
        this.passCount = passCount;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof app.family.QuizFormat)) return false;
        app.family.QuizFormat that = (app.family.QuizFormat) other;
        if (this.questionCount != that.questionCount) return false;
        return this.passCount == that.passCount;
    }

    @Override
    public final int hashCode() {
        // Combines the counts as questionCount * 31 + passCount. For example, (10, 7) hashes to
        // 317, and equal formats always hash alike.
        return this.questionCount * 31 + this.passCount;
    }

    @Override
    public final java.lang.String toString() {
        return "Format(questionCount=" + questionCount + ", passCount=" + passCount + ")";
    }
}
