/*
 * Adapts Places and location callbacks to a Single: by kind, a fetched place, a list of
 * autocomplete suggestions or a device location is converted and passed to the stored emitter.
 * Only the cast in each branch fixes the emitter's element type, so the caller must pair each kind
 * with a matching Single.
 */
package app.devices

import android.location.Location
import kotlin.jvm.functions.Function1

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import io.reactivex.rxjava3.core.SingleEmitter
import net.rensatix.platform.data.models.PsSuggestedPlace
import net.rensatix.platform.data.models.PsUserLocation

class PlaceResultCallback(
    emitter: SingleEmitter<*>,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {
    @JvmField val callback: SingleEmitter<*> = emitter

    override fun invoke(o: Any?): Unit {
        when (kind) {
            0 -> {
                // A response without a place fails the Single, which cannot emit null.
                val place: Place? = (o as FetchPlaceResponse).place
                (callback as SingleEmitter<Place>).onSuccess(place!!)
            }
            1 -> {
                val predictions: MutableList<AutocompletePrediction> = (o as FindAutocompletePredictionsResponse).autocompletePredictions
                // Each prediction becomes a suggested place with its id and plain primary and
                // secondary text; passing null as the style drops formatting spans. An empty
                // response succeeds with an empty list.
                val places = ArrayList<PsSuggestedPlace>(predictions.size)
                for(autocompletePrediction in predictions) {
                    val placeId = autocompletePrediction.placeId
                    val primaryText = autocompletePrediction.getPrimaryText(null).toString()
                    val secondaryText = autocompletePrediction.getSecondaryText(null).toString()
                    val psSuggestedPlace = PsSuggestedPlace(placeId, primaryText, secondaryText)
                    places.add(psSuggestedPlace)
                }
                (callback as SingleEmitter<List<PsSuggestedPlace>>).onSuccess(places)
            }
            else -> {
                val location: Location? = o as Location?
                if(location != null) {
                    val userLocation = PsUserLocation(
                        location.latitude,
                        location.longitude,
                        location.bearing
                    )
                    (callback as SingleEmitter<PsUserLocation>).onSuccess(userLocation)
                }
            }
        }
    }
}
