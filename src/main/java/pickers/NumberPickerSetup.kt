package pickers

import android.widget.NumberPicker
import app.widgets.disableKeyboardInput

/** Readies a debug timeout picker: it is set by scrolling only, never through the keyboard. */
fun NumberPicker.setupPicker() = disableKeyboardInput(this)
