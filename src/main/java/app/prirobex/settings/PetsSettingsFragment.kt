/*
 * Shows a door product's pets screen, which lists every stored pet, marks those whose ids the
 * product reports as its own, and sends taps on to the key details or customisation screens.
 * onViewCreated binds the adapter to adapterPets and watches product updates and the pet list.
 * Each of these calls loadPetsForProduct, which asks for the product's pet ids and refreshes once
 * they arrive. refreshPetsList then rebuilds adapterPets and pets from loadedPets and those ids,
 * and reveals the list. The listener must be set in onAttach, and a product given through
 * newInstance, before the view or click code runs.
 */
package app.prirobex.settings

import base.SettingsBaseFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.pets.PetListAdapter
import app.pets.PetListListener
import app.ui.common.StickyHeaderDecoration
import app.ui.common.ViewBindingProperty
import app.dialog.AlertDialogBuilder
import app.util3.buildPrisaNoBundle
import extensions.fadeInWithDefaults
import extensions.fadeOutGone
import extensions.fadeOutInvisible
import app.util3.getParcelableCompat
import app.util3.observeLiveData
import app.util3.observeLiveDataOnce
import app.util3.setActivityBusy
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetTagKt
import net.rensatix.platform.databinding.FragCsdSettingsPetsBinding
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel
import net.rensatix.platform.viewmodels.pets.PsPetViewModel
import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings
import app.util3.createDialog

class PetsSettingsFragment : SettingsBaseFragment(), PetListListener {
    val binding: FragCsdSettingsPetsBinding by ViewBindingProperty(this, FragCsdSettingsPetsBinding::inflate)

    val customiseViewModel: PsCSDCustomiseProductViewModel by activityViewModels()

    val petViewModel: PsPetViewModel by viewModels()

    var selectedPet: PsModelPet? = null
    /**
     * Click handlers cast this to ActCSDSettings, so a host of any other type makes them throw
     * ClassCastException.
     */
    lateinit var listener: SettingsListener
    @JvmField var product: PsCSDProduct? = null
    /**
     * The door's own pets, a subset of loadedPets. getCurrentPets hands this same instance to the
     * adapter, so refreshPetsList updates the adapter's view of it in place.
     */
    private val pets = arrayListOf<PsModelPet>()

    /**
     * Every pet from petViewModel.petsLiveData. Each emission replaces the whole list.
     */
    val loadedPets = arrayListOf<PsModelPet>()

    /**
     * Example: selecting pet 7, which is not among the door's pets, sets selectedPet. The refresh
     * then enables btnScanForPet. For a pet already in pets, selectedPet is left as it was, but
     * the list is still refreshed.
     */
    override fun onPetSelectionChanged(item: PsModelPet, isSelected: Boolean) {
        // Only a pet that is not already in the list can become the selection
        if (pets.firstOrNull { it.petId == item.petId } == null) {
            if (isSelected) {
                selectedPet = item
            } else {
                selectedPet = null
            }
        }
        refreshPetsList()
    }

    override fun onPetClicked(pet: PsModelPet) {

        val petTag = PsPetTagKt.getPetTag(pet)
        // A pet without a tag stops here with the no-device message, and no screen is opened.
        if (petTag == null) {
            showNoProductError()
            return
        }

        // open the door key details for this pet
        val settings = listener as ActCSDSettings
        // Reads the activity's product live data, not this fragment's getProduct, so this is null
        // until the product has loaded.
        val product = settings.customiseViewModel.getProductLiveData().value

        if (product == null) {
            // No dialog is built while the activity is finishing.
            if (!settings.isFinishing) {
                val alertDialogBuilder = AlertDialogBuilder(settings, R.style.AppTheme)
                alertDialogBuilder.setTitle(R.string.connected_door_add_pets_no_device_title)
                alertDialogBuilder.setMessage(R.string.connected_door_add_pets_no_device_description)
                alertDialogBuilder.setPositiveButton(
                    (R.string.ok)
                ) { dialog, _ -> dialog.dismiss() }
                alertDialogBuilder.params.cancelable = true
                alertDialogBuilder.create().show()
            }
        } else {
            // Opens a new settings activity on the key-details screen for this product and pet.
            settings.startActivity(
                ActCSDSettings.createIntent(
                    settings,
                    product as PsCSDProduct,
                    "CONST_SCREEN_DOOR_KEY_DETAILS",
                    pet
                )
            )
        }
    }

    /** The pet list's names for the three below: its selection, the door's pets, its add row. */
    override fun getPets(): ArrayList<PsModelPet> = getPreselectedPets()
    override fun getSelectedPets(): List<PsModelPet> = getCurrentPets()
    override fun onAddPetClicked() = onCustomizeClicked()

    /**
     * Always a new empty list, so the adapter gets no preselected pets.
     */
    fun getPreselectedPets(): ArrayList<PsModelPet> {
        return arrayListOf()
    }

    fun getCurrentPets(): List<PsModelPet> {
        return pets
    }

    fun onCustomizeClicked() {
        val productViewModel = customiseViewModel
        // Customisation opens only when the product's pet settings are available; otherwise the
        // no-device dialog appears.
        if (productViewModel.customization.petSettings.isAvailable) {
            val actCSDSettings = listener as ActCSDSettings
            actCSDSettings.startActivity(
                ActCSDCustomizeProduct.createIntent(
                    actCSDSettings,
                    actCSDSettings.productLazy.thingName,
                    true
                )
            )
        } else {
            showNoProductError()
        }
    }

