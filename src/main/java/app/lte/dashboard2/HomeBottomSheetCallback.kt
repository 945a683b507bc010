package app.lte.dashboard2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.update

/**
 * Follows the home's collar sheet: its state is kept for the sheet layout listener, and its slide
 * offset goes into the view model's sheet state.
 */
class HomeBottomSheetCallback(private val fragment: LteHomeFragment) : BottomSheetBehavior.BottomSheetCallback() {

    /** Runs once, the next time the sheet reports it is expanded (the tour's PET_SPECIFIC step). */
    var onExpanded: (() -> Unit)? = null

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        fragment.bottomSheetState = newState
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            val action = onExpanded
            onExpanded = null
            action?.invoke()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        fragment.viewModel.sheetState.update { it.copy(slideOffset = slideOffset) }
    }
}
