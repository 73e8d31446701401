package app.orchard.coroutines;

import continuation.Cleanable;
import contexts.CoroutineContext;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * List segment that keeps its cleaned-slot count and its pointer count in one atomic int. It
 * counts as removed once no pointers remain, all getSize slots are cleaned and it is not the tail,
 * and releaseRef then unlinks it.
 */
public abstract class Segment extends ListNode implements Cleanable {
    public final long id;
    // Low 16 bits count cleaned slots, the bits above count pointers to this segment.
    private volatile int cleanedAndPointers$volatile;

    public abstract int getSize();

    public abstract void cleanSlot(int index, CoroutineContext context);

    public Segment(long id, Segment prev, int pointers) {
        super(prev);
        this.id = id;
        // For example, 2 pointers start the value at 131072.
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    @Override
    public final boolean isRemoved() { return (cleanedAndPointersUpdater.get(this) == this.getSize()) && getNext() != null; }

    /**
     * Drops one pointer; with size 16, a value of 65552 becomes 16, so this returns true unless
     * the segment is the tail.
     */
    public final boolean tryRemove() { return (cleanedAndPointersUpdater.addAndGet(this, -65536) == this.getSize()) && getNext() != null; }

    public final void releaseRef() {
        if (cleanedAndPointersUpdater.incrementAndGet(this) == this.getSize()) { this.remove(); }
    }

    public final boolean tryAcquire() {
        int value;
        do {
            value = cleanedAndPointersUpdater.get(this);
            if (value == this.getSize() && this.getNext() != null) return false;
        } while (!cleanedAndPointersUpdater.compareAndSet(this, value, value + 65536));
        return true;
    }

    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(Segment.class, "cleanedAndPointers$volatile");
}
