package net.rensatix.platform.views

import android.content.DialogInterface
import ltehome.LteNoticeFragment

/** A dialog button's click; [id] picks the screen [target] and what it does. */
class DialogClickAction(val id: Int, val target: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (id) {
            // The LTE notice's button closes the notice.
            7 -> (target as LteNoticeFragment).close()
            else -> throw IllegalArgumentException("DialogClickAction id $id")
        }
    }
}
