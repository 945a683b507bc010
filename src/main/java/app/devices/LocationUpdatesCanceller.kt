package app.devices

import com.google.android.gms.location.LocationCallback
import io.reactivex.rxjava3.functions.Cancellable

/** Stops the location updates a subscription asked for when it is disposed. */
class LocationUpdatesCanceller(
    private val calculator: DistanceCalculator,
    private val callback: LocationCallback
) : Cancellable {
    override fun cancel() {
        calculator.locationClient.removeLocationUpdates(callback)
    }
}
