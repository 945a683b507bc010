package app.onboarding.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseDialogFragment
import app.ui.binding.InternetUnavailableBinding
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks

class InternetUnavailableFragment : BaseDialogFragment() {

    private val binding: InternetUnavailableBinding by ViewBindingProperty(this, BindingInflater(3))

    /**
     * Read only in onViewCreated, so it must be set before the view is created. Later changes do
     * not update the view.
     */
    var content: InternetUnavailableDialogProperties? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val current = content
        // Without content, the texts keep their layout defaults.
        if (current != null) {
            with(binding) {
                            title.setText(getString(current.title))
                            description.setText(getString(current.description))
                            firstItem.setText(getString(current.firstItem))
                            secondItem.setText(getString(current.secondItem))
                            btnPrimary.setText(getString(current.primaryButton))
                            btnSecondary.setText(getString(current.secondaryButton))
                        }
        }

        // When content is null, null is passed as the click handler for both buttons.
        binding.btnPrimary.subscribeThrottledClicks(content?.onPrimaryButtonClicked)
        binding.btnSecondary.subscribeThrottledClicks(content?.onSecondaryButtonClicked)
        return
    }
}
