/*
 * Acts as a function object whose classId picks its role. With 0, it stores a received
 * notification on the fragment and binds it. With 1 and 2, it handles an ActivityState from a save
 * by dismissing the progress dialog and, on Left, showing an error dialog. For that dialog it
 * builds a new callback with id 3, and any id other than 0, 1 or 2 fills in the alert builder.
 */
package app.prirobex.settings

import app.dialog.AlertDialogBuilder
import app.either.ActivityState
import app.either.Left
import app.either.Right
import net.rensatix.platform.data.models.prirobex.PsCSDProductNotification
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings

class SettingsCallback(
    private val fragment: DoorNotificationsFragment,
    private val classId: Int
) : (Any?) -> Unit {

    fun onResult(state: ActivityState) {
        when (classId) {
            1 -> {
                (fragment.activity as ActCSDSettings).dismissProgressDialog()
                when (state) {
                    is Left -> {
                        // On failure with id 1, binding the stored notification again puts the
                        // screen back to the last known values.
                        fragment.notification?.let { fragment.bindNotification(it) }
                        (fragment.activity as ActCSDSettings).showDialog(SettingsCallback(fragment, 3), true)
                    }
                    is Right -> {}
                }
            }
            else -> {
                (fragment.activity as ActCSDSettings).dismissProgressDialog()
                when (state) {
                    is Left -> {
                        (fragment.activity as ActCSDSettings).showDialog(SettingsCallback(fragment, 3), true)
                    }
                    is Right -> {
                        // With id 2, the pending switch change is applied only on success.
                        fragment.pendingSwitch?.let { fragment.applySwitchChange(it) }
                    }
                }
                // Cleared on both outcomes, so a later result cannot apply a stale switch change.
                fragment.pendingSwitch = null
            }
        }
    }

    override fun invoke(value: Any?) {
        when (classId) {
            0 -> {
                // The cast throws if invoked with any other type, so the id must match what the
                // observer delivers.
                val notification = value as PsCSDProductNotification
                fragment.notification = notification
                fragment.bindNotification(notification)
            }
            1 -> onResult(value as ActivityState)
            2 -> onResult(value as ActivityState)
            else -> {
                // Builds the error dialog shown when saving fails.
                val builder = value as AlertDialogBuilder
                builder.setTitle(2131951985)
                builder.setMessage(2131951983)
                // Its DialogClickListener with id 0 sends a back press, leaving the screen.
                builder.setPositiveButton(fragment.getString(2131952476), DialogClickListener(fragment, 0))
            }
        }
    }
}
