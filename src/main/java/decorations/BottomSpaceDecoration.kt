package decorations

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util3.dpToPx

/** Leaves [bottomDp] of free space below the list's last item, so a floating button does not cover it. */
class BottomSpaceDecoration(context: Context, bottomDp: Int) : RecyclerView.ItemDecoration() {
    private val bottomPx = dpToPx(bottomDp.toFloat(), context)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) {
            outRect.bottom = bottomPx
        }
    }
}
