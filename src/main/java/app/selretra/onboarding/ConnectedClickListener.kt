package app.selretra.onboarding

import android.view.View
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding

class ConnectedClickListener(private val fragment: ConnectedFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // Back only pops this one step.
                fragment.requireActivity().supportFragmentManager.popBackStack()
            }
            else -> {
                // The Wi-Fi list needs the feeder's local name (from its configuration). Otherwise
                // the configuration is requested again and the user has to tap once more.
                if ((fragment.viewModel.localSelreTraName.value as String?).orEmpty().isNotEmpty()) {
                    (fragment.activity as ActSmfOnboarding).showFragment(SelreTraWifiListFragment(), SelreTraWifiListFragment::class.java.name, true)
                } else {
                    fragment.viewModel.loadSelreTraConfiguration()

                }
            }
        }
    }
}
