/*
 * Wraps a receiver as a one-argument Throwable handler that either logs the error through a
 * TreeBroadcaster or records it through the fence view model, while the reference metadata lets it
 * compare and print like a bound method reference.
 */
package app.fence

import kotlin.jvm.functions.Function1
import app.logging.TreeBroadcaster
import kotlin.jvm.internal.FunctionReferenceImpl
import net.rensatix.platform.viewmodels.PsBaseViewModel
import net.rensatix.platform.viewmodels.gpsb.home.fence.PsGpsbFenceViewModel

// Bound function reference: kind 1 targets PsGpsbFenceViewModel.recordException, any other kind TreeBroadcaster.e
class ExceptionHandlerFunction(
    val kind: Int,
    receiver: Any,
) : FunctionReferenceImpl(
    1,
    receiver,
    if (kind != 1) TreeBroadcaster::class.java else PsGpsbFenceViewModel::class.java,
    if (kind != 1) "e" else "recordException",
    if (kind != 1) "e(Ljava/lang/Throwable;)V" else "recordException(Ljava/lang/Throwable;)V",
    0
), Function1<Throwable, Any?> {

    override fun invoke(e: Throwable): Any? {
        when (kind) {
            // Kind 0 logs through the broadcaster held as the receiver.
            0 -> {
                (receiver as TreeBroadcaster).e(e)
            }

            else -> {
                (receiver as PsGpsbFenceViewModel)
                // The receiver is only cast here; the recording itself goes through the static
                // PsBaseViewModel.recordException.
                PsBaseViewModel.recordException(e)
            }
        }
        // Function1 must yield a value, so the void targets are mapped to Unit.
        return Unit
    }
}
