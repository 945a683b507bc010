/*
 * Shows a cancelable screen for a first connection. The main button gets a ReconnectClickListener
 * with code 0, and the back button goes through dismissDialog, which finishes the hosting
 * dashboard. onAttach takes the listener from the parent fragment or else the context.
 * dismissDialog casts that listener to ActSDTDashboard, so the back path needs the dashboard
 * activity to be the listener.
 */
package app.sdt.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseDialogFragment
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.databinding.FragSdtDialogFirstTimeConnectingBinding
import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard

class FirstTimeConnectingFragment : HiltBelneLixActivity() {
    companion object {}
    private val binding: FragSdtDialogFirstTimeConnectingBinding by ViewBindingProperty(this, FragSdtDialogFirstTimeConnectingBinding::inflate)
    val cancelable: Boolean = true
    lateinit var listener: FirstTimeConnectingListener
    override fun dismissDialog(dialog: BaseDialogFragment) {
        (listener as ActSDTDashboard).finish()
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? FirstTimeConnectingListener ?: context as FirstTimeConnectingListener
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // cancelable is always true here, so the dialog can be dismissed by back or outside touch.
        isCancelable = cancelable
        binding.button.setOnClickListener(ReconnectClickListener(this, 0))
        binding.backButton.setOnClickListener {
            dismissDialog(this@FirstTimeConnectingFragment)
        }
    }
}
