package app.pelvetec

import androidx.appcompat.widget.SwitchCompat

/**
 * Shows [checked] with the thumb already in place, without the toggle animation, as a state read
 * from the product is shown.
 */
fun SwitchCompat.setCheckedInstant(checked: Boolean) {
    isChecked = checked
    jumpDrawablesToCurrentState()
}
