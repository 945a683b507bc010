/*
 * Binds frag_lte_subscription_assigned, whose ScrollView root holds one button; inflate builds the
 * tree, and bind checks the button and wraps both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * Binding for layout frag_lte_subscription_assigned: a ScrollView root and the views the screen uses.
 */
public final class FragLteSubscriptionAssignedBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MaterialButton btnLetsGo;

    public FragLteSubscriptionAssignedBinding(ScrollView rootView, MaterialButton btnLetsGo) {
        this.rootView = rootView;
        this.btnLetsGo = btnLetsGo;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragLteSubscriptionAssignedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added to the parent only on request; attachToParent true
     * needs a non-null parent.
     */
    public static FragLteSubscriptionAssignedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_lte_subscription_assigned, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteSubscriptionAssignedBinding bind(View view) {
        // findChildViewById searches below the root, so the button must be a descendant; if none
        // has this id, the resource name of btnLetsGo ends the exception message.
        MaterialButton btnLetsGo = ViewBindings.findChildViewById(view, R.id.btnLetsGo);
        if (btnLetsGo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnLetsGo)));
        }
        // The cast fails with a ClassCastException if the layout's root is not a ScrollView.
        return new FragLteSubscriptionAssignedBinding((ScrollView) view, btnLetsGo);
    }
}
