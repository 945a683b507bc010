/*
 * Inflates the activity dashboard layout and gathers its nine looked-up views into one object,
 * from the top-right button and filter label to the calibration card, loading bar and two lists.
 * inflate either creates an unparented root or attaches it to a parent; bind then looks up each
 * view by id in declaration order and throws on the first one missing. The constructor also copies
 * the two lists into alias fields, so each list is reachable under two names that always point at
 * the same RecyclerView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import net.rensatix.platform.R;

/**
 * View binding of layout layout_activity_binding_inflater, written in the shape of the generated ones.
 */
public final class ActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * The same object is returned by getContentLayout, so callers may reach it through either the
     * field or the method.
     */
    public final FrameLayout anchorView;
    public final FrameLayout flTopRightBtn;
    public final FrameLayout badgeContainer;
    public final TextView tvFilter;
    public final RecyclerView filtersList;
    public final MaterialCardView cvCalibrating;
    public final ImageView ivCalibratingClose;
    public final ProgressBar pbLoading;
    public final RecyclerView activityList;
    /** The same list as activityList, under the name the lte dashboard lambdas use. */
    public final RecyclerView rvActivities;
    /** The same list as filtersList. */
    public final RecyclerView rvAppliedFilters;

    public ActivityBinding(LinearLayout rootView, FrameLayout anchorView, FrameLayout flTopRightBtn, FrameLayout badgeContainer, TextView tvFilter, RecyclerView filtersList, MaterialCardView cvCalibrating, ImageView ivCalibratingClose, ProgressBar pbLoading, RecyclerView activityList) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.flTopRightBtn = flTopRightBtn;
        this.badgeContainer = badgeContainer;
        this.tvFilter = tvFilter;
        this.filtersList = filtersList;
        this.cvCalibrating = cvCalibrating;
        this.ivCalibratingClose = ivCalibratingClose;
        this.pbLoading = pbLoading;
        this.activityList = activityList;
        // The aliases are assigned from the same arguments as activityList and filtersList.
        // Swapping the two list arguments in a constructor call would swap both names together,
        // and since all four fields are final the pairs never diverge after construction.
        this.rvActivities = activityList;
        this.rvAppliedFilters = filtersList;
    }

    /** The view whose layout pass places the filter count badge (the badge's anchor). */
    public FrameLayout getContentLayout() {
        return anchorView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies LayoutParams here. Attaching happens through
        // addView, so a null parent with attachToParent true fails at parent.addView.
        View root = inflater.inflate(R.layout.layout_activity_binding_inflater, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBinding bind(View rootView) {
        // id tracks the lookup in progress, so a failure reports that view's resource name. For
        // example, a layout lacking pb_loading passes the seven lookups before it, then throws
        // naming pb_loading, and activity_list is never looked up.
        int id;
        id = R.id.anchor_view;
        FrameLayout anchorView = rootView.findViewById(id);
        if (anchorView == null) {
            throw missingView(rootView, id);
        }
        id = R.id.fl_top_right_btn;
        FrameLayout flTopRightBtn = rootView.findViewById(id);
        if (flTopRightBtn == null) {
            throw missingView(rootView, id);
        }
        id = R.id.badge_container;
        FrameLayout badgeContainer = rootView.findViewById(id);
        if (badgeContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_filter;
        TextView tvFilter = rootView.findViewById(id);
        if (tvFilter == null) {
            throw missingView(rootView, id);
        }
        id = R.id.filters_list;
        RecyclerView filtersList = rootView.findViewById(id);
        if (filtersList == null) {
            throw missingView(rootView, id);
        }
        id = R.id.cv_calibrating;
        MaterialCardView cvCalibrating = rootView.findViewById(id);
        if (cvCalibrating == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_calibrating_close;
        ImageView ivCalibratingClose = rootView.findViewById(id);
        if (ivCalibratingClose == null) {
            throw missingView(rootView, id);
        }
        id = R.id.pb_loading;
        ProgressBar pbLoading = rootView.findViewById(id);
        if (pbLoading == null) {
            throw missingView(rootView, id);
        }
        id = R.id.activity_list;
        RecyclerView activityList = rootView.findViewById(id);
        if (activityList == null) {
            throw missingView(rootView, id);
        }
        // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
        return new ActivityBinding((LinearLayout) rootView, anchorView, flTopRightBtn, badgeContainer, tvFilter, filtersList, cvCalibrating, ivCalibratingClose, pbLoading, activityList);
    }

    /**
     * The exception is built and returned, not thrown, so each caller's throw statement visibly
     * ends its branch for the compiler.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
