package dashboardhandlers

import app.either.Left
import app.either.Right
import io.reactivex.rxjava3.functions.Consumer
import net.rensatix.platform.viewmodels.prirobex.dashboard.PsCSDDashboardViewModel

/**
 * The door dashboard's pets request (w0_2 code 22): kind 8 posts the door's pets as Right on the
 * dashboard result, kind 9 the failure as Left.
 */
class DashboardConsumer(private val viewModel: PsCSDDashboardViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            8 -> viewModel.mutableDashboardResult.postValue(Right(value as List<*>))
            else -> viewModel.mutableDashboardResult.postValue(Left(value as Throwable))
        }
    }
}
