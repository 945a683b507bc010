package B3

import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Bottom-sheet callback of a help sheet: a sheet dragged to hidden closes its dialog. */
class HideClosesSheetCallback(private val kind: Int, private val sheet: DialogFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) sheet.dismissAllowingStateLoss()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
