/*
 * Replaces the point at index with latLng, in place for mode 0 or through copyAndModify otherwise.
 * An index outside the list throws IndexOutOfBoundsException.
 */
package app.fence.search

import app.util3.copyAndModify
import com.google.android.gms.maps.model.LatLng

class ListIndexSetter(val index: Int, val latLng: LatLng, val mode: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> { (p1 as MutableList<LatLng>)[index] = latLng; return Unit }
            else -> return (p1 as List<LatLng>).copyAndModify { ListIndexSetter(index, latLng, 0).invoke(it) }
        }
    }
}
