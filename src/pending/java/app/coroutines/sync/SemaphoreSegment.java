/*
 * One fixed-size block of waiter slots within a segment list. Its slot array length and its
 * reported segment size both come from SemaphoreConfig.SEGMENT_SIZE. Cancelling a slot writes the
 * CANCELLED marker into it and then calls markCleaned.
 */
package app.coroutines.sync;

import app.coroutines3.Segment;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends Segment {
    public final AtomicReferenceArray acquirers = new AtomicReferenceArray(SemaphoreConfig.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int getSegmentSize() {
        return SemaphoreConfig.SEGMENT_SIZE;
    }

    @Override
    public final void cleanSlot(int i, CoroutineContext coroutineContext) {
        // The CANCELLED marker is stored before markCleaned runs, so the slot already holds it
        // when the segment records the cleanup.
        this.acquirers.set(i, SemaphoreConfig.CANCELLED);
        markCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.segmentId + ", hashCode=" + hashCode() + "]";
    }
}
