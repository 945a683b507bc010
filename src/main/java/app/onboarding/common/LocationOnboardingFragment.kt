package app.onboarding.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.base2.BaseDialogFragment
import app.ui.binding.LocationOnboardingBinding
import extensions.subscribeThrottledClicks

/**
 * Full-screen "turn location on" dialog. Subclasses fill the texts in [setupViews] (by default
 * [setupTexts]) and react to resumes in [refreshState] (by default [logScreenView]); texts they
 * leave empty are hidden. Enable reports the second action to the listener, "not right now" the
 * first.
 */
abstract class LocationOnboardingFragment : BaseDialogFragment() {

    private var viewBinding: LocationOnboardingBinding? = null

    /** The binding of the current view; valid from onCreateView to onDestroyView. */
    val binding: LocationOnboardingBinding
        get() = checkNotNull(viewBinding) { "Binding read outside the view lifecycle" }

    open fun setupViews() {
        setupTexts()
    }

    open fun refreshState() {
        logScreenView()
    }

    open fun setupTexts() {}

    open fun logScreenView() {}

    var listener: ItemActionListener? = null

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener assigned before attach is kept. Otherwise the parent fragment is preferred
        // over the host context, and it stays null if neither implements ItemActionListener.
        if (listener == null) {
            listener = parentFragment as? ItemActionListener ?: context as? ItemActionListener
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = LocationOnboardingBinding.inflate(inflater, container, false)
        viewBinding = created
        return created.root
    }

    final override fun onResume() {
        super.onResume()
        // Runs on every resume, so state changed while the screen was away is picked up again.
        refreshState()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        binding.textViews().forEach { it.isVisible = !it.text.isNullOrEmpty() }
        binding.btnEnable.subscribeThrottledClicks(NavigationAction(this, 0))
        binding.btnNotRightNow.subscribeThrottledClicks(NavigationAction(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
