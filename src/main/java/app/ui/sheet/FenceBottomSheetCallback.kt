package app.ui.sheet

import android.view.View
import app.fence.search.copy
import app.fence2.CreateOrEditFenceFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.update

/** The fence screen's bottom sheet: while it is collapsed or hidden the location button moves to the bottom. */
class FenceBottomSheetCallback(private val fragment: CreateOrEditFenceFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_SETTLING) return
        val atBottom = newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN
        fragment.viewModel.uiState.update { it.copy(shouldMoveLocationButtonToTheBottom = atBottom) }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
