/*
 * Handles bluetooth state and scan outcomes for ConnectCollarFragment by actionId. Ids 0 and 1
 * take a Boolean and post ConnectCollarRunnable 2 or 3 to the UI thread. Other ids take an
 * ActivityState: a Left reports a connection failure, and a Right carries a ScanResult used to
 * connect. Both outcomes are dropped when the owner's view isn't active.
 */
package app.sdt.onboarding

import app.either.ActivityState
import app.either.Left
import app.either.Right
import com.polidea.rxandroidble3.scan.ScanResult

/**
 * Bluetooth state and scan outcome callbacks for [ConnectCollarFragment], selected by [actionId]
 */
class ConnectCollarScanCallback(val owner: ConnectCollarFragment, val actionId: Int) :
    Function1<Any, Unit> {
    override fun invoke(any: Any) {
        when (actionId) {
            0, 1 -> onResult(any as Boolean)
            else -> when (val state = any as ActivityState) {
                is Left -> when {
                    owner.isViewActive -> owner.reportConnectionFailure(owner)

                    else -> Unit
                }

                is Right -> when {
                    owner.isViewActive -> {
                        // The Right value must be a ScanResult or the cast throws; its device is
                        // stored on the view model before connecting.
                        val scanResult = state.value as ScanResult
                        val device = scanResult.bleDevice.bluetoothDevice
                        val model = owner.viewModel
                        model.bluetoothDevice =
                            device

                        owner.viewModel.connect()
                        owner.connectToCollar()
                    }

                    else -> Unit
                }
            }
        }
    }

    fun onResult(boolean: Boolean) {
        when (actionId) {
            // If the activity is gone, nothing is posted.
            0 -> owner.activity?.runOnUiThread(ConnectCollarRunnable(owner, 2))
            else -> owner.activity?.runOnUiThread(ConnectCollarRunnable(owner, 3))
        }
    }
}
