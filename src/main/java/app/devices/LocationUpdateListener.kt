/*
 * Location callback that feeds an Observable emitter: each fix becomes a PsUserLocation that is
 * stored in the shared holder and then emitted. When location becomes unavailable, the stored fix
 * is emitted again. If none exists yet, a single value from a LocationSource built on the distance
 * calculator is emitted instead, and a failure there ends the stream with an error.
 */
package app.devices

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.ObservableEmitter
import kotlin.jvm.internal.Ref
import net.rensatix.platform.data.models.PsUserLocation

class LocationUpdateListener(
    private val locationRef: Ref.ObjectRef<PsUserLocation?>,
    locationEmitter: ObservableEmitter<Any>,
    private val locationClient: DistanceCalculator
) : LocationCallback() {
    private val locationSubject: ObservableEmitter<Any> = locationEmitter

    override fun onLocationAvailability(availability: LocationAvailability) {
        // Location is not available: fall back to the last known one
        if (!availability.isLocationAvailable) {
            val storedLocation = locationRef.element
            if (storedLocation != null) {
                locationSubject.onNext(storedLocation)
            } else {
                Single.create<Any>(LocationSource(locationClient))
                    .subscribe({ locationSubject.onNext(it) }, { locationSubject.onError(it) })
            }
        }
    }

    override fun onLocationResult(result: LocationResult) {
        // lastLocation may be null, in which case the result is ignored and the holder keeps its
        // previous value.
        val loc = result.lastLocation
        if (loc != null) {
            val userLocation = PsUserLocation(loc.latitude, loc.longitude, loc.bearing)
            locationRef.element = userLocation
            locationSubject.onNext(userLocation)
        }
    }
}
