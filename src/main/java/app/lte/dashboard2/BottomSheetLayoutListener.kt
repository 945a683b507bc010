/*
 * Reacts to layout changes by working out a sheet height from the bottom sheet's current behavior
 * state. When that height differs from the one stored in the shared ref, it records the new height
 * and dispatches the given guided-tour state to the fragment. The ref is passed in by the caller,
 * so the last height persists across layout passes and can be shared with whoever created it.
 */
package app.lte.dashboard2

import android.view.View
import app.lte.fence.GuidedTourState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Ref

class BottomSheetLayoutListener(
    private val sheetFragment: LteHomeFragment,
    private val nextState: GuidedTourState,
    private val previousSheetHeight: Ref.ObjectRef<Float>
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Expanded uses the measured height. Half-expanded uses collarCount*3 + 280, so 4 collars
        // give 292f. Any other state gives 0f, including a null controller or behavior.
        val sheetHeight = when (sheetFragment.bottomSheetController?.behavior?.state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                sheetFragment.binding.clBottomSheet.height.toFloat()
            }
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                (sheetFragment.collarCount ?: 0).times(3) + 280.toFloat()
            }
            BottomSheetBehavior.STATE_SETTLING -> {
                val count = sheetFragment.collarCount ?: 0
                // While settling, a null or ≤3 bottomSheetState takes the measured height; larger
                // values take the same formula as half-expanded.
                when (sheetFragment.bottomSheetState) {
                    null, in Int.MIN_VALUE..3 -> sheetFragment.binding.clBottomSheet.height.toFloat()
                    else -> {
                        count.times(3) + 280.toFloat()
                    }
                }
            }
            else -> 0f
        }
        // The first layout always dispatches because the stored element starts null. After that,
        // only a changed height dispatches.
        if (previousSheetHeight.element == null || previousSheetHeight.element != sheetHeight) {
            previousSheetHeight.element = sheetHeight
            sheetFragment.dispatchHomeEvent(nextState)
        }
    }
}
