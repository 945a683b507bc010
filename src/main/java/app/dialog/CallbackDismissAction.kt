/*
 * Wraps dismissal of a PsIconTitleDialogView's dialog, together with an optional callback, as a
 * Supplier so it can be passed wherever one is expected.
 */
package app.dialog

import app.functional.Supplier
import app.lte.correction.CorrectionDialogLambda

// Mode 0 runs the callback before dismissing, mode 1 after.
class CallbackDismissAction private constructor(private val mode: Int,private val owner: PsIconTitleDialogView, private val dismissDialog: Supplier?) : Supplier {

    /**
     * Argument order picks the mode: callback first gives mode 0. With a null callback only the
     * dialog is dismissed.
     */
    constructor(dismissDialog: Supplier?,owner: PsIconTitleDialogView) : this(0,owner,dismissDialog)
    constructor(owner: PsIconTitleDialogView, dismissDialog: CorrectionDialogLambda) : this(1,owner,dismissDialog)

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
