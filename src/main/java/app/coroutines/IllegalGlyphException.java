package app.coroutines;

/**
 * Thrown where a switch over an enum's ordinal meets a value it has no branch for.
 */
public final class IllegalGlyphException extends kotlin.NoWhenBranchMatchedException {
}
