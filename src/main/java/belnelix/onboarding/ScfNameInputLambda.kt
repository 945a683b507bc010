/*
 * Handles the naming step's text changes and device updates, chosen by actionIndex. Index 0 runs
 * on each text change: it validates the name, toggles Continue and shows or hides the error
 * styling. Any other index receives the observed device and moves to the pets step when it has a
 * name.
 */
package belnelix.onboarding

import app.util3.isNameLengthValid
import extensions.fadeInWithDefaults
import extensions.fadeOutWithOptions
import net.rensatix.platform.R
import net.rensatix.platform.data.models.belnelix.PsModelBelneLix
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding

class ScfNameInputLambda(
    val fragment: ScfNameFragment,
    val actionIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (actionIndex) {
            0 -> {
                val isValidInput = isNameLengthValid(fragment.binding.etBelneLixName.text.toString())
                fragment.binding.btnContinue.isEnabled = isValidInput
                // The error text and background are reset first, so a now-valid name clears any
                // earlier error look.
                fragment.binding.tvBelneLixNameError.fadeOutWithOptions(false)
                fragment.binding.etBelneLixName.setBackgroundResource(R.drawable.edit_text_background)
                if (isValidInput.not()) {
                    fragment.binding.etBelneLixName.setBackgroundResource(R.drawable.edit_text_background_error)
                    fragment.binding.tvBelneLixNameError.fadeInWithDefaults()
                }
            }
            else -> {
                // The value is treated as the observed device model; an empty friendly name leaves
                // the user on this step.
                if ((value as PsModelBelneLix).deviceFriendlyName.isNotEmpty()) {
                    (fragment.activity as ActScfOnboarding).showFragment(PetsOnboardingFragment())
                }
            }
        }
    }
}
