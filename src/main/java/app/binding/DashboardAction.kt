/*
 * A function object that runs one dashboard action chosen by the index given at construction.
 * Indices 0 to 4 refresh the dashboard or toggle its loading flag. Indices 5 and 7 switch the
 * Bluetooth part of the dashboard state. Indices 6, 8 and 10 clear the LTE warning. Index 9 is the
 * only one with a real return value: the product summary parcelable read from the activity's
 * intent. Index 11 and any index not listed send a firstNameRequestFlag account update while the
 * LTE loading flag is on. Every other index returns Unit.
 */
package app.binding

import app.dashboard2.DashboardViewState
import app.dashboard2.EnabledBluetooth
import app.util3.getParcelableFromIntent
import app.util3.ioToMainCompletable
import com.google.gson.JsonObject
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.flow.update
import net.rensatix.platform.data.models.rensatix.PsProductSummary
import net.rensatix.platform.views.rensatix.ActDashboard

class DashboardAction(
    private val dashboard: ActDashboard,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> dashboard.refreshDashboard()
            1 -> dashboard.setLoading(false)
            2 -> dashboard.setLoading(true)
            3 -> dashboard.setLoading(false)
            4 -> dashboard.setLoading(true)
            // update applies the copy atomically to the state flow, so a concurrent change to the
            // dashboard state is not overwritten by a stale read.
            5,7 -> dashboard.dashboardViewModel.dashboardState.update { currentState ->
                DashboardViewState.`copy$default`(currentState as DashboardViewState, null, EnabledBluetooth.INSTANCE, false, false, 13)
            }
            6, 8, 10 -> dashboard.dashboardViewModel.clearLteWarning()
            11 -> with(dashboard.dashboardViewModel) {
                setLteLoading(true)
                // Both the success and the error callbacks turn LTE loading off, so a failed
                // request never leaves the indicator running. addTo ties the subscription to the
                // view model's disposables.
                accountRepository.directoryService.setAccount(
                    JsonObject().apply {
                        addProperty("firstNameRequestFlag", true)
                    }
                ).ioToMainCompletable().subscribe({
                    setLteLoading(false)
                }, {
                    setLteLoading(false)
                }).addTo(disposables)
            }
            9 -> return dashboard.intent.getParcelableFromIntent<PsProductSummary>(
                "CONST_INTENT_PRODUCT_SUMMARY", PsProductSummary::class.java
            )
            else -> {
                // Repeats index 11 for every other value, for example 12 or -1.
                dashboard.dashboardViewModel.setLteLoading(true)
                dashboard.dashboardViewModel.accountRepository.directoryService.setAccount(
                    JsonObject().apply { addProperty("firstNameRequestFlag", true) }
                ).ioToMainCompletable().subscribe({
                    dashboard.dashboardViewModel.setLteLoading(false)
                }, {
                    dashboard.dashboardViewModel.setLteLoading(false)
                }).addTo(dashboard.dashboardViewModel.disposables)
            }
        }
        return Unit
    }
}
