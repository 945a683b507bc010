package Oa

import extensions.ActivityUtils
import androidx.core.net.toUri
import net.rensatix.platform.utils.encryption.Keys
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.ActWelraLixSetup

/**
 * Callbacks of [FenceSetupSuccessFragment]; [action] selects which one runs:
 * 0 opens the training guide, 1 closes the setup flow, 2 reads the pet names argument.
 */
class FenceSetupSuccessAction(
    val fragment: FenceSetupSuccessFragment,
    val action: Int
) : () -> Any? {

    /**
     * Actions 0 and 1 are click handlers and return Unit; any other action returns the pet names
     * string.
     */
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                perform()
                return Unit
            }
            1 -> {
                perform()
                return Unit
            }
            else -> {
                val arguments = fragment.arguments
                val petNames = if (arguments != null) {
                    arguments.getString("PET_NAMES_KEY")
                } else {
                    null
                }
                // Throws when the fragment has no arguments or no PET_NAMES_KEY string, so it must
                // be created with that argument.
                return petNames!!
            }
        }
    }

    /**
     * Any action other than 0 finishes the flow, which requires the listener to be an
     * ActWelraLixSetup.
     */
    fun perform() {
        when (action) {
            0 -> {
                val activity = fragment.activity
                if (activity != null) {
                    ActivityUtils.openUrl(activity, Keys.INSTANCE.getLteTrainingGuideUrl().toUri())
                }
            }
            else -> {
                (fragment.listener as ActWelraLixSetup).finish()
            }
        }
    }
}
