/*
 * Holds three composable lambdas created once when the class loads. Each wraps one IconContent
 * lambda (icon, text or chevron) under its own fixed key, so callers share the same instances.
 */
package app.wallpaper;

public abstract class AnimationSpecs {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl FastSpring = new androidx.compose.runtime.internal.ComposableLambdaImpl(1842893399, false, IconContent.iconContent);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl MediumSpring = new androidx.compose.runtime.internal.ComposableLambdaImpl(-761181234, false, IconContent.textContent);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl SlowSpring = new androidx.compose.runtime.internal.ComposableLambdaImpl(863024870, false, IconContent.chevronContent);
}
