package app.dashboard2

import app.authentication.AuthNotificationsFragment
import app.either.Left
import app.either.Right
import net.rensatix.platform.views.authentication.ActAuthentication

/**
 * Observes the account view model's navigation result on the notifications screen: once the
 * notification setting was sent (Right) or failed (Left), the progress closes and sign-up goes on
 * to the dashboard; the setting can be changed later in the settings.
 */
class NavigationObserver(private val fragment: AuthNotificationsFragment) : ((Any?) -> Unit) {
    override fun invoke(value: Any?) {
        if (value !is Right && value !is Left) return
        val activity = fragment.activity as? ActAuthentication ?: return
        activity.dismissProgressDialog()
        fragment.listener?.gotoDashboard()
    }
}
