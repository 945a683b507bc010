/*
 * Shows a Bluetooth error screen inside an onboarding flow. The layout comes from a view-binding
 * delegate, and the title, message and two buttons are filled from string resources. Button clicks
 * go to ActivityCallback objects built with this fragment and mode 0 or 1. The OnboardingListener
 * is resolved in onAttach, so it is already set before any view callback runs. Each resume logs an
 * analytics screen event tagged with the product identifier.
 */
package app.prisano.ui

import android.content.Context
import app.csd.onboarding.OnboardingListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ble.debug.BindingFactory
import app.collar.state.ScreenArgsResolver
import app.coroutines2.BundleUtils
import app.ui.binding.FragCsdObDerrorBluetoothBinding
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.data.models.PsProductType

class CsdBluetoothErrorFragment : InjectableFragmentBase() {

    private val binding: FragCsdObDerrorBluetoothBinding by ViewBindingProperty(this, BindingFactory(6))
    private val screenArgs by lazy(ScreenArgsResolver(12, this))

    /** The hub id argument (screenArgs), read by the retry button's handler (OnBoardingClickListener 0). */
    val hubId: Any? get() = screenArgs
    lateinit var listener: OnboardingListener

    /** Screen analytics, as app.base2.BaseFragment logs them; dropped while detached. */
    fun logEvent(event: String?, bundle: Bundle) {
        // Returns early while detached, because requireContext would throw when the fragment has
        // no host.
        if (!isAdded) return
        app.analytics.AnalyticsTracker.trackScreen(requireContext(), event, bundle)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements OnboardingListener wins, and the host context is the
        // fallback; the cast throws ClassCastException if neither implements it.
        listener = (parentFragment as? OnboardingListener) ?: (context as OnboardingListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this screen logs the event again.
        logEvent(
            "csd_ob_enable_bluetooth",
            BundleUtils.toBundle("ps_product_type" to PsProductType.PRISANO.getProductIdentifier())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvTitle.text = getString(2131952116)
        binding.tvMessage.text = getString(2131952115)
        binding.btnPrimary.text = getString(2131952113)
        binding.btnSecondary.text = getString(2131952114)
        binding.btnPrimary.setOnClickListener(app.prisano.ui.ActivityCallback(this, 0))
        binding.btnSecondary.setOnClickListener(app.prisano.ui.ActivityCallback(this, 1))
    }

    companion object
}
