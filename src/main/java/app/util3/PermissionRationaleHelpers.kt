package app.util3

import androidx.fragment.app.Fragment
import camera.pipeline.ConfigHolder

/**
 * The fine-location permission request of a scan step (ConfigHolder kind 17): its launcher is
 * registered on the fragment, so create it before the fragment's view exists; requestPermissions
 * then runs the granted / denied / permanently denied callback.
 */
@JvmName("createPermissionRationaleHelperFor")
fun createPermissionRationaleHelper(fragment: Fragment): ConfigHolder = ConfigHolder(fragment)

fun Fragment.createPermissionRationaleHelper(): ConfigHolder = ConfigHolder(this)
