/*
 * Lets the user choose which pet is linked to a product, and saves that link when they leave.
 * onCreate seeds the view model's selected pet from petData. onResume refreshes the product, and
 * onProductLoaded stores it. onBackRequested needs that stored product, because its thingName is
 * the id sent with the selected pet to observePetById. Each outcome of the back request ends in
 * one observer, which drops the progress dialog and then either finishes the screen or shows the
 * generic error.
 */
package net.rensatix.platform.views.fenbeno.dashboard.settings

import app.binding.DispatchLambda as ValueHolder
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.button.MaterialButton
import androidx.fragment.app.Fragment as SettingsFragment
import extensions.show
import net.rensatix.platform.R
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.viewmodels.pets.PsPetViewModel
import net.rensatix.platform.viewmodels.fenbeno.customization.PsSDTPetProductViewModel
import app.pelsara.PetAddAction
import app.pets.PetListListener
import app.settings.ui.LinkedPetListFragment
import app.settings.ui.ClickAction
import app.state.showGenericError
import app.dashboard.InjectableActivity
import uiutils.setPositiveButton

class ActSDTSettingsLinkedPet : InjectableActivity(1), ClickAction {
    companion object {
        private const val POSITIVE_BUTTON_ANALYTICS_VALUE = "sdt_settings_pets_product"
    }

    @get:JvmName("getPetProductViewModel")
    val viewModel by viewModels<PsSDTPetProductViewModel>()
    /** The account's pets, as LinkedPetCallback last received them from the pet view model. */
    @JvmField
    val linkedPets = ArrayList<PsModelPet>()
    /**
     * Kept as the Lazy itself; petViewModel delegates to this same Lazy, so both give one
     * instance, created on first read.
     */
    val petViewModelDelegate: Lazy<PsPetViewModel> = viewModels()
    private val petViewModel by petViewModelDelegate
    private val dialogs = ArrayList<Any>()
    @Suppress("UNCHECKED_CAST")
    private val petData: PsModelPet? by lazy(ValueHolder(21, this)) as Lazy<PsModelPet?>

    override val fragmentTag: String = LinkedPetListFragment::class.java.name
    override val contentFragment: SettingsFragment
        get() = LinkedPetListFragment()
    override val titleText: String
        get() = getString(R.string.meta_pet_profile_linked_pet)

    override fun onProductLoaded(product: PsSDTProduct) {
        viewModel.product = product
    }

    override fun onBackRequested() {
        showProgressDialog(false)

        val productViewModel = viewModel
        val pet = viewModel.selectedPet.value
        // Closes the screen once the pet is linked; a failed request leaves it open with the error.
        val observer: (Boolean) -> Unit = { linked ->
            dismissProgressDialog()
            if (linked) finish() else showGenericError()
        }

        val productId = productViewModel.product?.thingName

        // With no loaded product there is no id, so the failure path runs at once: it dismisses
        // the dialog shown above and shows the error.
        if (productId == null) {
            observer(false)
            return
        }

        productViewModel.observePetById(productId, 0, PetAddAction(pet, productViewModel, productId, observer, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pet = petData
        if (pet != null) viewModel.selectedPet.value = pet
        // The cast throws if the binding's button view is not a MaterialButton.
        val button = getBinding().inner.buttonView as MaterialButton
        button.show()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshProduct()
        setPositiveButton(POSITIVE_BUTTON_ANALYTICS_VALUE)
    }
}
