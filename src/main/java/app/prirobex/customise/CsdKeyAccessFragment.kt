/*
 * Shows the pet's avatar and asks how the pet gets in, offering a fob key option and a microchip
 * option. Tapping either container calls KeyAccessSelector, which calls back into selectAccessKey.
 * That method records the choice, flips the selected state of the two options and enables the how
 * layout. The pet is read lazily from the arguments, the product data comes from the
 * activity-scoped customise view model, and each resume logs a screen event built from both.
 */
package app.prirobex.customise

import app.renrenia.PriroBexFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.ui.binding.FragCsdPpKeyAccessBinding
import app.ui.common.ViewBindingProperty
import app.util3.buildPrisaNoBundle
import extensions.subscribeThrottledClicks
import extensions.loadImageWithGlide
import net.rensatix.platform.R
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetType
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel

/**
 * Lets the user choose between fob key and microchip access for the pet.
 */

class CsdKeyAccessFragment : PriroBexFragment() {

    /**
     * Set in onAttach from the parent fragment first, then the activity; null before attach.
     */
    @JvmField var host:CustomiseProductListener? = null
    
    val viewModel:PsCSDCustomiseProductViewModel by activityViewModels()
    
    /**
     * First read in onViewCreated; requireArguments throws if the fragment has no arguments, and
     * the !! throws if the pet entry is missing.
     */
    val pet:PsModelPet by lazy {
        KeyAccessSelector(this, 2).invoke() as PsModelPet
    }
    private val binding:FragCsdPpKeyAccessBinding by ViewBindingProperty(this, FragCsdPpKeyAccessBinding::inflate)
    
    @JvmField var selectedKey:PsCSDAccessKey? = null
    
    
    /**
     * Clears the other option before marking the chosen one, so exactly one of the two reads as
     * selected; any key other than FOB_KEY is treated as the microchip.
     */
    internal fun selectAccessKey(key:PsCSDAccessKey) {
        selectedKey = key
        
        if (key == PsCSDAccessKey.FOB_KEY) {
            setMicrochipSelected(false)
            setFobKeySelected(true)
        } else {
            setFobKeySelected(false)
            setMicrochipSelected(true)
        }
        // The how layout starts disabled in onViewCreated, so it only becomes usable once a key
        // has been picked here.
        binding.howLayout.isEnabled = selectedKey != null
    }

    /**
     * Builds the spoken label as the option text, a full stop, then the selected or not-selected
     * string, so it must run after isSelected changes.
     */
    private fun updateContentDescription(layout:LinearLayout, view:TextView) {

        val selectedString =
            if (view.isSelected) view.context.getString(R.string.wearing_selected)
            else view.context.getString(R.string.wearing_not_selected)
        layout.contentDescription = String.format("%s. %s", view.text, selectedString)
    }

	private fun setFobKeySelected(selected:Boolean) {

        binding.tvFobKey.isSelected = selected
        binding.optionFobKeyImage.isSelected = selected
        updateContentDescription(binding.llFobKeyContainer, binding.tvFobKey)
    }

	private fun setMicrochipSelected(selected:Boolean) {

        binding.tvMicrochip.isSelected = selected
        binding.optionMicrochipImage.isSelected = selected
        updateContentDescription(binding.llMicrochipContainer, binding.tvMicrochip)
    }

    override fun onAttach(context:Context) {
        super.onAttach(context)
		
        // If neither the parent fragment nor the activity implements CustomiseProductListener,
        // this cast throws ClassCastException at attach.
        host = (parentFragment as? CustomiseProductListener) ?: context as CustomiseProductListener
    }
    
    override fun onCreateView(inflater:LayoutInflater, group:ViewGroup?, bundle:Bundle?) =
        binding.root

    override fun onViewCreated(view:View, bundle:Bundle?) {
        
        binding.howLayout.isEnabled = false
        binding.nextStep.isEnabled = true
        
        binding.crateInfo.text =
            getString(R.string.pp_access_mode_how_does_your_pet, pet.profile.name)
        binding.ivPetAvatar.loadImageWithGlide(pet.profile.profileImage, true)
        binding.ivPetAvatar.contentDescription = pet.profile.name
        
        binding.howLayout.setOnClickListener(CustomiseAccessModeClickListener(this, 0))
        binding.nextStep.setOnClickListener(CustomiseAccessModeClickListener(this, 1))
        
        // Index 0 maps to FOB_KEY and index 1 to MICROCHIP inside KeyAccessSelector.
        binding.llFobKeyContainer.subscribeThrottledClicks(KeyAccessSelector(this, 0))
        binding.llMicrochipContainer.subscribeThrottledClicks(KeyAccessSelector(this, 1))
    }
    
    override fun onResume() {
        super.onResume()
        
        // Both values are null while the view model has no product data yet.
        val csdSerial = viewModel.productData.value?.thingName
        val firmwareVersion = viewModel.productData.value?.shadow?.systemStatus?.firmware
        val yumiPalButton = "csd_pp_key_access_mode"
        
        // csdSerial may be null here; buildPrisaNoBundle takes it as it is.
        // The pet type entry is null when getPetType finds no match.
        val logPropsBundle = buildPrisaNoBundle(csdSerial, firmwareVersion).apply {
            putString("ps_pet_type",
                PsPetType.getPetType(pet.profile.petType)?.species)
        }
        logEvent(yumiPalButton, logPropsBundle)
    }
	
	companion object {
		
	}
}
