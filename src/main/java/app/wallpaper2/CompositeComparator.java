/*
 * Comparator whose kind picks one of four orderings over an untyped delegate: network preference,
 * semantics nodes tie-broken by layout z-order, semantics nodes tie-broken by id, and activities
 * ranked by a package list. Kinds 1 and 2 chain, since kind 2 wraps another CompositeComparator
 * and falls back to node ids only when that one reports a tie.
 */
package app.wallpaper2;

import android.content.pm.ActivityInfo;
import android.net.Network;

import kotlin.comparisons.ComparisonsKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsNode;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Comparator;

public final class CompositeComparator implements Comparator {
    public final int kind;
    public final Object delegate;

    public CompositeComparator(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0: {
                Network network0 = (Network) b;
                Network network1 = (Network) delegate;
                // The arguments are swapped so a network equal to the delegate sorts first: if
                // only a matches, compareValues(false, true) gives -1.
                return ComparisonsKt.compareValues(Intrinsics.areEqual(network0, network1),
                        Intrinsics.areEqual((Network) a, network1));
            }
            case 1: {
                Comparator delegateComparator = (Comparator) delegate;
                int result = delegateComparator.compare(a, b);
                if (result == 0) {
                    SemanticsNode e2 = (SemanticsNode) b;
                    LayoutNode entry = ((SemanticsNode) a).getLayoutNode$ui_release();
                    LayoutNode dispose = e2.getLayoutNode$ui_release();
                    result = LayoutNode.Companion.getZComparator$ui_release().compare(entry, dispose);
                }
                return result;
            }
            case 2: {
                CompositeComparator composite = (CompositeComparator) delegate;
                int result = composite.compare(a, b);
                if (result == 0) {
                    SemanticsNode e2 = (SemanticsNode) b;
                    // Node id is the last tiebreak, so two nodes with different ids never compare
                    // as equal here.
                    result = ComparisonsKt.compareValues(((SemanticsNode) a).getId(), e2.getId());
                }
                return result;
            }
            default: {
                ArrayList order = (ArrayList) delegate;
                ActivityInfo info2 = (ActivityInfo) b;
                int index1 = order.indexOf(((ActivityInfo) a).packageName);
                // A package missing from the list ranks as Integer.MAX_VALUE and sorts after every
                // listed one; two missing packages compare equal.
                Integer rank1 = (index1 == -1) ? Integer.MAX_VALUE : index1;
                int index2 = order.indexOf(info2.packageName);
                Integer rank2 = (index2 == -1) ? Integer.MAX_VALUE : index2;
                return ComparisonsKt.compareValues(rank1, rank2);
            }
        }
    }

    /**
     * Shorthand for kind 1: the delegate comparator with a z-order tiebreak.
     */
    public CompositeComparator(Comparator delegate) {
        this.kind = 1;
        this.delegate = delegate;
    }
}
