/*
 * Shown when no product is found during onboarding, with three choices: back, rescan and exit.
 * Back and rescan each record the tap twice, once through the app services recorder when it exists
 * and once through analytics, using the same product-type bundle. Rescan resets provisioning state
 * on the host activity's view model, clears caches, sets a restart flag and then sends a back
 * press, so the activity's back handling picks up the restart. Exit just finishes the activity.
 */
package app.zallelia.onboarding

import app.devices.ProvisioningUseCase
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.base2.BaseFragment
import app.di.AppServicesKt.getAnalytics as analytics
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks
import dagger.hilt.android.AndroidEntryPoint
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.databinding.FragGpsbObNoProductsFoundBinding
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding

@AndroidEntryPoint
class NoProductsFoundFragment : BaseFragment() {

  companion object {}

  private val binding: FragGpsbObNoProductsFoundBinding by ViewBindingProperty(this, FragGpsbObNoProductsFoundBinding::bind)

  private lateinit var listener: GpsbOnboardingListener

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Parent fragment first, then the host context; the click handlers cast this to
    // ActGpsbOnboarding, so the host has to be that activity.
    listener = parentFragment as? GpsbOnboardingListener ?: context as GpsbOnboardingListener
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = binding.root

  override fun onResume() {
    super.onResume()
    logEvent("gpsb_ob_product_not_found", bundleOf(
      "ps_product_type" to PsProductType.GPSBASIC.productIdentifier
    ))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.btnBack.subscribeThrottledClicks {
      bundleOf(
        "ps_product_type" to PsProductType.GPSBASIC.productIdentifier
      ).let {
        // When appServices is null, only the analytics call below records the tap.
        PsApplication.appServices?.record("gpsb_ob_product_not_found_back_tapped", PsDataAnalyticType.EVENT, it)
        analytics().logEvent("gpsb_ob_product_not_found_back_tapped", it)
      }
      (listener as ActGpsbOnboarding).onFinished()
    }
    binding.btnProductRescan.subscribeThrottledClicks {
      bundleOf(
        "ps_product_type" to PsProductType.GPSBASIC.productIdentifier
      ).let {
        PsApplication.appServices?.record("gpsb_ob_product_not_found_rescan_tapped", PsDataAnalyticType.EVENT, it)
        analytics().logEvent("gpsb_ob_product_not_found_rescan_tapped", it)
      }
      (listener as ActGpsbOnboarding).run {
        viewModel.resetProvisioning()
        // The safe call skips clearing when the subject holds no value.
        viewModel.eventSubject.value?.clear()
        ProvisioningUseCase.clearCaches()
        viewModel.isRestartRequested.value = true
        onBackPressedDispatcher.onBackPressed()
      }
    }
    // Unlike back, exit logs no tap and finishes the activity directly instead of calling
    // onFinished.
    binding.btnExitSetup.subscribeThrottledClicks {
      (listener as ActGpsbOnboarding).finish()
    }
  }
}
