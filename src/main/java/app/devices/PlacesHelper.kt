package app.devices

import android.content.Context
import android.location.Address
import android.location.Geocoder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import net.rensatix.platform.data.models.PsSuggestedPlace

/**
 * App-wide address search for the fence editor; holds the application context. The Google
 * Places SDK is not on the class path (only its widget stub), so search runs on the platform
 * Geocoder: a suggestion's id is "geo:<lat>,<lng>" and [fetchPlace] resolves it to an [Address]
 * (latitude/longitude and address lines).
 */
class PlacesHelper(val context: Context) {

    private val geocoder by lazy { Geocoder(context) }

    /** Addresses of the latest searches, by suggestion id, so fetchPlace needs no second lookup. */
    private val found = ConcurrentHashMap<String, Address>()

    /** Up to [MAX_RESULTS] suggestions for [query]; an empty list means no match (or no geocoder). */
    fun searchPlaces(query: String): Single<List<PsSuggestedPlace>> = Single.fromCallable {
        if (query.isBlank() || !Geocoder.isPresent()) return@fromCallable emptyList<PsSuggestedPlace>()
        @Suppress("DEPRECATION")
        val addresses = geocoder.getFromLocationName(query, MAX_RESULTS).orEmpty()
        addresses.filter { it.hasLatitude() && it.hasLongitude() }.map { address ->
            val id = "geo:${address.latitude},${address.longitude}"
            found[id] = address
            PsSuggestedPlace(
                id = id,
                title = address.featureName ?: address.getAddressLine(0).orEmpty(),
                subtitle = address.getAddressLine(0).orEmpty(),
            )
        }
    }.subscribeOn(Schedulers.io())

    /** The address of a suggestion from [searchPlaces]; fails with NoSuchElementException for an unknown id. */
    fun fetchPlace(placeId: String): Single<Address> = Single.fromCallable {
        found[placeId] ?: reverseGeocode(placeId) ?: throw NoSuchElementException("Unknown place $placeId")
    }.subscribeOn(Schedulers.io())

    private fun reverseGeocode(placeId: String): Address? {
        val (lat, lng) = placeId.removePrefix("geo:").split(',').mapNotNull { it.toDoubleOrNull() }
            .takeIf { it.size == 2 } ?: return null
        @Suppress("DEPRECATION")
        return if (Geocoder.isPresent()) geocoder.getFromLocation(lat, lng, 1)?.firstOrNull() else null
    }

    private companion object {
        const val MAX_RESULTS = 5
    }
}
