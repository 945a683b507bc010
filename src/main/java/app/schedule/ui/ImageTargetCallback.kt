/*
 * Shows an image-load result in a CircleImageView, as a bitmap or a drawable according to mode,
 * and then hands the binding's root view to the callback.
 */
package app.schedule.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.viewbinding.ViewBinding as BindingHolder
import de.hdodenhof.circleimageview.CircleImageView

// mode 0 = bitmap result, other modes = drawable result (may be null)
class ImageTargetCallback(
    private val view: CircleImageView,
    private val callback: (View) -> Unit,
    private val binding: BindingHolder,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A null or non-Bitmap value fails this cast, so the image is not set and the
                // callback does not run.
                view.setImageBitmap(value as Bitmap)
                callback(binding.root)
            }
            else -> applyDrawable(value as Drawable?)
        }
    }

    fun applyDrawable(result: Drawable?) {
        when (mode) {
            1 -> {
                view.setImageDrawable(result)
                callback(binding.root)
            }
            else -> {
                view.setImageDrawable(result)
                callback(binding.root)
            }
        }
    }
}
