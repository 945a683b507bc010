/*
 * Binds only the LinearLayout root of the frag_scf3_ob_online layout; no child is looked up, so
 * bind cannot fail on a missing id, only with ClassCastException on a root of another type. The
 * three-argument inflate adds the root to the parent itself when asked, and needs a non-null
 * parent then.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_scf3_ob_online, written in the shape of the generated ones.
 */
public final class FragScf3ObOnlineBinding implements ViewBinding {
    public final LinearLayout rootView;

    public FragScf3ObOnlineBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragScf3ObOnlineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragScf3ObOnlineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_scf3_ob_online, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragScf3ObOnlineBinding bind(View rootView) {
        return new FragScf3ObOnlineBinding((LinearLayout) rootView);
    }
}
