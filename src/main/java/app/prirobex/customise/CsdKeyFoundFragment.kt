/*
 * Confirms which access key was set up for the pet, showing fob key or microchip wording and
 * artwork depending on the access key argument. Both arguments are read lazily through
 * ArgumentReader, and the host listener is found at attach. The two buttons hand off to
 * KeyFoundClickListener with indexes 0 and 1. Each resume logs a key found event carrying the
 * product serial, firmware, pet type and access key.
 */
package app.prirobex.customise

import app.renrenia.PriroBexFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.binding.FragCsdPpKeyFoundBinding
import app.ui.common.ViewBindingProperty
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
 * Shows that the pet's access key was found; args are the access key and the pet.
 */

class CsdKeyFoundFragment : PriroBexFragment() {
	
	@JvmField var host:KeyFoundListener? = null
	
	val accessKey:PsCSDAccessKey by lazy {
        ArgumentReader(this, 0).invoke() as PsCSDAccessKey
    }
	
	val pet:PsModelPet by lazy {
        ArgumentReader(this, 1).invoke() as PsModelPet
    }
	
	val viewModel: PsCSDCustomiseProductViewModel by activityViewModels()
	private val binding: FragCsdPpKeyFoundBinding by ViewBindingProperty(this, FragCsdPpKeyFoundBinding::inflate)
	
	override fun onAttach(context: Context) {
		super.onAttach(context)
		
		// The parent fragment wins over the activity; the cast throws ClassCastException at attach
		// if neither implements KeyFoundListener.
		host = (parentFragment as? KeyFoundListener) ?: context as KeyFoundListener
	}
	
	override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?) =
		binding.root
	
	override fun onViewCreated(view: View, bundle: Bundle?) {

		// The root is hidden while the text and images are set, then faded back in below, so the
		// content changes happen while it is invisible.
		this.view?.fadeOutInvisible()
		
		binding.nextStep.isEnabled = true
		binding.pickAnotherCsd.isEnabled = true
		
		binding.ivPetAvatar.loadImageWithGlide(pet.profile.profileImage, true)
		
		// Any key other than FOB_KEY falls to the microchip branch.
		if (accessKey == PsCSDAccessKey.FOB_KEY) {
			binding.noteTitle.text = getString(R.string.pp_finished_update_fob_key_title)
			binding.useKeyLabel.text = getString(R.string.pp_finished_select_fob_key_use, pet.profile.name)
			binding.selectKeyImage.setImageResource(R.drawable.svg_graphic_select_housepet_with_tag_normal)
		} else {
			binding.noteTitle.text = getString(R.string.pp_finished_update_microchip_title)
			binding.useKeyLabel.text = getString(R.string.pp_finished_update_microchip_use, pet.profile.name)
			binding.selectKeyImage.setImageResource(R.drawable.svg_graphic_select_housepet_with_microchip_normal)
		}
		
		this.view?.fadeInWithDefaults()

        // Tied to viewLifecycleOwner, so the dispatcher removes the callback when this view is
        // destroyed, and a recreated view does not add a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, androidx.activity.ScreenBackCallback(13, this))
		
		binding.nextStep.setOnClickListener(KeyFoundClickListener(this, 0))
		binding.pickAnotherCsd.setOnClickListener(KeyFoundClickListener(this, 1))
	}

	override fun onResume() {
		super.onResume()
		
		// Null while the view model has no product data yet; passed to the bundle builder as is.
		val csdSerial = viewModel.productData.value?.thingName
		val firmwareVersion = viewModel.productData.value?.shadow?.systemStatus?.firmware
		val petType = PsPetType.getPetType(pet.profile.petType)
		
		logEvent("csd_pp_key_found",
			buildPetAccessBundle(csdSerial, firmwareVersion, petType, accessKey))
	}

	companion object {
		
	}
}
