/*
 * Shows a troubleshooting screen during onboarding, logs an analytics event on every resume, and
 * closes the hosting onboarding activity when its image is tapped.
 */
package app.zallelia.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.logEventFor
import app.base2.BaseFragment
import app.ui.common.ViewBindingProperty
import dagger.hilt.android.AndroidEntryPoint
import net.rensatix.platform.databinding.FragGpsbObBoundaryTroubleshootBinding
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding

@AndroidEntryPoint
class BoundaryTroubleshootFragment : BaseFragment() {

  companion object {}

  private val binding: FragGpsbObBoundaryTroubleshootBinding by ViewBindingProperty(this, FragGpsbObBoundaryTroubleshootBinding::bind)

  private lateinit var listener: OnboardingCallback

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A parent fragment that implements the callback wins over the host context; if neither
    // implements it, the cast throws during attach.
    listener = parentFragment as? OnboardingCallback ?: context as OnboardingCallback
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = binding.root

  override fun onResume() {
    super.onResume()
    logEventFor("gpsb_ob_plugin_troubleshooting")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The listener is cast to ActGpsbOnboarding here, so this tap only works when the listener is
    // that activity.
    binding.imageView.setOnClickListener {
      (listener as ActGpsbOnboarding).finish()
    }
  }
}
