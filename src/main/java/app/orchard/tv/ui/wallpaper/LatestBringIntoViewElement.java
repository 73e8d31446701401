/*
 * Modifier element that ties a NestedScrollNode to a ScrollState. Compose calls create for a new
 * node. Because equality and hashing depend only on the scroll state, Compose calls update on the
 * existing node only when a different ScrollState is passed, and update swaps the state in place
 * instead of rebuilding the node.
 */
package app.orchard.tv.ui.wallpaper;

import app.player.NestedScrollNode;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.ScrollState;

import androidx.compose.ui.node.ModifierNodeElement;

import kotlin.jvm.internal.Intrinsics;

final class LatestBringIntoViewElement extends ModifierNodeElement {
    public final ScrollState scrollState;

    public LatestBringIntoViewElement(ScrollState scroll) {
        Intrinsics.checkNotNullParameter(scroll, "scroll");
        this.scrollState = scroll;
    }

    @Override
    public final Modifier.Node create() {
        return new NestedScrollNode(this.scrollState);
    }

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
        return Intrinsics.areEqual(this.scrollState, other.scrollState);
    }

    @Override
    public final String toString() {
        return "LatestBringIntoViewElement(scroll=" + this.scrollState + ")";
    }

    @Override
    public final void update(Modifier.Node node) {
        NestedScrollNode node2 = (NestedScrollNode) node;
        Intrinsics.checkNotNullParameter(node2, "node");
        ScrollState scroll = this.scrollState;
        Intrinsics.checkNotNullParameter(scroll, "<set-?>");
        node2.setScrollState(scroll);
    }
}
