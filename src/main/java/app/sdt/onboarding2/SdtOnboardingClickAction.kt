/*
 * Wraps one click callback of ScanCollarFragment as a function object. The index fixed at
 * construction decides, in dispatchAction, which fragment or host action runs. The actions are:
 * start a scan, finish the host, open the connection screen for the selected device, the
 * permission steps, a network snackbar, or an alert dialog. Several branches cast the fragment's
 * listener to ActSDTOnBoarding and throw if the host is any other type.
 */
package app.sdt.onboarding2

import app.mqtt.ConnectedState
import app.either.Right
import net.rensatix.platform.R
import net.rensatix.platform.views.fenbeno.onboarding.ActSDTOnBoarding
import app.sdt.onboarding.ConnectCollarFragments
import app.zallelia.util.ScanDevice
import app.base2.BaseMqttActivity as BaseActivity
import app.logging.Forest

/**
 * Callbacks of [ScanCollarFragment]; [index] selects which action runs.
 */
@Suppress("UNCHECKED_CAST")
class SdtOnboardingClickAction(
    private val fragment: ScanCollarFragment,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        dispatchAction()
    }

    fun dispatchAction() {
        when (index) {
            0 -> {
                fragment.startScan(true)
            }

            // Indexes 1 and 3 behave the same way: both close the hosting onboarding activity.
            1, 3 -> {
                (fragment.listener as ActSDTOnBoarding).finish()
            }

            2 -> {
                val state = fragment.viewModel.scanResults.value
                // Only a Right result is searched, and it yields its first device flagged as
                // selected. A Left result, a null list, or no flagged device gives null.
                val selectedDevice = when (state) {
                    is Right -> {
                        val scanDevices = state.value as ArrayList<ScanDevice>?
                        scanDevices?.find { scanDevice -> scanDevice.selected }
                    }
                    else -> {
                        null
                    }
                }
                // With nothing selected, the click is only logged and no navigation happens.
                if (selectedDevice == null) {
                    Forest.broadcaster.info("the selected item is null")
                } else {
                    val screenFragment = fragment.listener as ActSDTOnBoarding
                    // The device's Bluetooth device is wrapped in Right to match the argument type
                    // that ConnectCollarFragments.newInstance expects.
                    val deviceId = Right(selectedDevice.device.bluetoothDevice)
                    screenFragment.replace(
                        ConnectCollarFragments.newInstance(
                            deviceId,
                            screenFragment.getProduct(),
                        )
                    )
                }
            }

            4 -> {
                fragment.registerPermissionCallbacks()
            }

            6, 7 -> {
                fragment.registerPermissionCallbacks()
            }

            5 -> {
                fragment.requestScanPermissions()
            }

            8 -> {
                fragment.startScanIfReady()
            }

            9 -> {
                val activity = fragment.requireActivity() as BaseActivity
                val text1 = fragment.getString(R.string.error_network)
                val text2 = fragment.getString(R.string.ok)
                // The snackbar reports a disconnected state, and its action re-registers the
                // permission callbacks, the same step that indexes 4, 6 and 7 run.
                activity.showNetworkSnackbar(
                    ConnectedState.disconnected,
                    text1,
                    text2
                ) {
                    fragment.registerPermissionCallbacks()
                }
            }

            else -> {
                // Any index outside 0 to 9, for example 10, ends up here. If the fragment is no
                // longer attached to a context, nothing is shown.
                val context = fragment.context ?: return
                fragment.showAlertDialog(context)
            }
        }
    }

}
