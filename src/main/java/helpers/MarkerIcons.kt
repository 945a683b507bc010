package helpers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Map pin icons drawn from a marker view (the pet's picture with its frame) at the marker type's
 * size. The view already shows [icon] (the pet's profile picture) and the escaped state, so both
 * only name what the drawn bitmap holds.
 */
object MarkerIcons {
    fun options(view: View, position: LatLng, width: Int, height: Int, icon: String?): MarkerOptions =
        MarkerOptions()
            .position(position)
            .icon(descriptor(view, width, height))

    fun update(pin: Marker, view: View, width: Int, height: Int, icon: String?, escaped: Boolean) {
        pin.setIcon(descriptor(view, width, height))
    }

    private fun descriptor(view: View, width: Int, height: Int): BitmapDescriptor {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
