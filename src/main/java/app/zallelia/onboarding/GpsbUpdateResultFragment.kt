/*
 * Shows the outcome of an update as success or failure, chosen from a lazily read fragment
 * argument. onViewCreated registers a back-press callback, clears resultHandled, fills the icon,
 * title, message and primary button text for that outcome and wires the primary and customer-care
 * buttons to GpsbNameClickListener with indices 0 and 1. onResume logs gpsb_ota_success or
 * gpsb_ota_error on every resume.
 */
package app.zallelia.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.base2.logEventFor
import app.base.Base
import app.zallelia.connect.NavigationBackCallback
import app.zallelia.velnonix.ViewBindingFactory
import app.ui.binding.FragGpsbObUpdateResultBinding
import app.ui.common.ViewBindingProperty
import extensions.fadeIn
import extensions.fadeOutGone

class GpsbUpdateResultFragment : Base() {

    val bindingDelegate =
        ViewBindingProperty(
            this,
            ViewBindingFactory(27)
        )

    private val binding: FragGpsbObUpdateResultBinding by bindingDelegate

    /**
     * Read once on first access and then cached; the cast throws if the reader returns something
     * other than a Boolean.
     */
    @JvmField val successState: Lazy<Boolean> = lazy { ArgumentReader(0, this).invoke() as Boolean }

    @JvmField val lazyFlag: Lazy<Any?> = lazy(ArgumentReader(1, this))

    lateinit var host: UpdateResultHost

    /**
     * Reset to false whenever a view is created, so a recreated view starts unhandled.
     */
    @JvmField
    var resultHandled: Boolean = false

    companion object {
        fun newInstance(
            success: Boolean,
            flag: Boolean
        ): GpsbUpdateResultFragment {
            val fragment = GpsbUpdateResultFragment()
            // Arguments survive fragment recreation, unlike constructor parameters.
            fragment.arguments = bundleOf(
                "success" to success,
                "flag" to flag
            )
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentHost = parentFragment as? UpdateResultHost
        // Parent fragment first, then the context; the cast throws ClassCastException if neither
        // implements UpdateResultHost.
        host = parentHost ?: context as UpdateResultHost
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
        val eventName =
            if (successState.value) "gpsb_ota_success" else "gpsb_ota_error"
        logEventFor(eventName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so each view's callback is removed when that view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            NavigationBackCallback(7, this)
        )

        resultHandled = false

        // Success hides the customer-care button; failure shows it underlined.
        if (successState.value) {
            binding.ivObUpdateResultIcon.setImageResource(
                2131231159
            )
            binding.tvObUpdateResultTitle.setText(
                getString(2131952585)
            )
            binding.tvObUpdateResultMessage.setText(
                getString(2131952584)
            )
            binding.btnObUpdateResultPrimary.setText(
                getString(2131952583)
            )
            binding.btnObUpdateResultCustomerCare.fadeOutGone()
        } else {
            binding.ivObUpdateResultIcon.setImageResource(
                2131231158
            )
            binding.tvObUpdateResultTitle.setText(
                getString(2131952579)
            )
            binding.tvObUpdateResultMessage.setText(
                getString(2131952578)
            )
            binding.btnObUpdateResultPrimary.setText(
                getString(2131952580)
            )
            binding.btnObUpdateResultCustomerCare.fadeIn()
            // underline
            binding.btnObUpdateResultCustomerCare.paintFlags =
                binding.btnObUpdateResultCustomerCare.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
        }

        binding.btnObUpdateResultPrimary.setOnClickListener(GpsbNameClickListener(this, 0))
        binding.btnObUpdateResultCustomerCare.setOnClickListener(GpsbNameClickListener(this, 1))
    }
}
