/*
 * A list node tied to a JobStateHolder that can detach itself from it without locks, using
 * compare-and-set. If this node is the holder's current state, dispose swaps that state for
 * BundleUtils.EMPTY_NEW. Otherwise it may unlink the node that follows it in the list.
 */
package app.coroutines2

import app.coroutines3.ListNode
import app.coroutines3.RemovedNode

abstract class JobNode : ListNode(), ManualNetworkCompanion, PinInputView, SmfOnboardingCompanion {
    /**
     * Must be set before dispose, getParent or toString, since each of them reads it.
     */
    lateinit var job: JobStateHolder

    override fun isActive(): Boolean = true
    override fun getChildHandle(): LocationCompanion_1? = null

    // Detaches this node either from the job's state or from the job's node list
    override fun dispose() {
        val holder = job
        while (true) {
            val state = holder.currentState()
            if (state !is JobNode) {
                if (state is SmfOnboardingCompanion && state.getChildHandle() != null) {
                    while (true) {
                        val next = nextNode()
                        if (next is RemovedNode) return
                        if (next === this@JobNode) return
                        val node = next as ListNode
                        // Reuses the node's existing RemovedNode marker, or creates one and stores
                        // it on the node.
                        val removed = REMOVED_UPDATER.get(node) as RemovedNode?
                            ?: run {
                                val n = RemovedNode(node)
                                REMOVED_UPDATER.set(node, n)
                                n
                            }
                        do {
                            // After a failed CAS, the attempt repeats only while next is
                            // unchanged; otherwise the loop rereads nextNode.
                            if (NEXT_UPDATER.compareAndSet(this@JobNode, next, removed)) {
                                node.finishRemoval()
                                return
                            }
                        } while (NEXT_UPDATER.get(this@JobNode) === next)
                    }
                }
                return
            }
            if (state !== this@JobNode) return
            do {
                // If the CAS fails because the state has moved on, the outer loop rereads the
                // state and decides again.
                if (JobStateHolder.STATE_UPDATER.compareAndSet(holder, state, BundleUtils.EMPTY_NEW)) return
            } while (JobStateHolder.STATE_UPDATER.get(holder) === state)
        }
    }

    open fun getParent(): ParentJob = job

    override fun toString(): String =
        "${javaClass.simpleName}@${BundleUtils.identityHashHex(this)}[job@${BundleUtils.identityHashHex(job)}]"
}
