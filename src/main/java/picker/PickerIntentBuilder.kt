package picker

import android.app.Activity
import android.content.Intent
import com.github.drjacky.imagepicker.ImagePickerActivity
import pickersource.PickerSource

/**
 * Builds the intent that starts the image picker: the source (camera or gallery), the crop (its
 * aspect, oval for profile images) and the largest size kept.
 */
class PickerIntentBuilder(private val activity: Activity) {
    var source: PickerSource = PickerSource.GALLERY
    var maxWidth = 0
    var maxHeight = 0
    var keepRatio = false
    var crop = false
    var cropOval = false
    var cropX = 0f
    var cropY = 0f

    fun createIntent(): Intent = Intent(activity, ImagePickerActivity::class.java)
        .putExtra("extra.image_provider", source.name)
        .putExtra("extra.max_width", maxWidth)
        .putExtra("extra.max_height", maxHeight)
        .putExtra("extra.keep_ratio", keepRatio)
        .putExtra("extra.crop", crop)
        .putExtra("extra.crop_oval", cropOval)
        .putExtra("extra.crop_x", cropX)
        .putExtra("extra.crop_y", cropY)
}
