/*
 * A slot that is claimed from a SharedFlowSlotPool and returns continuations when freed.
 */
package app.flow2;

import kotlin.coroutines.Continuation;

public abstract class SlotAllocator {

   public abstract boolean allocate(SharedFlowSlotPool pool);

   public abstract Continuation[] free(SharedFlowSlotPool pool);
}
