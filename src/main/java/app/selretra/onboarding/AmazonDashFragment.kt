/*
 * Shows the Amazon Dash offer screen from AmazonDashBinding and routes each of its three buttons
 * through AmazonDashClickAction with codes 0, 1 and 2. Click handling is attached in onViewCreated
 * via subscribeThrottledClicks. The view model is activity-scoped, so it is shared with other
 * screens in the same activity.
 */
package app.selretra.onboarding

import app.mqtt.NetworkMonitor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.binding.AmazonDashBinding
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel

/**
 * Offers Amazon Dash setup during SelreTra onboarding.
 */
class AmazonDashFragment : HiltFragmentBaseOne() {

    /** Set by HiltFragmentBaseOne.inject. */
    lateinit var dialogHandler: NetworkMonitor

    /**
     * ViewBindingProperty receives this fragment and AmazonDashBinding::inflate, and onCreateView
     * returns the binding's root.
     */
    private val binding: AmazonDashBinding by ViewBindingProperty(this, AmazonDashBinding::inflate)

    private val viewModel : PsSelreTraViewModel by activityViewModels()

    override fun onCreateView(
        inflater : LayoutInflater,
        container : ViewGroup?,
        savedInstanceState : Bundle?
    ) : View = binding.root

    override fun onViewCreated(
        view : View,
        savedInstanceState : Bundle?
    ) {
        // Code 0 opens the pet-type dialog, code 1 opens the info screen, and code 2 finishes
        // onboarding.
        binding.llBtnSmfDashGetStarted.subscribeThrottledClicks(
            AmazonDashClickAction(this, 0)
        )
        binding.tvBtnAwsLearnMore.subscribeThrottledClicks(
            AmazonDashClickAction(this,1)
        )
        binding.tvBtnMaybeLater.subscribeThrottledClicks(
            AmazonDashClickAction(this,2)
        )
    }

    companion object {
        fun newInstance() = AmazonDashFragment()
    }
}
