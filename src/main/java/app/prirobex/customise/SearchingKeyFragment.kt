/*
 * Shows a searching screen while the shared customise-product view model pairs a fob key or
 * microchip, then routes each outcome to the hosting activity. onViewCreated sets the icon and
 * texts for the access key and sends both back and go-back to exitFlow. It subscribes to
 * pairing-error, error and status events before it calls startPairing. Arguments are read lazily
 * and must be present. A Right status hands pet and key to successPairing, while pairing errors
 * and Left error events lead to showPetSelection.
 */
package app.prirobex.customise

import app.renrenia.PriroBexFragment
import app.logging.Forest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import app.either.Left
import app.either.Right
import app.ui.common.ViewBindingProperty
import app.util3.buildPetAccessBundle as csdAnalyticsBundle
import extensions.fadeIn
import app.util3.getParcelableCompat
import extensions.gone
import app.util3.observeLiveData as observeEvent
import net.rensatix.platform.R
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetType
import net.rensatix.platform.databinding.FragCsdPpSearchingKeyBinding
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel
import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct

class SearchingKeyFragment : PriroBexFragment() {

    companion object {}

    /**
     * Assigned in onAttach from the host context, and each handler below casts it back to that
     * same activity type.
     */
    lateinit var listener: ActCSDCustomizeProduct

    private val binding: FragCsdPpSearchingKeyBinding by ViewBindingProperty(this, FragCsdPpSearchingKeyBinding::inflate)
    /**
     * Read from the arguments on first use; if the lookup yields null, the !! throws.
     */
    private val accessKey: PsCSDAccessKey by lazy {
        requireArguments().getParcelableCompat(
            "ARGS_CSD_ACCESS_KEY",
            PsCSDAccessKey::class.java
        )!!
    }
    private val pet: PsModelPet by lazy {
        requireArguments().getParcelableCompat(
            "CONST_ARGS_PET",
            PsModelPet::class.java
        )!!
    }
    /**
     * getBoolean falls back to false when the key is absent.
     */
    private val rescanning: Boolean by lazy {
        requireArguments().getBoolean("ARGS_CSD_IS_RESCANNING")
    }

    /**
     * activityViewModels shares one instance with the host activity and its other fragments, so
     * pairing state outlives this fragment's view.
     */
    private val viewModel: PsCSDCustomiseProductViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be ActCSDCustomizeProduct, or the cast throws at attach.
        listener = context as ActCSDCustomizeProduct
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
        // Logged on every resume; the safe calls log nulls instead of failing when there is no
        // current product or shadow yet.
        logEvent(
            "csd_pp_key_searching",
            csdAnalyticsBundle(
                viewModel.currentProduct().value?.thingName,
                viewModel.currentProduct().value?.shadow?.systemStatus?.firmware,
                PsPetType.getPetType(pet.profile.petType),
                accessKey
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as ActCSDCustomizeProduct).onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            exitFlow()
        }
        // The view is hidden first and only revealed by fadeIn once icon and texts are set, so the
        // wrong copy never flashes.
        binding.root.gone()
        // Only FOB_KEY gets the key copy; any other access key, such as MICROCHIP, takes the
        // microchip branch.
        if (accessKey == PsCSDAccessKey.FOB_KEY) {
            binding.openCloseIcon.setImageResource(R.drawable.ic_csd_prepair_device)
            binding.txtTitle.text =
                getString(R.string.csd_product_select_flow_searching_for_key_hint)
            binding.txtPair.text = getString(R.string.csd_product_select_flow_search_for_key)
        } else {
            binding.openCloseIcon.setImageResource(R.drawable.ic_csd_hand_press_microchip)
            binding.txtTitle.text =
                getString(R.string.csd_product_select_flow_searching_for_microchip_hint)
            binding.txtPair.text = getString(R.string.csd_product_select_flow_search_for_microchip)
        }
        this.view?.fadeIn()

        binding.txtGoBack.setOnClickListener { exitFlow() }

        observePetSelection()

        observeBleSearchError()

        // A Right means pairing succeeded; a Left is only debug-logged, and the cast requires its
        // value to be a Throwable.
        observeEvent(viewLifecycleOwner, viewModel.statusEvents, false) {
            when (it) {
                is Right -> (listener as ActCSDCustomizeProduct).successPairing(pet, accessKey)
                is Left -> Forest.broadcaster.debugThrowable(it.value as Throwable)
            }
        }

        // Called last, after every observer is registered, so the earliest pairing events already
        // have a subscriber.
        viewModel.startPairing(accessKey)
    }

    private fun observePetSelection() {
        // A Left opens pet selection with false; a Right passes its own value as that flag, so the
        // value must be a Boolean.
        observeEvent(viewLifecycleOwner, viewModel.pairingErrors, false) {
            when (it) {
                is Left -> (listener as ActCSDCustomizeProduct).showPetSelection(
                    this,
                    false,
                    accessKey,
                    pet
                )
                is Right -> (listener as ActCSDCustomizeProduct).showPetSelection(
                    this,
                    it.value as Boolean,
                    accessKey,
                    pet
                )
            }
            // Observe again after handling the event.
            observePetSelection()
        }
    }

    private fun observeBleSearchError() {
        // Only Left events act here, reusing the same pet-selection hand-off with false; Right
        // events are ignored.
        observeEvent(viewLifecycleOwner, viewModel.errorEvents, false) {
            when (it) {
                is Left -> (listener as ActCSDCustomizeProduct).showPetSelection(
                    this,
                    false,
                    accessKey,
                    pet
                )
                is Right -> {}
            }
            // Observe again after handling the event.
            observeBleSearchError()
        }
    }

    /**
     * Pairing on the shared view model is disposed first, then this screen closes, the host toggle
     * flips and customisation is shown again.
     */
    private fun exitFlow() {
        with(listener as ActCSDCustomizeProduct) {
            productViewModel().disposePairing()
            this@SearchingKeyFragment.closeScreen()
            setToggled(!isToggled())
            returnToCustomization()
        }
    }
}
