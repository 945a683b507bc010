package app.util3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.base2.BaseFragment

/** Progress and location checks the LTE home runs before it starts location updates. */

/** Dismisses the host activity's progress dialog. */
fun hideProgress(fragment: BaseFragment) = fragment.clearActivityBusy()

/** Blocks the screen behind the host activity's progress dialog while a permission flow runs. */
fun setUiBlocked(fragment: BaseFragment, cancelable: Boolean) = fragment.setActivityBusy(cancelable)

/**
 * Location is granted when the fine or the approximate permission is; with withBackground the
 * background permission (API 29 on) must be granted as well.
 */
fun isPermissionGranted(context: Context, withBackground: Boolean): Boolean {
    val foreground = granted(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
        granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    if (!foreground || !withBackground || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        return foreground
    }
    return granted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
}

fun hasLocationPermission(fragment: Fragment): Boolean = isPermissionGranted(fragment.requireContext(), false)

/** Whether the GPS provider is switched on. */
fun isGpsEnabled(fragment: Fragment): Boolean {
    val locationManager = fragment.requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

private fun granted(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

/** Whether location services (GPS or network) are on. */
fun isLocationEnabled(context: Context): Boolean = context.isLocationEnabled()

/** The marker options of the user's position, drawn above the collars at [zIndex]. */
fun userLocationMarker(zIndex: Float, context: Context, latLng: com.google.android.gms.maps.model.LatLng): com.google.android.gms.maps.model.MarkerOptions =
    com.google.android.gms.maps.model.MarkerOptions().position(latLng).zIndex(zIndex)

/**
 * Opens the setup of a new product from [fragment]: the LTE collar onboarding at [screen], or at
 * the collar's setup when only its [thingName] is known, or at its start; [device] is the BLE
 * device already found, if any.
 */
fun startProductSetup(
    fragment: androidx.fragment.app.Fragment,
    productType: net.rensatix.platform.data.models.PsProductType,
    thingName: String?,
    screen: app.onboarding2.OnboardingScreen?,
    device: net.rensatix.platform.data.models.rensatix.PsBleDevice?,
) {
    val start = screen ?: thingName?.let { app.onboarding2.SetupCollarScreen(it, productType) }
        ?: app.onboarding2.DefaultScreen.INSTANCE
    fragment.startActivity(
        net.rensatix.platform.views.lte.onboarding.ActLteOnboarding.createIntent(fragment.requireContext(), start, device)
    )
}
