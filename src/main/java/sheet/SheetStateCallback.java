package sheet;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.common.BottomSheetController;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Follows the bottom sheet's state for its owner; kind 2: BottomSheetController records each
 * stable state the sheet settles in (also after a drag), so a later request for that same state
 * is skipped.
 */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final int kind;
    private final Object owner;

    public SheetStateCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (this.kind == 2) {
            // 3 expanded, 4 collapsed, 5 hidden, 6 half-expanded; dragging/settling are passing.
            if (newState == 3 || newState == 4 || newState == 5 || newState == 6) {
                ((BottomSheetController) this.owner).lastState = newState;
            }
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
