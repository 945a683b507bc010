/*
 * Shows a dialog when a collar reset fails during setup, picks one of two description texts by
 * product type, and wires the back, retry and cancel buttons. The arguments written by newInstance
 * are read lazily through ResetFailedCallback, which also carries the button actions. onAttach
 * must set the listener before any button fires, because those actions cast it.
 */
package app.lte.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.trackScreen
import app.base2.BaseDialogFragment
import app.ui.common.ViewBindingProperty
import extensions.fadeIn
import extensions.fadeOutGone
import app.util3.throttledClick
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragLteCollarResetAfterSetupFailedBinding

class CollarResetFailedFragment() : BaseDialogFragment() {
    lateinit var listener: DashboardFragment
    /**
     * Read on first use through kind 4, which falls into the callback's last branch and can yield
     * null; that null goes to analytics unchanged.
     */
    private val reasonCode by lazy(ResetFailedCallback(this, 4))
    private val productType by lazy(ResetFailedCallback(this, 3))
    private val binding: FragLteCollarResetAfterSetupFailedBinding by ViewBindingProperty(this, FragLteCollarResetAfterSetupFailedBinding::inflate)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment of the right type is preferred over the host context; if neither
        // matches, the cast throws.
        listener = parentFragment as? DashboardFragment ?: context as DashboardFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        requireContext().trackScreen("gpslte_ob_setup_collar_failed",
            mapOf("ps_reason_code" to reasonCode as String?))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // GPSLTE_2 base or collar shows the second text; every other type, including the
        // GPSLTE_COLLAR default used when no type was passed, shows the first.
        when (productType as PsProductType) {
            PsProductType.GPSLTE_2_BASE, PsProductType.GPSLTE_2_COLLAR -> {
                binding.tvLte1Description.fadeOutGone()
                binding.tvLte2Description.fadeIn()
            }
            else -> {
                binding.tvLte2Description.fadeOutGone()
                binding.tvLte1Description.fadeIn()
            }
        }

        // Kinds 0 and 2 both dismiss the dialog, while kind 1 retries.
        binding.btnBack.throttledClick(ResetFailedCallback(this, 0)::action)
        binding.btnTryAgain.throttledClick(ResetFailedCallback(this, 1)::action)
        binding.btnCancel.throttledClick(ResetFailedCallback(this, 2)::action)
    }

    companion object {
        /**
         * These bundle keys must match the ones ResetFailedCallback reads.
         */
        fun newInstance(reasonCode: String?, productType: PsProductType) = CollarResetFailedFragment().apply {
            arguments = Bundle().apply {
                putString("provisioning_failed_reason_code", reasonCode)
                putSerializable("CONST_PRODUCT_TYPE", productType)
            }
        }
    }
}
