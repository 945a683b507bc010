package extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import helpers.hasBluetoothPermissions

/** Screen helpers: the Bluetooth permission check of a fragment and opening a link in the browser. */
object ActivityUtils {
    @JvmStatic
    fun isBluetoothPermissionGranted(fragment: Fragment): Boolean = hasBluetoothPermissions(fragment.requireContext())

    @JvmStatic
    fun openUrl(activity: Activity, uri: Uri) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
