/*
 * Draws a card's background as an anti-aliased rounded rectangle of one color. The rectangle lives
 * in area, which only updateBounds changes, and every bounds change calls it. So changes to
 * elevation, cornerRadius or the padding flags reach the inset only after the next bounds change
 * or an explicit updateBounds call.
 */
package cardview

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** A card's background: a rounded rectangle, inset by the shadow's room when compat padding is on. */
class CardDrawable(color: Int, var cornerRadius: Float) : Drawable() {
    var elevation = 0f
    var useCompatPadding = false
    var preventCornerOverlap = true
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val area = RectF()

    /** Recomputes the drawn area from [bounds] (the current bounds when null). */
    fun updateBounds(bounds: Rect?) {
        area.set(bounds ?: getBounds())
        if (useCompatPadding) {
            // Each side shrinks by the shadow padding. Elevation 4, radius 10 and overlap
            // prevented give about 6.93 left and right and 8.93 top and bottom.
            area.inset(
                CardShadows.horizontalPadding(elevation, cornerRadius, preventCornerOverlap),
                CardShadows.verticalPadding(elevation, cornerRadius, preventCornerOverlap),
            )
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateBounds(bounds)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(area, cornerRadius, cornerRadius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
