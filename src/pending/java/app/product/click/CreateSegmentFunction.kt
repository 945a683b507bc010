/*
 * Builds a new l_2 from a number and an existing l_2, reusing that segment's e as the channel. A
 * shared instance in the companion serves as a two-argument function reference.
 */
package app.product.click

import W6.d_2
import W6.f_2
import W6.l_2
import kotlin.jvm.internal.FunctionReferenceImpl
class CreateSegmentFunction(i: Int, c: Class<*>, s: String, s1: String, i1: Int) : FunctionReferenceImpl(i, c, s, s1, i1), Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Any Number is accepted and narrowed to Long.
        val longValue = (o as Number).toLong()
        val segment = o1 as l_2
        val defaultSegment: l_2 = f_2.a
        // Throws NullPointerException when the segment's e is null.
        val channel: d_2 = segment.e!!
        // The source segment itself is passed along with its channel, and the last argument is
        // fixed at 0.
        return l_2(longValue, segment, channel, 0)
    }

    companion object {
        @JvmField
        val createSegment = CreateSegmentFunction(2, f_2::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1)
    }
}
