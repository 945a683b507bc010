package belnelix.onboarding

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The litter box "not found" screen's buttons: index 0 (search again) leaves the screen for the
 * step that searched, index 1 (the back arrow) is a back press.
 */
class ScfBackClickListener(private val fragment: Fragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (index == 0) {
            fragment.parentFragmentManager.popBackStack()
        } else {
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
