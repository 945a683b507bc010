package helpers

import android.content.Context
import app.ui.widget.Intrinsics

/** Service checks the onboarding steps run before a scan. */
object AppHelpers {
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean = Intrinsics.isLocationEnabled(context)
}
