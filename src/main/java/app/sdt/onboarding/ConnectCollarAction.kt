/*
 * Bundles the deferred work of ConnectCollarFragment into one callable chosen by actionId. Ids 6,
 * 7 and 8 read a BluetoothDevice or a PsSDTProduct from the fragment arguments, and every other id
 * runs a side effect on the owner and returns Unit. The fallback branch hands ids 10, 11 and 12 to
 * activityResultHandler.launch. The retry on id 11's snackbar builds id 9, which reaches that same
 * fallback, so a retry launches the request again.
 */
package app.sdt.onboarding

import android.bluetooth.BluetoothDevice
import app.base2.BaseFragment
import app.mqtt.ConnectedState
import app.util3.getParcelableFromBundle
import net.rensatix.platform.R
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct

/**
 * Deferred actions and argument lookups for [ConnectCollarFragment], selected by [actionId]
 */
class ConnectCollarAction(
    val owner: ConnectCollarFragment,
    val actionId: Int
) : app.functional.Action {
    override fun invoke(): Any? =
        when (actionId) {
            7, 8 -> getProduct()
            6 -> owner.arguments?.let { args ->
                args.getParcelableFromBundle("frag_connect_collar_args_device", BluetoothDevice::class.java)
            }
            else -> runAction()
        }

    /**
     * Returns null when the fragment has no arguments; id 7 reads the reconnecting key and any
     * other id reads the plain product key.
     */
    fun getProduct(): PsSDTProduct? = owner.arguments?.let { args ->
        when (actionId) {
            7 -> args.getParcelableFromBundle(
                "frag_connect_collar_args_sdt_product_reconnecting",
                PsSDTProduct::class.java
            )
            else -> args.getParcelableFromBundle("frag_connect_collar_args_sdt_product", PsSDTProduct::class.java)
        }
    }

    fun runAction() {
        when (actionId) {
            3 -> owner.connectToCollar()
            4, 1 -> owner.listener.onScanStarted()
            13 -> owner.requestBluetoothPermissions()
            5 -> owner.resumeConnecting()
            10 -> owner.connectToCollar()
            2 -> owner.connectToCollar()
            0 -> owner.listener.onAuthorizationFailed(owner)
            // Without a context, as when the fragment is detached, no alert dialog is shown.
            12 -> owner.context?.let(owner::showAlertDialog)
            11 -> {
                val activity = owner.requireActivity()
                // Back navigation is dispatched first, and then the loss-of-connection snackbar is
                // shown with a retry label.
                activity.onBackPressedDispatcher.onBackPressed()
                val mqttConnState = ConnectedState.connected
                val message = owner.getString(R.string.wifi_error_loss_of_connection)
                val btnLabel = owner.getString(R.string.bt_scan_retry)

                BaseFragment.showSnackbar(
                    owner, mqttConnState,
                    message,
                    btnLabel,
                    actionResult = { ConnectCollarAction(owner, 9)() }
                )
            }

            else -> owner.activityResultHandler.launch(
                ConnectCollarAction(owner, 10),
                ConnectCollarAction(owner, 11),
                ConnectCollarAction(owner, 12),
            )
        }
    }
}
