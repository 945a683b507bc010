/*
 * Runs the setup step where the user picks one pet to assign to the product. On view creation the
 * host's product data goes into productViewModel. Once productPets first emits, the account's pets
 * are observed and copied into `pets`, the list PetListAdapter renders. Row selection comes back
 * through onPetSelectionChanged, which posts the chosen pet to petsData. petsData drives the
 * primary button, which hands the selection to the listener resolved in onAttach.
 */
package app.fenbeno.setup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetType
import net.rensatix.platform.databinding.FragSdtCusAssignPetBinding
import net.rensatix.platform.viewmodels.pets.PsPetViewModel
import net.rensatix.platform.viewmodels.fenbeno.customization.PsSDTPetProductViewModel
import net.rensatix.platform.views.pets.ActPetEdit
import app.pets.PetListAdapter
import app.pets.PetListListener
import androidx.lifecycle.LiveData
import app.ui.common.StickyHeaderDecoration
import app.ui.common.ViewBindingProperty
import app.util3.observeLiveData

class AssignPetFragment : InjectedSettingsHost(), PetListListener {

    /**
     * Resolved in onAttach from the parent fragment first, then the host context. The `as` cast
     * throws ClassCastException if neither implements ProductSelectionListener.
     */
    var listener: ProductSelectionListener? = null

    @JvmField
    val pets = ArrayList<PsModelPet?>()

    private val productViewModel by viewModels<PsSDTPetProductViewModel>()

    private val petViewModel by viewModels<PsPetViewModel>()

    /**
     * Reset in onViewCreated, so each new view registers its own account-pets observer once.
     */
    private var accountPetsObserved = false

    private val binding: FragSdtCusAssignPetBinding by ViewBindingProperty(this, FragSdtCusAssignPetBinding::inflate)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? ProductSelectionListener ?: context as ProductSelectionListener
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedState: Bundle?): View = binding.root

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the ActPetEdit screen opened by
        // onAddPetClicked.
        productViewModel.refreshPet()
        sendAnalytics(
            "sdt_setup_add_pets",
            bundleOf(
                "ps_product_type" to PsProductType.FENBENO.productIdentifier,
                "ps_thing_name" to productViewModel.productData?.thingName
            )
        )
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)

        // When the host supplies sdtProduct it becomes productData, whose thingName onResume
        // reports.
        sdtProduct?.let { productViewModel.productData = it }

        binding.button.setOnClickListener {
            // Sends the current selection, which may be null, although updateButtonState enables
            // the button only for a non-null pet.
            listener?.onPetAssigned(productViewModel.petsData.value)
        }
        binding.buttonSecondary.setOnClickListener {
            requireActivity().finish()
        }

        // Once the product's pets arrive, start observing the account's pets to fill the list.
        accountPetsObserved = false
        observeLiveData(viewLifecycleOwner, productViewModel.productPets, false) {
            // The account's pets are observed only after productPets first emits, and only one
            // observer is registered per view.
            if (accountPetsObserved) return@observeLiveData
            accountPetsObserved = true
            observeLiveData(viewLifecycleOwner, petViewModel.observePets() as LiveData<List<PsModelPet>>, false) { loadedPets ->
                pets.clear()
                pets.addAll(loadedPets)
                pets.add(null)
                updateButtonState()
            }
        }

        observeLiveData(viewLifecycleOwner, productViewModel.petsData, false) { updateButtonState() }

        context?.let { context ->
            with(binding.recycler) {
                layoutManager = LinearLayoutManager(context)
                adapter = PetListAdapter(
                    pets,
                    context,
                    this@AssignPetFragment,
                    arrayListOf(PsPetType.DOG),
                    false,
                    false,
                    getString(2131953710),
                    getString(2131952481),
                    2131231446,
                    2131231448,
                    2131231451
                )
                addItemDecoration(StickyHeaderDecoration(context, 60))
            }

            if (productViewModel.petsData.value != null) {
                updateButtonState()
            }
        }

        // The button starts disabled. updateButtonState re-enables it once petsData holds a pet.
        binding.button.isEnabled = false
        productViewModel.refreshPet()
    }

    /**
     * Returns at most one pet, the current selection, and an empty list when nothing is selected.
     */
    override fun getPets(): ArrayList<PsModelPet>
        {
            val list = ArrayList<PsModelPet>()
            productViewModel.petsData.value?.let { list.add(it) }
            return list
        }

    /**
     * Always empty here. The selection is read from petsData instead.
     */
    override fun getSelectedPets(): List<PsModelPet> = listOf()

    override fun onPetClicked(pet: PsModelPet) {
    }

    /**
     * Deselecting stores null, which both clears the product's pet and disables the button.
     * postValue delivers on the main thread later, so the petsData observer updates the button
     * afterwards rather than immediately.
     */
    override fun onPetSelectionChanged(pet: PsModelPet, selected: Boolean) {
        val selectedPet = if (selected) pet else null
        with(productViewModel) {
            selectPetForProduct(selectedPet)
            petsData.postValue(selectedPet)
        }
    }

    override fun onAddPetClicked() {
        startActivity(ActPetEdit.createIntent(requireContext(), null))
    }

    /**
     * The button is enabled exactly when petsData holds a pet. The whole list is redrawn because
     * either the rows or the selection changed.
     */
    private fun updateButtonState() {
        with(binding) {
            button.isEnabled = productViewModel.petsData.value != null
            recycler.adapter?.notifyDataSetChanged()
        }
    }

    companion object
}
