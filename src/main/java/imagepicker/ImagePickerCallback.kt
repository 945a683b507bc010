/*
 * Routes an intent from the image picker to one of three activity members, chosen by kind. For
 * kinds above 3, invoke handles a back press instead, finishing the activity with a cancelled
 * result.
 */
package imagepicker

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import com.github.drjacky.imagepicker.ImagePickerActivity
import com.github.drjacky.imagepicker.R

class ImagePickerCallback(
    private val activity: ImagePickerActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {

    fun launch(intent: Intent) {
        when (kind) {
            0 -> activity.k0.a(intent, null)

            1 -> activity.i0.a(intent, null)

            else -> activity.j0.a(intent, null)
        }
    }

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> activity.k0.a(arg as Intent, null)

            1 -> activity.i0.a(arg as Intent, null)

            // launch sends every kind from 2 upward to j0, while invoke sends only kinds 2 and 3
            // there and treats the rest as a back press.
            2, 3 -> activity.j0.a(arg as Intent, null)

            else -> {
                arg as OnBackPressedCallback
                // Back press: report the task as cancelled and close the picker
                val intent = Intent()
                intent.putExtra("extra.error", activity.getString(R.string.error_task_cancelled))
                // Result code 0 equals Activity.RESULT_CANCELED.
                activity.setResult(0, intent)
                activity.finish()
            }
        }
    }
}
