package app.db.room

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Messenger
import android.util.Log
import app.ble.connection.BleConnectionState
import app.ble.connection.ConnectionBinder
import app.service.SessionLifecycleHolder
import app.service.drainQueue
import app.ui.widget.ButtonDialog
import app.ui.widget.ClickAction
import extensions.contextScope
import app.util3.startCoroutine
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSavingFenceListViewModel
import net.rensatix.platform.viewmodels.lte.dashboard.turnfenceonoff.PsLteTurnFenceOnOffViewModel
import net.rensatix.platform.viewmodels.lte.settings.PsLteChangeCorrectionViewModel

// Shared ServiceConnection; [kind] selects which owner in [target] receives the bound service.
class LifecycleServiceConnection(
    val kind: Int,
    val target: Any
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        when (kind) {
            0 -> {
                val dialog = target as ButtonDialog
                // Use the local interface when in-process, otherwise wrap the remote binder in a proxy.
                val existing = service?.queryLocalInterface(BleConnectionState.DESCRIPTOR)
                dialog.connection =
                    if (existing is BleConnectionState) {
                        existing
                    } else {
                        ClickAction().apply { clickCallback = service }
                    }
                // The connect runnable is submitted only after connection has been assigned either
                // the local interface or the proxy.
                dialog.executor.execute(dialog.connectRunnable)
            }
            1 -> {
                val holder = target as SessionLifecycleHolder
                Log.d(
                    "SessionLifecycleClient",
                    "Connected to SessionLifecycleService. Queue size ${holder.queue.size}"
                )
                // The messenger is set before draining, so the queued messages have a target when
                // the coroutine sends them.
                holder.messenger = Messenger(service)
                val queued = mutableListOf<Any>()
                // drainTo moves the pending items into a separate list, so messages queued after
                // this point stay in the queue and are not sent twice.
                holder.queue.drainTo(queued)
                holder.owner.contextScope().startCoroutine(null, holder.drainQueue(queued))
            }
            2 -> (target as PsLteSavingFenceListViewModel)
                .fenceQueue = service as ConnectionBinder
            3 -> (target as PsLteTurnFenceOnOffViewModel)
                .fenceDialog = service as ConnectionBinder
            else -> (target as PsLteChangeCorrectionViewModel)
                .dialogFlag = service as ConnectionBinder
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Each branch clears the field that was set on connect, so no owner keeps a dead binder.
        when (kind) {
            0 -> {
                val dialog = target as ButtonDialog
                dialog.executor.execute(dialog.disconnectRunnable)
                dialog.connection = null
            }
            1 -> {
                Log.d("SessionLifecycleClient", "Disconnected from SessionLifecycleService")
                (target as SessionLifecycleHolder).messenger = null
            }
            2 -> (target as PsLteSavingFenceListViewModel).fenceQueue = null
            3 -> (target as PsLteTurnFenceOnOffViewModel).fenceDialog = null
            else -> (target as PsLteChangeCorrectionViewModel).dialogFlag = null
        }
    }
}
