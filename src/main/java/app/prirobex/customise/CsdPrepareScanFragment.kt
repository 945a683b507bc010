/*
 * Gets the user ready to scan the pet's fob key or microchip, choosing the title, button texts and
 * artwork from the access key argument. Three arguments are read lazily through
 * FragmentArgumentReader: the key, the pet and whether switching is offered. The next and switch
 * buttons both go through ScanFragmentFactory. The key and view model are also exposed as lazies
 * for a Java click listener. Each resume logs a ready to scan event with the serial, firmware, pet
 * type and key.
 */
package app.prirobex.customise

import app.renrenia.PriroBexFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.binding.FragCsdPpPrepareScanBinding
import app.ui.common.ViewBindingProperty
import extensions.animateVisibility
import app.util3.buildPetAccessBundle
import extensions.fadeInWithDefaults
import extensions.fadeOutInvisible
import extensions.loadImageWithGlide
import net.rensatix.platform.R
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetType
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel

/**
 * Prepares the pet's access key scan; args are the key type, the pet and whether switching the key is offered.
 */

class CsdPrepareScanFragment : PriroBexFragment() {

    private var host:SmfOnboardingDeviceFragment? = null

    /** The customise screen (ActCSDCustomizeProduct) that the scan buttons (CustomiseClickListener) drive. */
    @JvmField
    var listener: CustomiseListener? = null
    
    private val viewModel:PsCSDCustomiseProductViewModel by activityViewModels()

    private val binding:FragCsdPpPrepareScanBinding by ViewBindingProperty(this, FragCsdPpPrepareScanBinding::inflate)

    private val accessKey:PsCSDAccessKey by lazy {
        FragmentArgumentReader(this, 0).invoke() as PsCSDAccessKey
    }
    val pet:PsModelPet by lazy {
        FragmentArgumentReader(this, 1).invoke() as PsModelPet
    }
    /**
     * Read with getBoolean, so a missing entry gives false instead of throwing. The key and pet
     * differ: their !! throws.
     */
    private val switchEnabled:Boolean by lazy {
        FragmentArgumentReader(this, 2).invoke() as Boolean
    }
    
    override fun onAttach(context:Context) {
        super.onAttach(context)
        
        // Taken from the parent fragment when it is a SmfOnboardingDeviceFragment; otherwise the
        // context is cast, and attach throws ClassCastException if that fails.
        host = (parentFragment as? SmfOnboardingDeviceFragment) ?: context as SmfOnboardingDeviceFragment
        // as? leaves the listener null when the activity does not implement CustomiseListener, so
        // anything using it has to handle null.
        listener = context as? CustomiseListener
    }
    
    override fun onCreateView(inflater:LayoutInflater, group:ViewGroup?, bundle:Bundle?) = binding.root
    
    override fun onViewCreated(view:View, bundle:Bundle?) {

        // Hidden before the texts and image change, and faded in once they are all set.
        this.view?.fadeOutInvisible()
        
        binding.ivPetAvatar.loadImageWithGlide(pet.profile.profileImage, true)
        binding.nextStep.isEnabled = true
        binding.btnSwitchKey.isEnabled = true
        // The switch button's visibility follows the switchEnabled argument, but its text is still
        // set below for both key types.
        binding.btnSwitchKey.animateVisibility(switchEnabled, false, 4)
        
        if (accessKey == PsCSDAccessKey.FOB_KEY) {
            binding.screenTitle.text =
                getString(R.string.onboard_finished_prepare_scan_fob_key_title, pet.profile.name)
            binding.nextStep.text = getString(R.string.onboard_finished_prepare_scan_fob_key_button)
            binding.btnSwitchKey.text =
                getString(R.string.onboard_finished_prepare_scan_switch_fob_button)
            binding.selectKeyImage.setImageResource(R.drawable.svg_graphic_select_housepet_with_tag_normal)
        } else {
            binding.screenTitle.text =
                getString(R.string.onboard_finished_prepare_scan_microchip_title, pet.profile.name)
            binding.nextStep.text =
                getString(R.string.onboard_finished_prepare_scan_microchip_button)
            binding.btnSwitchKey.text =
                getString(R.string.onboard_finished_prepare_scan_switch_microchip_button)
            binding.selectKeyImage.setImageResource(R.drawable.svg_graphic_select_housepet_with_microchip_normal)
        }
        
        this.view?.fadeInWithDefaults()

        binding.nextStep.setOnClickListener(ScanFragmentFactory(this, 0))
        binding.btnSwitchKey.setOnClickListener(ScanFragmentFactory(this, 1))
    }
    
    override fun onResume() {
        super.onResume()
        // Null while the view model has no product data yet.
        val csdSerial = viewModel.productData.value?.thingName
        val firmwareVersion = viewModel.productData.value?.shadow?.systemStatus?.firmware
        val petType = PsPetType.getPetType(pet.profile.petType)
        logEvent("csd_pp_key_ready_to_scan",
            buildPetAccessBundle(csdSerial, firmwareVersion, petType, accessKey))
    }
	
    /** The key and view model as lazies, for the Java click listener (CustomiseClickListener). */
    val accessKeyLazy: Lazy<PsCSDAccessKey> get() = lazyOf(accessKey)
    /**
     * Each read builds a new, already-initialised Lazy, so the key argument and the
     * activity-scoped view model are resolved when the getter runs; reading it before the fragment
     * is attached throws IllegalStateException.
     */
    val viewModelLazy: Lazy<PsCSDCustomiseProductViewModel> get() = lazyOf(viewModel)

	companion object {

	}
}
