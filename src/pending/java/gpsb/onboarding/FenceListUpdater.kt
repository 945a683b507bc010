package gpsb.onboarding

import kotlin.jvm.functions.Function1
import app.map.FenceModel
import app.util3.copyAndModify
import com.google.android.gms.maps.model.LatLng

class FenceListUpdater(
    private val fence: FenceModel,
    private val actionId: Int
) : Function1 {

    /**
     * Ids 1 and 3 return a modified copy of the list. They do this through ids 0 and 2, which
     * mutate the list passed to them in place.
     */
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

    private fun updateFence(fenceList: List<Any?>): List<LatLng> =
        fenceList.copyAndModify(FenceListUpdater(fence, 0))

    private fun removeFromFence(fenceList: List<Any?>): List<LatLng> =
        fenceList.copyAndModify(FenceListUpdater(fence, 2))

    private fun modifyList(list: MutableList<LatLng>) {
        when (actionId) {
            0 -> {
                // Replaces the element at fence.index() with a fresh LatLng from fence.point(). An
                // index outside the list throws IndexOutOfBoundsException.
                list[fence.index() as Int] = LatLng(fence.point().latitude, fence.point().longitude)
                return
            }
            else -> {
                // Removes only the first equal point and leaves the list unchanged if it is
                // absent.
                list.remove(fence.point())
                return
            }
        }
    }
}
