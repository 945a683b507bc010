package app.productstate

import kotlin.jvm.functions.Function1
import app.ble.connection.ConnectionBinder
import app.ble.connection.FenceActionHandler
import net.rensatix.platform.data.models.gpsb.PsGpsbProductPreferences

/**
 * Modes 0 to 2 return a copy of the preferences with one flag set to enabled. Any other mode
 * treats the argument as a ConnectionBinder.
 */
internal class ProductPreferenceUpdater(private val mode: Int, private val enabled: Boolean): Function1 {
    override fun invoke(arg: Any?): Any? = when (mode) {
        0 -> (arg as PsGpsbProductPreferences).applyFlag()
        1 -> (arg as PsGpsbProductPreferences).applyFlag()
        2 -> (arg as PsGpsbProductPreferences).applyFlag()
        else -> {
            val binder = arg as ConnectionBinder
            val single = binder.requireConnection()
            single.flatMapCompletable(FenceActionHandler(0, binder, enabled))
        }
    }

    /**
     * Mode 0 sets showBoundaryView and 1 sets showSettingsView. Every other mode sets
     * showReloadView.
     */
    fun PsGpsbProductPreferences.applyFlag(): PsGpsbProductPreferences = when (mode) {
        0 -> copy(showBoundaryView = enabled)
        1 -> copy(showSettingsView = enabled)
        else -> copy(showReloadView = enabled)
    }
}
