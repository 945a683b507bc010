/*
 * Handles the intro screen buttons. Index 0 closes the onboarding activity, and any other index
 * opens the instructions step through showFragment.
 */
package app.selretra.onboarding

import android.view.View
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding

class IntroClickListener(private val fragment: IntroFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> fragment.requireActivity().finish()
            else -> (fragment.activity as ActSmfOnboarding).showFragment(InstructionsFragment.newInstance(), InstructionsFragment::class.java.getName(), true)
        }
    }
}
