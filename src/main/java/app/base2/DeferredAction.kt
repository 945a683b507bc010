/*
 * Mode 0 asks the host activity for a permission through the given requester. Mode 1 runs onDone
 * and then shows a disconnected-network snackbar whose retry button runs a new mode-0 action.
 */
package app.base2

import app.mqtt.ConnectedState
import app.ui.listeners2.PermissionRequester
import net.rensatix.platform.R

class DeferredAction private constructor(
  private val mode: Int,
  private val onDone: (() -> Any?)?,
  private val host: BaseMqttActivity,
  private val dialog: PermissionRequester,
  private val onCancel: (() -> Any?)?
) : () -> Any? {
  constructor(onDone: (() -> Any?)?, host: BaseMqttActivity, dialog: PermissionRequester, onCancel: (() -> Any?)?) :
    this(1, onDone, host, dialog, onCancel)
  /**
   * Putting the host first selects mode 0; the other constructor selects mode 1.
   */
  constructor(host: BaseMqttActivity, dialog: PermissionRequester, onDone: (() -> Any?)?, onCancel: (() -> Any?)?) :
    this(0, onDone, host, dialog, onCancel)
  override fun invoke(): Any? {
    when (mode) {
      0 -> {
        perform()
      }
      else -> perform()
    }
    return Unit
  }

  // Mode 0 runs the request; otherwise a retry snackbar is shown that runs it again in mode 0
  fun perform() {
    when (mode) {
      // Null callbacks become no-op lambdas.
      0 -> host.requestPermission(dialog, onDone ?: {}, onCancel ?: {})
      else -> {
        // The !! throws NullPointerException when a mode-1 action has a null onDone.
        onDone!!()
        host.showNetworkSnackbar(ConnectedState.disconnected,
          host.getString(R.string.msg_check_network),
          host.getString(R.string.str_retry),
          DeferredAction(host, dialog, onCancel, onDone))
      }
    }
  }
}
