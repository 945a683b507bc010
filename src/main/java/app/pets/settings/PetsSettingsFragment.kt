/*
 * Settings screen that lists the collars linked to a pet and opens their details or the add pet
 * flow. onPetListShown loads the list for petName through the view model, and onPetListReady
 * subscribes two PetListObserver instances on the view lifecycle; the results reach the adapter
 * through those observers. A collar tap pushes PetCollarDetailsFragment onto the ActGpsbSettings
 * back stack, with the pet name and the collar as arguments. The fragment also supplies a fixed
 * toolbar title with auto-sizing.
 */
package app.pets.settings

import android.content.Context
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.zallelia.screens.ThingCollarScreen
import app.zallelia.ui.GpsbPetListFragment
import app.coroutines2.BundleUtils
import gpsb.adapter.PetCardListener
import app.fragments.ToolbarConfig
import app.util3.observeLiveData
import net.rensatix.platform.R
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.viewmodels.gpsb.home.settings.pets.FragGpsbSettingsPetsViewModel
import net.rensatix.platform.views.gpsb.addpet.ActGpsbAddPet
import net.rensatix.platform.views.gpsb.settings.ActGpsbSettings

class PetsSettingsFragment : GpsbPetListFragment(), ToolbarConfig, PetCardListener {

    companion object {

    }

    /**
     * Scoped to this fragment and created on first access.
     */
    private val viewModel: FragGpsbSettingsPetsViewModel by viewModels()

   override fun onAddPetClicked() {
        val activity = requireContext()
        startActivity(ActGpsbAddPet.createAddPetIntent(activity, this@PetsSettingsFragment.petName, null))

    }

    override fun onCollarClicked(collar: PsGpsbPetCollar) {
        // The collar's details go over this list in the same settings screen, on its back stack:
        // their removal pops back to the list.
        val details = PetCollarDetailsFragment()
        // CollarDetailsAction reads these keys back: CONST_THING_NAME holds petName and
        // PET_MODEL_KEY holds the tapped collar.
        details.arguments = androidx.core.os.bundleOf("CONST_THING_NAME" to petName, "PET_MODEL_KEY" to collar)
        (requireActivity() as ActGpsbSettings).showScreen(details, PetCollarDetailsFragment::class.java.name, true)

    }

    override fun onPetClicked(pet: PsModelPet) {
        // do nothing
    }

   override fun onPetListShown() {
        // The loaded list arrives through petsList, which onPetListReady observes.
        viewModel.loadData(petName)
    }

    override fun onPetListRefresh() {
        val activity = requireContext()
        // Only logs a screen event, with petName under ps_thing_name; this method does not reload
        // the list.
        AnalyticsTracker.trackScreen(activity, "gpsb_settings_connected_pets", BundleUtils.createBundle(Pair("ps_thing_name", petName)))

    }

    override fun onPetListReady() {

       // Observing on the view lifecycle owner removes both observers when the view is destroyed,
       // so they stop touching the binding at that point.
       val viewLifecycleOwner = viewLifecycleOwner
        val vm = viewModel
        viewLifecycleOwner.observeLiveData(vm.petsList, false, PetListObserver(0, this))
        // Index 1 makes PetListObserver treat selectedPetLive values as Booleans, so only a false
        // value has any effect.
        viewLifecycleOwner.observeLiveData(viewModel.selectedPetLive, false, PetListObserver(1, this))

    }

    override fun hasToolbar(): Boolean {
        return true
    }

    /**
     * Returns the same header string every time, resolved from the passed context.
     */
    override fun getTitle(context: Context): String {
        return context.getString(R.string.gpsb_settings_connected_pets_header)
    }

    override fun isTitleAutoSizeEnabled(): Boolean {
        return true
    }
}
