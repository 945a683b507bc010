/*
 * Shows the access-key details for one pet on a product, using the product, pet and pet tag passed
 * in as arguments. The tag's access key decides whether the microchip section or the fob key
 * section is shown. Resuming logs an analytics event built from the product and the pet. Creating
 * the view connects the unpair button and both cards to the host activity, then observes the
 * product, the key name settings and the pet to keep the labels current. When a product update
 * reports true, the host activity is finished.
 */
package app.prirobex.settings

import base.SettingsBaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.KeyDetailsBinding
import app.util3.observeLiveData
import app.util3.buildPrisaNoBundle as buildSmartDoorBundle
import extensions.fadeInWithDefaults
import extensions.fadeOutGone
import extensions.subscribeThrottledClicks
import delegates.FragmentViewBindingDelegate
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetTag
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel
import net.rensatix.platform.viewmodels.pets.PsPetViewModel
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings

class CsdKeyDetailsFragment : SettingsBaseFragment() {

    var latestProduct: PsCSDProduct? = null
    var latestPet: PsModelPet? = null

    val product by lazy {
        requireArguments().getParcelable<PsCSDProduct>("ARG_CSD_PRODUCT")
    }
    val pet by lazy { requireArguments().getParcelable<PsModelPet>("SELECTED_PET") }
    /**
     * If the tag argument is missing, a tag with access key NONE is used instead, so reading
     * accessKey never fails; for NONE, updateKeyTypeSections leaves both sections hidden.
     */
    val petTagLazy by lazy {
        requireArguments().getParcelable("ARG_CSD_PET_TAG") ?: PsPetTag(
            accessKey = PsCSDAccessKey.NONE
        )
    }
    val customiseViewModel: PsCSDCustomiseProductViewModel by activityViewModels()

    /**
     * Returns the activity-scoped view model, so this fragment and the base class use the same
     * instance as other fragments of that activity.
     */
    override val viewModel: PsCSDProductViewModel
        get() = customiseViewModel

    companion object {
        @JvmStatic
        fun newInstance(product: PsCSDProduct?, pet: PsModelPet, petTag: PsPetTag?) =
            CsdKeyDetailsFragment().apply {
                // These keys must match the ones the lazy properties read; product and petTag may
                // be null here, but onViewCreated dereferences product with !!.
                arguments = bundleOf(
                    "ARG_CSD_PRODUCT" to product,
                    "SELECTED_PET" to pet,
                    "ARG_CSD_PET_TAG" to petTag
                )
            }
    }

    val binding by FragmentViewBindingDelegate(this, KeyDetailsBinding::inflate)
    private val petViewModel: PsPetViewModel by viewModels()

    /**
     * Both sections are hidden first, so at most one is visible afterwards; only the microchip
     * branch also fills in the frequency and tag id text.
     */
    fun updateKeyTypeSections() {
        binding.llFobKeyGroupSectionContainer.fadeOutGone()
        binding.llMicrochipGroupSectionContainer.fadeOutGone()
        when (petTagLazy.accessKey) {
            PsCSDAccessKey.MICROCHIP -> {
                binding.llMicrochipGroupSectionContainer.fadeInWithDefaults(animate = false)
                binding.frequencyText.text = petTagLazy.frequency
                binding.tagIdText.text = petTagLazy.tagId
            }
            PsCSDAccessKey.FOB_KEY -> binding.llFobKeyGroupSectionContainer.fadeInWithDefaults(animate = false)
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onResume() {
        super.onResume()
        // With a null product, the thing name and firmware are passed as null; the key type and
        // pet type entries are then added to the same bundle before logging.
        val bundle = buildSmartDoorBundle(
            product?.thingName,
            product?.shadow?.systemStatus?.firmware
        ).apply {
            putString("ps_pet_key_type", petTagLazy.accessKey?.value)
            putString("ps_pet_type", pet?.profile?.petType)
        }
        logEvent("csd_settings_pet_key_details", bundle)
        latestProduct?.let { customiseViewModel.refreshProduct() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as ActCSDSettings).showProgressDialog(true)
        binding.btnUnpairPet.subscribeThrottledClicks(UnpairDialogAction(this))

        listOf(binding.cardOne, binding.cardTwo).forEach { layout ->
            layout.subscribeThrottledClicks {
                (requireActivity() as ActCSDSettings).openKeyNamingFragment(
                    product,
                    petTagLazy,
                    pet
                )
            }
        }

        // Requires the product and pet arguments to be present, because both are read with !! for
        // the observed keys.
        observeLiveData(
            viewLifecycleOwner,
            customiseViewModel.observeProductUpdate(product!!.thingName),
            false
        ) {
            if (it) {
                (requireActivity() as ActCSDSettings).finish()
            }
        }
        observeLiveData(
            viewLifecycleOwner,
            customiseViewModel.nameSettings,
            false
        ) { cachedProduct ->
            binding.tvFobKeyNumber.text = cachedProduct.keyName
            // The key number label and the name label both show keyName.
            binding.tvFobName.text = cachedProduct.keyName
        }
        observeLiveData(
            viewLifecycleOwner,
            petViewModel.observePetById(pet!!.petId),
            false
        ) {
            // Both pet name labels are set, whichever section is visible, and the activity is then
            // given the updated pet.
            binding.tvFobPetName.text = it.name
            binding.tvMicrochipPetName.text = it.name
            (requireActivity() as ActCSDSettings).renderPetUpdate(it)
        }
    }
}
