/*
 * Switches a door between SMART mode and the default standard mode through a shadow update. It
 * reports the outcome through the dashboard view model's state and result LiveData. It first
 * dismisses any progress dialog and then shows a fresh one. It then reads the current product. If
 * there is no product, it only logs a warning and clears the pending state. Otherwise it sends the
 * request, runs CsdProductConsumer on success, and posts either the response or the error.
 */
package app.peltalin

import app.util3.addTo
import app.obledex.ScheduleResultConsumer
import app.logging.Forest
import net.rensatix.platform.data.models.prirobex.PsCSDDoorMode
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard
import app.devices.CsdProductConsumer
import app.devices.DoorRepository
import app.util3.applySingleSchedulers
import utils.createShadowRequest

class DoorModeUpdater(val enabled: Boolean, val owner: SettingsTabFragment) : () -> Unit {
    override fun invoke() {
        // For example, enabled = true requests SMART and enabled = false requests
        // DEFAULT_STANDARD_MODE.
        val desiredMode = if (enabled) {
            PsCSDDoorMode.SMART
        } else {
            PsCSDDoorMode.DEFAULT_STANDARD_MODE
        }

        (owner.activity as ActCSDDashboard).dismissProgressDialog()
        (owner.activity as ActCSDDashboard).showProgressDialog(true)

        val model = owner.dashboardViewModel
        val product = model.getProductLiveData().value as PsCSDProduct?

        if (product == null) {
            Forest.warn("The product is not available")
            // No request is sent in this case, yet the pending state is still cleared.
            model.mutableDashboardState.postValue(false)
        } else {
            val thingName = product.thingName
            product.preferences
            // This cast throws if the dashboard's repository is not a DoorRepository.
            val repository = model.repository as DoorRepository
            val request = createShadowRequest(desiredMode)

            // Push the requested mode to the door's shadow
            val updateDoorMode = repository.apiService
                    .updateDoorShadow(thingName, request)
                    .doOnSuccess(CsdProductConsumer(repository, thingName, 0))

            // The request ends the dashboard's pending state; its result (Right) or error (Left)
            // goes to dashboardResult. Disposal is tied to the dashboard view model.
            applySingleSchedulers(updateDoorMode)
                    .subscribe({ model.mutableDashboardState.postValue(false); model.mutableDashboardResult.postValue(app.either.Right(it)) },
                        { model.mutableDashboardState.postValue(false); model.mutableDashboardResult.postValue(app.either.Left(it)) })
                    .addTo(model.disposables)
        }
    }
}
