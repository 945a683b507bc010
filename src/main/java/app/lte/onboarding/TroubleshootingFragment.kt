/*
 * Shows the collar troubleshooting screen of LTE onboarding. It resolves a
 * CollarTroubleshootingListener on attach and logs an analytics event on each resume. On view
 * creation it sends image taps to the listener's help web page and shows body text converted from
 * an HTML string resource.
 */
package app.lte.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseFragment
import viewmodel.base.ViewModelBase
import databinding.FragLteObCollarTroubleshootingBinding
import delegates.FragmentViewBindingDelegate
import net.rensatix.platform.R
import app.util3.htmlToSpanned
import onboarding.CollarTroubleshootingListener
class TroubleshootingFragment : ViewModelBase() {

    /**
     * Host that will be notified of the user actions
     */
    lateinit var listener: CollarTroubleshootingListener

    private val binding: FragLteObCollarTroubleshootingBinding by FragmentViewBindingDelegate(this, FragLteObCollarTroubleshootingBinding::inflate)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment implementing the listener wins over the activity. If neither
        // implements it, the activity cast throws.
        listener = parentFragment as? CollarTroubleshootingListener
            ?: context as CollarTroubleshootingListener

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the help page logs the event again.
        BaseFragment.logEventFor(this, "gpslte_ob_setup_collar_troubleshooting")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is read at tap time, and onAttach has already set it before onViewCreated
        // runs.
        binding.imageView.setOnClickListener { listener.goToCollarSetupHelpWebPage() }

        // the body text is HTML and is converted to a spanned text before being shown
        binding.textView.text = htmlToSpanned(getString(R.string.collar_troubleshooting_body_html_spanned))
    }

    companion object
}
