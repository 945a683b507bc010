package alertsettings

import android.content.DialogInterface

/** The settings dialog's confirm button: applies the change the screen holds (kind 1). */
class ConfirmListener(private val fragment: SettingsFragment, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.confirmPendingChange()
    }
}
