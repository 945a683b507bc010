/*
 * Turns results delivered to ManageAccountFragment into screen updates, choosing the reaction by
 * the index fixed at construction. Indices 0 and 2 carry a new last or first name as a String, 1
 * carries an ActivityState outcome, 3 reports a failed network call, and any other index carries a
 * loading flag. Every branch runs inside with(owner), so calls such as getString and
 * showErrorDialog act on the fragment, and invoke always returns Unit.
 */
package app.accountsettings

import net.rensatix.platform.R
import app.base2.BaseMqttActivity
import net.rensatix.platform.views.rensatix.settings.ActSettings
import app.either.ActivityState
import app.either.Left
import app.either.Right

class AccountSettingsCallback(private val owner: ManageAccountFragment,
                              private val callbackIndex: Int) : (Any?) -> Any {
    override fun invoke(thing: Any?): Any {
        with (owner) {
            when (callbackIndex) {
                0 -> handleCallback(thing as String)
                1 -> {
                    with(thing as ActivityState) {
                        // Left only shows the failure dialog. Right dismisses the progress dialog
                        // before logout.
                        when (this) {
                            is Left -> showErrorDialog(
                                message = getString(R.string.base_network_call_failed_msg))
                            is Right -> {
                                // log the current user out
                                (requireActivity() as ActSettings).dismissProgressDialog()
                                listener.logout()
                            }
                        }
                    }
                }
                2 -> handleCallback(thing as String)
                3 -> {
                    (requireActivity() as ActSettings).dismissProgressDialog()
                    showErrorDialog(message = getString(R.string.base_network_call_failed_msg))
                }
                else -> {
                    // Any index other than 0 to 3 lands here, so its value must be a Boolean or
                    // the cast throws.
                    val isLoading = thing as Boolean
                    with(requireActivity() as BaseMqttActivity) { if (isLoading) showProgressDialog(false) else dismissProgressDialog() }
                }
            }
            return Unit
        }
    }

    private fun handleCallback(value: String) {
        when (callbackIndex) {
            0 -> owner.binding.lastName.value = value
            else -> {
                val openedForFirstName = owner.arguments?.run {
                    getBoolean(
                        "ARG_SHOULD_OPEN_EDIT_FIRST_NAME", false)
                } ?: false
                // This has to be read before the dismiss and reset below, because after them the
                // dialog is gone and the check could not be true. It is true only when the screen
                // was opened for a first-name edit and that dialog is still showing.
                val isFirstNameDialogOpen = openedForFirstName && owner.editNameDialog?.isVisible == true
                owner.editNameDialog?.dismiss()
                owner.editNameDialog = null
                owner.binding.firstName.value = value
                // The edit dialog reopens once after the first name updates, and clearing the flag
                // stops later updates from reopening it.
                if (owner.shouldOpenEditFirstName) {
                    owner.showEditNameDialog()
                    owner.shouldOpenEditFirstName = false  // reset flag
                }
                // When the screen was opened only for the first-name edit, it closes as soon as
                // the new name is applied.
                if (isFirstNameDialogOpen) {
                    // close the screen
                    owner.activity?.finish()
                }
            }
        }
    }
}