    fun onActionClicked() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements SettingsListener takes precedence over the host
        // context.
        listener = (parentFragment as? SettingsListener) ?: (context as SettingsListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated on first access by ViewBindingProperty.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set default values...
        loadedPets.clear()
        // Shows the spinner, disables the button and hides the list until refreshPetsList runs.
        showLoading()
        binding.rvPetsList.fadeOutInvisible()
        binding.title.text = getString(R.string.connected_door_settings_pets_title)
        binding.rvPetsList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // The adapter holds the adapterPets instance itself, so refreshPetsList must mutate that
        // list and notify rather than replace it.
        binding.rvPetsList.adapter = PetListAdapter(
            adapterPets,
            requireContext(),
            this,
            null,
            false,
            true,
            getString(R.string.connected_door_add_pets_vacation_title),
            getString(R.string.connected_door_add_pets_vacation_description),
            R.drawable.ic_dog_on,
            R.drawable.ic_dog_off,
            R.drawable.ic_calendar
        ).apply {
            setHasStableIds(true)
        }

        binding.rvPetsList.addItemDecoration(
            StickyHeaderDecoration(
                context,
                60
            )
        )

        // Hidden here; refreshPetsList changes only its enabled state, not its visibility.
        binding.btnScanForPet.fadeOutGone()

        // Keyed by getProduct().thingName, which throws if neither the field nor the argument
        // holds a product. Every update reloads the pets.
        observeLiveData(
            viewLifecycleOwner,
            customiseViewModel.productUpdates(
                getProduct().thingName
            ),
            false
        ) {
            loadPetsForProduct()
        }
        observeLiveData(
            viewLifecycleOwner,
            petViewModel.petsLiveData,
            false
        ) { all ->
            loadedPets.clear()
            // The cast assumes the live data holds PsModelPet items.
            loadedPets.addAll(all as List<PsModelPet>)
            loadPetsForProduct()
        }

        observeLiveData(
            viewLifecycleOwner,
            customiseViewModel.petSettingsEvent,
            false
        ) {
        }

        observeLiveData(
            this,
            customiseViewModel.statusEvent,
            false
        ) {
        }

        binding.btnScanForPet.subscribeThrottledClicks {
            onCustomizeClicked()
        }

        // Starts the product load that feeds getProductLiveData, which loadPetsForProduct depends
        // on.
        customiseViewModel.loadProduct()
    }

    companion object {
        fun newInstance(product: PsCSDProduct): PetsSettingsFragment {
            // The product is kept in a field and in the arguments. After recreation getProduct falls
            // back to ARGS_PRODUCT and throws if that is missing too.
            val fragment = PetsSettingsFragment()
            fragment.product = product
            fragment.arguments = bundleOf("ARGS_PRODUCT" to product)
            return fragment
        }
    }

    val adapterPets: ArrayList<PsModelPet> = arrayListOf()

    // The product handed over directly, else the one passed in the arguments
    private fun getProduct(): PsCSDProduct =
        product ?: requireArguments().getParcelableCompat("ARGS_PRODUCT", PsCSDProduct::class.java)!!

    override fun onResume() {
        super.onResume()
        val product = getProduct()
        val thingName = product.thingName
        // The firmware part may be null when the product has no shadow or status.
        recordEvent("csd_settings_pets", buildPrisaNoBundle(thingName, product.shadow?.systemStatus?.firmware))

        // Reloads right away only when a product is already loaded; otherwise the product observer
        // does it later.
        if (customiseViewModel.getProductLiveData().value != null) {
            loadPetsForProduct()
        }

        setActivityBusy(true)
        customiseViewModel.refreshProductIfOutdated()
    }

    fun loadPetsForProduct() {
        // Returns silently while the product has not loaded yet.
        val product = customiseViewModel.getProductLiveData().value as PsCSDProduct? ?: return
        val petViewModel = petViewModel
        // The one-shot refresh is registered even when no pets were loaded. The load request is
        // made either way.
        observeLiveDataOnce(viewLifecycleOwner, petViewModel.productPetsLiveData()) { refreshPetsList() }

        petViewModel.loadProductPets(product.thingName)
    }

    fun refreshPetsList() {
        // Every stored pet is listed; the door's own (the product's pet ids) show as its pets.
        adapterPets.clear()
        adapterPets.addAll(loadedPets)
        // Null ids count as empty. Example: loadedPets holds ids 1, 2 and 3, and the door's ids
        // are [2]. adapterPets then lists all three, and pets holds only pet 2.
        val doorPetIds = petViewModel.productPetsLiveData().value as List<*>? ?: emptyList<Any>()
        pets.clear()
        pets.addAll(loadedPets.filter { it.petId in doorPetIds })
        binding.pbLoadingContent.fadeOutInvisible()
        binding.rvPetsList.fadeInWithDefaults()
        // Enabled only while a pet is selected.
        binding.btnScanForPet.isEnabled = selectedPet != null
        binding.rvPetsList.adapter?.notifyDataSetChanged()
    }

    fun showNoProductError() {
        // The no-device title string is used as the dialog's message.
        createDialog(
            message = getString(R.string.connected_door_add_pets_no_device_title)
        )
    }

    /** The screen's analytics event (logEvent). */
    private fun recordEvent(event: String, bundle: Bundle) = logEvent(event, bundle)

    /** A dialog with just [message], built by the app's bottom dialog (app.util3.createDialog). */
    private fun createDialog(message: String) =
        createDialog(requireContext()) { it.createDialogBuilder().setMessage(message) }

    fun showLoading() {
        binding.pbLoadingContent.fadeInWithDefaults()
        binding.btnScanForPet.isEnabled = false
        binding.rvPetsList.fadeOutInvisible()
    }
}
