package app.ui.binding

import android.app.ActivityOptions
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat

/** The platform's ActivityOptions in the form an ActivityResultLauncher takes (DispatchRunnable index 14). */
class ActivityOptionsHolder(private val options: ActivityOptions) : ActivityOptionsCompat() {
    override fun toBundle(): Bundle? = options.toBundle()
}
