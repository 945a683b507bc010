/*
 * Shows a provisioning error screen in the SelreTra setup flow, and its only button closes the
 * whole hosting activity. The view model comes from the activity, so it is shared with the other
 * onboarding screens and not owned by this fragment. Each resume logs an analytics event tagged
 * with the product identifier.
 */
package app.selretra.onboarding

import app.base2.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragSmfObNetworkPasswordErrorBinding
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel

class NetworkPasswordErrorFragment : BaseFragment() {

    val viewModel: PsSelreTraViewModel by activityViewModels()
    private val binding: FragSmfObNetworkPasswordErrorBinding by ViewBindingProperty(this, FragSmfObNetworkPasswordErrorBinding::inflate)

    companion object {
        fun newInstance() = NetworkPasswordErrorFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * This runs on every resume, so coming back from another app logs the event again.
     */
    override fun onResume() {
        super.onResume()
        logEvent(
            "pelvetec_setup_provisioning_error",
            mapOf("ps_product_type" to PsProductType.SELRETRA.productIdentifier)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.button.setOnClickListener {
            requireActivity().finish()
        }
    }

}
