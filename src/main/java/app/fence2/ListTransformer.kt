package app.fence2

import com.google.android.libraries.places.api.model.Place

/** Told the place picked in [SearchAddressSheetFragment] (null when the sheet closes without one). */
interface ListTransformer {
    fun onPlaceSelected(place: Place?)
}

/** The address sheet's results are observed through this wrapper. */
typealias ObserverLambda<T> = ObserverAdapter<T>

/** The fence screen that hosts the address sheet. */
typealias SearchAddressHostFragment = CreateOrEditFenceFragment
