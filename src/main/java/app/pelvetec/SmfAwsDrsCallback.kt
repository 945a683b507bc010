/*
 * Handles LiveData results and dialog setup for AwsDrsSettingsFragment, with the behaviour chosen
 * by kind. Kind 0 closes the activity when it receives true. Kind 1 shows the link status and last
 * order date, and kind 2 stores the product's friendly name. Kinds 3 and higher fill an
 * AlertDialog.Builder. The unlink dialog text uses the friendlyName stored by kind 2, so if the
 * builder is filled before any product arrives, the name in the text is empty.
 */
package app.pelvetec

import androidx.appcompat.app.AlertDialog

import app.either.ActivityState
import app.either.Left
import app.either.Right
import net.rensatix.platform.R
import net.rensatix.platform.data.models.amazonDrs.PsAwsDrsStatus
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct

class SmfAwsDrsCallback(val owner: AwsDrsSettingsFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(model: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if the model is not a Boolean; false leaves the activity open.
                if (model as Boolean) {
                    owner.requireActivity().finish()
                }
                Unit
            }
            1 -> {
                when (val state = model as ActivityState) {
                    is Right -> {
                        val drsResponse = state.value as PsAwsDrsStatus?
                        val attributes = drsResponse?.data?.attributes
                        if(attributes != null){
                            owner.hasAttributes = true
                        }
                        // With null attributes neither branch runs, so tvLinkStatus keeps its
                        // previous text and hasAttributes is left as it was.
                        if (attributes != null && attributes.paused) {
                            owner.binding.tvLinkStatus.text = owner.getString(R.string.drs_settings_link_status_paused)
                        }
                        else if (attributes != null && !attributes.paused) {
                            owner.binding.tvLinkStatus.text = owner.getString(R.string.drs_settings_link_status)

                        }
                        // Shows --/-- when the response, its data, its attributes or the date
                        // itself is null.
                        owner.binding.tvLastOrderDate.text = drsResponse?.data?.attributes?.lastOrderDate ?: "--/--"
                    }
                    is Left -> {

                    }
                }
                Unit
            }
            2 -> {
                val dto = model as PsSelreTraProduct
                owner.friendlyName = dto.friendlyName
                Unit
            }
            3 -> {

                val builder = model as AlertDialog.Builder
                showDialog(builder)
            }

            else -> {
                val builder = model as AlertDialog.Builder
                showDialog(builder)

            }
        }
    }

    /**
     * Kind 3 builds the unlink confirmation, whose positive button goes to AwsDrsDialogListener 0.
     * Any other kind builds the pause confirmation with an empty title: yes goes to listener 1 and
     * no goes to listener 2.
     */
    fun showDialog(builder: AlertDialog.Builder){
        when(kind){
            3 -> {
                val title = owner.getString(R.string.unlink_selretra_confirm_modal, owner.friendlyName)
                builder.setTitle(title)
                builder.setMessage(owner.getString(R.string.device_unlink_from_bezos_confirm_desc, owner.friendlyName))
                builder.setPositiveButton(R.string.unlink_selretra_confirm_option, AwsDrsDialogListener(owner, 0))
                builder.setNegativeButton(R.string.unlink_selretra_cancel_option, DismissDialogListener())
            }

            else -> {
                builder.setTitle("")
                builder.setMessage(owner.getString(R.string.drs_settings_pause_confirm_modal))
                builder.setPositiveButton(owner.getString(R.string.feedme_settings_plate_pop_yes), AwsDrsDialogListener(owner, 1))
                builder.setNegativeButton(R.string.feedme_settings_plate_pop_no, AwsDrsDialogListener(owner, 2))
            }
        }


    }

}
