package app.cradle.state

import androidx.lifecycle.MutableLiveData
import android.view.View
import net.rensatix.platform.data.models.fenbeno.PsSDTProductLocalData
import net.rensatix.platform.viewmodels.lte.settings.PsLteChangeCorrectionViewModel
import net.rensatix.platform.viewmodels.lte.settings.PsLteSettingsNotificationsViewModel
import net.rensatix.platform.views.selretra.drs.ActSmfAwsDrs
import app.ui.binding.WebViewScreenBinding

// ProvisioningHandler reads these under the names below.

/** The correction screen's messages (a failed change posts ErrorSavingStimLevel there). */
@Suppress("UNCHECKED_CAST")
val PsLteChangeCorrectionViewModel.correctionState: MutableLiveData<Any?> get() = mutableMessages as MutableLiveData<Any?>

/** The notification settings' state. */
@Suppress("UNCHECKED_CAST")
val PsLteSettingsNotificationsViewModel.notificationsState: MutableLiveData<Any?> get() = notificationState as MutableLiveData<Any?>

/** Publishes a new state from any thread. */
fun MutableLiveData<Any?>.i(value: Any?) = postValue(value)

fun PsSDTProductLocalData.setSettingsFinishSetup(finished: Boolean) {
    settingsFinishSetup = finished
}

/** The DRS screen's loader. */
val WebViewScreenBinding.pbLoadingContent: View get() = progressBar

/** Shows the DRS screen's error with a retry. */
fun ActSmfAwsDrs.showError(retry: () -> Unit, cancelable: Boolean) {
    showRetryDialog(retry, cancelable)
}

// The training collar's link (ClientHolder.instance.connection) under ProvisioningHandler kind 11's names.

fun ble.callback.BleConnection.isActive(): Boolean = isConnected()

fun ble.callback.BleConnection.stop(callback: (Boolean) -> Unit) = disconnect(callback)

fun ble.callback.BleConnection.release() = close()
