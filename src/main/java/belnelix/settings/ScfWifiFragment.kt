/*
 * Shows the product's Wi-Fi settings. On resume it logs a screen event for the thing, and once the
 * view exists it observes the cached product data and wires the button. The product view model
 * comes from the activity, so it is shared with anything else scoped to that activity.
 */
package belnelix.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import app.base2.BaseFragment
import app.pet.edit.MultiCallback
import app.ui.common.ViewBindingProperty
import app.belnelix.ClickListener
import app.binding.DispatchLambda
import app.util3.observeLiveData
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragScfSettingsWifiBinding
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel

class ScfWifiFragment : BaseFragment() {
    /**
     * Read once on first use and then cached, when onResume or onViewCreated first needs it.
     */
    private val thingName: String by lazy { DispatchLambda(7, this).invoke() as String }
    /**
     * Index 4 yields the activity's store and 5 its default factory (the extras are the activity's too), so this model is shared at
     * activity scope, unlike the fragment-scoped models elsewhere in this package.
     */
    private val productViewModel: PsProductViewModel by createViewModelLazy(PsProductViewModel::class, { FragmentOwnerProvider(this, 4).getViewModelStore() }, { requireActivity().defaultViewModelCreationExtras }, { FragmentOwnerProvider(this, 5).getDefaultViewModelFactory() })
    private val binding: FragScfSettingsWifiBinding by ViewBindingProperty(this, BindingInflater(4))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logEvent(
            "scf_settings_wifi",
            bundleOf(
                Pair("ps_product_type", PsProductType.BELNELIX.getProductIdentifier()),
                Pair("ps_thing_name", thingName)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeLiveData(
            viewLifecycleOwner,
            productViewModel.psScfRepository.loadCached(thingName),
            false,
            MultiCallback(15, this)
        )
        // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES, so accessibility services always see the
        // status view.
        binding.status.importantForAccessibility = 1
        binding.button.setOnClickListener(ClickListener(7, this))
    }

    companion object
}
