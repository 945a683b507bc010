package app.actions

import app.schedule.ui.DialogHost
import app.zallelia.ChangeCorrectionFragment

/**
 * Primary button of a correction dialog: the dialog closes, then [kind] selects what follows —
 * 4 starts the correction of the fragment's collar, other kinds run [onConfirm].
 */
class DialogButtonAction(
    private val fragment: Any,
    private val dialogView: DialogHost,
    private val onConfirm: (() -> Any?)?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        dialogView.dialog?.dismiss()
        when (kind) {
            4 -> (fragment as ChangeCorrectionFragment).viewModel.startCorrection()
            else -> onConfirm?.invoke()
        }
    }
}
