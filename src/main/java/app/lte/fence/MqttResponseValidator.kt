/*
 * Type checks for MQTT response streams. Invoking an instance only casts its argument to the
 * response type chosen by index: a mismatch throws ClassCastException, and nothing else happens.
 * The companion holds one shared instance per type, plus @JvmField aliases under the names the
 * view model's streams use.
 */
package app.lte.fence

import net.rensatix.platform.data.models.lte.PsLteMqttActivationStatusResponse
import net.rensatix.platform.data.models.lte.PsLteMqttBatteryStatusResponse
import net.rensatix.platform.data.models.lte.PsLteMqttLocationUpdatedResponse
import net.rensatix.platform.data.models.lte.PsLteMqttLostDogModeResponse
import net.rensatix.platform.data.models.lte.PsLteMqttUsersInProximityResponse

class MqttResponseValidator(private val index: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Index 5, and any index outside 0 to 4, falls to the List check. Because of erasure, that
        // check accepts a list of any element type.
        when (index) {
            0 -> p1 as PsLteMqttBatteryStatusResponse
            1 -> p1 as PsLteMqttLocationUpdatedResponse
            2 -> p1 as PsLteMqttActivationStatusResponse
            3 -> p1 as PsLteMqttLostDogModeResponse
            4 -> p1 as PsLteMqttUsersInProximityResponse
            else -> p1 as List<*>
        }
    }

    companion object {
        val BATTERY_STATUS = MqttResponseValidator(0)
        val LOCATION_UPDATED = MqttResponseValidator(1)
        val ACTIVATION_STATUS = MqttResponseValidator(2)
        val LOST_DOG_MODE = MqttResponseValidator(3)
        val USERS_IN_PROXIMITY = MqttResponseValidator(4)
        val LIST = MqttResponseValidator(5)

        // The home view model's MQTT streams read them under these names (as static fields).
        /** The collar location updates (observeCollarUpdates hands on the location responses). */
        @JvmField val onCollarUpdates = LOCATION_UPDATED
        /**
         * The aliases are the same instances as the named constants, so onLostDogModeUpdates ===
         * LOST_DOG_MODE.
         */
        @JvmField val onLostDogModeUpdates = LOST_DOG_MODE
        @JvmField val onUsersInProximityUpdates = USERS_IN_PROXIMITY
        @JvmField val onActivationStatusUpdates = ACTIVATION_STATUS
        /** The charging bases' battery status updates. */
        @JvmField val onCradleModelUpdates = BATTERY_STATUS
    }
}
