/*
 * Routes one callback argument by the mode fixed at construction. Modes 0 to 2 publish it to one
 * of the owner activity's LiveData holders. Mode 3 clears stored preferences and disconnects the
 * IoT client. Any other mode fills in a dialog builder.
 */
package app.base2

import app.connection2.Outcome
import app.iot.IotClient
import app.util3.clearPreferences
import androidx.appcompat.app.AlertDialog
import net.rensatix.platform.R
import net.rensatix.platform.application.PsApplication

class ActionHandler(private val owner: BaseMqttActivity, private val mode: Int) : (Any?) -> Unit {
  override operator fun invoke(p: Any?) {
    when (mode) {
      0 -> {
        // A nullable cast lets null through to the LiveData, but an argument of another type
        // throws ClassCastException.
        val us = p as Outcome?
        owner.mainLiveData.value = us
      }
      1 -> {
        val tmp = p as Throwable?
        owner.statusLiveDataHolder.value = tmp
      }
      2 -> {
        val u = p as Unit?
        if (mode == 2) {
          owner.eventLiveDataHolder.value = u
        }
        else {
          (PsApplication.instance.serviceLazy.value as IotClient).let {
            clearPreferences()
            it.disconnect()
          }
        }
      }
      3 -> {
        val u = p as Unit?
        if (mode == 2) {
          owner.eventLiveDataHolder.value = u
        }
        else {
          (PsApplication.instance.serviceLazy.value as IotClient).let {
            // Preferences are wiped before the application service, cast to IotClient, is
            // disconnected.
            clearPreferences()
            it.disconnect()
          }
        }
      }
      else -> {
        // Receiver block of showDialog: title, message and positive button
        val tmp = p as AlertDialog.Builder
        tmp.let {
          it.setTitle(R.string.str_connected_device)
          it.setMessage(R.string.str_please_disconnect_device)
          it.setPositiveButton(R.string.str_ok, AlertDialogClickListener(owner, 2))
        }
      }
    }
  }
}
