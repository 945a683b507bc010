package layoutlisteners

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Layout-change listener by kind. Kind 2 (the overlapped avatar strip): when the strip's size
 * changes, its item decorations (the avatars' overlap) are laid out again for the new size.
 */
class ViewLayoutListener(val kind: Int, val target: View) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        val resized = right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop
        if (resized) (target as? RecyclerView)?.invalidateItemDecorations()
    }
}
