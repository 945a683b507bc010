/*
 * Binds layout frag_lte_building_help_sheet: a ConstraintLayout root, six header views, and seven
 * question sections of four views each. inflate builds the tree unattached, attaches it only on
 * request, and calls bind. bind checks the six header views itself, then passes the same root to
 * the constructor as sections. The constructor resolves the 28 section views through find, so a
 * missing section view throws from the constructor, after every header view has been found. Both
 * paths use ViewBindings.findChildViewById, which searches the root's descendants but not the root
 * itself.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.rensatix.platform.R;

/**
 * Binding for layout frag_lte_building_help_sheet: a ConstraintLayout root and the views the screen uses.
 */
public final class FragLteBuildingHelpSheetBinding implements ViewBinding {
    /**
     * bind casts its argument to this type, so the layout root must be a ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    public final ImageView ivClose;

    public final TextView locationTitle;

    public final TextView locationBody;

    public final TextView locationFooter;

    public final TextView descriptionTextView;

    public final TextView tvListenText;

    /**
     * Section n uses four fields: a question row, its text, an answer container and an arrow icon.
     * The constructor fills them from the ids llQuestionn, tvQuestionn, llAnswern and ivArrown.
     */
    public final LinearLayout llQuestion1;

    public final TextView tvQuestion1;

    public final LinearLayout llAnswer1;

    public final ImageView ivArrow1;

    public final LinearLayout llQuestion2;

    public final TextView tvQuestion2;

    public final LinearLayout llAnswer2;

    public final ImageView ivArrow2;

    public final LinearLayout llQuestion3;

    public final TextView tvQuestion3;

    public final LinearLayout llAnswer3;

    public final ImageView ivArrow3;

    public final LinearLayout llQuestion4;

    public final TextView tvQuestion4;

    public final LinearLayout llAnswer4;

    public final ImageView ivArrow4;

    public final LinearLayout llQuestion5;

    public final TextView tvQuestion5;

    public final LinearLayout llAnswer5;

    public final ImageView ivArrow5;

    public final LinearLayout llQuestion6;

    public final TextView tvQuestion6;

    public final LinearLayout llAnswer6;

    public final ImageView ivArrow6;

    public final LinearLayout llQuestion7;

    public final TextView tvQuestion7;

    public final LinearLayout llAnswer7;

    public final ImageView ivArrow7;

    /**
     * The six header views arrive already resolved, but sections is searched here. Calling the
     * constructor directly therefore still performs 28 lookups and can throw NullPointerException.
     * sections need not be the same view as rootView, though bind always passes the same one.
     */
    public FragLteBuildingHelpSheetBinding(ConstraintLayout rootView, ImageView ivClose, TextView locationTitle, TextView locationBody, TextView locationFooter, TextView descriptionTextView, TextView tvListenText, View sections) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.locationTitle = locationTitle;
        this.locationBody = locationBody;
        this.locationFooter = locationFooter;
        this.descriptionTextView = descriptionTextView;
        this.tvListenText = tvListenText;
        // The lookups run in field order, question 1 through 7 and within each section row, text,
        // answer, arrow. The first absent id is the one reported; for example, a missing ivArrow3
        // is named only if everything in sections 1 and 2 and the first three views of section 3
        // were found.
        this.llQuestion1 = find(sections, R.id.llQuestion1);
        this.tvQuestion1 = find(sections, R.id.tvQuestion1);
        this.llAnswer1 = find(sections, R.id.llAnswer1);
        this.ivArrow1 = find(sections, R.id.ivArrow1);
        this.llQuestion2 = find(sections, R.id.llQuestion2);
        this.tvQuestion2 = find(sections, R.id.tvQuestion2);
        this.llAnswer2 = find(sections, R.id.llAnswer2);
        this.ivArrow2 = find(sections, R.id.ivArrow2);
        this.llQuestion3 = find(sections, R.id.llQuestion3);
        this.tvQuestion3 = find(sections, R.id.tvQuestion3);
        this.llAnswer3 = find(sections, R.id.llAnswer3);
        this.ivArrow3 = find(sections, R.id.ivArrow3);
        this.llQuestion4 = find(sections, R.id.llQuestion4);
        this.tvQuestion4 = find(sections, R.id.tvQuestion4);
        this.llAnswer4 = find(sections, R.id.llAnswer4);
        this.ivArrow4 = find(sections, R.id.ivArrow4);
        this.llQuestion5 = find(sections, R.id.llQuestion5);
        this.tvQuestion5 = find(sections, R.id.tvQuestion5);
        this.llAnswer5 = find(sections, R.id.llAnswer5);
        this.ivArrow5 = find(sections, R.id.ivArrow5);
        this.llQuestion6 = find(sections, R.id.llQuestion6);
        this.tvQuestion6 = find(sections, R.id.tvQuestion6);
        this.llAnswer6 = find(sections, R.id.llAnswer6);
        this.ivArrow6 = find(sections, R.id.ivArrow6);
        this.llQuestion7 = find(sections, R.id.llQuestion7);
        this.tvQuestion7 = find(sections, R.id.tvQuestion7);
        this.llAnswer7 = find(sections, R.id.llAnswer7);
        this.ivArrow7 = find(sections, R.id.ivArrow7);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragLteBuildingHelpSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragLteBuildingHelpSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is called on it; the
        // one-argument overload passes null and false.
        View view = inflater.inflate(R.layout.frag_lte_building_help_sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteBuildingHelpSheetBinding bind(View view) {
        // findChildViewById returns null when view is not a ViewGroup, so a non-group root fails
        // at this first check and is reported as ivClose.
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
        // view is passed both as the root, cast to ConstraintLayout, and as sections. The section
        // lookups in the constructor therefore search the same tree, and run only after the six
        // checks above succeed.
        return new FragLteBuildingHelpSheetBinding((ConstraintLayout) view, ivClose, locationTitle, locationBody, locationFooter, descriptionTextView, tvListenText, view);
    }

    /** The question/answer section views; a missing one fails with the name of its id. */
    private static <T extends View> T find(View view, int id) {
        // T is inferred from the field being assigned, and the cast to it takes place at that
        // assignment in the constructor. A view of the wrong class under one of these ids
        // therefore fails there with a ClassCastException, not in this method.
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
