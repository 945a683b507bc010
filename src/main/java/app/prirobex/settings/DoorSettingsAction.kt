/*
 * Runs one door-settings action on a DoorDetailsFragment, picked by the integer code fixed when
 * the instance is built. Because invoke only calls runAction, an instance can be handed to
 * anything that expects a () -> Unit, such as a dialog button listener. Code 0 switches the door
 * name into edit mode, code 1 saves the edited name, code 2 opens the power-loss behavior screen,
 * and code 3 shows a removal confirmation. That dialog's button is wired to a new instance with
 * code 4, which falls into the same branch as any other code outside 0–3: it logs analytics, shows
 * progress and asks the view model to delete the door.
 */
package app.prirobex.settings

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.analytics.AnalyticsTracker
import app.dialog.PsDialogView
import app.ui.binding.CardItemBinding
import app.util3.buildPrisaNoBundle
import extensions.fadeIn
import extensions.fadeOutInvisible
import extensions.showKeyboard
import net.rensatix.platform.R
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings

class DoorSettingsAction(
    private val fragment: DoorDetailsFragment,
    private val action: Int
) : () -> Unit {
    fun runAction() {
        when (action) {

            0 -> {
                with(fragment) {
                    // This only runs while the edit field is hidden, so a repeat tap in edit mode
                    // does not overwrite text the user has already typed.
                    if (binding.etDoor.visibility != View.VISIBLE) {
                        binding.tvDoorTitle.fadeOutInvisible()
                        binding.tvDoorName.fadeOutInvisible()
                        // Resource id 0 clears the door icon while editing.
                        binding.doorIcon.setImageResource(0)
                        binding.etDoor.fadeIn()
                        binding.btnDoorNameDone.fadeIn()
                        binding.etDoor.setText(binding.tvDoorName.text.toString())
                        // Puts the cursor after the prefilled name; a null text gives position 0.
                        binding.etDoor.setSelection(binding.etDoor.text?.length ?: 0)
                        binding.etDoor.requestFocus()
                        binding.etDoor.showKeyboard()
                        refreshSaveButton()
                    }
                }
            }

            // The name is saved only when refreshSaveButton reports true for the current text.
            1 -> if (fragment.refreshSaveButton()) {
                val name = fragment.binding.etDoor.text.toString()
                fragment.saveDoorName(name)
            }

            2 -> {
                (fragment.getDoorDetailsViewModel().getProductLiveData().value as PsCSDProduct?)?.let {
                    fragment.startActivity(ActCSDSettings.createIntent(
                        fragment.requireContext(),
                        it,
                        "CONST_SCREEN_DOOR_SETTINGS_DOOR_POWER_LOSS_BEHAVIOR"
                    ))
                }
            }

            3 -> {
                // show the confirmation popup
                with(fragment) {
                    val argThingName = getProduct().thingName
                    val firmWareVersion = getProduct().shadow?.systemStatus?.firmware

                    AnalyticsTracker.trackEvent("csd_settings_remove_tapped", buildPrisaNoBundle(argThingName, firmWareVersion))
                    val dialogView = CardItemBinding.inflate(LayoutInflater.from(fragment.context)).root
                    val dialog = PsDialogView(requireContext(), dialogView as RelativeLayout)
                    dialog.setContent(
                        requireContext().getString(R.string.csd_settings_are_you_sure),
                        requireContext().getString(R.string.csd_setup_door_remove_msg),
                        requireContext().getString(R.string.csd_settings_remove_from_my_account))
                    // Tapping the dialog icon does nothing.
                    dialog.setIconClickListener(NoOpAction.noOpFirst)
                    // The confirm button runs code 4, which reaches the delete branch below.
                    dialog.setButtonClickListener(DoorSettingsAction(fragment, 4))
                    dialog.showDialog(true, false)
                        .show()
                }
            }

            else -> {
                with(fragment) {

                    val argThingName = getProduct().thingName
                    val firmwareVersion = getProduct().shadow?.systemStatus?.firmware

                    AnalyticsTracker.trackEvent("csd_confirm_remove_door_remove_tapped", buildPrisaNoBundle(argThingName, firmwareVersion))

                    (activity as ActCSDSettings).showProgressDialog(true)
                    // we remove the door
                    // that will get us to the dashboard
                    getDoorDetailsViewModel().deleteDoor(getProduct().thingName)
                }
            }
        }
    }

    override operator fun invoke() {
        runAction()
    }
}
