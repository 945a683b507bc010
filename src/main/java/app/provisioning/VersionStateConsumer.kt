package app.provisioning

import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref
import net.rensatix.platform.data.models.ota.PsVersionStateResponse

/**
 * Marks a shared BooleanRef as true when a result arrives. AvailableCheckSubscriber checks such a
 * flag to tell a real answer from a timeout.
 */
class VersionStateConsumer(
    private val availableFlag: Ref.BooleanRef,
    private val variant: Int
) : Consumer<Any> {
    override fun accept(it: Any) {
        when (variant) {
            // Variants 0 and 1 expect a Pair, and any other variant expects a
            // PsVersionStateResponse. The payload is only cast, and the flag is set whatever it
            // holds.
            0, 1 -> {
                it as Pair<*, *>

                availableFlag.element = true
            }

            else -> {
                it as PsVersionStateResponse
                availableFlag.element = true
            }
        }
    }
}
