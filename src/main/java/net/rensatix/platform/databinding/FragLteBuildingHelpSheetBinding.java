package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.rensatix.platform.R;

/**
 * Binding for layout frag_lte_building_help_sheet: a ConstraintLayout root and the views the screen uses.
 */
public final class FragLteBuildingHelpSheetBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivClose;

    public final TextView locationTitle;

    public final TextView locationBody;

    public final TextView locationFooter;

    public final TextView descriptionTextView;

    public final TextView tvListenText;

    public FragLteBuildingHelpSheetBinding(ConstraintLayout rootView, ImageView ivClose, TextView locationTitle, TextView locationBody, TextView locationFooter, TextView descriptionTextView, TextView tvListenText) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.locationTitle = locationTitle;
        this.locationBody = locationBody;
        this.locationFooter = locationFooter;
        this.descriptionTextView = descriptionTextView;
        this.tvListenText = tvListenText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragLteBuildingHelpSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragLteBuildingHelpSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_lte_building_help_sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteBuildingHelpSheetBinding bind(View view) {
        ImageView ivClose = ViewBindings.findChildViewById(view, R.id.ivClose);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivClose)));
        }
        TextView locationTitle = ViewBindings.findChildViewById(view, R.id.locationTitle);
        if (locationTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.locationTitle)));
        }
        TextView locationBody = ViewBindings.findChildViewById(view, R.id.locationBody);
        if (locationBody == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.locationBody)));
        }
        TextView locationFooter = ViewBindings.findChildViewById(view, R.id.locationFooter);
        if (locationFooter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.locationFooter)));
        }
        TextView descriptionTextView = ViewBindings.findChildViewById(view, R.id.descriptionTextView);
        if (descriptionTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.descriptionTextView)));
        }
        TextView tvListenText = ViewBindings.findChildViewById(view, R.id.tvListenText);
        if (tvListenText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvListenText)));
        }
        return new FragLteBuildingHelpSheetBinding((ConstraintLayout) view, ivClose, locationTitle, locationBody, locationFooter, descriptionTextView, tvListenText);
    }
}
