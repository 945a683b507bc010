package extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/** Shows the host activity's progress dialog, cancelable when [isCancelable]. */
fun Fragment.showProgress(isCancelable: Boolean) = showLoading(isCancelable)

/** Hides the host activity's progress dialog. */
fun Fragment.hideProgress() = hideLoading()

/** Shows the view when [visible], else hides it (gone), fading when [animate]. */
fun View.visibleIf(visible: Boolean, animate: Boolean = true) =
    animateVisibility(visible = visible, animate = animate, hiddenVisibility = View.GONE)

/** Removes every item decoration, so that a list bound again does not stack them. */
fun RecyclerView.clearItemDecorations() {
    for (i in itemDecorationCount - 1 downTo 0) {
        removeItemDecorationAt(i)
    }
}
