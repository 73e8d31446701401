package app.ui;

import app.animation.ActionContinuation;
import app.bits.LayoutState;

public final class IslandLayout {
    public final LayoutState state = new LayoutState();

    /**
     * Each call builds a new ActionContinuation that holds this layout and the given section.
     */
    public final O.p sectionLayout(IslandSection section) {
        return androidx.compose.ui.layout.a_2.c(O.m_2.a, new ActionContinuation(this, 6, section));
    }
}
