/*
 * Hands a bound service's binder to one of three view models, chosen by kind, and clears that same
 * field when the service disconnects. Connect and disconnect branch the same way, so the field
 * nulled later is the one set earlier. Any kind other than 2 or 3 goes to the correction view
 * model. A target of the wrong type for its kind throws ClassCastException.
 */
package app.db.room

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.ble.connection.ConnectionBinder
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSavingFenceListViewModel
import net.rensatix.platform.viewmodels.lte.dashboard.turnfenceonoff.PsLteTurnFenceOnOffViewModel
import net.rensatix.platform.viewmodels.lte.settings.PsLteChangeCorrectionViewModel

// Shared ServiceConnection; [kind] (2, 3 or 4, the ones the LTE view models create) selects which
// owner in [target] receives the bound service.
class LifecycleServiceConnection(
    val kind: Int,
    val target: Any
) : ServiceConnection {

    /**
     * The binder is cast to non-null ConnectionBinder, so a null service fails the cast instead of
     * storing null.
     */
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        when (kind) {
            2 -> (target as PsLteSavingFenceListViewModel)
                .fenceQueue = service as ConnectionBinder
            3 -> (target as PsLteTurnFenceOnOffViewModel)
                .fenceDialog = service as ConnectionBinder
            else -> (target as PsLteChangeCorrectionViewModel)
                .dialogFlag = service as ConnectionBinder
        }
    }

    /**
     * After this, the view model holds no binder until the next onServiceConnected.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        when (kind) {
            2 -> (target as PsLteSavingFenceListViewModel).fenceQueue = null
            3 -> (target as PsLteTurnFenceOnOffViewModel).fenceDialog = null
            else -> (target as PsLteChangeCorrectionViewModel).dialogFlag = null
        }
    }
}
