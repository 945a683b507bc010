/*
 * Edits a list of fence points so that it follows a map marker, with actionId choosing between
 * replacing the marker's point by index and removing it by value. Ids 0 and 2 change a MutableList
 * in place and return Unit. Id 1 and every other id hand the List to copyAndModify with a block
 * that runs id 0 or id 2 on the list the block receives, and return its result.
 */
package gpsb.onboarding

import app.util3.copyAndModify
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class FenceListUpdater(
    private val fence: Marker,
    private val actionId: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (actionId) {
            0 -> {
                modifyList(p1 as MutableList<LatLng>)
                return Unit
            }
            1 -> {
                return updateFence(p1 as List<Any?>)
            }
            2 -> {
                modifyList(p1 as MutableList<LatLng>)
                return Unit
            }
            else -> {
                return removeFromFence(p1 as List<Any?>)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun updateFence(fenceList: List<Any?>): List<LatLng> =
        (fenceList as List<LatLng>).copyAndModify { FenceListUpdater(fence, 0).invoke(it) }

    @Suppress("UNCHECKED_CAST")
    private fun removeFromFence(fenceList: List<Any?>): List<LatLng> =
        (fenceList as List<LatLng>).copyAndModify { FenceListUpdater(fence, 2).invoke(it) }

    private fun modifyList(list: MutableList<LatLng>) {
        when (actionId) {
            0 -> {
                // Replaces the element at the marker's index (its tag) with a fresh LatLng from its
                // position. An index outside the list throws IndexOutOfBoundsException.
                list[fence.tag as Int] = LatLng(fence.position.latitude, fence.position.longitude)
                return
            }
            else -> {
                // Removes only the first element equal to the marker position; if none matches,
                // the list is left unchanged.
                list.remove(fence.position)
                return
            }
        }
    }
}
