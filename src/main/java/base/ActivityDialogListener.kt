package base

import android.content.DialogInterface
import net.rensatix.platform.views.belnelix.onboarding.ActBelneLixOnboarding

/**
 * Button of a dialog shown by [activity]; [kind] says which. Kind 0: the provisioning progress
 * dialog's button closes it.
 */
class ActivityDialogListener(private val activity: ActBelneLixOnboarding, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> activity.dismissProgressDialog()
            else -> throw IllegalStateException("unknown dialog kind $kind")
        }
    }
}
