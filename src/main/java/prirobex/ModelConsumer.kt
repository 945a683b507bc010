package prirobex

import app.csd.viewmodel.LoggingErrorConsumer
import app.csd.viewmodel.ProductResultConsumer
import io.reactivex.rxjava3.functions.Consumer
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel

/**
 * The dashboard's refetch of the door (DashboardConsumer kind 1): kind 0 stores the fetched door
 * as refreshProduct does (ProductResultConsumer 14), any other kind logs the error.
 */
class ModelConsumer(private val model: PsCSDProductViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> ProductResultConsumer(model, 14).accept(value)
            else -> LoggingErrorConsumer.fallbackLogger.accept(value)
        }
    }
}
