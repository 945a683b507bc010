package app.views

import android.widget.LinearLayout
import com.shawnlin.numberpicker.NumberPicker
import uiutils.CollarUiUtilsKt

/** Binds the picker's displayed and spoken value to formatter (CollarUiUtilsKt.bindNumberPicker). */
fun NumberPicker.bindNumberPicker(layout: LinearLayout, formatter: (Int) -> String) =
    CollarUiUtilsKt.bindNumberPicker(this, layout, formatter)
