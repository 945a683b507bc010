package viewutils

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import extensions.animateVisibility

/**
 * View helpers in the static form callers use: a [mask] bit set means "the default" for that
 * argument (bit 1 the first after the view, bit 2 the second, ...), as Kotlin's default arguments.
 */
object ViewUtils {
    /** Loads [url] into [view]: the placeholder shows while loading and on error; circle crop when asked. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, showPlaceholder: Boolean, placeholder: Int, circleCrop: Boolean, borderWidth: Float, mask: Int) {
        val placeholderRes = if (mask and 4 != 0) 0 else placeholder
        var request = Glide.with(view.context).load(url)
        if (placeholderRes != 0) {
            request = request.error(placeholderRes)
            if (mask and 2 == 0 && showPlaceholder) request = request.placeholder(placeholderRes)
        }
        if (mask and 8 == 0 && circleCrop) request = request.circleCrop()
        request.into(view)
    }

    @JvmStatic
    fun setGone(view: View) {
        view.visibility = View.GONE
    }

    /** Shows [view]; animated and forced only when those arguments are given (not masked). */
    @JvmStatic
    fun showAnimated(view: View, animate: Boolean, force: Boolean, mask: Int) =
        view.animateVisibility(visible = true, animate = mask and 1 == 0 && animate, force = mask and 2 == 0 && force)

    /** Hides [view] (gone unless [hiddenVisibility] is given). */
    @JvmStatic
    fun hideAnimated(view: View, animate: Boolean, hiddenVisibility: Int, mask: Int) =
        view.animateVisibility(
            visible = false,
            animate = mask and 1 == 0 && animate,
            hiddenVisibility = if (mask and 2 == 0) hiddenVisibility else View.GONE,
        )
}
