package app.lte.dashboard2

import app.dialog.DismissAction
import app.dialog.PsButtonsDialogView
import app.functional.Supplier
import extensions.subscribeThrottledClicks

/** The buttons dialog's remaining button (btnSecond): runs [onClick], then the dialog closes. */
fun PsButtonsDialogView.setCloseClickListener(onClick: () -> Unit) {
    getBinding().btnSecond.subscribeThrottledClicks(DismissAction(Supplier { onClick() }, this))
}

/**
 * Marks the trainer's product model ready once a migrated product was submitted (MultiActionLambda
 * kind 9): the same flag DispatchRunnable kind 19 sets before its completion, which keeps a later
 * load failure from reloading the product over the migrated one.
 */
fun net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel.setReady(ready: Boolean) {
    migrated = ready
}
