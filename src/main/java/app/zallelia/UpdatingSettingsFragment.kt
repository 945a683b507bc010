/*
 * A progress screen that sends the changed static level to the collar. It logs the collar's thing
 * name, serial and module, shows the pet's name, and asks the view model to update the collar with
 * those identifiers and the level from the arguments. When the update state turns true, it sets
 * UPDATING_RESULT_KEY and removes itself from the back stack. ChangeCorrectionFragment2 listens
 * for that key and finishes its activity.
 */
package app.zallelia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.ui.common.ViewBindingProperty
import app.util3.observeFlow
import net.rensatix.platform.R
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.databinding.FragGpsbUpdatingSettingsBinding
import net.rensatix.platform.viewmodels.gpsb.home.pets.details.correction.PsGpsbUpdatingSettingsViewModel

class UpdatingSettingsFragment : HiltFragmentBaseThree() {
    private val collar by lazy { requireArguments().getParcelable<PsGpsbPetCollar>("PET_MODEL_KEY")!! }
    private val binding: FragGpsbUpdatingSettingsBinding by ViewBindingProperty(this, FragGpsbUpdatingSettingsBinding::inflate)

    private val viewModel: PsGpsbUpdatingSettingsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logEvent(
            "gpsb_pets_correction_updating",
            mapOf(
                "ps_thing_name" to collar.thingName,
                "ps_collar_serial" to collar.collarSerial,
                "ps_collar_module" to collar.moduleId,
            )
        )
        binding.updateCollarProgressText.text =
            getString(R.string.gpsb_update_collar, collar.pet?.profile?.name)

        // A missing key yields 0 from getInt, and null arguments fall back to 0 as well, so a
        // level of 0 is sent in either case.
        val updatedStaticValueValue = arguments?.getInt("STATIC_VALUE_KEY") ?: 0
        // Runs on each view creation, so a recreated view sends the update again.
        viewModel.updateCollarWithChangedValues(
            collar.thingName,
            collar.collarSerial,
            collar.moduleId,
            updatedStaticValueValue
        )
        // Only true acts. A false or null value leaves the progress screen showing.
        viewLifecycleOwner.observeFlow(viewModel.updatingState, false) { isUpdated ->
            if (isUpdated == true) {
                // Set before popping so the listener gets the result. The key string must match
                // the one in ChangeCorrectionFragment2.
                setFragmentResult("UPDATING_RESULT_KEY", Bundle())
                parentFragmentManager.popBackStack()
            }
        }
    }

    companion object
}
