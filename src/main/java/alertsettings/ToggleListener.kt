package alertsettings

import android.content.DialogInterface
import android.widget.CompoundButton

/** The settings dialog's cancel button: puts the switch back as it was (kind 0). */
class ToggleListener(private val button: CompoundButton, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        button.isChecked = !button.isChecked
    }
}
