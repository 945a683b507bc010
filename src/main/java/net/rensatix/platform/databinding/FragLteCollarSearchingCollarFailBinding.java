/*
 * Gives typed access to the root and three controls of layout
 * frag_lte_collar_searching_collar_fail. Either inflate overload ends in bind, which checks each
 * id in turn and only then builds the instance. Callers holding an already inflated tree can skip
 * inflate and call bind. All references are final.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding for layout frag_lte_collar_searching_collar_fail: a ConstraintLayout root and the views the screen uses.
 */
public final class FragLteCollarSearchingCollarFailBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    public final PsArrowBackButtonView btnBack;

    public final MaterialButton btnTryAgain;

    public final MaterialButton btnCancel;

    /**
     * Stores references as given, with no null checks of its own.
     */
    public FragLteCollarSearchingCollarFailBinding(ConstraintLayout rootView, PsArrowBackButtonView btnBack, MaterialButton btnTryAgain, MaterialButton btnCancel) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnTryAgain = btnTryAgain;
        this.btnCancel = btnCancel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragLteCollarSearchingCollarFailBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and false, so the inflated root carries no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    public static FragLteCollarSearchingCollarFailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; false keeps the inflater from attaching and
        // makes it return the layout root.
        View view = inflater.inflate(R.layout.frag_lte_collar_searching_collar_fail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteCollarSearchingCollarFailBinding bind(View view) {
        // Checks stop at the first missing id, so a layout lacking both buttons reports only the
        // first lookup that fails.
        PsArrowBackButtonView btnBack = ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnBack)));
        }
        MaterialButton btnTryAgain = ViewBindings.findChildViewById(view, R.id.btnTryAgain);
        if (btnTryAgain == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnTryAgain)));
        }
        MaterialButton btnCancel = ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnCancel)));
        }
        // If the root is not a ConstraintLayout, ClassCastException is thrown here even though
        // every child was found.
        return new FragLteCollarSearchingCollarFailBinding((ConstraintLayout) view, btnBack, btnTryAgain, btnCancel);
    }
}
