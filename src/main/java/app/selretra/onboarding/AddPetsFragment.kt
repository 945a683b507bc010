/*
 * Runs the onboarding step where the user picks pets for the feeder, then moves on to the
 * time-zone step. Both view models come from the hosting activity, so their state is shared with
 * the other onboarding screens of that activity. Views are wired in onViewCreated, and the pet
 * list is observed again on every resume. refreshData leaves the screen once petsState holds
 * Right, while updateNextButton keeps Next enabled only while selectedPets has entries.
 */
package app.selretra.onboarding

import app.ui.adapters.PetListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.card.MaterialCardView
import net.rensatix.platform.databinding.FragSmfObCustomAddPetsBinding
import app.belnelix.ClickListener as ClickHandler
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.viewmodels.pets.PsPetViewModel
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import app.ui.common.ViewBindingProperty

class AddPetsFragment : InjectedSettingsFragment() {
    val selreTraViewModel: PsSelreTraViewModel by activityViewModels()
    val petViewModel: PsPetViewModel by activityViewModels()
    /**
     * Backing list handed to the pet adapter in onViewCreated.
     */
    val pets = ArrayList<Any?>()
    @JvmField
    val selectedPets = ArrayList<Any?>()
    val binding: FragSmfObCustomAddPetsBinding by ViewBindingProperty(this, FragSmfObCustomAddPetsBinding::inflate)
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logEvent("smf_ob_add_pets", mapOf(Pair("ps_product_type", PsProductType.SELRETRA.productIdentifier)))
        // Because this is registered in onResume, the observation is set up again each time the
        // fragment returns to the foreground, and it is tied to the view lifecycle.
        observeLiveData(viewLifecycleOwner, petViewModel.observePets(), false) { ListUpdateHandler(this, 0)(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnSmfNext.setOnClickListener(ClickHandler(14, this))
        val addPetCard = binding.layoutAddPet.mcvAddPet as MaterialCardView
        addPetCard.subscribeThrottledClicks(AddPetsClickAction(this, 0))
        binding.btnSmfSkip.subscribeThrottledClicks(AddPetsClickAction(this, 1))
        binding.rvPets.layoutManager = LinearLayoutManager(context)
        binding.rvPets.adapter = PetListAdapter(pets, requireActivity(), this)
        observeLiveData(viewLifecycleOwner, selreTraViewModel.petsState, false) { ListUpdateHandler(this, 1)(it) }
        val petNames = selreTraViewModel.petNames.d()
        // The header is a string resource formatted with the pet names taken from the shared view
        // model.
        binding.tvHeader.text = resources.getString(2131954009).format(petNames)
    }

    fun updateNextButton() {
        // Next is enabled only when at least one pet is selected, and this must be called after
        // selectedPets changes, since nothing here observes that list.
        binding.btnSmfNext.isEnabled = selectedPets.isNotEmpty()
    }

    /** The chosen pets were added to the feeder (petsState Right): the set-up goes on to its next step. */
    fun refreshData() {
        // Left or any other value keeps the user on this screen.
        if (selreTraViewModel.petsState.value is app.either.Right) openAddPetFragment()
    }

    /** Once the add request is over, Next follows the selection again. */
    fun refreshViews() = updateNextButton()

    fun openAddPetFragment() {
        (activity as ActSmfOnboarding).showFragment(SelreTraTimeZoneFragment(), SelreTraTimeZoneFragment::class.java.name, false)
    }

    companion object {}
}
