/*
 * Keeps a content state and, for a given page, returns androidx.compose.ui.layout.a_2.c applied to
 * O.m_2.a and a FontLambda that captures this container, 6 and the page.
 */
package island;

import app.fonts.FontLambda;

public final class IslandContainer {
    public final M.u_2 contentState = new M.u_2();

    public final O.p content(IslandPage islandPage) {
        FontLambda fontLambda = new FontLambda(this, 6, islandPage);
        return androidx.compose.ui.layout.a_2.c(O.m_2.a, fontLambda);
    }
}
