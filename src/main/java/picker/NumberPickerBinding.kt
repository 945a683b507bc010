package picker

import android.widget.LinearLayout
import com.shawnlin.numberpicker.NumberPicker

/**
 * Hands each value the user scrolls to on to onValueChanged, and keeps the spoken description of
 * layout (the picker's container) on the value shown.
 */
fun NumberPicker.bindNumberPicker(layout: LinearLayout, onValueChanged: (Int) -> Unit) {
    layout.contentDescription = value.toString()
    setOnValueChangedListener { _, _, newValue ->
        layout.contentDescription = newValue.toString()
        onValueChanged(newValue)
    }
}
