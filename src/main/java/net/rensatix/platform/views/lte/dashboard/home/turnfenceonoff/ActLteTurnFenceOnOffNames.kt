package net.rensatix.platform.views.lte.dashboard.home.turnfenceonoff

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import app.binding.PairingInfoFragment
import app.base2.BaseDialogFragment
import app.collar.dialog.NoCollarFoundDialog
import app.collar.dialog.SearchingCollarDialog
import app.dordavel.Failed
import app.dordavel.NotFound
import app.dordavel.SavingSettings
import app.dordavel.SearchingForCollar
import app.dordavel.SettingsSaved
import app.dordavel.Unselected
import app.ui.collar.SavingSettingsDialogFragment
import app.ui.collar.UpdateFailedDialogFragment
import collar.correction.LocationCorrectionFragment
import net.rensatix.platform.data.models.lte.getPetNameOrDefaultName

/**
 * Shows the view model's FenceState: the search for the collar (with the Bluetooth prompt while
 * Bluetooth or location is off, the location prompt while fine location is missing, the not-found
 * dialog), the saving dialog, the failure dialog, and on success the result for the home screen
 * (RESULT_THING_NAME, RESULT_ENABLED, RESULT_FENCE_NAME, RESULT_PET_NAME) before finishing.
 */
fun ActLteTurnFenceOnOff.onStateChanged(state: Any?) {
    when (state) {
        is SearchingForCollar -> {
            val collar = state.collar
            val error = state.error
            when {
                error == null -> showOnce(SearchingCollarDialog.newInstance(collar.thingName))
                error === Unselected.PENDING -> showOnce(PairingInfoFragment())
                error === Unselected.DONE -> showOnce(LocationCorrectionFragment())
                error is NotFound -> showOnce(
                    NoCollarFoundDialog.newInstance(collar.thingName, error.petName, collar.instructionsType)
                )
            }
        }

        is SavingSettings -> when (val screenState = state.screenState) {
            is Failed -> showOnce(UpdateFailedDialogFragment().apply {
                arguments = bundleOf(UpdateFailedDialogFragment.ARG_COLLAR_NAME to screenState.petName)
            })

            is SettingsSaved -> {
                dismissProgressDialog()
                val collar = state.collar
                val data = Intent().putExtras(
                    bundleOf(
                        "RESULT_THING_NAME" to screenState.thingName,
                        "RESULT_ENABLED" to screenState.enabled,
                        "RESULT_FENCE_NAME" to collar.fence?.friendlyName,
                        "RESULT_PET_NAME" to collar.getPetNameOrDefaultName(this)
                    )
                )
                setResult(Activity.RESULT_OK, data)
                finish()
            }

            else -> showOnce(SavingSettingsDialogFragment())
        }
    }
}

/** showDialog, unless a dialog of the same kind is already on screen (showDialog uses one tag for all). */
private fun ActLteTurnFenceOnOff.showOnce(dialog: BaseDialogFragment) {
    val shown = supportFragmentManager.findFragmentByTag(NoCollarFoundDialog::class.java.name)
    if (shown != null && shown.javaClass == dialog.javaClass && shown.isAdded) {
        return
    }
    dismissProgressDialog()
    showDialog(dialog)
}
