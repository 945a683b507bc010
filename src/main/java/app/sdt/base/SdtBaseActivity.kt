package app.sdt.base

import androidx.fragment.app.DialogFragment
import app.base2.BaseMqttActivity

/**
 * Base of the training collar screens: the MQTT-aware activity plus the loading overlay they show
 * while the collar connects or saves.
 */
abstract class SdtBaseActivity : BaseMqttActivity() {

    fun showLoading(show: Boolean) {
        if (show) showProgressDialog(false) else dismissProgressDialog()
    }

    /** Shows [dialog] over the screen, tagged with its class name. */
    fun showDialogFragment(dialog: DialogFragment) {
        dialog.show(supportFragmentManager, dialog.javaClass.name)
    }

    /** False once the screen is finishing or destroyed, when no fragment may be shown any more. */
    fun isContextReady(): Boolean = !isFinishing && !isDestroyed
}
