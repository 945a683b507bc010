/*
 * Carries the views of a guided-tour screen under a ScrollView root: two buttons, five
 * ConstraintLayout sections, an image, a progress bar, a RecyclerView, a SwipeRefreshLayout and
 * two texts. It also holds a dim overlay view and the tour view itself. The class only stores what
 * its constructor is given, and getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.customview.PsGuidedTourDimOverlayView;
import net.rensatix.platform.views.lte.dashboard.home.PsGuidedTourView;

/** View binding of the guided_tour layout. */
public final class GuidedTourBinding implements ViewBinding {
    public final ScrollView root;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    /**
     * The five sections are separate fields of one type, so argument order decides which is which.
     * The fourth constructor argument becomes firstLayout and the eighth becomes fifthLayout.
     */
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout thirdLayout;
    public final ConstraintLayout fourthLayout;
    public final ConstraintLayout fifthLayout;
    public final ImageView image;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final PsGuidedTourDimOverlayView dimOverlay;
    public final PsGuidedTourView guidedTour;

    /**
     * There are sixteen positional arguments with repeated types: two MaterialButtons, five
     * ConstraintLayouts and two TextViews. A misordered call therefore still compiles. Each
     * argument lands in the field of the same name, and nothing here checks for null.
     */
    public GuidedTourBinding(ScrollView root, MaterialButton firstButton, MaterialButton secondButton, ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, ConstraintLayout fourthLayout, ConstraintLayout fifthLayout, ImageView image, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeLayout, TextView firstText, TextView secondText, PsGuidedTourDimOverlayView dimOverlay, PsGuidedTourView guidedTour) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.image = image;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.dimOverlay = dimOverlay;
        this.guidedTour = guidedTour;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
