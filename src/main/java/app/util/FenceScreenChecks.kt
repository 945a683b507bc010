package app.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import app.util3.isLocationEnabled

/** Permission and service checks of the fence drawing screen. */

/** A dialog window without its own background, as wide as the screen. */
fun Window.applyDialogStyle() {
    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/** Whether precise location is granted. */
fun Fragment.hasLocationPermission(): Boolean = hasPreciseLocationPermission(requireContext())

/** Whether precise location is granted, and background location too when [includeBackground]. */
fun Context.hasLocationPermissions(includeBackground: Boolean): Boolean =
    hasPreciseLocationPermission(this) && (!includeBackground || hasBackgroundLocationPermission(this))

/** Whether precise location is granted. */
fun Context.isLocationGranted(): Boolean = hasPreciseLocationPermission(this)

/** Whether the phone's location service is on. */
fun Context.isLocationServiceOn(): Boolean = isLocationEnabled()
