/*
 * Step for a saved boundary: the primary button edits it, passing false to showBoundaryDrawing
 * where the new-boundary step passes true, and the secondary starts a redraw; both set up the map
 * first.
 */
package steps

import androidx.core.os.bundleOf
import net.rensatix.platform.R

/** Introduces editing the saved boundary, or drawing it again. */
class EditBoundaryIntroFragment : OnboardingStepFragment() {
    override val titleRes = R.string.gpsb_ob_edit_boundary_title
    override val descriptionRes = R.string.gpsb_ob_edit_boundary_description
    override val primaryRes = R.string.gpsb_ob_edit_boundary_button
    override val secondaryRes: Int? = R.string.gpsb_ob_redraw_boundary_button

    override fun onPrimary() {
        onboarding.initMap()
        onboarding.showBoundaryDrawing(false)
    }

    override fun onSecondary() {
        onboarding.initMap()
        onboarding.startRedraw()
    }

    companion object {
        private const val THING_NAME = "CONST_THING_NAME"

        @JvmStatic
        fun newInstance(thingName: String?) = EditBoundaryIntroFragment().apply { arguments = bundleOf(THING_NAME to thingName) }
    }
}
