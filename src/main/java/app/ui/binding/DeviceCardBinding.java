/*
 * Holds the views of the device card layout, all supplied by the caller through one constructor
 * with no lookups or null checks. getRoot returns the CoordinatorLayout root.
 * llBottomSheetBoundaryTips is not a separate argument but a second name for thirdLayout, so
 * visibility or size changes made through either field act on the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import net.rensatix.platform.views.customview.PsCircularWhiteButtonWithIcon;
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.views.FenceBuilderControlBar;

/** View binding of the device_card layout. */
public final class DeviceCardBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MaterialCardView deviceCard;
    public final PsCircularWhiteButtonWithIcon firstIconButton;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final CardView cardView;
    public final FenceBuilderControlBar controlBar;
    public final FragmentContainerView fragmentContainer;
    public final ImageView firstImage;
    /**
     * The three PsCircularWhiteButtonWithIcon parameters are split across the list, with the first
     * at position three and the second and third at ten and eleven. Argument order matters, and a
     * swap compiles.
     */
    public final PsCircularWhiteButtonWithIcon secondIconButton;
    public final PsCircularWhiteButtonWithIcon thirdIconButton;
    public final ImageView secondImage;
    public final ConstraintLayout thirdLayout;
    /** The boundary tips panel of the bottom sheet (thirdLayout), which DispatchRunnable kind 20 grows open. */
    public final ConstraintLayout llBottomSheetBoundaryTips;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final TextView text7;
    public final TextView text8;
    public final TextView text9;

    /**
     * Takes twenty-four views, one fewer than the fields. There is no parameter for the tips
     * panel, so callers cannot give it a view other than thirdLayout.
     */
    public DeviceCardBinding(CoordinatorLayout root, MaterialCardView deviceCard, PsCircularWhiteButtonWithIcon firstIconButton, ConstraintLayout firstLayout, ConstraintLayout secondLayout, CardView cardView, FenceBuilderControlBar controlBar, FragmentContainerView fragmentContainer, ImageView firstImage, PsCircularWhiteButtonWithIcon secondIconButton, PsCircularWhiteButtonWithIcon thirdIconButton, ImageView secondImage, ConstraintLayout thirdLayout, ProgressBar progressBar, RecyclerView recyclerView, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, TextView text7, TextView text8, TextView text9) {
        this.root = root;
        this.deviceCard = deviceCard;
        this.firstIconButton = firstIconButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.cardView = cardView;
        this.controlBar = controlBar;
        this.fragmentContainer = fragmentContainer;
        this.firstImage = firstImage;
        this.secondIconButton = secondIconButton;
        this.thirdIconButton = thirdIconButton;
        this.secondImage = secondImage;
        this.thirdLayout = thirdLayout;
        // Assigned from thirdLayout rather than from a parameter, so a null thirdLayout leaves
        // both fields null. Any new constructor must copy this line, or the two names would point
        // at different views.
        this.llBottomSheetBoundaryTips = thirdLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
