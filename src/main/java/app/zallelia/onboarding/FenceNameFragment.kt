/*
 * Collects a fence name for the thing passed in the arguments. The view model loads the current
 * name into the field, checks each edit and enables continue only for a valid name. On continue
 * the typed text goes to the listener. System back and the top-bar back button both go to the
 * listener's back handler rather than the normal back stack. The hasSavedName flag is cleared on
 * every resume, so the name is handed on at most once per visit.
 */
package app.zallelia.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.base2.BaseFragment
import app.ui.common.ViewBindingProperty
import extensions.addTextChangedCallback
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import dagger.hilt.android.AndroidEntryPoint
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragGpsbObFenceNameBinding
import net.rensatix.platform.viewmodels.gpsb.onboarding.PsGpsbFenceNameViewModel
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView

@AndroidEntryPoint
class FenceNameFragment : BaseFragment() {

  companion object {}

  val binding: FragGpsbObFenceNameBinding by ViewBindingProperty(this, FragGpsbObFenceNameBinding::bind)

  val viewModel: PsGpsbFenceNameViewModel by viewModels()

  lateinit var listener: FenceNameListener

  /**
   * Read lazily on first use; requireArguments throws if the fragment has no arguments, and the
   * value is null when the key is missing.
   */
  val thingNameArg by lazy { requireArguments().getString("CONST_THING_NAME") }
  var hasSavedName = false

  override fun onAttach(context: Context) {
    super.onAttach(context)
    listener = parentFragment as? FenceNameListener ?: context as FenceNameListener
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = binding.root

  override fun onResume() {
    super.onResume()
    // Clearing the flag lets a user who comes back to this screen submit a name again.
    hasSavedName = false
    logEvent("gpsb_ob_naming", bundleOf(
      "ps_product_type" to PsProductType.GPSBASIC.productIdentifier,
      "ps_thing_name" to thingNameArg))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.etFenceName.requestFocus()

    // The callback is registered against the view lifecycle, so it is dropped when the view is
    // destroyed and only handles back while this view exists.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        listener.onBackFenceNaming()
      }
    })
    // The loaded value is cast to a nullable String, so this stream may carry only strings or
    // null.
    viewLifecycleOwner.observeLiveData(viewModel.loadStateLive, false) { name ->
      binding.etFenceName.setText(name as String?)
    }
    viewLifecycleOwner.observeLiveData(viewModel.nameValidLive, false) { isValid ->
      binding.btnContinue.isEnabled = isValid as Boolean
    }

    binding.btnContinue.subscribeThrottledClicks {
      // Only hand the name on once
      if (!hasSavedName) {
        hasSavedName = true
        listener.onNameFence(binding.etFenceName.text.toString())
      }
    }
    (binding.topBar.btnBack as PsArrowBackButtonView).subscribeThrottledClicks { listener.onBackFenceNaming() }
    binding.etFenceName.addTextChangedCallback { viewModel.validateName(it.toString()) }

    // The fetch starts only after the observers and the text callback above are registered.
    viewModel.fetchThing(thingNameArg)
  }

}
