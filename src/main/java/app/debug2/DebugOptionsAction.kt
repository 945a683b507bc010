/*
 * Runs one of two debug-screen button actions chosen by mode. Mode 0 closes the host activity. Any
 * other mode clears the stored network timeout and encryption debug preferences, then has the
 * fragment reload its controls.
 */
package app.debug2

import net.rensatix.platform.views.debug.ActDebugOptions
import app.prefs.AppPreferences

class DebugOptionsAction(private val owner: DebugOptionsFragment, private val mode: Int) : () -> Unit {
    override fun invoke() {
        performAction()
    }

    fun performAction() {
        when (mode) {
            // The hosting listener is the debug options activity, which is closed directly
            0 -> (owner.listener as ActDebugOptions).finish()
            else -> {
                with(AppPreferences.sharedPreferences.edit()) {
                    remove("PREF_SCF_DEBUG_REQUEST_NETWORK_TIMEOUT")
                    apply()
                }
                with(AppPreferences.sharedPreferences.edit()) {
                    remove("PREF_SCF_DEBUG_OB_ENCRYPTION")
                    apply()
                }
                // Redraws the switch and timeout label from preferences after both removals have
                // been applied.
                owner.loadPreferences()
            }
        }
    }
}
