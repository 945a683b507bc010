package lteonboardingstart

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding

/**
 * The LTE onboarding's info dialog buttons: [id] 0 opens the app's settings (where a denied
 * permission is given), 1 leaves the step the dialog stopped.
 */
class OnboardingDialogAction(val id: Int, val onboarding: ActLteOnboarding) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> onboarding.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", onboarding.packageName, null))
            )
            1 -> onboarding.onBackPressedDispatcher.onBackPressed()
            else -> throw IllegalArgumentException("OnboardingDialogAction id $id")
        }
    }
}
