/*
 * Supplier over a PsPetAvatarDialogView: mode 0 returns the root of the binding read from
 * binding$delegate.value, and any other mode dismisses the dialog.
 */
package app.dialog

import app.functional.Supplier
import app.ui.binding.AvatarLayoutBinding

class IconAccessor(private val owner: PsPetAvatarDialogView, private val mode: Int) : Supplier {
    override fun get2() = when(mode){
        0 -> (owner.`binding$delegate`.value as AvatarLayoutBinding).root
        else -> {
            dismissDialog()
        }
    }

    fun dismissDialog() = owner.dialog.dismiss()
}
