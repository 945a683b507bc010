/*
 * Binds the icon and three text views of the searching-key layout to final fields. inflate builds
 * the layout and passes the root to bind. bind finds open_close_icon, txt_title, txt_pair and
 * txt_go_back in that order, throws a NullPointerException naming the first id absent from the
 * tree, and casts the root to LinearLayout.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_csd_pp_searching_key, written in the shape of the generated ones.
 */
public final class FragCsdPpSearchingKeyBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView openCloseIcon;
    public final TextView txtTitle;
    public final TextView txtPair;
    public final TextView txtGoBack;

    public FragCsdPpSearchingKeyBinding(LinearLayout rootView, ImageView openCloseIcon, TextView txtTitle, TextView txtPair, TextView txtGoBack) {
        this.rootView = rootView;
        this.openCloseIcon = openCloseIcon;
        this.txtTitle = txtTitle;
        this.txtPair = txtPair;
        this.txtGoBack = txtGoBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdPpSearchingKeyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCsdPpSearchingKeyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so layout params come from it. attachToParent
        // true then adds the view, which needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_csd_pp_searching_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCsdPpSearchingKeyBinding bind(View rootView) {
        // findViewById searches rootView and all its descendants, so these views may sit at any
        // depth below the root.
        int id = 0;
        id = R.id.open_close_icon;
        ImageView openCloseIcon = rootView.findViewById(id);
        if (openCloseIcon == null) {
            throw missingView(rootView, id);
        }
        id = R.id.txt_title;
        TextView txtTitle = rootView.findViewById(id);
        if (txtTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.txt_pair;
        TextView txtPair = rootView.findViewById(id);
        if (txtPair == null) {
            throw missingView(rootView, id);
        }
        id = R.id.txt_go_back;
        TextView txtGoBack = rootView.findViewById(id);
        if (txtGoBack == null) {
            throw missingView(rootView, id);
        }
        // Fails with ClassCastException if the root is not a LinearLayout, after all four lookups
        // have passed.
        return new FragCsdPpSearchingKeyBinding((LinearLayout) rootView, openCloseIcon, txtTitle, txtPair, txtGoBack);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
