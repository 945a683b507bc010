/*
 * Drives a bottom sheet inside the given coordinator layout for an LteHomePresenter. Construction
 * looks up the sheet's BottomSheetBehavior, builds a state callback and registers a global layout
 * listener, both given this controller. setState applies a requested state only when it differs
 * from the last applied one or is forced, the sheet rests in a stable state and the expanded flag
 * is set. Before applying, it fixes the half-expanded ratio and, for expanded, half-expanded or
 * collapsed targets, resizes the sheet and its peek height from the fragment's measurements.
 */
package app.ui.common;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.collections.CollectionHelper;
import app.lte.dashboard2.LteHomeFragment;
import dashboard.LteHomePresenter;
import listeners.LayoutListener;
import app.logging.Forest;
import sheet.SheetStateCallback;
import units.Dimensions;
import app.util3.CommonUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

public final class BottomSheetController {
    public BottomSheetBehavior behavior;
    public final SheetStateCallback callback;
    /**
     * Gate for setState: while false, requests are dropped without a log and lastState stays
     * unchanged.
     */
    public boolean expanded;
    /**
     * Null until the first applied request, so the first call never fails the same-state check.
     */
    public Integer lastState;
    public final LteHomePresenter presenter;
    public final View sheetView;

    public BottomSheetController(CoordinatorLayout coordinatorLayout, LteHomePresenter lteHomePresenter) {
        this.sheetView = coordinatorLayout;
        this.presenter = lteHomePresenter;
        this.behavior = BottomSheetBehavior.from(coordinatorLayout.findViewById(2131362147));
        this.callback = new SheetStateCallback(2, this);
        coordinatorLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(4, this));
    }

    public final void setState(int state, boolean force) {
        Integer num = this.lastState;
        // force bypasses only the same-state check; the stability and expanded checks still apply.
        if (num == null || num.intValue() != state || force) {
            // Stable states: expanded, collapsed, hidden, half-expanded
            List<Integer> listOfItems = (List) CommonUtils.listOfItems(new Integer[]{3, 4, 5, 6});
            BottomSheetBehavior bottomSheetBehavior = this.behavior;
            // A null behavior maps to null, which is not in the list, so the call logs and
            // returns.
            if (!CollectionHelper.contains(listOfItems, bottomSheetBehavior != null ? Integer.valueOf(bottomSheetBehavior.getState()) : null)) {
                Forest.broadcaster.info("The bottom sheet state is not a stable one, it wont change");
                return;
            }
            BottomSheetBehavior bottomSheetBehavior2 = this.behavior;
            if (bottomSheetBehavior2 != null) {
                if (this.expanded) {
                    // lastState is recorded only for a request that is applied.
                    this.lastState = Integer.valueOf(state);
                    LteHomePresenter lteHomePresenter = this.presenter;
                    // In BottomSheetBehavior the ratio sets the half-expanded height as a share of
                    // the parent; 0.5 is written only when it differs.
                    if (bottomSheetBehavior2.getHalfExpandedRatio() != 0.5f) {
                        bottomSheetBehavior2.setHalfExpandedRatio(0.5f);
                    }
                    // fitToContents must be false for the half-expanded state to be used.
                    bottomSheetBehavior2.setFitToContents(false);
                    bottomSheetBehavior2.setHideable(false);
                    // Expanded, half-expanded and collapsed; a request for 5 skips the resizing
                    // and goes straight to setState.
                    if (CommonUtils.listOfItems(new Integer[]{3, 6, 4}).contains(Integer.valueOf(state))) {
                        LteHomeFragment.Companion lteHomeFragmentCompanion = LteHomeFragment.Companion;
                        LteHomeFragment lteHomeFragment = lteHomePresenter.fragment;
                        Integer num2 = (Integer) lteHomeFragment.getViewModel().bottomSheetHeight.getValue();
                        if (num2 != null) {
                            lteHomeFragment.updateBottomSheetHeight(num2, bottomSheetBehavior2);
                        }
                        int measuredHeight = lteHomeFragment.getBinding().sheetHeader.getMeasuredHeight();
                        // The argument is header height plus content height plus 10; with a header
                        // of 40 and content of 100, Dimensions.toPixels receives 150.
                        bottomSheetBehavior2.setPeekHeight((int) Dimensions.toPixels(lteHomeFragment.getBinding().sheetContent.getMeasuredHeight() + measuredHeight + 10));
                    }
                    bottomSheetBehavior2.setState(state);
                    return;
                }
                return;
            }
            return;
        }
        Forest.broadcaster.info("The bottom sheet has the same state, it wont change");
    }
}
