/*
 * Positions the guided-tour container just above an anchor view that depends on the current tour
 * step, as a CoordinatorLayout behavior. Both callbacks read the step from the home fragment's
 * view model. The listener is cast to LteHomeFragment to reach that view model. layoutDependsOn
 * picks the anchor, and onDependentViewChanged places the child above it. For two switch-map cases
 * it also moves the child down by the header heights.
 */
package net.rensatix.platform.views.lte.dashboard.home;

import app.lte.fence.DashboardStep;
import app.lte.fence.GuidedTourState;

import app.lte.dashboard2.CollarStateSwitchMap;
import app.lte.dashboard2.GuidedTourListener;
import app.lte.dashboard2.LteHomeFragment;

import app.layout.CoordinatorBehavior;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.util.DisplayUtils;

import net.rensatix.platform.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class GuidedTourContainerBehavior extends CoordinatorBehavior {
    /**
     * Both callbacks cast this to LteHomeFragment, so any other GuidedTourListener implementation
     * fails with ClassCastException at layout time.
     */
    public final GuidedTourListener listener;
    
    public GuidedTourContainerBehavior(Context context, GuidedTourListener listener) {
        super();
        this.listener = listener;
    }
    
    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Read fresh on every call, so the chosen anchor follows whatever step is current when
        // CoordinatorLayout asks.
        GuidedTourState tourState = (GuidedTourState) ((MutableStateFlow) ((LteHomeFragment) listener).getViewModel().guidedTourState).getValue();
        DashboardStep step = tourState != null ? tourState.type : null;
        // The map floating button container is the anchor for a null state, a null type and every
        // step except PET_SPECIFIC.
        int targetId = R.id.mapFloatingButtonContainer;
        if (step != null) {
            switch (step) {
                case PET_SPECIFIC:
                    targetId = R.id.bottomSheetMarginContainer;
                    break;
                default:
                    // do nothing
                    break;
            }
        }
        
        // CoordinatorLayout asks this for each sibling, so only the view with the chosen id drives
        // this child.
        return dependency.getId() == targetId;
    }

    // Calculating the position of the view
    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Puts the child's bottom edge on the anchor's top edge, e.g. an anchor at y 800 and a
        // child 200 tall give 600.
        float yPosition = dependency.getY() - (float) child.getHeight();
        ViewGroup.LayoutParams lParams = child.getLayoutParams();
        // Layout params without margins count as a zero bottom margin.
        ViewGroup.MarginLayoutParams params = lParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lParams : null;
        // With a bottom margin of 16, the 600 above becomes 584.
        float newYPosition = yPosition - (float) (params != null ? params.bottomMargin : 0);
        LteHomeFragment fragment = (LteHomeFragment) listener;
        GuidedTourState tourState = (GuidedTourState) ((MutableStateFlow) fragment.getViewModel().guidedTourState).getValue();
        DashboardStep step = tourState != null ? tourState.type : null;
        // A missing state or step maps to -1, which falls through to the default case and adds no
        // offset.
        int switchIndex = step != null ? CollarStateSwitchMap.$SwitchMap$fence$DashboardStep[step.ordinal()] : -1;
        float adjustResult;
        switch (switchIndex) {
            // steps whose container sits below the two stacked header views
            case 3:
            case 4:
                // These steps push the container down by both header heights in pixels plus 10,
                // with only the 10 passed through dpToPx and truncated to a whole number.
                int yMapView = fragment.getBinding().headerView.getMeasuredHeight();
                int yBinding = fragment.getBinding().subHeaderView.getMeasuredHeight();
                // With a header of 120 px, a sub-header of 80 px and dpToPx(10) returning 27.5,
                // this adds 120 + 80 + 27 = 227 px.
                adjustResult = yBinding + yMapView + (int) DisplayUtils.INSTANCE.dpToPx(10);
                break;
            default:
                adjustResult = 0.0F;
        }
        
        // Y is set directly, so the layout params stay unchanged and the next dependency change
        // recomputes the position from scratch.
        child.setY(newYPosition + adjustResult);
        return false;
    }
}
