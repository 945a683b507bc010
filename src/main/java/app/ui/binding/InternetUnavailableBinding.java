/*
 * Binds the internet_unavailable screen: a title, a description, two item texts and primary and
 * secondary buttons under a ConstraintLayout. inflate creates the layout and hands the root to
 * bind. bind looks up each view in turn and stops at the first one missing, naming its resource
 * id, before the constructor stores them all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout internet_unavailable, written in the shape of the generated ones.
 */
public final class InternetUnavailableBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView title;
    public final TextView description;
    public final TextView firstItem;
    public final TextView secondItem;
    public final MaterialButton btnPrimary;
    public final MaterialButton btnSecondary;

    public InternetUnavailableBinding(ConstraintLayout rootView, TextView title, TextView description, TextView firstItem, TextView secondItem, MaterialButton btnPrimary, MaterialButton btnSecondary) {
        this.rootView = rootView;
        this.title = title;
        this.description = description;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static InternetUnavailableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InternetUnavailableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; the view is added below when asked, and true
        // with a null parent throws.
        View root = inflater.inflate(R.layout.internet_unavailable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InternetUnavailableBinding bind(View rootView) {
        // id always holds the id being looked up, so the exception names the view that failed; the
        // initial 0 is overwritten before any use.
        int id = 0;
        id = R.id.tv_title;
        TextView title = rootView.findViewById(id);
        if (title == null) {
            // Lookups run in a fixed order, tv_title first, so when several views are missing only
            // the first of them is reported.
            throw missingView(rootView, id);
        }
        id = R.id.tv_desc;
        TextView description = rootView.findViewById(id);
        if (description == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_first_item;
        TextView firstItem = rootView.findViewById(id);
        if (firstItem == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_second_item;
        TextView secondItem = rootView.findViewById(id);
        if (secondItem == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_primary;
        MaterialButton btnPrimary = rootView.findViewById(id);
        if (btnPrimary == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_secondary;
        MaterialButton btnSecondary = rootView.findViewById(id);
        if (btnSecondary == null) {
            throw missingView(rootView, id);
        }
        // The root is cast only after all children are found, so a root that is not a
        // ConstraintLayout throws ClassCastException rather than the missing-view error.
        return new InternetUnavailableBinding((ConstraintLayout) rootView, title, description, firstItem, secondItem, btnPrimary, btnSecondary);
    }

    private static NullPointerException missingView(View rootView, int id) {
        // Returns the exception instead of throwing it, so callers write throw missingView(...).
        // getResourceName turns the int id into its full package-qualified name, ending in
        // id/tv_title for the first lookup, for the message.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
