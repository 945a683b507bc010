package app.ui.common

import com.google.android.gms.location.FusedLocationProviderClient

/** A host activity that owns the fused location client its screens request updates from. */
interface LocationProvider {
    val locationClient: FusedLocationProviderClient
}
