/*
 * Declares one accessor, getPainter, through which implementers hand out a V.g_2 value.
 */
package app.frost;

public interface ContentSource {
    V.g_2 getPainter();
}
