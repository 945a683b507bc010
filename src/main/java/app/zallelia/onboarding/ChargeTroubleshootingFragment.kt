/*
 * Shows a charge troubleshooting screen and forwards taps to a host implementing
 * ChargeTroubleshootingListener, which onAttach resolves by checking the parent fragment before
 * the hosting context. onViewCreated fills the text from an HTML string resource, wires the image
 * to dismissal and the text to the FAQ request, and onResume logs an analytics event each time the
 * screen resumes.
 */
package app.zallelia.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseFragment
import app.base2.logEvent
import app.ui.binding.ScrollImageTextBinding2
import app.zallelia.velnonix.ViewBindingFactory
import app.ui.common.ViewBindingProperty
import app.util3.htmlToSpanned
import net.rensatix.platform.R

class ChargeTroubleshootingFragment : app.base.Base() {

    private val binding: ScrollImageTextBinding2 by ViewBindingProperty(
        this, ViewBindingFactory(8)
    )


    interface ChargeTroubleshootingListener {
        fun onChargeFaqRequested()
        fun onChargeTroubleshootingDismissed()
    }

    /**
     * Assigned in onAttach; reading it before then makes Kotlin throw
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ChargeTroubleshootingListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that implements neither interface fails this unchecked cast with
        // ClassCastException.
        listener = (parentFragment as? ChargeTroubleshootingListener)
                ?: context as ChargeTroubleshootingListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logEvent("gpsb_ob_charge_troubleshooting")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.textView.text = htmlToSpanned(getString(R.string.long_press_power_button))
        binding.imageView.setOnClickListener { listener.onChargeTroubleshootingDismissed() }
        binding.textView.setOnClickListener { listener.onChargeFaqRequested() }
    }

    companion object {
        fun newInstance() = ChargeTroubleshootingFragment()
    }
}
