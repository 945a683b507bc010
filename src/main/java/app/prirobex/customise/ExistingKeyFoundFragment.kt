/*
 * Shows the screen for when a scanned access key already belongs to another pet, and lets the user
 * either move the key to the new pet or go back and scan again. The key, the pet that already owns
 * it and the new pet come from the fragment's arguments, and the product data comes from the
 * activity-scoped view model. onViewCreated picks the text, image and single action button from
 * the key type. The tap handlers log an analytics event and then pass control to the hosting
 * customise activity.
 */
package app.prirobex.customise

import app.analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.analytics.AnalyticsRecorder
import app.ui.common.ViewBindingProperty
import app.util3.buildPetAccessBundle as csdAnalyticsBundle
import extensions.loadImageWithGlide
import extensions.fadeIn
import extensions.fadeOutGone
import extensions.fadeOutInvisible
import extensions.subscribeThrottledClicks
import java.util.Locale
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetType
import net.rensatix.platform.databinding.FragCsdPpExistingKeyFoundBinding
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel
import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct

/**
 * Tap handlers cast the listener to ActCSDCustomizeProduct, so they expect the host activity
 * itself to be the listener, not a parent fragment.
 */
class ExistingKeyFoundFragment : ScanInjectableFragment() {

    /**
     * Assigned in onAttach, so it must not be read before the fragment is attached.
     */
    lateinit var listener: ExistingKeyFoundListener

    /**
     * Read and cast on first access only, so a missing or wrongly typed argument fails then with a
     * cast error, not at creation.
     */
    val accessKey: PsCSDAccessKey by lazy { PetArgProvider(this, 3)() as PsCSDAccessKey }
    val existingPet: PsModelPet by lazy { PetArgProvider(this, 4)() as PsModelPet }
    val newPet: PsModelPet by lazy { PetArgProvider(this, 5)() as PsModelPet }

    /**
     * Scoped to the activity, so this screen reads the same product data as the rest of the
     * customise flow.
     */
    val viewModel: PsCSDCustomiseProductViewModel by activityViewModels()
    val binding: FragCsdPpExistingKeyFoundBinding by ViewBindingProperty(this, FragCsdPpExistingKeyFoundBinding::inflate)

    fun onRescanTapped() {
        // Either value is null when product data has not loaded, and the event is still logged
        // with those null entries.
        val thingName = viewModel.productData.value?.thingName
        val firmware = viewModel.productData.value?.shadow?.systemStatus?.firmware
        val petType = PsPetType.getPetType(newPet.profile.petType)
        val bundle = bundleOf(
            "ps_product_type" to PsProductType.PRISANO.productIdentifier,
            "ps_thing_name" to thingName,
            "ps_ble_mac_address" to thingName,
            "ps_ble_fw_version" to firmware,
            "ps_pet_type" to petType?.species,
            "ps_pet_key_type" to accessKey.name.lowercase(Locale.ROOT)
        )
        AnalyticsTracker.trackEvent("csd_pp_existing_key_rescan_tapped", bundle)
        // Throws a ClassCastException if onAttach chose a parent fragment that is not this
        // activity.
        val activity = listener as ActCSDCustomizeProduct
        // Remove this screen before going back to scanning for the key
        activity.supportFragmentManager.beginTransaction().remove(this).commit()
        // The existing pet is passed, not the new one, so the rescan starts again from the pet
        // that already owns the key.
        activity.showKeyScan(accessKey, existingPet, true)
    }

    fun onTransferTapped() {
        val thingName = viewModel.productData.value?.thingName
        val firmware = viewModel.productData.value?.shadow?.systemStatus?.firmware
        val petType = PsPetType.getPetType(newPet.profile.petType)
        val bundle = bundleOf(
            "ps_product_type" to PsProductType.PRISANO.productIdentifier,
            "ps_thing_name" to thingName,
            "ps_ble_mac_address" to thingName,
            "ps_ble_fw_version" to firmware,
            "ps_pet_type" to petType?.species,
            "ps_pet_key_type" to accessKey.name.lowercase(Locale.ROOT)
        )
        AnalyticsTracker.trackEvent("csd_pp_existing_key_transfer_tapped", bundle)
        val activity = listener as ActCSDCustomizeProduct
        // Unlike rescan, this screen is not removed here, so the activity decides what happens
        // next.
        activity.transferAccessKey(accessKey, newPet)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the listener wins over the host activity, and the cast
        // throws if neither implements it.
        listener = parentFragment as? ExistingKeyFoundListener ?: context as ExistingKeyFoundListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val thingName = viewModel.productData.value?.thingName
        val firmware = viewModel.productData.value?.shadow?.systemStatus?.firmware
        // Runs on every resume, so coming back from the background logs this event again.
        logEvent(
            "csd_pp_key_existing_found",
            csdAnalyticsBundle(thingName, firmware, PsPetType.getPetType(newPet.profile.petType), accessKey)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The root starts hidden and both action buttons start gone, so only the button chosen
        // below becomes visible before the view fades in.
        binding.root.fadeOutInvisible()
        binding.ivPetAvatar.loadImageWithGlide(existingPet.profile.profileImage, true)
        binding.btnRescan.fadeOutGone(false)
        binding.btnTransfer.fadeOutGone(false)
        // A fob key offers only Transfer, while any other key type offers only Rescan.
        if (accessKey == PsCSDAccessKey.FOB_KEY) {
            val title = getString(2131952228, existingPet.profile.name)
            binding.tvTitle.text = title
            // The title is reused as the avatar's accessibility description.
            binding.ivPetAvatar.contentDescription = title
            binding.tvDescription.text = getString(2131952227, existingPet.profile.name, newPet.profile.name, existingPet.profile.name)
            binding.ivKeyType.setImageResource(2131231105)
            binding.btnTransfer.text = getString(2131952226)
            binding.btnScanForPet.text = getString(2131952225)
            binding.btnTransfer.fadeIn(false)
        } else {
            val title = getString(2131952234, existingPet.profile.name)
            binding.tvTitle.text = title
            binding.ivPetAvatar.contentDescription = title
            binding.tvDescription.text = getString(2131952233, existingPet.profile.name, newPet.profile.name, existingPet.profile.name)
            binding.ivKeyType.setImageResource(2131231109)
            binding.btnRescan.text = getString(2131952231)
            binding.btnRescan.fadeIn(false)
            binding.btnScanForPet.text = getString(2131952232)
        }

        this.view?.fadeIn()

        // Tied to viewLifecycleOwner, so the back handler is removed when this view is destroyed.
        // Back closes only this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().supportFragmentManager.beginTransaction().remove(this@ExistingKeyFoundFragment).commit()
        }
        binding.btnTransfer.subscribeThrottledClicks { onTransferTapped() }
        binding.btnRescan.subscribeThrottledClicks { onRescanTapped() }
        // Scan for pet has no handler of its own and simply closes this screen.
        binding.btnScanForPet.subscribeThrottledClicks {
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    companion object
}
