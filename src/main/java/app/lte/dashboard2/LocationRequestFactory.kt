/*
 * Builds a new high-accuracy LocationRequest with a 10,000 ms interval on each call. A shared
 * zero-arity instance is exposed through the companion for callers.
 */
package app.lte.dashboard2

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import kotlin.jvm.internal.Lambda

/**
 * Supplies the high-accuracy location request used for dashboard location updates.
 */
class LocationRequestFactory(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {

    override fun invoke(): Any? {
        return LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build()
    }

    companion object {
        @JvmField
        val instance = LocationRequestFactory(0)
    }
}
