/*
 * Wi-Fi help screen with a looping fan animation whose Continue sends the user back to the network
 * search. The search is restarted in the dashboard Wi-Fi dialog if one sits five levels up the
 * parent chain, otherwise in the direct parent.
 */
package belnelix.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.base2.BaseFragment
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import app.ui.binding.FragScfObWifiHelpBinding

class WifiHelpFragment : BaseFragment() {

    private val binding: FragScfObWifiHelpBinding by ViewBindingProperty(this, FragScfObWifiHelpBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        logEvent("scf_ob_troubleshooting", bundleOf("ps_product_type" to PsProductType.BELNELIX.productIdentifier))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btContinue.setOnClickListener(::onClickContinue)
        // The animation is loaded and started anew each time the view is created.
        val anim = AnimationUtils.loadAnimation(context, R.anim.slide_anim);
        binding.lightFan.startAnimation(anim)
    }

    private fun onClickContinue(view: View) {
        // Look for the dashboard Wi-Fi dialog further up the fragment hierarchy
        var dashDialogFragment : Fragment? = parentFragment?.parentFragment?.parentFragment?.parentFragment?.parentFragment
        var dialogFragment = dashDialogFragment as? DashboardSettingsRemoteWifiDialog
        if (dialogFragment != null) {

            dialogFragment.showWifiSearch()
            return
        }

        // The direct parent must be a WifiOnboardFragment here, since this cast throws for any
        // other parent or none.
        var wifiFragment: Fragment = parentFragment as WifiOnboardFragment
        (wifiFragment as? WifiOnboardFragment)?.showWifiSearch()
    }

    companion object {

    }
}
