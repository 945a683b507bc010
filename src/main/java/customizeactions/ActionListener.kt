package customizeactions

import android.content.DialogInterface

/** A dialog button that runs [action] when pressed (kind 1: the customize-product dialog's confirm button). */
class ActionListener(private val action: () -> Unit, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        action()
    }
}
