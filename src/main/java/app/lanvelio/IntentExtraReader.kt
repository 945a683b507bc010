/*
 * Reads one launch extra from the activity's intent, picked by index: 0 gives the found BLE
 * device, any other index the product type.
 */
package app.lanvelio

import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.rensatix.PsBleDevice
import net.rensatix.platform.views.rensatix.lanvelio.ActLanveLioType
import app.util3.getParcelableFromIntent
import app.util3.getSerializableFromIntent

class IntentExtraReader(
    private val activity: ActLanveLioType,
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // The device may come back null, but the product type is asserted non-null, so a missing
        // extra throws.
        return when (index) {
            0 -> activity.intent.getParcelableFromIntent("CONST_DEVICE_FOUND", PsBleDevice::class.java)
            else -> activity.intent.getSerializableFromIntent("CONST_PRODUCT_TYPE", PsProductType::class.java)!!
        }
    }
}
