/*
 * Callback for DoorDetailsFragment whose behavior is chosen by the caseId fixed at construction.
 * invoke casts its argument to the type each case expects. Case 0 expects a String, case 1 a
 * loaded PsCSDProduct, and case 2 or any other id an ActivityState, which is handed to
 * handleResult. A wrong argument type throws ClassCastException. In handleResult, case 2 treats a
 * Right as a rename response, while every other id treats the result as the outcome of deleting
 * the door.
 */
package app.prirobex.settings

import android.content.Intent
import app.either.ActivityState
import app.either.Left
import app.either.Right
import app.util3.formatMacAddress
import androidx.appcompat.app.AlertDialog
import net.rensatix.platform.R
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.prirobex.PsCSDProductResponse
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings
import net.rensatix.platform.views.rensatix.ActDashboard

class SettingsEventHandler(
    private val fragment: DoorDetailsFragment,
    private val caseId: Int
) : (Any?) -> Unit {

    /**
     * Both branches dismiss the progress dialog first, so the spinner closes whatever the outcome.
     */
    fun handleResult(result: ActivityState) {
        with(fragment) {
            when (caseId) {

                2 -> {
                    (requireActivity() as ActCSDSettings).dismissProgressDialog()
                    if (result is Right) {
                        // success
                        val newName = (result.value as PsCSDProductResponse).data.preferences?.friendlyName
                        // The label and the edit field both get the saved name, so a later edit
                        // starts from what the server returned.
                        binding.tvDoorName.text = newName
                        binding.etDoor.setText(newName)
                    } else if (result is Left) {
                        // fail
                    }
                }

                else -> {
                    (activity as ActCSDSettings).dismissProgressDialog()
                    if (result is Left) {
                        val settingsActivity = activity as ActCSDSettings
                        // No dialog is built once the activity is finishing.
                        if (!settingsActivity.isFinishing) {
                            val builder = AlertDialog.Builder(settingsActivity, R.style.UKEU_DialogTheme)
                            builder.setTitle(R.string.s_problem_with_request)
                            builder.setMessage(R.string.s_problem_details)
                            builder.setNegativeButton(R.string.s_close) { dialog, _ -> dialog.dismiss() }
                            builder.setCancelable(true)
                            builder.create().show()
                        }
                    } else if (result is Right) {
                        // The value must be a Boolean. True means the door was deleted, and false
                        // gets the same error dialog as a Left.
                        if (result.value as Boolean) {
                            // successfully deleted
                            startActivity(Intent(requireContext(), ActDashboard::class.java).apply {
                                // NEW_TASK together with CLEAR_TASK starts the dashboard as the
                                // root of a fresh task and drops the settings screens behind it.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            })
                            // This also finishes the activities below this one that share its task
                            // affinity.
                            requireActivity().finishAffinity()
                        } else {
                            val settingsActivity = activity as ActCSDSettings
                            if (!settingsActivity.isFinishing) {
                                val builder = AlertDialog.Builder(settingsActivity, R.style.UKEU_DialogTheme)
                                builder.setTitle(R.string.s_problem_with_request)
                                builder.setMessage(R.string.s_problem_details)
                                builder.setNegativeButton(R.string.s_close) { dialog, _ -> dialog.dismiss() }
                                builder.setCancelable(true)
                                builder.create().show()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        with(fragment) {
            when (caseId) {

                0 -> {
                    // The cast only checks the type. The save button state is recomputed from the
                    // fragment, not from this value.
                    p1 as String
                    refreshSaveButton()
                }

                1 -> {
                    (p1 as PsCSDProduct).run {
                        // Stores the loaded product in the fragment's product property before its
                        // fields are shown.
                        product = this

                        (requireActivity() as ActCSDSettings).dismissProgressDialog()

                        val newName = preferences?.friendlyName
                        binding.tvDoorName.text = newName
                        binding.etDoor.setText(newName)
                        // firmware version
                        binding.tvFirmwareVersion.text = shadow?.systemStatus?.firmware

                        // The thing name is shown in MAC-address form.
                        binding.tvThingName.text = formatMacAddress(thingName)
                    }
                }

                2 -> {
                    // Case 2 and the default branch below both call handleResult, which branches
                    // again on caseId.
                    handleResult(p1 as ActivityState)
                }

                else -> {
                    handleResult(p1 as ActivityState)
                }
            }
        }
    }
}
