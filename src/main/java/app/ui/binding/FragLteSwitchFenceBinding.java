/*
 * Binds frag_lte_switch_fence: two buttons, a progress bar, a custom recycler, a swipe layout and
 * a text under a ScrollView root. The inflate overloads build the tree, and bind fills each field
 * from the child with its id, checking them one at a time. Field names and the ids they are read
 * from differ, so btnCancel, for example, is found under R.id.firstButton_2. When the layout
 * changes, match the ids used in bind, not the field names.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.rensatix.platform.R;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.fenbeno.customViews.PsSDTRecyclerViewBottomFade;

/**
 * Binding for layout frag_lte_switch_fence: a ScrollView root and the views the screen keeps.
 */
public final class FragLteSwitchFenceBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MaterialButton btnCancel;

    public final MaterialButton btnContinue;

    public final ProgressBar progressBar3;

    public final PsSDTRecyclerViewBottomFade recycler;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView themeSettingsSubTitle;

    public FragLteSwitchFenceBinding(ScrollView rootView, MaterialButton btnCancel, MaterialButton btnContinue, ProgressBar progressBar3, PsSDTRecyclerViewBottomFade recycler, SwipeRefreshLayout swipeRefresh, TextView themeSettingsSubTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnContinue = btnContinue;
        this.progressBar3 = progressBar3;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
        this.themeSettingsSubTitle = themeSettingsSubTitle;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragLteSwitchFenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated unattached and added to the parent only on request, which then needs a non-null
     * parent.
     */
    public static FragLteSwitchFenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_lte_switch_fence, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each kept view; a missing one fails with the name of its id. */
    public static FragLteSwitchFenceBinding bind(View view) {
        // Each field is read from an id with a different name, so a missing-view error names the
        // id, such as firstButton_2 for btnCancel, not the field.
        MaterialButton btnCancel = ViewBindings.findChildViewById(view, R.id.firstButton_2);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.firstButton_2)));
        }
        // btnContinue comes from R.id.circleImageView, and the view with that id must be a
        // MaterialButton or the assignment throws a ClassCastException.
        MaterialButton btnContinue = ViewBindings.findChildViewById(view, R.id.circleImageView);
        if (btnContinue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.circleImageView)));
        }
        // progressBar3 is read from R.id.seekBar; a ProgressBar field accepts a ProgressBar or any
        // subclass found under that id.
        ProgressBar progressBar3 = ViewBindings.findChildViewById(view, R.id.seekBar);
        if (progressBar3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.seekBar)));
        }
        PsSDTRecyclerViewBottomFade recycler = ViewBindings.findChildViewById(view, R.id.recyclerView_0632);
        if (recycler == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView_0632)));
        }
        // The SwipeRefreshLayout here is a child found under the ScrollView root, not the root
        // itself as in the cradles list binding.
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, R.id.swipeLayout);
        if (swipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.swipeLayout)));
        }
        TextView themeSettingsSubTitle = ViewBindings.findChildViewById(view, R.id.primaryText);
        if (themeSettingsSubTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.primaryText)));
        }
        // Reached only when all six lookups succeeded; the root cast is the last check.
        return new FragLteSwitchFenceBinding((ScrollView) view, btnCancel, btnContinue, progressBar3, recycler, swipeRefresh, themeSettingsSubTitle);
    }
}
