/*
 * Dismisses a PsButtonsDialogView's dialog around an optional callback, exposed as a Supplier.
 */
package app.dialog

import app.functional.Supplier

// Mode 0 runs the callback before dismissing, mode 1 after.
class DismissAction private constructor(private val mode: Int,private val owner: PsButtonsDialogView, private val dismissDialog: Supplier?) : Supplier {

    /**
     * Both constructors take the same types, so only argument order selects the mode: callback
     * first means mode 0. A null callback leaves just the dismissal.
     */
    constructor(dismissDialog: Supplier?,owner: PsButtonsDialogView) : this(0,owner,dismissDialog)
    constructor(owner: PsButtonsDialogView, dismissDialog: Supplier?) : this(1,owner,dismissDialog)

    fun dismissDialog() {
        if(mode == 0){
            dismissDialog?.get2()
            owner.dialog.dismiss()
        } else {
            owner.dialog.dismiss()
            dismissDialog?.get2()
        }
    }

    override fun get2() = dismissDialog()
}
