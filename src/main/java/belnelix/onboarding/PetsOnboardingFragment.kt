/*
 * Shows the user's pets in a list during onboarding, records which ones are picked, and on
 * Continue either opens the dashboard or sends one request batch for the picked pets. Pets arrive
 * from the fragment-scoped pet view model and are copied into the same list the adapter holds, and
 * each change ends in refreshSelection. Request outcomes come back through two observers on the
 * activity-scoped onboarding view model, which either show an error or hand off to the activity to
 * provision the device. setPetSelected is public so row views can change the selection, which also
 * toggles the Continue button.
 */
package belnelix.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.feed.MultiTypeAdapter
import app.either.Left
import app.either.Right
import app.ui.common.ViewBindingProperty
import app.util3.buildPetRequests
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import app.util3.transformList
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.pet.PsModelPet
import app.ui.binding.FragScfObPetsUsingBinding
import net.rensatix.platform.viewmodels.pets.PsPetViewModel
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel
import net.rensatix.platform.views.pets.ActPetEdit
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding

/**
 * Lists the user's pets during BELNELIX onboarding. Continue sends pet requests for the selected
 * pets, or goes straight to the dashboard when none are selected.
 */
class PetsOnboardingFragment : BaseOnboardingFragment() {

    private var petsLoaded: Boolean = false

    /**
     * Scoped to the hosting activity, so the device, event name and product results are shared
     * with the other onboarding steps.
     */
    private val onboardViewModel: PsScfOnboardViewModel by activityViewModels()

    private val petViewModel: PsPetViewModel by viewModels()

    private val binding: FragScfObPetsUsingBinding by ViewBindingProperty(this, FragScfObPetsUsingBinding::inflate)

    /**
     * The adapter is built on this exact instance, so it must be changed in place (clear and
     * addAll), never reassigned.
     */
    private val pets = ArrayList<PsModelPet>()

    @JvmField val selectedPets = ArrayList<PsModelPet>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        logEvent("scf_ob_add_pets",
            bundleOf("ps_product_type" to PsProductType.BELNELIX.productIdentifier,
                "ps_thing_name" to onboardViewModel.eventName))

        // Only PsModelPet items are kept from each emission, and an emission equal to the current
        // list leaves the list and the adapter alone.
        observeLiveData(viewLifecycleOwner, petViewModel.observePets(), false) {
            val mappedPets = (it as List<*>).filterIsInstance<PsModelPet>()
            if (pets != mappedPets) {
                pets.clear()
                pets.addAll(mappedPets)
                refreshSelection()
            }
        }

        // Set on resume and cleared in onDestroyView, so each new view (e.g. on return from the
        // back stack) registers the product observers in onViewCreated once.
        petsLoaded = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        petsLoaded = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvPets.layoutManager = LinearLayoutManager(context)
        binding.rvPets.adapter = MultiTypeAdapter(pets, requireActivity(), this)

        if (!petsLoaded) {
            // A Left result closes the progress dialog opened by Continue and shows the failure
            // message, while a Right result moves on to device provisioning in the activity.
            observeLiveData(viewLifecycleOwner, onboardViewModel.productSubjectView, false) {
                if (it is Left) {
                    (requireActivity() as ActScfOnboarding).dismissAlertDialog()
                    showErrorDialog(message = getString(R.string.confirmation_failed))
                } else if (it is Right) {
                    (requireActivity() as ActScfOnboarding).provisionDevice()
                }
            }

            observeLiveData(viewLifecycleOwner, onboardViewModel.productDataView, false) {
                when (it) {
                    // Continue writes 0 here when there is no event name, so that path ends in the
                    // same error dialog as a failed request.
                    0 -> {
                        (requireActivity() as ActScfOnboarding).dismissAlertDialog()
                        showErrorDialog(message = getString(R.string.confirmation_failed))
                    }
                    3 -> onboardViewModel.trackDeviceInfoEvent()
                }
            }
        }
        val device = onboardViewModel.device.value
        // The header falls back to the product label when no device is loaded or its friendly name
        // is null.
        binding.tvHeader.text = getString(R.string.rensatix_ready_who_uses_format, device?.deviceFriendlyName ?: getString(PsProductType.BELNELIX.productLabel))

        refreshSelection()

        binding.btAddPets.asMaterialCardView().subscribeThrottledClicks {
            requireActivity().startActivity(ActPetEdit.createIntent(requireContext(), null))
        }

        binding.btnBack.subscribeThrottledClicks {
            (activity as? ActScfOnboarding)?.takeIf { isViewActive }?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.btnContinue.subscribeThrottledClicks {
            val activity = activity as ActScfOnboarding
            // With nothing picked, no request is sent and no dialog is shown.
            if (selectedPets.isEmpty()) {
                activity.showFragment(DashboardFragment())
            } else {
                // This dialog stays up until one of the product observers above closes it or
                // provisioning takes over.
                activity.showAlertDialog()
                val viewModel = onboardViewModel
                val thingName = viewModel.eventName
                if (thingName == null) {
                    viewModel.productData.value = 0
                } else {
                    val deviceData = viewModel.mutableDevice
                    val currentDevice = deviceData.value
                    if (currentDevice != null) {
                        // The device's pet count is set before sending, e.g. two picked pets give
                        // devicePetCount 2; with no loaded device this step is skipped but the
                        // requests still go out.
                        deviceData.value = currentDevice.copy(devicePetCount = selectedPets.size)
                    }
                    viewModel.addPets(buildPetRequests(selectedPets, thingName, PsProductType.BELNELIX))
                }
            }
        }

        binding.btnSkip.subscribeThrottledClicks {
            val activity = activity as ActScfOnboarding
            activity.showFragment(DashboardFragment(), true)
        }
    }

    /**
     * Adding a pet that is already picked does nothing, and removing one that is not picked does
     * nothing, so repeated row callbacks cannot create duplicates.
     */
    fun setPetSelected(pet: PsModelPet, isSelected: Boolean) {
        if (isSelected) {
            if (!selectedPets.contains(pet)) {
                selectedPets.add(pet)
            }
        } else {
            selectedPets.remove(pet)
        }
        binding.btnContinue.isEnabled = selectedPets.isNotEmpty()
    }

    /**
     * Redraws every row and sets Continue enabled only while at least one pet is picked.
     */
    fun refreshSelection() {
        binding.btnContinue.isEnabled = selectedPets.isNotEmpty()
        binding.rvPets.adapter?.notifyDataSetChanged()
    }

    companion object {

    }

}
