package app.lte.dashboard2

import app.dialog.DismissAction
import app.dialog.PsButtonsDialogView
import app.functional.Supplier
import extensions.subscribeThrottledClicks

/** The buttons dialog's remaining button (btnSecond): runs [onClick], then the dialog closes. */
fun PsButtonsDialogView.setCloseClickListener(onClick: () -> Unit) {
    getBinding().btnSecond.subscribeThrottledClicks(DismissAction(Supplier { onClick() }, this))
}
