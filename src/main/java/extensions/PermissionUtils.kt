package extensions

import android.content.Context
import app.util3.AppUtilsKt

/** The permission and service checks the onboarding steps run before a scan. */
object PermissionUtils {
    @JvmStatic
    fun isLocationPermissionGranted(context: Context): Boolean = AppUtilsKt.isFineLocationGranted(context)

    @JvmStatic
    fun isBluetoothEnabled(context: Context): Boolean = AppUtilsKt.isBluetoothEnabled(context)
}
