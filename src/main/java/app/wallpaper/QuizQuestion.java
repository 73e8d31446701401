/*
 * Immutable value type for one quiz question, with equality, hashing and text form built over all
 * six fields.
 */
package app.wallpaper;

import java.util.List;
import java.util.Set;

public final class QuizQuestion {
    public final String prompt;
    public final List choices;
    public final Set answers;
    public final int difficulty;
    public final int stage;
    public final int subject;

    public QuizQuestion(String prompt, List choices, Set answers, int difficulty, int stage, int subject) {
        // Only prompt is null-checked here; hashCode also dereferences choices and answers, so
        // both must be non-null before hashing.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prompt, "prompt");
        this.prompt = prompt;
        this.choices = choices;
        this.answers = answers;
        this.difficulty = difficulty;
        this.stage = stage;
        this.subject = subject;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof QuizQuestion)) return false;
        QuizQuestion other = (QuizQuestion) obj;
        // Lists and sets compare by content through areEqual, so two questions built from equal
        // data are equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.prompt, other.prompt)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.choices, other.choices)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.answers, other.answers)) return false;
        if (this.difficulty != other.difficulty) return false;
        if (this.stage != other.stage) return false;
        return this.subject == other.subject;
    }

    @Override
    public final int hashCode() {
        // Fields fold in with multiplier 31 in the order prompt, choices, answers, difficulty,
        // stage, subject; equal questions therefore hash equally.
        return (((((this.answers.hashCode() + ((this.choices.hashCode() + (this.prompt.hashCode() * 31)) * 31)) * 31) + this.difficulty) * 31) + this.stage) * 31 + this.subject;
    }

    @Override
    public final String toString() {
        return "QuizQuestion(prompt=" + this.prompt + ", choices=" + this.choices + ", answers=" + this.answers + ", difficulty=" + this.difficulty + ", stage=" + this.stage + ", subject=" + this.subject + ")";
    }
}
