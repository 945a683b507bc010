/*
 * Shows an inflated internet-unavailable dialog whose texts and button actions come from the
 * content property, which must be set before the view is created to take effect. The binding lives
 * from onCreateView to onDestroyView, and each button runs its content callback, if one is set,
 * through a throttled click subscription.
 */
package app.onboarding.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseDialogFragment
import app.ui.binding.InternetUnavailableBinding
import extensions.subscribeThrottledClicks

class InternetUnavailableFragment : BaseDialogFragment() {

    private var binding: InternetUnavailableBinding? = null

    /**
     * Read once in onViewCreated; changing it afterwards does not update the shown texts, and the
     * buttons keep the callbacks captured at that moment.
     */
    var content: InternetUnavailableDialogProperties? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return InternetUnavailableBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // checkNotNull throws IllegalStateException if onCreateView did not store a binding first.
        val binding = checkNotNull(binding)
        val current = content
        // Without content, the texts keep their layout defaults and the buttons do nothing.
        if (current != null) {
            with(binding) {
                title.text = getString(current.title)
                description.text = getString(current.description)
                firstItem.text = getString(current.firstItem)
                secondItem.text = getString(current.secondItem)
                btnPrimary.text = getString(current.primaryButton)
                btnSecondary.text = getString(current.secondaryButton)
            }
            binding.btnPrimary.subscribeThrottledClicks { current.onPrimaryButtonClicked?.invoke() }
            binding.btnSecondary.subscribeThrottledClicks { current.onSecondaryButtonClicked?.invoke() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
