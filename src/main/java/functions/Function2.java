// A function of two arguments (kotlin.jvm.functions.Function2) under the invented name the code implements.
package functions;

public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
