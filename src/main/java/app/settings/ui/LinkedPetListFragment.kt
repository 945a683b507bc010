/*
 * Shows a single-choice list of dogs and keeps the current choice in the view model of the host
 * ActSDTSettingsLinkedPet. The listener is resolved in onAttach. Nearly every callback then casts
 * it to ActSDTSettingsLinkedPet, so a parent fragment that implements ClickAction but is not that
 * activity makes those calls throw. The selection lives only in viewModel.petsData: checking a row
 * stores that pet, unchecking clears it, and getPets derives a list of zero or one pets from it.
 * onViewCreated builds the adapter and observes selectedProductData and petsData through one
 * shared PetListCallbackHolder.
 */
package app.settings.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.pet.edit.PetListCallbackHolder
import app.pets.PetListAdapter
import app.pets.PetListListener
import app.dashboard.LinkedPetCallback as LinkedPetObserver
import app.ui.common.StickyHeaderDecoration
import app.ui.common.ViewBindingProperty
import app.util3.observeLiveData
import net.rensatix.platform.R
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetType
import net.rensatix.platform.databinding.FragSdtComponentListPetsBinding
import net.rensatix.platform.views.pets.ActPetEdit
import net.rensatix.platform.views.fenbeno.dashboard.settings.ActSDTSettingsLinkedPet

class LinkedPetListFragment : HiltDialogFragmentBase(), PetListListener {
  val binding: FragSdtComponentListPetsBinding by ViewBindingProperty(this, FragSdtComponentListPetsBinding::inflate)

  /**
   * Assigned in onAttach. Reading it before that throws UninitializedPropertyAccessException.
   */
  lateinit var listener: ClickAction

  /** Set by HiltDialogFragmentBase.inject when the fragment is attached. */
  @JvmField
  var networkMonitor: app.mqtt.NetworkMonitor? = null
  @get:JvmName("petsValue") // so that the explicit getPets() keeps the plain getter name
  val pets = ArrayList<PsModelPet>()

  // Clicking a pet row has no effect in this list.
  override fun onPetClicked(model: PsModelPet) { }

  override fun onAddPetClicked() {
    // A ClassCastException follows if the listener is not an ActSDTSettingsLinkedPet. The new
    // activity is started from the host, not from this fragment.
    val activity = listener as ActSDTSettingsLinkedPet
    activity.startActivity(ActPetEdit.createIntent(activity, null))
  }

  override fun onPetSelectionChanged(model: PsModelPet, isChecked: Boolean) {
    val currentListener = listener
    val sdViewModel = currentListener as ActSDTSettingsLinkedPet
    val viewModel = sdViewModel.viewModel
    // Only one pet is held at a time. Checking A and then B leaves B, and unchecking B clears
    // petsData even if A was checked before.
    viewModel.petsData.value = if (isChecked) model else null
  }

  override fun getSelectedPets(): List<PsModelPet> {
    // Always empty; the current choice is kept only in petsData.
    return emptyList()
  }

  override fun getPets(): ArrayList<PsModelPet> {
    // A new list is built on each call. It holds one pet when petsData has a value and is empty
    // when petsData is null.
    return ArrayList<PsModelPet>().apply {
      val petModel = listener
      val selectedPet = (petModel as ActSDTSettingsLinkedPet).viewModel.petsData.value
      if (selectedPet != null) {
        add(selectedPet)
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    val parentFragment = parentFragment
    // The parent fragment wins when it implements ClickAction. Otherwise the context must
    // implement it, or the cast throws.
    listener = parentFragment as? ClickAction ?: context as ClickAction
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // With no context, no layout manager, decoration or adapter is set. The observers below are
    // still registered.
    context?.let { ctx ->
      binding.bottomFade.layoutManager = LinearLayoutManager(context)
      binding.bottomFade.addItemDecoration(StickyHeaderDecoration(context, 60))
      // Only DOG pets are offered, and single selection is passed. The adapter reads from the pets
      // field above.
      binding.bottomFade.adapter = PetListAdapter(pets, ctx, this, arrayListOf(PsPetType.DOG),
        /* multiSelect = */ false, /* showAddLabel = */ false, /* textAvailable = */ getString(R.string.txt_available_pet),
        /* textInactive = */ getString(R.string.txt_inactive_pet), /* bgTextAdded = */ R.drawable.bg_available, /* bgTextInactive = */ R.drawable.bg_inactive,
        /* bgTextSelected = */ R.drawable.bg_selected)
    }
    val model = listener
    // Both observers share this holder, so their work lands on the same PetListCallbackHolder.
    val pComp = PetListCallbackHolder(29, this)
    val sdViewModel = model as ActSDTSettingsLinkedPet
    // A new LinkedPetObserver is built for each emitted value. The two observers differ in their
    // boolean flag and in the order of their arguments.
    viewLifecycleOwner.observeLiveData(sdViewModel.viewModel.selectedProductData, false) { LinkedPetObserver(sdViewModel, pComp, 1)(it) }
    viewLifecycleOwner.observeLiveData(sdViewModel.viewModel.petsData, true) { LinkedPetObserver(pComp, sdViewModel)(it) }
  }

  companion object
}
