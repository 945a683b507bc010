package cards

import android.graphics.drawable.Drawable
import android.view.View

/** A card view as its background drawable sees it: the view, the drawable, its corner and padding settings. */
interface DrawableHolder {
    val underlyingView: View
    val drawable: Drawable?

    fun preventCornerOverlap(): Boolean

    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int)
}
