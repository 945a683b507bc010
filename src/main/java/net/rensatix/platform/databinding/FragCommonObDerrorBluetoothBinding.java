/*
 * Binds the Bluetooth-error screen, whose ScrollView root holds a title, a message, and a primary
 * and a secondary MaterialButton. Both inflate paths reach bind, which finds each view with
 * ViewBindings.findChildViewById in a fixed order and stops at the first one missing.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * Binding of layout frag_common_ob_derror_bluetooth (the Bluetooth-off error of the onboarding flows).
 */
public final class FragCommonObDerrorBluetoothBinding implements ViewBinding {
    public final ScrollView rootView;
    public final TextView title;
    public final TextView message;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    public FragCommonObDerrorBluetoothBinding(ScrollView rootView, TextView title, TextView message, MaterialButton primaryButton, MaterialButton secondaryButton) {
        this.rootView = rootView;
        this.title = title;
        this.message = message;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragCommonObDerrorBluetoothBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches. When attachToParent is true the view is added to parent
     * afterwards, which throws if parent is null.
     */
    public static FragCommonObDerrorBluetoothBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_common_ob_derror_bluetooth, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragCommonObDerrorBluetoothBinding bind(View view) {
        // id is set before every lookup so that the thrown message names the failed view.
        // findChildViewById skips the ScrollView itself and searches below it, so the root
        // carrying one of these ids would not match.
        int id;
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw missing(view, id);
        }
        id = R.id.message;
        TextView message = ViewBindings.findChildViewById(view, id);
        if (message == null) {
            throw missing(view, id);
        }
        id = R.id.primaryButton;
        MaterialButton primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
            throw missing(view, id);
        }
        id = R.id.secondaryButton;
        MaterialButton secondaryButton = ViewBindings.findChildViewById(view, id);
        if (secondaryButton == null) {
            throw missing(view, id);
        }
        // The cast runs last, so a root that is not a ScrollView throws ClassCastException even
        // though all four children were found.
        return new FragCommonObDerrorBluetoothBinding((ScrollView) view, title, message, primaryButton, secondaryButton);
    }

    /**
     * Only builds the exception; every call site in bind throws it.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
