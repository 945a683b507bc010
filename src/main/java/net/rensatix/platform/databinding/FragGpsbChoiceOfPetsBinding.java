/*
 * Wraps the pet-choice layout. inflate builds the view tree and passes its root to bind. bind
 * looks up the title, subtitle, refresh container, pet list and next button by ID and stores them
 * in final fields. A caller keeps the returned object and reaches the views through those fields,
 * and getRoot gives the LinearLayout to hand to the host. bind stops at the first view it cannot
 * find and throws a NullPointerException that names it.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_gpsb_choice_of_pets (the collar-found screen's choice of pet),
 * written in the shape of the generated ones.
 */
public final class FragGpsbChoiceOfPetsBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the view it is given to LinearLayout, so the
     * layout's top element must be one.
     */
    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvPets;
    public final MaterialButton btnNext;

    public FragGpsbChoiceOfPetsBinding(LinearLayout rootView, TextView tvTitle, TextView tvSubtitle, SwipeRefreshLayout swipeRefresh, RecyclerView rvPets, MaterialButton btnNext) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.swipeRefresh = swipeRefresh;
        this.rvPets = rvPets;
        this.btnNext = btnNext;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbChoiceOfPetsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater, with the inflater's own attach flag false, lets the root's
     * layout parameters be resolved against parent; the root is then added only when asked. parent
     * must be non-null when attachToParent is true.
     */
    public static FragGpsbChoiceOfPetsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_gpsb_choice_of_pets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in field order, and the reused id variable means the exception names the view
     * just looked up; e.g. if tv_title exists but tv_subtitle does not, the message names
     * tv_subtitle.
     */
    public static FragGpsbChoiceOfPetsBinding bind(View rootView) {
        int id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_subtitle;
        TextView tvSubtitle = rootView.findViewById(id);
        if (tvSubtitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.swipe_refresh;
        SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
        if (swipeRefresh == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rv_pets;
        RecyclerView rvPets = rootView.findViewById(id);
        if (rvPets == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_next;
        MaterialButton btnNext = rootView.findViewById(id);
        if (btnNext == null) {
            throw missingView(rootView, id);
        }
        return new FragGpsbChoiceOfPetsBinding((LinearLayout) rootView, tvTitle, tvSubtitle, swipeRefresh, rvPets, btnNext);
    }

    /**
     * Builds the exception rather than throwing it, so each check reads throw missingView(...);
     * the message carries the full resource name from getResourceName.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
