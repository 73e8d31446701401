package app.orchard.tv.ui.wallpaper;

import app.player.NestedScrollNode;

import O.o_2;

import n.V_2;

import n0.X_2;

import q3.j_2;

final class LatestBringIntoViewElement extends X_2 {
    public final V_2 scrollState;

    public LatestBringIntoViewElement(V_2 scroll) {
        j_2.e(scroll, "scroll");
        this.scrollState = scroll;
    }

    /**
     * Builds a NestedScrollNode for scrollState. f() later points an existing node at the current
     * scrollState, so that node is kept and updated rather than rebuilt.
     */
    @Override
    public final o_2 e() {
        return new NestedScrollNode(this.scrollState);
    }

    /**
     * Equality and hash depend only on scrollState, so elements built from equal states compare
     * equal.
     */
    @Override
    public final int hashCode() {
        return this.scrollState.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LatestBringIntoViewElement)) {
            return false;
        }
        LatestBringIntoViewElement other = (LatestBringIntoViewElement) obj;
        return j_2.a(this.scrollState, other.scrollState);
    }

    @Override
    public final String toString() {
        return "LatestBringIntoViewElement(scroll=" + this.scrollState + ")";
    }

    @Override
    public final void f(o_2 node) {
        // Assumes the node was created by e() of this element type.
        NestedScrollNode node2 = (NestedScrollNode) node;
        j_2.e(node2, "node");
        V_2 scroll = this.scrollState;
        j_2.e(scroll, "<set-?>");
        node2.scrollState = scroll;
    }
}
