/*
 * Draws one divider drawable under every visible child of a RecyclerView. The divider starts at
 * the child's bottom plus its bottom margin and is as tall as the drawable's intrinsic height.
 * Both kinds inset the left edge by 32 dp. Kind 0 also insets the right edge by 32 dp, while any
 * other kind ends at the parent's right padding.
 */
package app.decor

class DividerDecoration(
    context: android.content.Context, private val kind: Int
) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {

    /**
     * The !! makes construction fail with NullPointerException if the drawable cannot be loaded.
     */
    private val divider = androidx.core.content.ContextCompat.getDrawable(
        context, 2131231341
    )!!

    override fun onDraw(
        canvas: android.graphics.Canvas,
        parent: androidx.recyclerview.widget.RecyclerView,
        state: androidx.recyclerview.widget.RecyclerView.State
    ) = when (kind) {
        0 -> {
            val padding = app.util3.dpToPx(32.0f, parent.context)
            val left = padding
            // With a 400 px wide parent and 32 dp converting to 84 px, the divider spans from 84
            // to 316.
            val right = parent.width - padding
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as
                        androidx.recyclerview.widget.RecyclerView.LayoutParams
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
        else -> {
            val padding = app.util3.dpToPx(32.0f, parent.context)
            val left = padding
            val right = parent.width - parent.paddingRight
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as
                        androidx.recyclerview.widget.RecyclerView.LayoutParams
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }
}
