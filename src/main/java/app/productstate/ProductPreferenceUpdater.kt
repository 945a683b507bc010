/*
 * Acts as a one-argument function whose mode picks the work. Modes 0 to 2 take product preferences
 * and return a copy with one notification flag set to enabled. Any other mode takes a
 * ConnectionBinder and turns its required connection into a completable fence action. A wrong
 * argument type fails the cast with ClassCastException.
 */
package app.productstate

import app.ble.connection.ConnectionBinder
import app.ble.connection.FenceActionHandler
import net.rensatix.platform.data.models.gpsb.PsGpsbProductPreferences

internal class ProductPreferenceUpdater(private val mode: Int, private val enabled: Boolean): (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (mode) {
        0 -> applyFlag(arg as PsGpsbProductPreferences)
        1 -> applyFlag(arg as PsGpsbProductPreferences)
        2 -> applyFlag(arg as PsGpsbProductPreferences)
        else -> {
            val binder = arg as ConnectionBinder
            val single = binder.requireConnection()
            // flatMapCompletable waits for the connection to emit before FenceActionHandler runs
            // with the binder and the enabled flag.
            single.flatMapCompletable(FenceActionHandler(0, binder, enabled))
        }
    }

    /**
     * Mode 0 sets the low-battery alerts, 1 the extended-offline alerts; every other mode sets the
     * error alerts.
     */
    fun applyFlag(preferences: PsGpsbProductPreferences): PsGpsbProductPreferences = when (mode) {
        0 -> preferences.copy(sendLowBatteryNotifications = enabled)
        1 -> preferences.copy(sendExtendedOfflineNotifications = enabled)
        else -> preferences.copy(sendErrorNotifications = enabled)
    }
}
