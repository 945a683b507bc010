package net.rensatix.platform.views.pets

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog

/** One choice of a [LongClickOverlay]: its position, the value it stands for and its label. */
class CsdData<T>(val index: Int, val item: T, private val label: Any) {
    fun title(): String = label.toString()
}

/**
 * Action sheet over the pet form: lists the choices, marks the selected one, and hands the picked
 * choice and its position to onSelected.
 */
class LongClickOverlay<T>(
    private val activity: Activity,
    private val rootView: View,
    private val items: List<CsdData<T>>,
    private val selectedIndex: Int = -1,
    private val onSelected: (CsdData<T>, Int) -> Unit
) {
    fun showDialogRenderer() {
        if (activity.isFinishing || !rootView.isAttachedToWindow) return
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(items.map { it.title() }.toTypedArray(), selectedIndex) { dialog, which ->
                dialog.dismiss()
                onSelected(items[which], which)
            }
            .show()
    }
}
