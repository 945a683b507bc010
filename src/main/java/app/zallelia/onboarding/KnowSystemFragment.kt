/*
 * Shows the know-system onboarding step: a description from a string resource and two buttons that
 * move the OnboardingPageListener to SCAN_PRODUCT or WHERE_QR. The listener comes from the parent
 * fragment or the host activity in onAttach, which runs before onViewCreated sets the click
 * handlers, and the screen view is logged again on each resume.
 */
package app.zallelia.onboarding

import app.base.Base
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import delegates.FragmentViewBindingDelegate
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragGpsbObKnowSystemBinding
import extensions.HtmlUtils
import ui.logScreenView

class KnowSystemFragment : Base() {
    lateinit var listener: OnboardingPageListener
    val binding by FragmentViewBindingDelegate(this, FragGpsbObKnowSystemBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)


        // The parent fragment is preferred and the host activity is the fallback; the cast throws
        // if neither implements OnboardingPageListener.
        listener = (parentFragment as? OnboardingPageListener)
            ?: context as OnboardingPageListener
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
        logScreenView("gpsb_ob_know_system")
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        // The description resource is parsed with HtmlUtils.fromHtml before display, so markup in
        // it is rendered rather than shown as text.
        binding.tvDescription.text =
            HtmlUtils.fromHtml(getString(R.string.scan_over_box_desc), 63)
        binding.bSureReady.setOnClickListener {
            listener.gotoPage(OnboardingPage.SCAN_PRODUCT)
        }
        binding.bWhereQr.setOnClickListener {
            listener.gotoPage(OnboardingPage.WHERE_QR)
        }
    }

    companion object {
        fun newInstance() = KnowSystemFragment()
    }
}
