package app.zallelia.onboarding

import android.view.View
import extensions.fadeInWithDefaults

/**
 * Clicks of the placement FAQ: index 0 closes the screen, 1 to 4 open that entry's description
 * and collapse the others; a tap on an open entry collapses it.
 */
class FaqClickListener(private val fragment: GpsbPlacementFaqFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (index == 0) {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            return
        }
        val binding = fragment.binding
        val description = when (index) {
            1 -> binding.tvFaDescriptionOne
            2 -> binding.tvFaDescriptionTwo
            3 -> binding.tvFaDescriptionThree
            else -> binding.tvFaDescriptionFour
        }
        val wasOpen = description.visibility == View.VISIBLE
        fragment.setupFaqViews()
        if (!wasOpen) {
            description.fadeInWithDefaults()
        }
    }
}
