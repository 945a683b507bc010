/*
 * Shows an information screen built from ScrollTextButtonBinding. Its button and text view are
 * wired to AmazonDashInfoClickListener with codes 0 and 1. The button therefore leads to the
 * pet-type dialog, and the text view finishes the host activity.
 */
package app.selretra.onboarding

import app.mqtt.NetworkMonitor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.binding.ScrollTextButtonBinding
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel

/**
 * Information screen for the Amazon Dash offer in SelreTra onboarding.
 */
class AmazonDashInfoFragment : HiltFragmentBaseTwo() {

    /** Set by HiltFragmentBaseTwo.inject. */
    lateinit var dialogHandler: NetworkMonitor

    /**
     * onCreateView returns this binding's root, so its views exist before onViewCreated attaches
     * the listeners.
     */
    private val binding: ScrollTextButtonBinding by ViewBindingProperty(this, ViewBindingFactory(4))
    private val viewModel : PsSelreTraViewModel by activityViewModels()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listeners are plain setOnClickListener calls, so repeated taps are not throttled
        // here.
        binding.button.setOnClickListener(AmazonDashInfoClickListener(this, 0))
        binding.textView.setOnClickListener(AmazonDashInfoClickListener(this, 1))
    }

    companion object
}
