/*
 * Dialog step that shows the found collar's image, chosen from the product type passed to
 * newInstance, and lets the user close it. The listener is resolved from the parent fragment or
 * the activity at attach. Both buttons cast it to LteCollarSetupFragment and call
 * dismissDialog(true), so this dialog requires that fragment as its listener.
 */
package app.lte.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsTracker
import app.base2.BaseDialogFragment
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragLteCollarSearchingCollarFoundBinding
import app.ui.common.viewBinding
import app.util3.getSerializableFromBundle
import extensions.subscribeThrottledClicks

/**
 * Shows the collar that was found during setup.
 */
class CollarFoundFragment : BaseDialogFragment() {

    private val binding by viewBinding(FragLteCollarSearchingCollarFoundBinding::inflate)

    /**
     * The value is non-null asserted, so showing the dialog without CONST_PRODUCT_TYPE throws the
     * first time the view reads it.
     */
    private val productType by lazy { arguments?.getSerializableFromBundle(CONST_PRODUCT_TYPE, PsProductType::class.java)!! }

    private lateinit var listener: CollarFoundListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (parentFragment as? CollarFoundListener) ?: (context as CollarFoundListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenName(requireContext(), "gpslte_ob_setup_collar_found")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            btnBack.subscribeThrottledClicks { (listener as LteCollarSetupFragment).dismissDialog(true) }
            btnCancel.subscribeThrottledClicks { (listener as LteCollarSetupFragment).dismissDialog(true) }

            // GPSLTE_2_BASE gets its own image, and every other product type shares the second
            // resource.
            ivNewCollarImage.setImageResource(
                when (productType) {
                    PsProductType.GPSLTE_2_BASE -> 2131231263
                    else -> 2131231266
                }
            )
        }
    }

    companion object {
        const val CONST_PRODUCT_TYPE = "CONST_PRODUCT_TYPE"

        fun newInstance(productType: PsProductType) = CollarFoundFragment().apply {
            // The product type is stored as a Serializable and read back with
            // getSerializableFromBundle using its class.
            arguments = Bundle().apply { putSerializable(CONST_PRODUCT_TYPE, productType) }
        }
    }
}
