package gpsb.onboarding

import app.dialog.AlertDialogBuilder
import net.rensatix.platform.R
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding

/**
 * Builds the dialog shown when a drawn boundary can't be saved: [kind] 0 for too many posts, any
 * other kind for sides that cross.
 */
class BoundaryDialogAction(private val activity: ActGpsbOnboarding, private val kind: Int) : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.setTitle(R.string.error_title)
        builder.setMessage(if (kind == 0) R.string.hint_too_many_fence_posts else R.string.hint_fence_lines_overlap)
        builder.setPositiveButton(android.R.string.ok, null)
    }
}
