package infopages

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.base.binding.BaseBindingFragment

/**
 * Base of the onboarding info pages: a binding screen (inflated by the page's inflater object)
 * whose back and next actions go to the host activity.
 */
abstract class BaseFragment(inflate: (LayoutInflater) -> ViewBinding) : BaseBindingFragment<ViewBinding>(inflate) {

    /** The host activity, which the page's actions cast to their flow's screen. */
    fun callback(): FragmentActivity = requireActivity()

    /** Changes the page's skip button for the page's place in the flow; a page that keeps its skip button leaves this as is. */
    open fun hideInfoSkip() {}
}
