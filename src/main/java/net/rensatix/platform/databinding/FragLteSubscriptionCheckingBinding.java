/*
 * Binds the frag_lte_subscription_checking layout: a close icon, a progress bar, a continue button
 * and a title text. Inflation ends in bind, which checks the four children in order and builds the
 * binding from them and the root.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * Binding for layout frag_lte_subscription_checking: a ConstraintLayout root and the views the screen uses.
 */
public final class FragLteSubscriptionCheckingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivClose;

    public final ProgressBar pb;

    public final MaterialButton btnContinue;

    public final TextView titleText;

    /**
     * No checks here; only bind guarantees that the fields are non-null.
     */
    public FragLteSubscriptionCheckingBinding(ConstraintLayout rootView, ImageView ivClose, ProgressBar pb, MaterialButton btnContinue, TextView titleText) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.pb = pb;
        this.btnContinue = btnContinue;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, leaving attachment of the root to the caller.
     */
    public static FragLteSubscriptionCheckingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragLteSubscriptionCheckingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root, which bind needs, rather than the parent.
        View view = inflater.inflate(R.layout.frag_lte_subscription_checking, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteSubscriptionCheckingBinding bind(View view) {
        // Checked in this order: ivClose, pb, btnContinue, titleText. The first absent view is
        // reported, and the views after it are not looked up.
        ImageView ivClose = ViewBindings.findChildViewById(view, R.id.ivClose);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivClose)));
        }
        ProgressBar pb = ViewBindings.findChildViewById(view, R.id.pb);
        if (pb == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pb)));
        }
        MaterialButton btnContinue = ViewBindings.findChildViewById(view, R.id.btnContinue);
        if (btnContinue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnContinue)));
        }
        TextView titleText = ViewBindings.findChildViewById(view, R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.titleText)));
        }
        // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
        return new FragLteSubscriptionCheckingBinding((ConstraintLayout) view, ivClose, pb, btnContinue, titleText);
    }
}
