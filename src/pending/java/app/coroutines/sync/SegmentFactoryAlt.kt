/*
 * Behaves like SegmentFactory, with identical metadata: a singleton function reference whose
 * invoke returns a new SemaphoreSegment built from id, prev and 0.
 */
package app.coroutines.sync

import kotlin.jvm.internal.FunctionReferenceImpl

class SegmentFactoryAlt(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Long, SemaphoreSegment?) -> Any? {

    /**
     * prev may be null, and each call returns a new segment rather than reusing one.
     */
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }

    companion object {

        @JvmField
        val INSTANCE = SegmentFactoryAlt(
            2,
            SemaphoreConfig::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1
        )
    }
}
