/*
 * Shows the charging base found during the scan and lets the user choose it or go back. It
 * observes cradleSelection on the activity-scoped provisioning view model, keeps the latest
 * non-null cradle in selectedCradle, and redraws the base image and texts from that cradle's
 * charging base type. Choose passes the cradle's product type to the listener, or null if no
 * cradle has arrived yet. The listener is resolved from the parent fragment or the activity at
 * attach.
 */
package app.lte.onboarding

import app.util3.observeLiveData

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import app.ui.common.viewBinding
import androidx.fragment.app.activityViewModels
import app.cradle.state.GpsLteBleCradleModel
import app.base.Base
import net.rensatix.platform.data.models.lte.PsLteChargingBaseType
import net.rensatix.platform.databinding.FragLteObScannedCradlesBinding
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding

class ScannedCradlesFragment : Base() {

    private val viewModel: PsLteProvisioningViewModel by activityViewModels()

    /**
     * Held by the fragment rather than the view, so it survives view recreation and repaints the
     * screen at the end of onViewCreated.
     */
    var selectedCradle: GpsLteBleCradleModel? = null

    @JvmField var listener: ScannedCradlesListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logEventFor(this, "gpslte_ob_product_list")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (parentFragment as? ScannedCradlesListener) ?: (context as ScannedCradlesListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as ActLteOnboarding).onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        with(binding) {
            btnBack.setOnClickListener { backCallback.handleOnBackPressed() }
            btnChoose.setOnClickListener { listener?.onCradleChooseTapped(selectedCradle?.productType) }
        }

        // Null emissions are skipped, so the last selection stays in place.
        viewLifecycleOwner.observeLiveData(viewModel.cradleSelection, false) { cradle ->
            cradle?.let {
                selectedCradle = it
                showChargingBase(it.toChargingBaseType())
            }
        }

        selectedCradle?.let { showChargingBase(it.toChargingBaseType()) }
    }

    private val binding by viewBinding(FragLteObScannedCradlesBinding::inflate)

    private val backCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (requireActivity() as ActLteOnboarding).navigateBack()
            }
        }
    }

    private fun showChargingBase(type: PsLteChargingBaseType) {
        binding.ivBase.setImageDrawable(ContextCompat.getDrawable(requireContext(), type.imageRes))
        // Texts follow the enum's position: ordinals 0 and 1 each set their own title and
        // description, and any later base type changes only the image.
        when (type.ordinal) {
            0 -> {
                binding.tvTitle.text = getString(2131953467)
                binding.tvDescription.text = getString(2131953465)
            }
            1 -> {
                binding.tvTitle.text = getString(2131953464)
                binding.tvDescription.text = getString(2131953463)
            }
            else -> Unit
        }
    }

    companion object
}
