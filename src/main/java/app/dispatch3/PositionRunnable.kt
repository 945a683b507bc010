package app.dispatch3

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.schedule.ui.VerticalEdge
import app.spotlight.SpotlightView

/**
 * Posted positioning of a spotlight tooltip. Kind 7 (TooltipViewBinder) puts the bubble above
 * (Top) or below (Bottom) the spotlight's focus, once the bubble has been measured.
 */
class PositionRunnable(
    val edge: VerticalEdge,
    val params: FrameLayout.LayoutParams,
    val spotlight: SpotlightView,
    val bubble: ConstraintLayout,
    val kind: Int
) : Runnable {
    override fun run() {
        val halfFocus = spotlight.getFocusHeight() / 2
        params.topMargin = when (edge) {
            VerticalEdge.Top -> spotlight.getFocusCenterY() - halfFocus - bubble.height
            VerticalEdge.Bottom -> spotlight.getFocusCenterY() + halfFocus
        }
        bubble.layoutParams = params
    }
}
