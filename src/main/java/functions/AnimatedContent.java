// A function of three arguments (kotlin.jvm.functions.Function3) under the invented name the code implements.
package functions;

public interface AnimatedContent<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
