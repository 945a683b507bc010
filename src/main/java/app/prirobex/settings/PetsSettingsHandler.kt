/*
 * Handles one callback result for the door date and time fragment, using mode to decide how the
 * value is read. Mode 0 expects a product and takes the time zone from its preferences. Any other
 * mode expects a network response and applies the returned time zone on success. Every path first
 * dismisses the host activity's progress dialog.
 */
package app.prirobex.settings

import app.network.ApiError
import app.network.Success
import net.rensatix.platform.api.retrofit.NetworkResponse
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import app.base2.BaseMqttActivity
import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct
import java.util.TimeZone

class PetsSettingsHandler(
    private val syncDateFragment: DoorDateTimeFragment,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (this.mode) {
            0 -> {
                val psCSDProduct: PsCSDProduct = t as PsCSDProduct
                val baseActivity = syncDateFragment.requireActivity() as BaseMqttActivity
                baseActivity.dismissProgressDialog()
                val preferences = psCSDProduct.preferences
                // Throws NullPointerException if the product has no preferences or no tz.
                val timeZone = preferences?.tz!!
                // TimeZone.getTimeZone returns GMT for an id it does not recognise.
                val timeZoneId = TimeZone.getTimeZone(timeZone)
                syncDateFragment.applyState(DateTimeSettingsState(timeZoneId))
            }
            else -> {
                val result = t as NetworkResponse<*, *>
                val baseActivity = syncDateFragment.requireActivity() as BaseMqttActivity
                baseActivity.dismissProgressDialog()
                // The error path casts the host to ActCSDCustomizeProduct. Responses that are
                // neither ApiError nor Success only dismiss the dialog.
                if (result is ApiError) {
                    val customiseActivity = syncDateFragment.requireActivity() as ActCSDCustomizeProduct
                    customiseActivity.showError({ }, true)
                }
                 else if (result is Success) {
                    syncDateFragment.applyState(DateTimeSettingsState(TimeZone.getTimeZone((result.body as TimeZone).id)))
                }
            }
        }
    }
}
