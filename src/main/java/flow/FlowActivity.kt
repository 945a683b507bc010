package flow

import androidx.fragment.app.DialogFragment
import app.base2.BaseDialogFragment
import app.base2.BaseMqttActivity

/**
 * Base of the single-activity onboarding flows: screens go into the container through
 * showFragment, dialog steps through [showDialog], and the progress dialog covers a step's work.
 */
abstract class FlowActivity : BaseMqttActivity() {

    /** Shows [dialog] tagged with its class name; committed allowing state loss once state is saved. */
    fun showDialog(dialog: DialogFragment) {
        if (isFinishing) return
        val tag = dialog.javaClass.name
        if (dialog is BaseDialogFragment) {
            dialog.showAllowingStateLoss(supportFragmentManager, tag)
        } else {
            dialog.show(supportFragmentManager, tag)
        }
    }

    /** Hides the progress dialog a step showed. */
    fun hideProgress() = dismissProgressDialog()
}
