/*
 * Reacts to view model state for the fence naming screen through one callback whose mode picks the
 * state type: mode 0 treats the value as a SaveStatus and drives the progress dialog, save button
 * and navigation, while other modes treat it as a ValidationState and drive the error styling. A
 * value of the wrong type fails at the cast. On success, the observer writes SaveInitial back into
 * saveStatus, so a mode 0 instance receiving it dismisses the progress dialog.
 */
package lte.fence.naming

import android.app.Activity
import app.lte.fence.Invalid
import app.lte.fence.SaveStatus
import app.lte.fence.ValidationState
import app.lte.fence.SaveFailed
import app.lte.fence.SaveInitial
import app.lte.fence.SaveLoading
import app.lte.fence.SaveSuccess
import app.lte.fence.Saving
import app.lte.fence.Valid
import app.lte.screens.FenceEditScreen
import net.rensatix.platform.R
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteNameFenceViewModel
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.naming.ActLteNamingFence
import net.rensatix.platform.views.lte.settings.ActLteSettings

class FenceNamingObserver(
    private val mode: Int,
    private val receiver: ActLteNamingFence
) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (mode) {
            0 -> {
                val viewState = state as SaveStatus
                actOnChangeViewState(viewState)
            }

            else -> {
                val validationState = state as ValidationState
                actOnFenceValidated(validationState)
            }
        }
    }

    private fun actOnChangeViewState(status: SaveStatus) {
        when (status) {
            is SaveLoading -> {
                receiver.showProgressDialog(true)
                receiver.binding.btnSave.isEnabled = false
            }

            is SaveInitial -> receiver.dismissProgressDialog()
            is SaveSuccess -> {
                // Without a fenceId the method returns before setting a result or navigating, and
                // the status stays SaveSuccess.
                val fenceId = receiver.backLazy.value?.fenceId ?: return
                receiver.setResult(Activity.RESULT_OK)
                // The settings screen opens on FenceEditScreen for the same fence, with the flag
                // passed as true.
                receiver.startActivity(
                    ActLteSettings.newIntent(receiver, FenceEditScreen(fenceId, true))
                )
                // Resetting to SaveInitial keeps the success branch from running again on the same
                // status and leads to the progress dialog being dismissed.
                receiver.viewModel.saveStatus.value = SaveInitial.instance
            }

            is SaveFailed -> receiver.handleError(status.errorType, false)
            is Saving -> {
                val binding = receiver.binding
                receiver.showProgressDialog(true)
                binding.btnSave.isEnabled = false
                binding.etName.setBackgroundResource(R.drawable.bg_scf3_edit_text)
                binding.tilName.error = null
                binding.tilName.setCounterTextColor(null)
            }
        }
    }

    private fun actOnFenceValidated(validationState: ValidationState) {
        when (validationState) {
            is Invalid -> receiver.handleError(
                validationState.error,
                validationState.isValidateOnly
            )

            is Valid -> {
               receiver.binding.apply {
                   // Error styling is cleared only for a full validation, while the save button is
                   // enabled in both cases.
                   if (!validationState.isValidateOnly) {
                       etName.setBackgroundResource(R.drawable.bg_scf3_edit_text)
                       tilName.error = null
                       tilName.setCounterTextColor(null)
                   }
                   btnSave.isEnabled = true
               }
            }
        }
    }
}
