/*
 * Shows the Alexa replenishment settings screen, whose binding comes from BindingFactory type 8,
 * which has no case of its own and falls to the default branch that inflates this layout. Each
 * resume reloads the Alexa status and logs a screen event. onViewCreated starts the controls
 * disabled and hands non-null values from the view model's DRS settings and update result to
 * DrsUnlinkDialogAction. The status request pairs the Alexa URL with the device status, runs on IO
 * and then the main thread, and its subscription is added to the view model's disposables, so its
 * lifetime follows the view model rather than the fragment.
 */
package app.pelvetec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.base2.BaseFragment
import io.reactivex.rxjava3.core.Single
import app.util3.addTo
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.amazonDrs.PsAlexaUrlsResult
import net.rensatix.platform.databinding.FragSmfSettingsAlexaReplenishmentBinding
import net.rensatix.platform.viewmodels.selretra.PsSmfDrsViewModel
import net.rensatix.platform.views.selretra.settings.ActSmfSettings
import repository.AlexaErrorFallback
import repository.AlexaResultZipper
import repository.AlexaStatusMapper
import app.ui.common.ViewBindingProperty
import app.util3.SessionStateKt.generateSessionState
import app.util3.ioToMainSingle
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import app.mivodex.DrsCallback

class AlexaReplenishmentFragment : BaseFragment() {

  companion object

  /** The Alexa URLs and whether the device is linked; set by DrsUnlinkDialogAction once loaded. */
  var mAlexaDeviceStatus: Pair<PsAlexaUrlsResult, Boolean>? = null

  /**
   * Read lazily on first access, and throws if the activity intent lacks this extra because !!
   * rejects null.
   */
  val thingName: String by lazy { requireActivity().intent.getStringExtra("CONST_THING_NAME")!! }

  val viewModel: PsSmfDrsViewModel by viewModels()

  val binding: FragSmfSettingsAlexaReplenishmentBinding by ViewBindingProperty(this, BindingFactory(8))

  // Linked once a device status has been loaded and it says so.
  val isAlexaLinked: Boolean
    get() = mAlexaDeviceStatus?.second == true

  fun loadAlexaStatus() {
    // This cast throws ClassCastException if the fragment is hosted by any other activity.
    val act = requireActivity() as ActSmfSettings
    // Any progress dialog already shown is dismissed before a new one is shown for this load.
    act.dismissProgressDialog()
    act.showProgressDialog(true)
    val drsViewModel = viewModel
    val state = generateSessionState()
    val name = thingName
    val alexaService = drsViewModel.alexaRepository.alexaService
    // zip emits only when both sources succeed. A device status failure is replaced by
    // AlexaErrorFallback(0), so only a URL failure reaches the error callback.
    val urlWithStatus = Single.zip(
      alexaService.getUrl(state),
      alexaService.getDeviceStatus(name).map(AlexaStatusMapper.DEVICE_STATUS)
        .onErrorReturn(AlexaErrorFallback(0)),
      AlexaResultZipper.URL_WITH_STATUS,
    )
    // DrsCallback 0 receives the zipped result and DrsCallback 1 receives any error.
    urlWithStatus.ioToMainSingle()
      .subscribe(DrsCallback(drsViewModel, 0), DrsCallback(drsViewModel, 1))
      .addTo(drsViewModel.disposables)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = binding.root

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so coming back to this screen from anywhere reloads the status.
    loadAlexaStatus()
    val productIdentifier = PsProductType.PELVETEC.productIdentifier
    logEvent(
      "smf_settings_alexa",
      bundleOf("ps_product_type" to productIdentifier, "ps_thing_name" to thingName),
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(binding) {
      // Each button takes its title text as its accessibility content description.
      alexaLinkButton.contentDescription = alexaLinkTitle.text
      alexaReordersButton.contentDescription = alexaReordersTitle.text
      // Both buttons and their labels start disabled here.
      alexaLinkButton.isEnabled = false
      alexaLinkTitle.isEnabled = false
      alexaLinkStatus.isEnabled = false
      alexaReordersButton.isEnabled = false
      alexaReordersTitle.isEnabled = false
    }

    // Observer code 0 handles the loaded Alexa status and code 1 the unlink result.
    observeLiveData(viewModel.getDrsSettings(), false) { if (it != null) DrsUnlinkDialogAction(this, 0).invoke(it) }
    observeLiveData(viewModel.getDrsUpdateResult(), false) { if (it != null) DrsUnlinkDialogAction(this, 1).invoke(it) }
    // Throttled taps: AlexaClickAction 0 handles the link button and 1 handles the reorders
    // button.
    binding.alexaLinkButton.subscribeThrottledClicks { AlexaClickAction(this, 0).invoke() }
    binding.alexaReordersButton.subscribeThrottledClicks { AlexaClickAction(this, 1).invoke() }
  }
}
