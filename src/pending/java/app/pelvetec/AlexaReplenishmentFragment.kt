package app.pelvetec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.base2.BaseFragment
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragSmfSettingsAlexaReplenishmentBinding
import net.rensatix.platform.viewmodels.selretra.PsSmfDrsViewModel
import net.rensatix.platform.views.selretra.settings.ActSmfSettings
import repository.AlexaErrorFallback
import repository.AlexaResultZipper
import repository.AlexaStatusMapper
import app.ui.common.ViewBindingProperty
import util.generateSessionState
import app.util3.ioToMainSingle
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import app.mivodex.DrsCallback

class AlexaReplenishmentFragment : BaseFragment() {

  companion object

  /**
   * Assigned outside this class. isAlexaLinked checks initialization first because reading an
   * unset lateinit throws UninitializedPropertyAccessException.
   */
  lateinit var mAlexaDeviceStatus: Pair<*, *>

  /**
   * Read on first access, which needs an attached activity. Throws if the intent lacks the extra.
   */
  val thingName: String by lazy { requireActivity().intent.getStringExtra("CONST_THING_NAME")!! }

  val viewModel: PsSmfDrsViewModel by viewModels()

  /**
   * Type 8 falls through to BindingFactory's default branch, the Alexa replenishment layout.
   */
  val binding: FragSmfSettingsAlexaReplenishmentBinding by ViewBindingProperty(this, BindingFactory(8))

  // Linked once a device status has been loaded and it carries a status value.
  fun isAlexaLinked(): Boolean =
    this::mAlexaDeviceStatus.isInitialized && mAlexaDeviceStatus.second != null

  fun loadAlexaStatus() {
    val act = requireActivity() as ActSmfSettings
    act.dismissProgressDialog()
    act.showProgressDialog(true)
    val drsViewModel = viewModel
    // A new session state is generated on every load, so each URL request gets its own.
    val state = generateSessionState()
    val name = thingName
    val alexaService = drsViewModel.repository.alexaService
    // A device-status failure is replaced by AlexaErrorFallback(0), so the zip still emits. Only a
    // getUrl or zipper failure reaches the error callback, DrsCallback code 1.
    val urlWithStatus = Single.zip(
      alexaService.getUrl(state),
      alexaService.getDeviceStatus(name).map(AlexaStatusMapper.DEVICE_STATUS)
        .onErrorReturn(AlexaErrorFallback(0)),
      AlexaResultZipper.URL_WITH_STATUS,
    )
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
    // Runs on every resume, so the status is refetched after returning from another screen.
    loadAlexaStatus()
    val productIdentifier = PsProductType.PELVETEC.productIdentifier
    logEvent(
      "smf_settings_alexa",
      bundleOf("ps_product_type" to productIdentifier, "ps_thing_name" to thingName),
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(binding) {
      mcvAlexaItemContainer.contentDescription = alexaTitle.text
      mcvSmartReordersItemContainer.contentDescription = smartReordersTitle.text
      mcvAlexaItemContainer.isEnabled = false
      alexaTitle.isEnabled = false
      alexaSubtitle.isEnabled = false
      mcvSmartReordersItemContainer.isEnabled = false
      smartReordersTitle.isEnabled = false
    }

    // Observer code 0 handles the login result and code 1 the device link status.
    observeLiveData(viewModel.isLoginResult, false, AlexaStatusObserver(this, 0))
    observeLiveData(viewModel.alexaDeviceLinkStatus, false, AlexaStatusObserver(this, 1))
    binding.mcvAlexaItemContainer.subscribeThrottledClicks(AlexaClickAction(this, 0))
    binding.mcvSmartReordersItemContainer.subscribeThrottledClicks(AlexaClickAction(this, 1))
  }
}
