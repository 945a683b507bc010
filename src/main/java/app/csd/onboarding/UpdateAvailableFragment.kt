/*
 * Shows the update-available screen, whose continue button launches the Wi-Fi activity route built
 * from the thing name that newInstance stores in the arguments. A back callback bound to
 * viewLifecycleOwner is registered in onViewCreated, so it is removed when the view is destroyed.
 * The listener is resolved in onAttach from the parent fragment or, failing that, from the host
 * context.
 */
package app.csd.onboarding

import app.renrenia.PriroBexFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ScreenBackCallback
import app.ui.common.ViewBindingProperty
import app.coroutines2.BundleUtils
import extensions.subscribeThrottledClicks
import net.rensatix.platform.databinding.FragCsdObUpdateAvailableBinding
import app.base2.BaseMqttActivity

class UpdateAvailableFragment : PriroBexFragment() {

    lateinit var listener: OnboardingListener

    val thingName: String by lazy {
        // Read on first access; the !! throws if the fragment was not created through newInstance
        // or the key is missing.
        requireArguments().getString("CONST_THING_NAME")!!
    }

    private val binding: FragCsdObUpdateAvailableBinding by ViewBindingProperty(this, BindingInflater(11))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (parentFragment as? OnboardingListener) ?: (context as OnboardingListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as BaseMqttActivity).onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            ScreenBackCallback(
                20,
                this,
            ),
        )

        binding.btnContinue.subscribeThrottledClicks {
            // The route is built on each click, so the lazy thingName is first resolved at the
            // first tap if nothing read it earlier.
            val route = ActivityTransitionBuilder.StartWifiActFromOnBoarding(
                true,
                thingName,
            )
            ActivityNavigator.launch(
                requireActivity(),
                route,
            )
        }
    }

    companion object {
        fun newInstance(
            thingName: String,
        ): UpdateAvailableFragment {
            return UpdateAvailableFragment().apply {
                arguments = BundleUtils.bundleOf("CONST_THING_NAME" to thingName)
            }
        }
    }
}
