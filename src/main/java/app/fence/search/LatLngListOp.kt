/*
 * Edits a list of LatLng points by mode. Modes 0, 2 and 4 change the given mutable list in place
 * and return Unit, while odd modes pass the matching edit to copyAndModify and return its result.
 */
package app.fence.search

import app.util3.copyAndModify
import com.google.android.gms.maps.model.LatLng

class LatLngListOp(val latLng: LatLng, val mode: Int) : (Any?) -> Any {
    // Odd modes wrap the edit of the preceding even mode in copyAndModify.
    fun mapFenceList(list: List<LatLng>) = when (mode) {
        1 -> list.copyAndModify { LatLngListOp(latLng, 0).invoke(it) }
        3 -> list.copyAndModify { LatLngListOp(latLng, 2).invoke(it) }
        else -> list.copyAndModify { LatLngListOp(latLng, 4).invoke(it) }
    }

    fun applyLatLng(list: MutableList<LatLng>) {
        when (mode) {
            // Adds only if absent, so [A, B] with latLng A stays [A, B].
            0 -> if (!list.contains(latLng)) list.add(latLng)
            // Removes only the first equal point, and a missing point leaves the list unchanged.
            2 -> list.remove(latLng)
            else -> list.add(latLng)
        }
    }

    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> { applyLatLng(p1 as MutableList<LatLng>); return Unit }
            1 -> return mapFenceList(p1 as List<LatLng>)
            2 -> { applyLatLng(p1 as MutableList<LatLng>); return Unit }
            3 -> return mapFenceList(p1 as List<LatLng>)
            4 -> { applyLatLng(p1 as MutableList<LatLng>); return Unit }
            else -> return mapFenceList(p1 as List<LatLng>)
        }
    }
}
