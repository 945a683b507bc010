/*
 * Hands out per-collector slots from a growable array under the pool's own lock and takes them
 * back. When a slot is freed, any continuations it reports are resumed. Subclasses supply the slot
 * type and the first array. collectorCount tracks how many slots are taken, and nextIndex tracks
 * where the next search begins.
 */
package app.flow2

import kotlin.coroutines.Continuation

abstract class SharedFlowSlotPool {
    @JvmField var slots: Array<SlotAllocator?>? = null
    @JvmField var collectorCount: Int = 0
    @JvmField var nextIndex: Int = 0

    /**
     * The search starts at nextIndex and wraps around. It creates slots lazily in empty positions
     * until one slot's allocate accepts this pool. The array doubles once every position is
     * counted as taken. For example, size 2 with 2 collectors grows to 4, and the new positions
     * are then found by the search.
     */
    fun allocateSlot(): SlotAllocator {
        val allocated = synchronized(this) {
            var slotArray = slots
            if (slotArray == null) {
                slotArray = newSlotArray()
                slots = slotArray
            } else if (collectorCount >= slotArray.size) {
                // Grow the slot array by doubling it.
                slotArray = slotArray.copyOf(slotArray.size * 2)
                slots = slotArray
            }
            var index = nextIndex
            var slot: SlotAllocator
            do {
                var candidate = slotArray[index]
                if (candidate == null) {
                    candidate = newSlot()
                    slotArray[index] = candidate
                }
                slot = candidate
                index++
                if (index >= slotArray.size) {
                    index = 0
                }
            } while (!slot.allocate(this))
            nextIndex = index
            collectorCount += 1
            slot
        }
        return allocated
    }

    fun freeSlot(allocator: SlotAllocator) {
        val resumes: Array<Continuation<Unit>?> = synchronized(this) {
            collectorCount -= 1
            // When the last collector leaves, the next allocation searches from position 0 again.
            if (collectorCount == 0) {
                nextIndex = 0
            }
            allocator.free(this) as Array<Continuation<Unit>?>
        }
        // Continuations are resumed only after the lock is released, so resumed code never runs
        // inside this pool's monitor. Null entries are skipped.
        var index = 0
        while (index < resumes.size) {
            val cont = resumes[index]
            if (cont != null) {
                cont.resumeWith(Result.success(Unit))
            }
            index += 1
        }
    }

    abstract fun newSlot(): SlotAllocator

    abstract fun newSlotArray(): Array<SlotAllocator?>
}
