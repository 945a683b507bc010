/*
 * Lets the user choose which of their pets are linked to one product, the thing named in the
 * fragment arguments. On resume the pet view model is refreshed for that thing, and the product
 * pet ids it publishes are combined with the user's pets by the observer chain in onViewCreated.
 * Radio toggles come back through setPetSelected, which either sends the whole selected set to the
 * product view model or deletes one pet from the product in the background. Indices 2 and 3 make
 * FragmentOwnerProvider return the fragment itself, so both view models are scoped to this
 * fragment.
 */
package belnelix.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.feed.MultiTypeAdapter
import app.pet.edit.MultiCallback
import app.lte.dashboard2.MultiActionLambda
import app.rensatix.reminders.ProductViewModelConsumer
import app.ui.common.ViewBindingProperty
import app.belnelix.ClickListener
import app.di.AppServicesKt.getAnalytics
import app.devices.PetRepository
import app.util3.observeLiveData
import app.util3.PetRequestBuilders
import com.google.android.material.card.MaterialCardView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.data.models.pet.PsModelPet
import app.ui.binding.ScrollListBinding
import net.rensatix.platform.viewmodels.pets.PsPetViewModel
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel

class PetProductFragment : HiltDialogFragment() {
    private val petViewModel: PsPetViewModel by viewModels(ownerProducer = { FragmentOwnerProvider(this, 2).invoke() as ViewModelStoreOwner })
    private val productViewModel: PsProductViewModel by viewModels(ownerProducer = { FragmentOwnerProvider(this, 3).invoke() as ViewModelStoreOwner })
    /**
     * MultiTypeAdapter gets this same list object, while selectedPets holds only the pets switched
     * on.
     */
    val pets: ArrayList<PsModelPet> = ArrayList()
    @JvmField val selectedPets: ArrayList<PsModelPet> = ArrayList()
    /**
     * Both are read on first access and then cached, so the arguments must be set before these
     * properties are touched; a missing value becomes an empty string.
     */
    private val thingName: String by lazy { FragmentArgumentReader(this, 1).invoke() }
    private val productType: String by lazy { FragmentArgumentReader(this, 0).invoke() }
    val binding: ScrollListBinding by ViewBindingProperty(this, BindingInflater(3))
    private var petsLiveData: LiveData<*>? = null

    /** updatePetSelection, under the name the pet list's radio buttons call. */
    fun setPetSelected(pet: PsModelPet, selected: Boolean) = updatePetSelection(pet, selected)

    fun updatePetSelection(pet: PsModelPet, z: Boolean) {
        val list = selectedPets
        if (z) {
            // A pet that is already selected is ignored, so a repeated toggle sends no second
            // analytics event or request.
            if (!list.contains(pet)) {
                list.add(pet)
                // ps_pet_count is the size after adding, for example 2 when a second pet is
                // chosen.
                val bundle = bundleOf(
                    Pair("ps_product_type", PsProductType.BELNELIX.getProductIdentifier()),
                    Pair("ps_thing_name", thingName),
                    Pair("ps_pet_count", list.size)
                )
                PsApplication.analyticsRecorder?.record("scf_pet_count_updated", PsDataAnalyticType.EVENT, bundle)
                getAnalytics().logEvent("scf_pet_count_updated", bundle)
                // The request is built from the whole selected list, not just the new pet.
                productViewModel.addPets(PetRequestBuilders.buildPetRelationsForThing(thingName, productType, list))
            }
        } else {
            // The delete request is sent even when the pet was not in the list.
            list.remove(pet)
            val petId = pet.petId
            val thingName = this.thingName
            val productViewModel = this.productViewModel
            // The delete runs on the io scheduler, and its result or error reaches the product
            // view model's consumers on the main thread.
            val observableSubscribeOn = PetRepository.deletePetFromProduct(thingName, petId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
            val disposableSubscribe = observableSubscribeOn.subscribe(
                ProductViewModelConsumer(productViewModel, 22),
                ProductViewModelConsumer(productViewModel, 23)
            )
            // The subscription is kept in the view model's disposables, not tied to this
            // fragment's view.
            productViewModel.disposables.add(disposableSubscribe)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logEvent("scf_settings_pets_product", bundleOf(Pair("ps_product_type", PsProductType.BELNELIX.getProductIdentifier()), Pair("ps_thing_name", thingName)))
        petViewModel.refreshPet(thingName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.header.asMaterialCardView().setOnClickListener(ClickListener(6, this))
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = MultiTypeAdapter(pets, requireActivity(), this)
        // the product's pet ids (refreshPet) select among the user's pets
        observeLiveData(viewLifecycleOwner, petViewModel.productPetsLiveData(), false) { ids ->
            petsLiveData?.removeObservers(viewLifecycleOwner)
            val live = petViewModel.getPets()
            petsLiveData = live
            observeLiveData(viewLifecycleOwner, live, false, MultiActionLambda(5, this, ids))
        }
    }

    companion object
}
