/*
 * Wraps the update available layout's LinearLayout root, a message TextView and a continue
 * MaterialButton. Both inflate overloads end in bind, which looks up the text first and then the
 * button. A tree missing both views therefore reports only the message id in its
 * NullPointerException.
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
 * View binding of layout frag_gpsb_ob_update_available, written in the shape of the generated ones.
 */
public final class FragGpsbObUpdateAvailableBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView messageText;
    public final MaterialButton btnUpdateAvailableContinue;

    public FragGpsbObUpdateAvailableBinding(LinearLayout rootView, TextView messageText, MaterialButton btnUpdateAvailableContinue) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.btnUpdateAvailableContinue = btnUpdateAvailableContinue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent, so the root is returned unattached.
     */
    public static FragGpsbObUpdateAvailableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach; addView does it afterward when attachToParent is true,
     * which requires a non-null parent.
     */
    public static FragGpsbObUpdateAvailableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_gpsb_ob_update_available, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbObUpdateAvailableBinding bind(View rootView) {
        // Holds the id of the current lookup, so the thrown message matches the view that was not
        // found.
        int id = 0;
        id = R.id.message_text;
        TextView messageText = rootView.findViewById(id);
        if (messageText == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_update_available_continue;
        MaterialButton btnUpdateAvailableContinue = rootView.findViewById(id);
        if (btnUpdateAvailableContinue == null) {
            throw missingView(rootView, id);
        }
        // Both views are present here; the root must be a LinearLayout.
        return new FragGpsbObUpdateAvailableBinding((LinearLayout) rootView, messageText, btnUpdateAvailableContinue);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
