/*
 * A linked segment whose removal state is tracked in one atomic int that counts both held pointers
 * and cleaned slots. The segment counts as removed once that int equals getSegmentSize and it has
 * a next segment, which means no pointers are held and every slot is cleaned. From then on
 * tryAcquirePointer refuses to add a pointer.
 */
package app.coroutines3;

import kotlin.coroutines.CoroutineContext;
import app.coroutines2.DisposableHandle;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class Segment extends SegmentBase implements DisposableHandle {
    public final long segmentId;
    private volatile int cleanedAndPointers$volatile;
    public static final AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(Segment.class, "cleanedAndPointers$volatile");

    public Segment(long j, Segment segment, int i) {
        super(segment);
        this.segmentId = j;
        // Pointer count lives in the upper bits, cleaned slot count in the lower 16 bits.
        this.cleanedAndPointers$volatile = i << 16;
    }

    public abstract void cleanSlot(int i, CoroutineContext coroutineContext);

    @Override // app.coroutines3.SegmentBase
    public final boolean isRemoved() {
        return updater.get(this) == getSegmentSize() && getNext() != null;
    }

    public abstract int getSegmentSize();

    public final boolean releasePointer() {
        // Take a segment of size 32 with one pointer and all 32 slots cleaned: the value drops
        // from 65536 + 32 to 32, so this returns true if a next segment exists.
        return updater.addAndGet(this, -65536) == getSegmentSize() && getNext() != null;
    }

    public final void markCleaned() {
        // The count equals the size only once the pointer count is zero, so remove runs only for a
        // segment with no pointers and every slot cleaned.
        if (updater.incrementAndGet(this) == getSegmentSize()) {
            remove();
        }
    }

    public final boolean tryAcquirePointer() {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater;
        int i;
        // The compare-and-set retries whenever another thread changed the value in between, and a
        // removed segment never regains a pointer.
        do {
            atomicIntegerFieldUpdater = updater;
            i = atomicIntegerFieldUpdater.get(this);
            if (i == getSegmentSize() && getNext() != null) {
                return false;
            }
        } while (!atomicIntegerFieldUpdater.compareAndSet(this, i, i + 65536));
        return true;
    }
}
