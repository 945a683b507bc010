package app.widgets

import android.view.ViewGroup
import android.widget.NumberPicker

/** The picker is set by scrolling only: its text field never takes focus or opens the keyboard. */
fun disableKeyboardInput(picker: NumberPicker) {
    picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
}
