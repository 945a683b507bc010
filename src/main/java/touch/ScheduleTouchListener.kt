package touch

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import net.rensatix.platform.R
import swipe.SwipeItemCallback
import swipe.SwipeState

/**
 * Draws the delete button behind the schedule row that [callback] holds swiped open, and records
 * its area as the callback's swipeBounds, where a tap deletes the row's event.
 */
class ScheduleTouchListener(
    private val callback: SwipeItemCallback,
    private val owner: Fragment
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val holder = callback.currentViewHolder
        if (holder == null || callback.swipeState != SwipeState.RIGHT_VISIBLE) {
            callback.swipeBounds = null
            return
        }
        val row = holder.itemView
        // The held row is drawn 300 px to the left (SwipeItemCallback.e), the button fills the gap.
        val bounds = RectF(row.right - 300f, row.top.toFloat(), row.right.toFloat(), row.bottom.toFloat())
        paint.color = ContextCompat.getColor(owner.requireContext(), R.color.error)
        canvas.drawRect(bounds, paint)
        ContextCompat.getDrawable(owner.requireContext(), android.R.drawable.ic_menu_delete)?.let { icon ->
            val left = (bounds.centerX() - icon.intrinsicWidth / 2f).toInt()
            val top = (bounds.centerY() - icon.intrinsicHeight / 2f).toInt()
            icon.setBounds(left, top, left + icon.intrinsicWidth, top + icon.intrinsicHeight)
            icon.draw(canvas)
        }
        callback.swipeBounds = bounds
    }
}
