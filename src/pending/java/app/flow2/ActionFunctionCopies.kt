package app.flow2

import app.coroutines.ChildHandle
import kotlinx.coroutines.Job
import app.coroutines2.JobKey
import app.coroutines.JobSupport
import app.internal.ScopeCoroutine
import kotlin.coroutines.CoroutineContext

/**
 * ActionFunction kind 0: kotlinx.coroutines' SafeCollector context check (each element of the
 * emitting context must be the collecting context's own; the job is walked up through scope
 * coroutines), copied word for word from the library's internals. Nothing in the app builds kind 0
 * (the library runs its own); kept apart so that ActionFunction compiles.
 */
internal object ActionFunctionCopies {
    fun checkContext(context: Any, first: Any?, second: Any?): Int {
        // Verifies that emissions happen in the collecting coroutine.
        val count = (first as Number).toInt()
        val element = second as CoroutineContext.Element
        val key = element.key
        val collectElement = (context as CheckedFlowCollector).collectContext[key]
        // For the job, walk up from the emitting job through ScopeCoroutine wrappers. Stop
        // at the collecting job or at the first job that is not a ScopeCoroutine.
        if (key === JobKey) {
            val collectJob = collectElement as Job?
            var emissionJob = element as Job?
            var emissionParent: Job? = null
            while (emissionJob != null) {
                if (emissionJob === collectJob || emissionJob !is ScopeCoroutine) {
                    emissionParent = emissionJob
                    break
                }
                // A null parent handle ends the walk with emissionParent null. That passes
                // only when the collecting context has no job either.
                val handle = JobSupport.parentHandleUpdater.get(emissionJob as JobSupport) as ChildHandle?
                if (handle != null) {
                    emissionJob = handle.parent
                    continue
                }
                emissionJob = null
            }
            if (emissionParent !== collectJob) {
                throw IllegalStateException(
                    "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                        emissionParent + ", expected child of " + collectJob +
                        ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            }
            // The job entry is counted only when the collecting context actually has a
            // job.
            return if (collectJob != null) count + 1 else count
        }
        // Every other element must be the very same instance found in the collecting
        // context.
        return if (element !== collectElement) Int.MIN_VALUE else count + 1
    }
}
