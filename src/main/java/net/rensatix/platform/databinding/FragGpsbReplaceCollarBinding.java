/*
 * Binds layout frag_gpsb_replace_collar: two MaterialButtons, an ImageView and an included
 * back-button layout under a LinearLayout root. inflate builds the tree, adds it to parent only on
 * request, and defers to bind. bind resolves the children in the order of the fields and throws at
 * the first absent id. The include is found as a plain View and wrapped by
 * LayoutBackButtonBinding.bind, so checks on its inner views happen in that class, not here.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_gpsb_replace_collar, written in the shape of the generated ones.
 */
public final class FragGpsbReplaceCollarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnGpsbConnectCollarDontSee;
    public final MaterialButton btnGpsbConnectCollarNext;
    /**
     * Holds the binding built from the view with id include_back, not that view itself; its inner
     * views are reached through this object.
     */
    public final LayoutBackButtonBinding includeBack;
    public final ImageView ivGpsbConnectCollarPetAvatar;

    public FragGpsbReplaceCollarBinding(LinearLayout rootView, MaterialButton btnGpsbConnectCollarDontSee, MaterialButton btnGpsbConnectCollarNext, LayoutBackButtonBinding includeBack, ImageView ivGpsbConnectCollarPetAvatar) {
        this.rootView = rootView;
        this.btnGpsbConnectCollarDontSee = btnGpsbConnectCollarDontSee;
        this.btnGpsbConnectCollarNext = btnGpsbConnectCollarNext;
        this.includeBack = includeBack;
        this.ivGpsbConnectCollarPetAvatar = ivGpsbConnectCollarPetAvatar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbReplaceCollarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragGpsbReplaceCollarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null; the one-argument inflate passes
        // null and false, so it never reaches addView.
        View root = inflater.inflate(R.layout.frag_gpsb_replace_collar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbReplaceCollarBinding bind(View rootView) {
        int id = 0;
        id = R.id.btn_gpsb_connect_collar_dont_see;
        MaterialButton btnGpsbConnectCollarDontSee = rootView.findViewById(id);
        if (btnGpsbConnectCollarDontSee == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_gpsb_connect_collar_next;
        MaterialButton btnGpsbConnectCollarNext = rootView.findViewById(id);
        if (btnGpsbConnectCollarNext == null) {
            throw missingView(rootView, id);
        }
        // The include is first fetched as a generic View so that a missing include is reported as
        // include_back. Only after that check is it passed to LayoutBackButtonBinding.bind. The
        // avatar lookup below runs only if that nested bind returns normally.
        id = R.id.include_back;
        View includeBackView = rootView.findViewById(id);
        if (includeBackView == null) {
            throw missingView(rootView, id);
        }
        LayoutBackButtonBinding includeBack = LayoutBackButtonBinding.bind(includeBackView);
        id = R.id.iv_gpsb_connect_collar_pet_avatar;
        ImageView ivGpsbConnectCollarPetAvatar = rootView.findViewById(id);
        if (ivGpsbConnectCollarPetAvatar == null) {
            throw missingView(rootView, id);
        }
        // The cast requires the layout root to be a LinearLayout; any other root type fails here
        // with a ClassCastException.
        return new FragGpsbReplaceCollarBinding((LinearLayout) rootView, btnGpsbConnectCollarDontSee, btnGpsbConnectCollarNext, includeBack, ivGpsbConnectCollarPetAvatar);
    }

    /**
     * Returns the exception for bind to throw. The message names the failing id by its full
     * resource name, looked up through the root's resources.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
