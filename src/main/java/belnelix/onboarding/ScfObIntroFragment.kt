/*
 * Shows the Wi-Fi introduction step and animates its illustration only while the fragment is
 * resumed. It also logs a screen event on each resume. Continue, Wi-Fi help and Back are throttled
 * clicks. Help and Back go through the nullable listener, so they do nothing when no listener is
 * set.
 */
package belnelix.onboarding

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks
import dagger.hilt.android.AndroidEntryPoint
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragScfObIntroWifiBinding

@AndroidEntryPoint
class ScfObIntroFragment : BaseOnboardingFragment() {

    companion object {}

    private val binding: FragScfObIntroWifiBinding by ViewBindingProperty(this, FragScfObIntroWifiBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Clearing here pairs with startAnimation in onResume, so each resume starts one fresh
        // animation instead of stacking them.
        binding.ivIllustration.clearAnimation()
    }

    override fun onResume() {
        super.onResume()
        binding.ivIllustration.startAnimation(
            AnimationUtils.loadAnimation(context, R.anim.anim_wave_scaled)
        )
        val productIdentifier = PsProductType.BELNELIX.productIdentifier
        // This is logged on every resume, so returning to this step records the event again.
        logEvent("scf_ob_wifi_info", bundleOf("ps_product_type" to productIdentifier))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnContinue.subscribeThrottledClicks {
            // Continues to the search for the litter box.
            OnboardNavLambda(this, 0)()
        }

        binding.btnWifiHelp.subscribeThrottledClicks {
            listener?.showWifiHelp()
        }

        binding.btnBack.subscribeThrottledClicks { listener?.goBack() }
    }
}
