/*
 * Holds the actions of SavingFenceToCollarFragment as one () -> Any? type chosen by mode. Modes 0
 * to 2 run performAction and return Unit. Mode 3 reads the PsGpsbPetCollar from the fragment
 * arguments, and any other mode reads the thing name string. In mode 2, performAction either
 * reports a thing name straight to the listener or first shows a second-collar dialog whose two
 * buttons lead back to that listener.
 */
package app.zallelia.ui

import app.zallelia.ui.PetActionClickListener
import app.collar.viewdata.PsGpsbPetCollarView
import app.dialog.PsIconTitleDialogView
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSavingFenceViewModel
import app.util3.canSetUpSecondCollar
import app.util3.getParcelableFromBundle
import net.rensatix.platform.R
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar

class GpsbPetCollarLambda(
    private val owner: SavingFenceToCollarFragment,
    private val mode: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (mode) {
        0, 1, 2 -> {
            performAction()
            Unit
        }

        3 -> {
            // requireArguments throws IllegalStateException when the fragment has no arguments
            // bundle.
            owner.requireArguments().getParcelableFromBundle("PET_MODEL_KEY", PsGpsbPetCollar::class.java)
        }

        else -> {
            owner.requireArguments().getString("CONST_THING_NAME")
        }
    }

    fun performAction() {
        val fragment = owner
        when (mode) {
            0 -> {
                // Confirms the collar from the view model's current petCollarState; a null state
                // passes a null collar.
                val listener = fragment.getListener()
                val state = fragment.viewModel.petCollarState
                listener.onCollarConfirmed(fragment, state?.collar)
            }

            1 -> {
                val listener = fragment.getListener()
                val state = fragment.viewModel.petCollarState
                listener.onCollarConfirmed(fragment, state?.collar)
            }

            else -> {
                // The thing name argument wins and the pet collar's thingName is the fallback;
                // with neither, the action does nothing.
                var thingName = fragment.thingNameLazy.value as String?
                if (thingName == null) {
                    thingName = (fragment.petCollarLazy.value as PsGpsbPetCollar?)?.thingName
                    if (thingName == null) {
                        return
                    }
                }
                val state = fragment.viewModel.petCollarState
                // A null state, missing petCollars, or a list that canSetUpSecondCollar rejects
                // skips the dialog and selects the thing name directly.
                val collars = state?.petCollars?.takeIf { canSetUpSecondCollar(it) }
                if (collars == null) {
                    fragment.getListener().onThingNameSelected(fragment, thingName)
                    return
                }
                val firstClickListener = { fragment.getListener().onThingNameSelected(fragment, thingName) }
                // The second button runs mode 1, which confirms the collar instead of selecting
                // the thing name.
                val secondClickListener = GpsbPetCollarLambda(fragment, 1)
                val dialog = PsIconTitleDialogView(fragment.requireContext())
                dialog.bindContent(
                    R.drawable.ic_pet_collar_and_tag,
                    title = fragment.getString(R.string.gpsb_set_up_second_collar_title),
                    bullets = fragment.getString(R.string.gpsb_set_up_second_collar_easy),
                    cta = fragment.getString(R.string.gpsb_set_up_second_collar_top),
                    cta2 = fragment.getString(R.string.gpsb_set_up_second_collar_bottom),
                )
                val topMargin = fragment.resources.getDimensionPixelSize(R.dimen.gdl_margin_top)
                dialog.setImageMargins(
                    fragment.resources.getDimensionPixelSize(R.dimen.ps_icon_title_dialog_image_side_margin),
                    fragment.resources.getDimensionPixelSize(R.dimen.gdl_margin_top),
                    topMargin,
                )
                dialog.setFirstButtonClickListener(firstClickListener)
                dialog.setSecondButtonClickListener(secondClickListener)
                dialog.showDialog(false, true).show()
            }
        }
    }
}
