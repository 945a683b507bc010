package net.rensatix.platform.views.pets

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker
import net.rensatix.platform.data.models.pet.PSPetWeight

/** The number picker of the open weight dialog, or a detached copy once it closes; the dialog's result callback reads it. */
object XNumberPicker2 {
    lateinit var instance: MaterialNumberPicker
}

/**
 * Asks for the pet's weight in this unit with a number picker. onResult gets whether the dialog
 * was cancelled, the picked value and the picker's range.
 */
fun PSPetWeight.displayConfirmDialog(activity: Activity, onResult: (Boolean, Int, Int, Int) -> Unit) {
    val picker = MaterialNumberPicker(activity).apply {
        minValue = 0
        // Up to 100 kg, or about the same in pounds
        maxValue = if (this@displayConfirmDialog == PSPetWeight.METRIC) 100 else 220
    }
    XNumberPicker2.instance = picker
    AlertDialog.Builder(activity)
        .setTitle(Entry(activity).toString())
        .setView(picker)
        .setPositiveButton(android.R.string.ok) { _, _ -> onResult(false, picker.value, picker.minValue, picker.maxValue) }
        .setNegativeButton(android.R.string.cancel) { _, _ -> onResult(true, picker.value, picker.minValue, picker.maxValue) }
        .setOnCancelListener { onResult(true, picker.value, picker.minValue, picker.maxValue) }
        .setOnDismissListener {
            if (XNumberPicker2.instance === picker) {
                XNumberPicker2.instance = MaterialNumberPicker(activity.applicationContext).apply {
                    minValue = picker.minValue
                    maxValue = picker.maxValue
                    value = picker.value
                }
            }
        }
        .show()
}
