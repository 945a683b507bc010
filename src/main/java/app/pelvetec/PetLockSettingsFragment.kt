/*
 * Shows the child-lock switch for the feeder named by the thing name argument. The fragment
 * observes observeDrsStatus(thingName) directly and shows no progress dialog. A change sends only
 * the child_lock setting by thing name, not the whole product. onResume logs a screen event with
 * the product type and thing name.
 */
package app.pelvetec

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import net.rensatix.platform.databinding.FragSmfSettingsPetLockBinding
import app.util3.observeLiveData
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import delegates.FragmentViewBindingDelegate

class PetLockSettingsFragment : InjectableFragmentD() {

    val viewModel: PsSelreTraViewModel by viewModels()
    /**
     * requireArguments throws without arguments, and the !! throws if the thing name key is
     * missing.
     */
    val thingName: String by lazy { requireArguments().getString("CONST_THING_NAME")!! }
    lateinit var selectedProduct: PsSelreTraProduct

    val binding by FragmentViewBindingDelegate(this, FragSmfSettingsPetLockBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            binding.root

    override fun onResume() {
        super.onResume()
        logEvent(
            "smf_settings_pet_lock",
            bundleOf(
                "ps_product_type" to PsProductType.SELRETRA.productIdentifier,
                "ps_thing_name" to thingName
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.btnAllowLocking.setOnCheckedChangeListener { _, isChecked ->
            // Showing the loaded lock (setCheckedInstant below) also calls this; only a change from it is sent.
            if (::selectedProduct.isInitialized && selectedProduct.childLock != isChecked) {
                // The stored product is updated first, so a later emission or redraw with the same
                // value is not sent again.
                selectedProduct.childLock = isChecked
                viewModel.setProductSetting(thingName, "child_lock", isChecked)
            }
        }

        // Each emission replaces the stored product. Its childLock then matches the switch, so the
        // listener sends nothing.
        observeLiveData(viewLifecycleOwner, viewModel.observeDrsStatus(thingName), false) {
            selectedProduct = it as PsSelreTraProduct
            binding.btnAllowLocking.setCheckedInstant(selectedProduct.childLock)
        }
    }

    companion object

}
