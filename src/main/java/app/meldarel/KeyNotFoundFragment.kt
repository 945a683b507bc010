package app.meldarel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.databinding.FragCsdPpKeyNotFoundBinding
import app.util3.buildPetAccessBundle
import extensions.fadeInWithDefaults
import extensions.fadeOutInvisible
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetType
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel
import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct

/**
 * Shows the key-not-found screen of the product customisation flow. The access key and pet are
 * read lazily from the fragment arguments through FragmentArgsProvider. The view model is scoped
 * to the host activity, so this screen shares product state with other screens there. On resume,
 * the screen is logged with product, firmware, pet type and key details. On view creation, the
 * texts are picked by key type, the view fades in, and three click handlers are bound, told apart
 * by the index 0 to 2.
 */
class KeyNotFoundFragment : HiltBaseFragment() {
    /**
     * The layout is inflated through ViewBindingProperty, and onCreateView returns its root.
     */
    val binding: FragCsdPpKeyNotFoundBinding by ViewBindingProperty(
        this,
        FragCsdPpKeyNotFoundBinding::inflate
    )
    @JvmField // read as a field by CsdProductClickListener (Java)
    val viewModel = activityViewModels<PsCSDCustomiseProductViewModel>()

    /** Screen analytics, as app.base2.BaseFragment logs them; dropped while detached. */
    fun logEvent(event: String?, bundle: Bundle) {
        if (!isAdded) return
        app.analytics.AnalyticsTracker.trackScreen(requireContext(), event, bundle)
    }
    val accessKey: PsCSDAccessKey by lazy {
        // Resolved on first access. Reading it before arguments are set, or without the key,
        // throws.
        FragmentArgsProvider(this, 0).invoke() as
            PsCSDAccessKey
    }
    val pet: PsModelPet by lazy {
        FragmentArgsProvider(this, 1).invoke() as
            PsModelPet
    }
    @JvmField
    var listener: ActCSDCustomizeProduct? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be ActCSDCustomizeProduct, or the cast throws.
        listener = context as ActCSDCustomizeProduct
    }

    /** Ends the door's pairing mode, the scan for the pet's key. */
    fun stopScanning() {
        viewModel.value.stopPairing()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // If productData has no value yet, the thing name and firmware are passed as null.
        logEvent(
            "csd_pp_key_not_found",
            buildPetAccessBundle(
                viewModel.value.productData.value?.thingName,
                viewModel.value.productData.value?.shadow?.systemStatus?.firmware,
                PsPetType.getPetType(pet.profile.petType),
                accessKey
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The root is hidden first so that the fade-in below starts from invisible.
        binding.root.fadeOutInvisible()
        with(binding) {
            appreciationText.isEnabled = true
            genericBodyText.isEnabled = true
            genericBodyText2.isEnabled = true
            // The fob key gets its own texts. Any other key gets texts whose second string is
            // formatted with the pet's name.
            if (accessKey == PsCSDAccessKey.FOB_KEY) {
                bodyText.text = getString(2131952246)
                playText.text = getString(2131952245)
            } else {
                bodyText.text = (getString(2131952240))
                playText.text = getString(2131952239, pet.profile.name)
            }
        }
        // view is only non-null after onCreateView has returned a view, which holds here.
        this.view?.let {
            it.fadeInWithDefaults(true)
        }
        with(binding) {
            appreciationText.setOnClickListener(CsdProductClickListener(this@KeyNotFoundFragment, 0))
            genericBodyText.setOnClickListener(CsdProductClickListener(this@KeyNotFoundFragment, 1))
            genericBodyText2.setOnClickListener(CsdProductClickListener(this@KeyNotFoundFragment, 2))
        }
    }
}
