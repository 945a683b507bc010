/*
 * Drives the update check screen: onViewCreated shows a progress dialog, observes the product for
 * the thing name and the version-state stream, and sets the first state from the isChecking
 * argument. UpdateCheckObserver stores the product, dismisses the dialog and, while Checking,
 * starts one version fetch, then routes the response to the listener or to updateViewState.
 * mViewState, mProduct and hasRequestedProduct are shared with the observer and UpdateCheckAction,
 * which is why they are public. mProduct stays unset until the product arrives.
 */
package app.csd.onboarding

import app.renrenia.PriroBexFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ScreenBackCallback
import androidx.fragment.app.activityViewModels
import app.ui.common.ViewBindingProperty
import app.coroutines2.BundleUtils
import extensions.fadeIn
import extensions.fadeInWithDefaults
import extensions.fadeOutGone
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.databinding.FragCsdObUpdateCheckBinding
import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel
import app.base2.BaseMqttActivity

class UpdateCheckFragment : PriroBexFragment() {

    lateinit var listener: UpdateListener
    lateinit var mViewState: UpdateCheckState
    lateinit var mProduct: PsCSDProduct
    /**
     * Guards against asking for the version state twice when the product LiveData emits again; it
     * is reset to false each time the view is created.
     */
    var hasRequestedProduct = false

    val isChecking: Boolean by lazy {
        requireArguments().getBoolean("args_is_checking")
    }

    val thingName: String by lazy {
        requireArguments().getString("CONST_THING_NAME")!!
    }

    val viewModel: PsCSDOnboardProductViewModel by activityViewModels()
    private val binding: FragCsdObUpdateCheckBinding by ViewBindingProperty(this, BindingInflater(12))

    /**
     * Lets callers outside the class test the lateinit product without reading it, since reading
     * it while unset throws.
     */
    fun isProductInitialized(): Boolean = ::mProduct.isInitialized

    fun buildProductArgs(): Bundle {
        // Before the product arrives, events carry an empty bundle; the firmware entry may be null
        // when the shadow or system status is missing.
        return if (::mProduct.isInitialized) {
            BundleUtils.bundleOf(
                "ps_thing_name" to mProduct.thingName,
                "ps_ble_fw_version" to mProduct.shadow?.systemStatus?.firmware,
            )
        } else {
            Bundle()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (parentFragment as? UpdateListener) ?: (context as UpdateListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            ScreenBackCallback(
                21,
                this,
            ),
        )

        (requireActivity() as BaseMqttActivity).showProgressDialog(true)
        // Reset before the observers are attached, so a recreated view fetches the version again
        // on the first product it receives.
        hasRequestedProduct = false

        viewLifecycleOwner.observeLiveData(
            viewModel.updateThingName(thingName),
            false,
            UpdateCheckObserver(
                this,
                0,
            ),
        )
        viewLifecycleOwner.observeLiveData(
            viewModel.versionStateLive,
            false,
            UpdateCheckObserver(
                this,
                1,
            ),
        )

        binding.btnContinue.subscribeThrottledClicks(UpdateCheckAction(this, 2))

        binding.titleText.text = getString(2131952050)
        binding.subtitleText.text = getString(2131952048)

        // The observer and the continue action read the lateinit mViewState, so this first
        // assignment must come before their callbacks or the read throws.
        updateViewState(
            if (isChecking) {
                Checking
            } else {
                UpToDate
            },
        )
    }

    /**
     * Any state other than Checking or UpToDate is stored but changes no views and logs nothing.
     */
    fun updateViewState(viewState: UpdateCheckState) {
        this.mViewState = viewState

        if (viewState == Checking) {
            logEvent("csd_ota_checking", buildProductArgs())
            binding.statusText.text = getString(2131952049)
            binding.pbChecking.fadeInWithDefaults()
            binding.btnContinue.fadeOutGone()
        } else if (viewState == UpToDate) {
            logEvent("csd_ota_up_to_date", buildProductArgs())
            binding.statusText.text = getString(2131952052)
            binding.pbChecking.fadeOutGone()
            binding.btnContinue.fadeIn()
        }
    }

    companion object {
        fun newInstance(
            isChecking: Boolean,
            thingName: String,
        ): UpdateCheckFragment {
            return UpdateCheckFragment().apply {
                arguments = BundleUtils.bundleOf(
                    "args_is_checking" to isChecking,
                    "CONST_THING_NAME" to thingName,
                )
            }
        }
    }
}
