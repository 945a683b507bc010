package pickers

import android.widget.LinearLayout
import com.shawnlin.numberpicker.NumberPicker
import uiutils.CollarUiUtilsKt

/** Binds the picker's shown and spoken value to formatter (CollarUiUtilsKt.bindNumberPicker). */
fun bindNumberPicker(picker: NumberPicker, layout: LinearLayout, formatter: (Int) -> String) =
    CollarUiUtilsKt.bindNumberPicker(picker, layout, formatter)

/**
 * CollarUiUtilsKt.bindNumberPickerWithSuffix as the pet form calls it: a null suffix or formatter (the bits of
 * defaultMask) takes that function's default.
 */
fun bindNumberPickerWithSuffix(
    picker: NumberPicker,
    layout: LinearLayout,
    suffix: String?,
    formatter: ((Int) -> String)?,
    defaultMask: Int
) = if (formatter == null) {
    CollarUiUtilsKt.bindNumberPickerWithSuffix(picker, layout, suffix ?: "")
} else {
    CollarUiUtilsKt.bindNumberPickerWithSuffix(picker, layout, suffix ?: "", formatter)
}
