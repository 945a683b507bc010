package doordetails

import app.logging.Forest
import io.reactivex.rxjava3.functions.BooleanSupplier
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref
import net.rensatix.platform.viewmodels.prirobex.settings.PsCSDDoorDetailsViewModel

/**
 * Ends the door details screen's poll of the account's product summaries (DispatchConsumer kind
 * 16): the summaries are fetched again until the consumer (ResultDispatcher kind 7) finds the door
 * gone from them and clears [stillListed].
 */
class PollingStopCondition(
    private val kind: Int,
    private val model: PsCSDDoorDetailsViewModel,
    private val stillListed: Ref.BooleanRef,
) : BooleanSupplier {
    override fun getAsBoolean(): Boolean = !stillListed.element
}

/** A failed summary request ends that poll; the failure is logged. */
object PollingErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Forest.broadcaster.error(error)
    }
}
