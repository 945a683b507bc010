/*
 * Shows that a pet was paired and hands completion back to the customise-product activity. Thing
 * name, firmware version, pet and access key come from the arguments, and each is required.
 * onResume logs a success event from them. onViewCreated loads the pet avatar and picks text and
 * icon by access key, and Done calls finishPairing.
 */
package app.prirobex.customise

import app.renrenia.PriroBexFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.common.ViewBindingProperty
import app.util3.getParcelableCompat
import extensions.loadImageWithGlide
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.databinding.FragCsdPpSuccessBinding
import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct

class SuccessFragment : PriroBexFragment() {

    companion object {}

    /**
     * Set in onAttach to the parent fragment when it implements SuccessListener, else to the host
     * context; the Done handler casts it further to ActCSDCustomizeProduct, so that cast throws
     * under any other host.
     */
    lateinit var listener: SuccessListener

    private val binding: FragCsdPpSuccessBinding by ViewBindingProperty(this, FragCsdPpSuccessBinding::inflate)
    /**
     * Read lazily; a missing string makes the !! throw on first access, which is the analytics
     * call in onResume.
     */
    private val thingName: String by lazy {
        requireArguments().getString("CONST_THING_NAME")!!
    }
    private val firmwareVersion: String by lazy {
        requireArguments().getString("args_fw_version")!!
    }
    private val pet: PsModelPet by lazy {
        requireArguments().getParcelableCompat(
            "CONST_ARGS_PET",
            PsModelPet::class.java
        )!!
    }
    private val accessKey by lazy {
        requireArguments().getParcelableCompat(
            "ARGS_CSD_ACCESS_KEY",
            PsCSDAccessKey::class.java
        )!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (parentFragment is SuccessListener) parentFragment as SuccessListener
        else context as SuccessListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The thing name fills both the thing-name and the mac-address fields, and the product
        // type is fixed to PRISANO.
        logEvent(
            "csd_pp_success",
            bundleOf(
                "ps_product_type" to PsProductType.PRISANO.productIdentifier,
                "ps_thing_name" to thingName,
                "ps_ble_fw_version" to firmwareVersion,
                "ps_ble_mac_address" to thingName
            ),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.ivPetAvatar.loadImageWithGlide(pet.profile.profileImage, true)
        // Only MICROCHIP gets the finished copy with the hand-press icon; any other key, such as
        // FOB_KEY, gets the success copy. Both strings take the pet's name as their format
        // argument.
        if (accessKey == PsCSDAccessKey.MICROCHIP) {
            binding.pairingSuccessDes.text =
                getString(R.string.csd_product_select_flow_pairing_finished_des, pet.profile.name)
            binding.openCloseIcon.setImageResource(R.drawable.ic_csd_hand_press)
        } else {
            binding.pairingSuccessDes.text =
                getString(R.string.csd_product_select_flow_pairing_success_des, pet.profile.name)
            binding.openCloseIcon.setImageResource(R.drawable.csd_success_open_close)
        }

        // Done completes pairing through the activity with the same pet and access key this screen
        // was given.
        binding.btnDone.subscribeThrottledClicks {
            (listener as ActCSDCustomizeProduct).finishPairing(pet, accessKey)
        }
    }
}
