/*
 * Binds layout frag_gpsb_velno_nix_connect_to_collar: a TextView, an included back-button layout
 * and two MaterialButtons under a LinearLayout root. inflate builds the tree unattached, attaches
 * it only on request, and hands it to bind. bind checks the children in order: message,
 * included_back, btn_next, btn_dont_see. It stops at the first missing one, and wraps the include
 * with LayoutBackButtonBinding.bind before going on to the buttons.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_gpsb_velno_nix_connect_to_collar, written in the shape of the generated ones.
 */
public final class FragGpsbVelnoNixConnectToCollarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView message;
    /**
     * The nested binding produced from the view with id included_back, not that raw view.
     */
    public final LayoutBackButtonBinding includedBack;
    public final MaterialButton btnNext;
    public final MaterialButton btnDontSee;

    public FragGpsbVelnoNixConnectToCollarBinding(LinearLayout rootView, TextView message, LayoutBackButtonBinding includedBack, MaterialButton btnNext, MaterialButton btnDontSee) {
        this.rootView = rootView;
        this.message = message;
        this.includedBack = includedBack;
        this.btnNext = btnNext;
        this.btnDontSee = btnDontSee;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbVelnoNixConnectToCollarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragGpsbVelnoNixConnectToCollarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null; the one-argument overload passes
        // null and false and so never attaches.
        View root = inflater.inflate(R.layout.frag_gpsb_velno_nix_connect_to_collar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbVelnoNixConnectToCollarBinding bind(View rootView) {
        int id = 0;
        id = R.id.message;
        TextView message = rootView.findViewById(id);
        if (message == null) {
            throw missingView(rootView, id);
        }
        // The include is first fetched as a plain View so that a missing include is reported as
        // included_back. Its inner views are bound by LayoutBackButtonBinding.bind, and the two
        // button lookups run only after that call returns.
        id = R.id.included_back;
        View includedBackView = rootView.findViewById(id);
        if (includedBackView == null) {
            throw missingView(rootView, id);
        }
        LayoutBackButtonBinding includedBack = LayoutBackButtonBinding.bind(includedBackView);
        id = R.id.btn_next;
        MaterialButton btnNext = rootView.findViewById(id);
        if (btnNext == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_dont_see;
        MaterialButton btnDontSee = rootView.findViewById(id);
        if (btnDontSee == null) {
            throw missingView(rootView, id);
        }
        // The root must be a LinearLayout; any other root type fails here with a
        // ClassCastException.
        return new FragGpsbVelnoNixConnectToCollarBinding((LinearLayout) rootView, message, includedBack, btnNext, btnDontSee);
    }

    /**
     * Returns the exception for bind to throw, naming the missing id by its full resource name.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
