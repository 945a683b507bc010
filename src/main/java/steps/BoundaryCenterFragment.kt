/*
 * Onboarding step offering two ways to set the boundary: the primary button draws it, the
 * secondary walks it, each after the host's map is set up.
 */
package steps

import androidx.core.os.bundleOf
import com.google.android.gms.maps.model.LatLng
import net.rensatix.platform.R

/** Introduces drawing the boundary around the base unit, or walking it. */
class BoundaryCenterFragment : OnboardingStepFragment() {
    override val titleRes = R.string.set_a_boundary
    override val descriptionRes = R.string.gpsb_ob_boundary_center_description
    override val primaryRes = R.string.gpsb_ob_draw_boundary_button
    override val secondaryRes: Int? = R.string.gpsb_ob_walk_boundary_button

    override fun onPrimary() {
        onboarding.initMap()
        // true is passed here, where the edit-boundary step passes false.
        onboarding.showBoundaryDrawing(true)
    }

    override fun onSecondary() {
        onboarding.initMap()
        onboarding.showWalkBoundary()
    }

    companion object {
        private const val THING_NAME = "CONST_THING_NAME"
        private const val CENTER = "CONST_BOUNDARY_CENTER"

        @JvmStatic
        fun newInstance(thingName: String?, center: LatLng?) = BoundaryCenterFragment().apply { arguments = bundleOf(THING_NAME to thingName, CENTER to center) }
    }
}
