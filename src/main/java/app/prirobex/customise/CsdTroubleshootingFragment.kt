/*
 * Shows a numbered troubleshooting checklist whose layout depends on the access key passed in the
 * arguments: the key fob layout for FOB_KEY, and the microchip layout for any other value,
 * including a missing key. onCreateView and onViewCreated check the same condition, so the root
 * that is inflated is always the one whose buttons get wired. Close and cancel both go through
 * dismissTroubleshooting, while "scan again" is only forwarded to the attached
 * TroubleshootingListener. Each onResume logs an analytics event built from the current product,
 * the pet's type and the key.
 */
package app.prirobex.customise

import app.renrenia.PriroBexFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.util3.buildPetAccessBundle
import app.util3.listOfItems
import app.text.alsoNumberedText
import app.text.setNumberedText
import app.ui.binding.ProductActionBinding
import app.ui.binding.TimeZoneBinding
import app.ui.common.ViewBindingProperty
import app.util3.dpToPx
import app.util3.getParcelableFromBundle
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetType
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel

internal class CsdTroubleshootingFragment : PriroBexFragment() {

    private val viewModel: PsCSDCustomiseProductViewModel by activityViewModels()

    companion object {}

    /**
     * A nullable key, so a missing argument falls into the microchip branch everywhere the key is
     * compared with FOB_KEY.
     */
    private val accessKey: PsCSDAccessKey? by lazy { arguments?.getParcelableFromBundle("ARGS_CSD_ACCESS_KEY", PsCSDAccessKey::class.java) }
    /**
     * The `!!` makes the first read throw if the pet argument is absent; onResume reads it on
     * every resume, so the pet argument must be supplied.
     */
    private val pet: PsModelPet by lazy { arguments?.getParcelableFromBundle("CONST_ARGS_PET", PsModelPet::class.java)!! }

    lateinit var listener: TroubleshootingListener

    /**
     * Only the binding chosen by accessKey has its root returned from onCreateView, and only that
     * binding's views are touched in onViewCreated.
     */
    private val microchipBinding: TimeZoneBinding by ViewBindingProperty(this, ViewBindingFactory(11))
    private val keyFobBinding: ProductActionBinding by ViewBindingProperty(this, ViewBindingFactory(12))

    /** The key and pet read through lazies, for the Java click listener (PairingClickListener). */
    @JvmField val accessKeyDelegate: Lazy<PsCSDAccessKey?> = lazy { accessKey }
    @JvmField val petDelegate: Lazy<PsModelPet> = lazy { pet }

    /** The close and cancel buttons (PairingClickListener 0 and others). */
    fun close() = dismissTroubleshooting()

    /** Drops the failed pairing run before the scan starts again (PairingClickListener 1). */
    fun cleanUp() = viewModel.resetState()

    /**
     * Shared by close(), the close button and the cancel button, so every way out of the screen
     * passes the listener check below.
     */
    fun dismissTroubleshooting() {
        // Requires the listener to be attached before closing.
        listener
        closeScreen()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the interface takes precedence over the host; if
        // neither implements it, the cast throws when the fragment is attached.
        listener = parentFragment as? TroubleshootingListener ?: context as TroubleshootingListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return if (accessKey == PsCSDAccessKey.FOB_KEY) keyFobBinding.root else microchipBinding.root
    }

    override fun onResume() {
        super.onResume()

        // When no product is loaded, thingName and firmware are both null and are passed on that
        // way to buildPetAccessBundle.
        val thingName = viewModel.currentProduct().value?.thingName
        val firmwareVersion = viewModel.currentProduct().value?.shadow?.systemStatus?.firmware
        val petType = PsPetType.getPetType(pet.profile.petType)
        logEvent(
            "csd_pp_troubleshooting",
            buildPetAccessBundle(thingName, firmwareVersion, petType, accessKey),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (accessKey == PsCSDAccessKey.FOB_KEY) {
            setupKeyFob()
        } else {
            setupMicrochip()
        }

        val closeButton: View
        val scanAgainButton: View
        val cancelButton: View
        // Must stay the same test as in onCreateView, or the buttons would be wired on views that
        // are not on screen.
        if (accessKey == PsCSDAccessKey.FOB_KEY) {
            closeButton = keyFobBinding.search
            scanAgainButton = keyFobBinding.confirm
            cancelButton = keyFobBinding.cancel
        } else {
            closeButton = microchipBinding.info
            scanAgainButton = microchipBinding.next
            cancelButton = microchipBinding.skip
        }
        closeButton.setOnClickListener {
            dismissTroubleshooting()
        }
        scanAgainButton.setOnClickListener {
            // The fragment does not close itself here; what happens after "scan again" is left to
            // the listener.
            listener.onScanAgainClicked()
        }
        cancelButton.setOnClickListener {
            dismissTroubleshooting()
        }
    }

    private fun setupKeyFob() {
        val items = listOfItems(
            getString(R.string.csd_troubleshooting_fob_action_1),
            getString(R.string.csd_troubleshooting_fob_action_2),
            getString(R.string.csd_troubleshooting_fob_action_3),
        )
        // Three fob steps; the 37 dp value is converted to pixels for the current display density
        // before being passed.
        keyFobBinding.list.setNumberedText(
            items,
            true,
            0,
            dpToPx(37F, requireContext()),
            bulletRadius = R.dimen.bullet_radius,
            gap = R.dimen.bullet_text_gap,
        )
    }

    private fun setupMicrochip() {
        val items = listOfItems(
            getString(R.string.csd_troubleshooting_microchip_action_1),
            getString(R.string.csd_troubleshooting_microchip_action_2),
        )
        microchipBinding.hint.setNumberedText(
            items,
            true,
            0,
            dpToPx(37F, requireContext()),
            bulletRadius = R.dimen.bullet_radius,
            gap = R.dimen.bullet_text_gap,
        )

        microchipBinding.tzHelperLink.alsoNumberedText()
    }
}
