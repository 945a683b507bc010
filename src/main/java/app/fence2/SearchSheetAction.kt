/*
 * Runs the sheet's close and your-location buttons (kinds 0 and 1, which return Unit) and, for any
 * other kind, returns the CONST_SELECTED_PLACE argument.
 */
package app.fence2

import app.util3.getParcelableCompat
import app.util3.isFragmentFineLocationGranted as hasLocationPermission
import app.util3.isFragmentLocationEnabled as isLocationEnabled
import com.google.android.libraries.places.api.model.Place

/** Close, current-location and selected-place argument actions of [SearchAddressSheetFragment], chosen by [kind]. */
internal class SearchSheetAction(
    private val sheet: SearchAddressSheetFragment,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> dismissSheet()
            1 -> dismissSheet()
            else -> {
                return sheet.arguments?.getParcelableCompat(
                    "CONST_SELECTED_PLACE",
                    Place::class.java
                )
            }
        }
        return Unit
    }

    fun dismissSheet() {
        when (kind) {
            0 -> sheet.listener?.onPlaceSelected(null)
            else -> sheet.listener?.let { listener ->
                val host = listener as SearchAddressHostFragment
                // The location button needs the listener to be a SearchAddressHostFragment, or the
                // cast throws. With permission granted and location on, it moves straight to the
                // user; otherwise it flags a camera move and rechecks the permission.
                if (host.hasLocationPermission() && host.isLocationEnabled()) {
                    host.viewModel.moveToUserLocation()
                } else {
                    host.viewModel.shouldMoveCamera = true
                    host.checkLocationPermission(false)
                }
            }
        }
    }
}
