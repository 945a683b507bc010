package callbacks

import androidx.activity.result.ActivityResultCallback
import net.rensatix.platform.views.belnelix.onboarding.ActBelneLixOnboarding

/**
 * Result of a launcher registered by [activity]; [kind] says which one. Kind 12: the onboarding's
 * permission request came back, so the prerequisites are checked again, whatever was granted.
 */
class ActivityResultHandler(private val activity: ActBelneLixOnboarding, private val kind: Int) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        when (kind) {
            12 -> activity.refreshPermissionFragment()
            else -> throw IllegalStateException("unknown result kind $kind")
        }
    }
}
