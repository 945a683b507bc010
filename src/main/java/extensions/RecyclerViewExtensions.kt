package extensions

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The list takes no touches (items are shown, not opened) and stays gone until a caller shows it
 * with its items.
 */
@SuppressLint("ClickableViewAccessibility")
fun RecyclerView.disableTouchAndHide() {
    setOnTouchListener { _, _ -> true }
    visibility = View.GONE
}
