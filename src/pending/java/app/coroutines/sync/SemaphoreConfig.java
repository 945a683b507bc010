/*
 * Shared semaphore settings: the spin limit and the segment size are read through
 * getSystemPropertyInt with defaults 100 and 16. Four Marker objects serve as slot-state tags;
 * SemaphoreSegment.cleanSlot, for example, stores CANCELLED in a slot.
 */
package app.coroutines.sync;

import app.util3.AppUtilsKt;

import model.Marker;

public abstract class SemaphoreConfig {
    public static final int MAX_SPIN_CYCLES = AppUtilsKt.getSystemPropertyInt("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);

    public static final Marker PERMIT = new Marker("PERMIT", 3);
    public static final Marker TAKEN = new Marker("TAKEN", 3);
    public static final Marker BROKEN = new Marker("BROKEN", 3);
    public static final Marker CANCELLED = new Marker("CANCELLED", 3);
    /**
     * Fixed once, when the class initializes. SemaphoreSegment uses it for both its array length
     * and getSegmentSize, so the two always match.
     */
    public static final int SEGMENT_SIZE = AppUtilsKt.getSystemPropertyInt("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
}
