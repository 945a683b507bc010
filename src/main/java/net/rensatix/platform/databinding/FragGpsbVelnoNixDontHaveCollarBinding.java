/*
 * Binds layout frag_gpsb_velno_nix_dont_have_collar, a LinearLayout root with a TextView, a
 * MaterialButton and an ImageView. Both inflate overloads create the tree unattached, attach it
 * only when asked, and return what bind produces. bind resolves message, btn_remove and btn_close
 * in that order and throws at the first absent one, so every returned binding has non-null fields.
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
 * View binding of layout frag_gpsb_velno_nix_dont_have_collar, written in the shape of the generated ones.
 */
public final class FragGpsbVelnoNixDontHaveCollarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView message;
    public final MaterialButton btnRemove;
    /**
     * Declared as an ImageView, not a button class, so only View and ImageView methods are
     * available on it.
     */
    public final ImageView btnClose;

    public FragGpsbVelnoNixDontHaveCollarBinding(LinearLayout rootView, TextView message, MaterialButton btnRemove, ImageView btnClose) {
        this.rootView = rootView;
        this.message = message;
        this.btnRemove = btnRemove;
        this.btnClose = btnClose;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbVelnoNixDontHaveCollarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragGpsbVelnoNixDontHaveCollarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.frag_gpsb_velno_nix_dont_have_collar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbVelnoNixDontHaveCollarBinding bind(View rootView) {
        int id = 0;
        // id is reassigned before each lookup so missingView reports the id that actually failed.
        // With message and btn_close both absent, only message is named.
        id = R.id.message;
        TextView message = rootView.findViewById(id);
        if (message == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_remove;
        MaterialButton btnRemove = rootView.findViewById(id);
        if (btnRemove == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_close;
        ImageView btnClose = rootView.findViewById(id);
        if (btnClose == null) {
            throw missingView(rootView, id);
        }
        // The root must be a LinearLayout; any other root type fails at this cast with a
        // ClassCastException.
        return new FragGpsbVelnoNixDontHaveCollarBinding((LinearLayout) rootView, message, btnRemove, btnClose);
    }

    /**
     * Returns the exception for bind to throw, naming the missing id by its full resource name.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
