/*
 * Shows the find-home onboarding step and forwards its three choices to an OnboardingPageListener,
 * taken in onAttach from the parent fragment or the activity. onAttach runs before onViewCreated
 * in the fragment lifecycle, so the listener is set before the click handlers can use it. A screen
 * view is logged on every resume.
 */
package app.zallelia.onboarding

import app.base.Base
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import delegates.FragmentViewBindingDelegate
import net.rensatix.platform.databinding.FragGpsbObFindHomeBinding
import ui.logScreenView

class FindHomeFragment : Base() {
    val binding by FragmentViewBindingDelegate(this, FragGpsbObFindHomeBinding::bind)
    lateinit var listener: OnboardingPageListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred and the host activity is the fallback; the cast throws
        // if neither implements OnboardingPageListener.
        listener = (parentFragment as? OnboardingPageListener) ?: context as OnboardingPageListener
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
        logScreenView("gpsb_ob_find_home")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Both the negative and positive find-home answers lead to the same KNOW_SYSTEM page; only
        // txFindSystemPositive goes to QR_CODE.
        binding.txFindHomeNegative.setOnClickListener {
            listener.gotoPage(OnboardingPage.KNOW_SYSTEM)
        }
        binding.txFindHomePositive.setOnClickListener {
            listener.gotoPage(OnboardingPage.KNOW_SYSTEM)
        }
        binding.txFindSystemPositive.setOnClickListener {
            listener.gotoPage(OnboardingPage.QR_CODE)
        }
    }

    companion object {
        fun newInstance() = FindHomeFragment()
    }
}
