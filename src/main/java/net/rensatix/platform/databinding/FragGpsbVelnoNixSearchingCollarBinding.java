/*
 * Binds layout frag_gpsb_velno_nix_searching_collar, a LinearLayout root containing one TextView
 * with id tv_title. inflate creates the tree unattached, adds it to parent only on request, and
 * passes it to bind. bind throws when tv_title is absent, so a returned binding always holds a
 * non-null title.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_gpsb_velno_nix_searching_collar, written in the shape of the generated ones.
 */
public final class FragGpsbVelnoNixSearchingCollarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;

    public FragGpsbVelnoNixSearchingCollarBinding(LinearLayout rootView, TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbVelnoNixSearchingCollarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragGpsbVelnoNixSearchingCollarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.frag_gpsb_velno_nix_searching_collar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbVelnoNixSearchingCollarBinding bind(View rootView) {
        int id = 0;
        // The only lookup, so any missing-view failure here names tv_title.
        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw missingView(rootView, id);
        }
        // The root must be a LinearLayout; any other root type fails here with a
        // ClassCastException.
        return new FragGpsbVelnoNixSearchingCollarBinding((LinearLayout) rootView, tvTitle);
    }

    /**
     * Returns the exception for bind to throw, naming the missing id by its full resource name.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
