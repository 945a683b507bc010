package app.accountsettings

import net.rensatix.platform.R
import net.rensatix.platform.views.rensatix.settings.ActSettings

/**
 * The settings toolbar's save/done button: the e-mail editor validates and saves; any other
 * screen is done and goes back (the same pop-or-finish rule as system back).
 */
class ActSettingsAction(private val activity: ActSettings) : () -> Unit {
    override fun invoke() {
        when (val current = activity.supportFragmentManager.findFragmentById(R.id.fragContainer)) {
            is EmailEditFragment -> current.validateAndSaveEmail()
            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
