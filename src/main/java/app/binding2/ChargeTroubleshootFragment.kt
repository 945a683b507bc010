/*
 * Shows a charging troubleshooting screen with an image and two HTML-formatted texts, and logs an
 * analytics event each time it resumes. The ResultListener is found in onAttach, and
 * TroubleshootClickAction reads it later, so clicks work only after attach. Clicks are throttled:
 * the image reports onError and the second text reports onFinished.
 */
package app.binding2

import app.base.Base
import app.base2.BaseFragment
import app.zallelia.velnonix.ViewBindingFactory
import app.ui.binding.ScrollImageTextsBinding as FragGpsbObBlChargeTroubleshootBinding
import app.ui.common.ViewBindingProperty
import app.util3.htmlToSpanned
import extensions.subscribeThrottledClicks

class ChargeTroubleshootFragment : Base() {
    public lateinit var listener: ResultListener

    private val binding: FragGpsbObBlChargeTroubleshootBinding by ViewBindingProperty(this, ViewBindingFactory(29))

    ///---- lifecycle methods ---

    // get listener
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)

        // A parent fragment that implements ResultListener wins; otherwise the host context must
        // implement it, or the cast throws ClassCastException.
        this.listener = this.parentFragment as? ResultListener ?: context as ResultListener
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View? {
        // The view comes from the binding property, so inflater and container are not used here.
        return this.binding.root
    }

    override fun onResume() {
        super.onResume()
        BaseFragment.logEventFor(this, "gpsb_ob_charge_troubleshooting")

    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        val mBinding = this.binding

        mBinding.text2.text = htmlToSpanned(this.getString(2131952596))

        mBinding.text1.text = htmlToSpanned(this.getString(2131952598))

        mBinding.image.subscribeThrottledClicks(TroubleshootClickAction(this, 0))

        mBinding.text2.subscribeThrottledClicks(TroubleshootClickAction(this, 1))
    }

    companion object {
        fun newInstance() = ChargeTroubleshootFragment()
    }
}
