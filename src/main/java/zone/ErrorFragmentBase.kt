package zone

import app.base2.BaseDialogFragment

/**
 * Base of the full-screen error dialogs of the onboarding and add-product flows (location off,
 * Bluetooth off). They are dialog fragments, so hosts keep them as their current dialog and
 * dismiss them once the condition is fixed.
 */
abstract class ErrorFragmentBase : BaseDialogFragment() {
    override fun hasFullscreenStyle(): Boolean = true
}
