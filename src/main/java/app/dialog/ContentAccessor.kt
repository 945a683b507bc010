/*
 * Supplier over a PsIconTitleDialogView: mode 0 yields the binding's root view, and any other mode
 * dismisses the dialog.
 */
package app.dialog

import app.functional.Supplier

class ContentAccessor(private val owner: PsIconTitleDialogView, private val mode: Int) : Supplier {

    override fun get2() = when(mode){
        0 -> owner.binding.root
        else -> {
            dismissDialog()
        }
    }

    fun dismissDialog() = owner.dialog.dismiss()
}
