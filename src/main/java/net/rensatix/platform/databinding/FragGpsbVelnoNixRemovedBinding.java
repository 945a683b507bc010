/*
 * Binds layout frag_gpsb_velno_nix_removed: an ImageView, two TextViews and two MaterialButtons
 * under a LinearLayout root. inflate creates the tree without attaching it, adds it to parent only
 * on request, then calls bind. bind looks up icon, title, message, btn_done and btn_cancel in that
 * order and throws at the first absent id. A binding is built only when all five are found.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_gpsb_velno_nix_removed, written in the shape of the generated ones.
 */
public final class FragGpsbVelnoNixRemovedBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView message;
    public final MaterialButton btnDone;
    public final MaterialButton btnCancel;

    public FragGpsbVelnoNixRemovedBinding(LinearLayout rootView, ImageView icon, TextView title, TextView message, MaterialButton btnDone, MaterialButton btnCancel) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.btnDone = btnDone;
        this.btnCancel = btnCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbVelnoNixRemovedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragGpsbVelnoNixRemovedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null; the one-argument overload passes
        // null and false, so it never attaches.
        View root = inflater.inflate(R.layout.frag_gpsb_velno_nix_removed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbVelnoNixRemovedBinding bind(View rootView) {
        int id = 0;
        // Each id is stored in id before its lookup, so the exception names the first view missing
        // in this order. For example, with title and btn_cancel both absent, the message names
        // title.
        id = R.id.icon;
        ImageView icon = rootView.findViewById(id);
        if (icon == null) {
            throw missingView(rootView, id);
        }
        id = R.id.title;
        TextView title = rootView.findViewById(id);
        if (title == null) {
            throw missingView(rootView, id);
        }
        id = R.id.message;
        TextView message = rootView.findViewById(id);
        if (message == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_done;
        MaterialButton btnDone = rootView.findViewById(id);
        if (btnDone == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_cancel;
        MaterialButton btnCancel = rootView.findViewById(id);
        if (btnCancel == null) {
            throw missingView(rootView, id);
        }
        // The root must be a LinearLayout; any other root type fails here with a
        // ClassCastException, after all five lookups succeeded.
        return new FragGpsbVelnoNixRemovedBinding((LinearLayout) rootView, icon, title, message, btnDone, btnCancel);
    }

    /**
     * Returns the exception for bind to throw, naming the missing id by its full resource name
     * from the root's resources.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
