/*
 * Hosts the settings screen for one product identified by the thingName argument. It fills the
 * name, pet count, serial and firmware labels from the view model's LiveData, hands each tappable
 * row to ScfSettingsClickListener with its id, and sends edits back through
 * updateProductSettings2. When the view model reports that shared groups are loaded, the screen
 * leaves settings for a fresh dashboard task.
 */
package belnelix.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.schedule.ScheduleEditorActionListener
import app.ui.common.ViewBindingProperty
import extensions.fadeIn
import extensions.fadeOutGone
import extensions.hideKeyboardFrom
import com.google.gson.JsonObject
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragScfSettingsLitterBoxBinding
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel
import net.rensatix.platform.views.rensatix.ActDashboard

class ScfSettingsFragment : HiltBaseFragment() {

    /**
     * onCreateView returns this binding's root, so the views exist before onViewCreated wires
     * listeners to them.
     */
    val binding: FragScfSettingsLitterBoxBinding by ViewBindingProperty(this, FragScfSettingsLitterBoxBinding::inflate)

    val productViewModel: Lazy<PsProductViewModel> = viewModels()

    companion object {
        private const val CONST_THING_NAME = "CONST_THING_NAME"
    }

    /**
     * Read once, on first access; the !! throws if the arguments hold no string under
     * CONST_THING_NAME.
     */
    val thingName: String by lazy {
        requireArguments().getString(ScfSettingsFragment.CONST_THING_NAME)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Null emissions are skipped, so the labels keep their last values.
        productViewModel.value.getProduct(thingName).observe(viewLifecycleOwner) { product ->
            product?.let {
                binding.run {
                    tvProductName.text = product.friendlyName
                    tvPetsCount.text = product.numberOfPetsUsing.toString()
                    tvSerialNumber.text = product.thingName
                    tvFirmware.text = product.firmware
                }
            }
        }

        // These ids select the branch in ScfSettingsClickListener.onClick.
        binding.llPetsNumberSelect.setOnClickListener(ScfSettingsClickListener(this, 0))
        binding.tvPetsCountSelected.setOnClickListener(ScfSettingsClickListener(this, 1))
        binding.llBelneLixName.setOnClickListener(ScfSettingsClickListener(this, 2))
        binding.tvRemoveProduct.setOnClickListener(ScfSettingsClickListener(this, 3))

        binding.etRenameProduct.setOnEditorActionListener(ScheduleEditorActionListener(6, this))

        productViewModel.value.sharedGroupsLoaded.observe(viewLifecycleOwner) { isHouseholdReady ->
            if (isHouseholdReady == true) {
                startActivity(
                    Intent(requireContext(), ActDashboard::class.java).apply {
                        // Clearing the task and then finishing the affinity leave the dashboard as
                        // the only screen; false or null values do nothing.
                        flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
                requireActivity().finishAffinity()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logEvent(
            "scf_settings_customize",
            bundleOf(
                "ps_product_type" to PsProductType.BELNELIX.productIdentifier,
                "ps_thing_name" to thingName
            )
        )
    }

    /**
     * Called from the rename click branch and shows the typed name at once. Example: typing Hall
     * box sets tvProductName to it and sends {"friendlyName": "Hall box"}.
     */
    fun saveProductName() = with(binding) {
        etRenameProduct.hideKeyboardFrom()
        etRenameProduct.fadeOutGone()
        tvProductName.text = etRenameProduct.text.toString()
        ivRenameChevron.setImageResource(R.drawable.svg_chevron_fill)
        tvProductTitle.fadeIn()
        tvProductName.fadeIn()
        productViewModel.value.updateProductSettings2(
            thingName,
            JsonObject().apply {
                addProperty("friendlyName", etRenameProduct.text.toString())
            }
        )
    }
}
