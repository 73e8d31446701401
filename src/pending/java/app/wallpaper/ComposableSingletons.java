package app.wallpaper;

public abstract class ComposableSingletons {
    /**
     * Each is built once when the class loads and is shared by every use.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(743132003, false, ContentLambdas.first);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1705008538, false, ContentLambdas.second);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda3 = new androidx.compose.runtime.internal.ComposableLambdaImpl(781076146, false, ContentLambdas.third);
}
