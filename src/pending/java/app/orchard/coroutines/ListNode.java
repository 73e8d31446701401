package app.orchard.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Node of a doubly linked list whose links change atomically through nextUpdater and prevUpdater.
 * Subclasses decide when a node counts as removed; remove then unlinks the node by joining its
 * nearest live neighbours, while the last node, whose next is null or CLOSED, stays linked.
 */
public abstract class ListNode {
    // Next node, or CLOSED; accessed through nextUpdater.
    private volatile Object _next$volatile;
    // Previous node; accessed through prevUpdater.
    private volatile Object _prev$volatile;

    public abstract boolean isRemoved();

    public final ListNode getNext() {
        Object nx = nextUpdater.get(this);
        if (nx != EmptyCollections.CLOSED) {
            return (ListNode) nx;
        } else {
            return null;
        }
    }

    // Links the nearest live neighbours of this node to each other, and starts over
    // while one of them gets removed meanwhile.
    public final void remove() {
        // The tail is never unlinked.
        if (getNext() == null) {
            return;
        }
        outer:
        while (true) {
            ListNode prev = (ListNode) prevUpdater.get(this);
            // Walks back past removed nodes; prev ends as null at the head.
            while (prev != null && prev.isRemoved()) {
                prev = (ListNode) prevUpdater.get(prev);
            }
            ListNode next = getNext();
            // Walks forward past removed nodes but stops on the last node, since the tail cannot
            // be skipped.
            while (next.isRemoved()) {
                ListNode nextNext = next.getNext();
                if (nextNext == null) {
                    break;
                }
                next = nextNext;
            }
            while (true) {
                Object current = prevUpdater.get(next);
                // A null prev on next means it was cleared by clearPrev, and it stays null.
                Object updPrev = current == null ? null : prev;
                if (prevUpdater.compareAndSet(next, current, updPrev)) {
                    if (prev != null) {
                        nextUpdater.set(prev, next);
                    }
                    // If a neighbour was removed meanwhile, the new link may point at it, so the
                    // unlink starts over.
                    if ((next.isRemoved() && next.getNext() != null) || (prev != null && prev.isRemoved())) {
                        continue outer;
                    } else {
                        return;
                    }
                }
            }
        }
    }

    public final void clearPrev() {
        prevUpdater.set(this, null);
    }

    public ListNode(Segment prev) {
        super();
        this._prev$volatile = prev;
    }
    public static final AtomicReferenceFieldUpdater nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class,  "_next$volatile");
    public static final AtomicReferenceFieldUpdater prevUpdater =
            AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class,  "_prev$volatile");
}
