/*
 * Gives typed access to the root and nine child views of layout
 * frag_lte_collar_updating_settings_dialog: an image, texts, two linear layouts, a linear progress
 * indicator and two buttons. Either inflate overload builds the tree and calls bind, and bind can
 * also be used alone on an already inflated tree. bind looks up each of the nine ids in field
 * order and passes them with the root to the constructor. The binding only holds these references;
 * visibility, progress values and text are left to its callers.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import net.rensatix.platform.R;

/**
 * Binding for layout frag_lte_collar_updating_settings_dialog: a ConstraintLayout root and the views the screen uses.
 */
public final class FragLteCollarUpdatingSettingsDialogBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; every other field is found beneath it.
     */
    public final ConstraintLayout rootView;

    public final ImageView petImage;

    public final TextView title;

    public final TextView description;

    /**
     * Typed as LinearLayout, so the element with this id must be a LinearLayout or subclass.
     */
    public final LinearLayout llUpdatingPercentage;

    /**
     * A Material component type; the element with this id must be of this type for the lookup
     * result to fit.
     */
    public final LinearProgressIndicator lpiLoader;

    public final TextView progressText;

    /**
     * Also a LinearLayout lookup; the binding records no relation between it and the buttons.
     */
    public final LinearLayout llButtons;

    public final MaterialButton btnTryAgain;

    public final MaterialButton btnCancel;

    /**
     * All nine views are stored unchecked, so nulls passed here remain null; bind is the path that
     * ensures none are.
     */
    public FragLteCollarUpdatingSettingsDialogBinding(ConstraintLayout rootView, ImageView petImage, TextView title, TextView description, LinearLayout llUpdatingPercentage, LinearProgressIndicator lpiLoader, TextView progressText, LinearLayout llButtons, MaterialButton btnTryAgain, MaterialButton btnCancel) {
        this.rootView = rootView;
        this.petImage = petImage;
        this.title = title;
        this.description = description;
        this.llUpdatingPercentage = llUpdatingPercentage;
        this.lpiLoader = lpiLoader;
        this.progressText = progressText;
        this.llButtons = llButtons;
        this.btnTryAgain = btnTryAgain;
        this.btnCancel = btnCancel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragLteCollarUpdatingSettingsDialogBinding inflate(LayoutInflater inflater) {
        // Uses no parent, so the inflater ignores the root's layout_ attributes, and the result
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static FragLteCollarUpdatingSettingsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the layout root instead of
        // parent; bind depends on that.
        View view = inflater.inflate(R.layout.frag_lte_collar_updating_settings_dialog, parent, false);
        // With true, parent must not be null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteCollarUpdatingSettingsDialogBinding bind(View view) {
        // Lookups go in field order and stop at the first missing id; a layout missing both
        // petImage and btnCancel reports only petImage.
        ImageView petImage = ViewBindings.findChildViewById(view, R.id.petImage);
        if (petImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.petImage)));
        }
        TextView title = ViewBindings.findChildViewById(view, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
        }
        TextView description = ViewBindings.findChildViewById(view, R.id.description);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.description)));
        }
        LinearLayout llUpdatingPercentage = ViewBindings.findChildViewById(view, R.id.llUpdatingPercentage);
        if (llUpdatingPercentage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.llUpdatingPercentage)));
        }
        // The found view must be a LinearProgressIndicator, or assigning it to this typed variable
        // fails.
        LinearProgressIndicator lpiLoader = ViewBindings.findChildViewById(view, R.id.lpiLoader);
        if (lpiLoader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.lpiLoader)));
        }
        TextView progressText = ViewBindings.findChildViewById(view, R.id.progressText);
        if (progressText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.progressText)));
        }
        LinearLayout llButtons = ViewBindings.findChildViewById(view, R.id.llButtons);
        if (llButtons == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.llButtons)));
        }
        MaterialButton btnTryAgain = ViewBindings.findChildViewById(view, R.id.btnTryAgain);
        if (btnTryAgain == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnTryAgain)));
        }
        MaterialButton btnCancel = ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnCancel)));
        }
        // The root is cast last, so a root of the wrong type throws ClassCastException only after
        // all nine children were found.
        return new FragLteCollarUpdatingSettingsDialogBinding((ConstraintLayout) view, petImage, title, description, llUpdatingPercentage, lpiLoader, progressText, llButtons, btnTryAgain, btnCancel);
    }
}
