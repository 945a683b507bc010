package pindelegate

import android.os.Parcel
import com.google.android.gms.maps.model.Marker

/**
 * The delegate behind a map pin, addressed by the marker delegate's transaction codes: 11 shows
 * the pin's info window, 12 hides it. Hands on to the Maps library's [Marker].
 */
class PinDelegateProxy(private val marker: Marker) {
    fun obtainData(): Parcel = Parcel.obtain()

    fun transact(data: Parcel, code: Int) {
        try {
            when (code) {
                SHOW_INFO_WINDOW -> marker.showInfoWindow()
                HIDE_INFO_WINDOW -> marker.hideInfoWindow()
            }
        } finally {
            data.recycle()
        }
    }

    companion object {
        const val SHOW_INFO_WINDOW = 11
        const val HIDE_INFO_WINDOW = 12
    }
}
