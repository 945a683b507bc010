package app.prirobex.settings

import android.content.DialogInterface
import android.widget.CompoundButton

/**
 * A dialog button that hands the choice back to a toggle: kind 1 ("No") turns the toggle back off,
 * any other kind turns it on.
 */
class ToggleActionListener(
    @JvmField val toggle: CompoundButton,
    @JvmField val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        toggle.isChecked = kind != 1
    }
}
