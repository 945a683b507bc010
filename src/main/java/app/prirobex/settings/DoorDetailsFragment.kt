/*
 * Shows and edits the settings of one door product, taken from the product field or else from the
 * "ARGS_PRODUCT" argument. onViewCreated wires click, text, editor-action and focus handlers built
 * around this fragment with numeric ids. It then shows the progress dialog and observes the
 * product load, door name and door status from the shared view model. Name editing ends in
 * finishDoorNameEdit, which hides the edit field and shows the title again. saveDoorName asks the
 * view model to update the name only when the typed text passes isNameLengthValid, and then always
 * ends editing.
 */
package app.prirobex.settings

import base.SettingsBaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.dispatch.FocusChangeListener
import app.logging.Forest
import app.schedule.ScheduleEditorActionListener
import app.ui.common.ViewBindingProperty
import extensions.addTextChangedCallback
import extensions.animateVisibility
import app.util3.buildPrisaNoBundle
import extensions.fadeIn
import extensions.fadeOutGone
import app.util3.getParcelableFromBundle
import extensions.hideKeyboardFrom
import app.util3.isNameLengthValid
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.databinding.FragCsdDoorDetailsBinding
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel
import net.rensatix.platform.viewmodels.prirobex.settings.PsCSDDoorDetailsViewModel
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings

class DoorDetailsFragment : SettingsBaseFragment() {
    private val detailsViewModel by viewModels<PsCSDDoorDetailsViewModel>()
    val binding: FragCsdDoorDetailsBinding by ViewBindingProperty(this, FragCsdDoorDetailsBinding::inflate)
    @JvmField
    var product: PsCSDProduct? = null

    /**
     * Returns the same fragment-scoped instance as detailsViewModel, so the base fragment and this
     * class act on one view model.
     */
    override val viewModel: PsCSDProductViewModel
        get() = getDoorDetailsViewModel()

    fun getDoorDetailsViewModel(): PsCSDDoorDetailsViewModel {
        return detailsViewModel
    }

    // Falls back to the fragment arguments without storing the result.
    fun getProduct(): PsCSDProduct {
        // The !! throws if the field is null and the argument is missing, and each call reads the
        // bundle again because nothing is cached.
        return product ?: requireArguments().getParcelableFromBundle("ARGS_PRODUCT", PsCSDProduct::class.java)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view comes from the binding delegate, so the inflater and container parameters are
        // not used here.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Firmware is null when shadow or systemStatus is null, so the event may be logged without
        // it.
        logEvent(
            "csd_settings_door_details", buildPrisaNoBundle(
                getProduct().thingName,
                getProduct().shadow?.systemStatus?.firmware
            )
        )
        Forest.log("FragDoorDetails resumed.")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rlBtnDoorName.subscribeThrottledClicks(DoorSettingsAction(this, 0))
        binding.btnDoorNameDone.subscribeThrottledClicks(DoorSettingsAction(this, 1))
        binding.etDoor.addTextChangedCallback(SettingsEventHandler(this, 0))
        binding.etDoor.setOnEditorActionListener(ScheduleEditorActionListener(1, this))
        binding.rlBtnDoorName.onFocusChangeListener = FocusChangeListener(4, this)
        binding.cvPowerLossBehavior.subscribeThrottledClicks(DoorSettingsAction(this, 2))
        binding.btnRemovePrisaNo.subscribeThrottledClicks(DoorSettingsAction(this, 3))
        binding.cvPowerLossBehavior.animateVisibility(true, false)
        (requireActivity() as ActCSDSettings).showProgressDialog(true)

        // loadProduct runs with the current thing name each time a view is created, not only once
        // per fragment.
        observeLiveData(
            viewLifecycleOwner,
            getDoorDetailsViewModel().loadProduct(getProduct().thingName),
            false,
            SettingsEventHandler(this, 1)
        )
        observeLiveData(
            viewLifecycleOwner,
            getDoorDetailsViewModel().doorName,
            false,
            SettingsEventHandler(this, 2)
        )
        observeLiveData(
            viewLifecycleOwner,
            getDoorDetailsViewModel().doorStatus,
            false,
            SettingsEventHandler(this, 3)
        )
    }

    /** Enables the done button only for a valid name, and says whether it is. */
    fun refreshSaveButton(): Boolean = binding.refreshSaveButton()

    fun finishDoorNameEdit() {
        // Works only while the edit field is visible, so a second call, such as from saveDoorName
        // after the field has closed, does nothing.
        if (binding.etDoor.visibility == View.VISIBLE) {
            binding.etDoor.hideKeyboardFrom()
            binding.etDoor.fadeOutGone()
            binding.btnDoorNameDone.fadeOutGone()
            // Copies the typed text to the label only if it is valid, so an invalid entry is
            // dropped and the old name stays.
            if (binding.refreshSaveButton()) {
                binding.tvDoorName.setText(binding.etDoor.getText().toString())
            }
            binding.doorIcon.setImageResource(R.drawable.ic_edit_brand)
            binding.tvDoorTitle.fadeIn()
            binding.tvDoorName.fadeIn()
            binding.refreshSaveButton()
        }
    }

    fun saveDoorName(doorName: String) {
        // Validity is judged on the edit field's text, not on the doorName argument. An invalid
        // name skips the update and the progress dialog.
        if (binding.refreshSaveButton() && doorName != binding.tvDoorName.getText()) {
            (requireActivity() as ActCSDSettings).showProgressDialog(true)

            getDoorDetailsViewModel().updateDoorName(
                getProduct().thingName,
                doorName
            )
        }
        // Runs whether or not an update was sent, so the edit UI closes even for an invalid or
        // unchanged name.
        finishDoorNameEdit()
    }

    companion object {
        /**
         * Reads the field fresh on each call, so the done button's enabled state always matches
         * the current text and also serves as the return value.
         */
        private fun FragCsdDoorDetailsBinding.refreshSaveButton(): Boolean {
            val doorName = etDoor.getText().toString()
            btnDoorNameDone.isEnabled = isNameLengthValid(doorName)
            return btnDoorNameDone.isEnabled
        }

    }
}
