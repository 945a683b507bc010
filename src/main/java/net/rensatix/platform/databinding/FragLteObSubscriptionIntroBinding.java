/*
 * Binds the subscription intro layout to a ConstraintLayout root, a back widget, a plain View with
 * id touchTarget and a get-started button. inflate forwards the inflated tree to bind. bind
 * requires all three children and throws at the first missing one. It then stores them in final
 * fields, which are exposed unchanged through getRoot and the public members.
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
 * Binding for layout frag_lte_ob_subscription_intro: a ConstraintLayout root and the views the screen uses.
 */
public final class FragLteObSubscriptionIntroBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final PsArrowBackButtonView btnBack;

    /**
     * Typed only as View, so a widget of any class under id touchTarget satisfies bind. Callers
     * get only the View API, such as click listeners and bounds.
     */
    public final View touchTarget;

    public final MaterialButton btnGetStarted;

    public FragLteObSubscriptionIntroBinding(ConstraintLayout rootView, PsArrowBackButtonView btnBack, View touchTarget, MaterialButton btnGetStarted) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.touchTarget = touchTarget;
        this.btnGetStarted = btnGetStarted;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the caller attaches getRoot() later.
     */
    public static FragLteObSubscriptionIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragLteObSubscriptionIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_lte_ob_subscription_intro, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteObSubscriptionIntroBinding bind(View view) {
        PsArrowBackButtonView btnBack = ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnBack)));
        }
        // Unlike the typed lookups, this one cannot fail on the view's class, only when the id is
        // absent.
        View touchTarget = ViewBindings.findChildViewById(view, R.id.touchTarget);
        if (touchTarget == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.touchTarget)));
        }
        MaterialButton btnGetStarted = ViewBindings.findChildViewById(view, R.id.btnGetStarted);
        if (btnGetStarted == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnGetStarted)));
        }
        // Each call returns a new holder, so binding the same view twice gives two objects that
        // point at the same views.
        return new FragLteObSubscriptionIntroBinding((ConstraintLayout) view, btnBack, touchTarget, btnGetStarted);
    }
}
