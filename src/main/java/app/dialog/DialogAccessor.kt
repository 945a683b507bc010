/*
 * Supplier over a PsButtonsDialogView's binding: modes 0 to 3 return btnFirst, tvDescription, root
 * and tvTitle, and any other mode dismisses the dialog.
 */
package app.dialog

import app.functional.Supplier

class DialogAccessor(private val owner: PsButtonsDialogView, private val mode: Int) : Supplier {
    override fun get2() = when(mode){
        0 -> owner.binding.btnFirst
        1 -> owner.binding.tvDescription
        2 -> owner.binding.root
        3 -> owner.binding.tvTitle
        else -> {
            dismissDialog()
        }
    }

    fun dismissDialog() = owner.dialog.dismiss()
}
