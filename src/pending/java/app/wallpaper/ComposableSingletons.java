/*
 * Holds three static K.d_2 values, each built once at class load from a fixed int, false and one
 * of the ContentLambdas entries.
 */
package app.wallpaper;

public abstract class ComposableSingletons {
    public static final K.d_2 lambda1 = new K.d_2(743132003, false, ContentLambdas.first);
    public static final K.d_2 lambda2 = new K.d_2(1705008538, false, ContentLambdas.second);
    public static final K.d_2 lambda3 = new K.d_2(781076146, false, ContentLambdas.third);
}
