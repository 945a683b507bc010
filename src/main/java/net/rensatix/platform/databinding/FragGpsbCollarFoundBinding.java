/*
 * Holds typed references to the collar-found screen's two buttons, pet avatar image, title text
 * and an embedded top bar. inflate creates the layout and delegates to bind, which resolves each
 * view by ID in turn. The top bar is found as a plain View and handed to LayoutTopBarBinding.bind,
 * so this binding keeps a nested binding rather than the raw view. Any view not found stops
 * binding with a NullPointerException that names it.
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
 * View binding of layout frag_gpsb_collar_found, written in the shape of the generated ones.
 */
public final class FragGpsbCollarFoundBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnGpsbFoundCollarAddAnother;
    public final MaterialButton btnGpsbFoundCollarReturn;
    public final ImageView ivGpsbFoundCollarPetAvatar;
    /**
     * Nested binding for the included top bar, built in bind from the view with ID toolbar.
     */
    public final LayoutTopBarBinding toolbar;
    public final TextView tvGpsbFoundCollarTitle;

    public FragGpsbCollarFoundBinding(LinearLayout rootView, MaterialButton btnGpsbFoundCollarAddAnother, MaterialButton btnGpsbFoundCollarReturn, ImageView ivGpsbFoundCollarPetAvatar, LayoutTopBarBinding toolbar, TextView tvGpsbFoundCollarTitle) {
        this.rootView = rootView;
        this.btnGpsbFoundCollarAddAnother = btnGpsbFoundCollarAddAnother;
        this.btnGpsbFoundCollarReturn = btnGpsbFoundCollarReturn;
        this.ivGpsbFoundCollarPetAvatar = ivGpsbFoundCollarPetAvatar;
        this.toolbar = toolbar;
        this.tvGpsbFoundCollarTitle = tvGpsbFoundCollarTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbCollarFoundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that bind runs on the new root whether or not it is added.
     * With attachToParent true, the root is added as parent's last child, so parent cannot be null
     * then.
     */
    public static FragGpsbCollarFoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_gpsb_collar_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbCollarFoundBinding bind(View rootView) {
        // The initial zero is overwritten before use, so id holds a real resource ID whenever
        // missingView reads it.
        int id = 0;
        id = R.id.btn_gpsb_found_collar_add_another;
        MaterialButton btnGpsbFoundCollarAddAnother = rootView.findViewById(id);
        if (btnGpsbFoundCollarAddAnother == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_gpsb_found_collar_return;
        MaterialButton btnGpsbFoundCollarReturn = rootView.findViewById(id);
        if (btnGpsbFoundCollarReturn == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_gpsb_found_collar_pet_avatar;
        ImageView ivGpsbFoundCollarPetAvatar = rootView.findViewById(id);
        if (ivGpsbFoundCollarPetAvatar == null) {
            throw missingView(rootView, id);
        }
        // The toolbar is looked up as a generic View because only its nested binding works with
        // its children. An exception thrown inside LayoutTopBarBinding.bind propagates from here
        // before the title is checked.
        id = R.id.toolbar;
        View toolbarView = rootView.findViewById(id);
        if (toolbarView == null) {
            throw missingView(rootView, id);
        }
        LayoutTopBarBinding toolbar = LayoutTopBarBinding.bind(toolbarView);
        id = R.id.tv_gpsb_found_collar_title;
        TextView tvGpsbFoundCollarTitle = rootView.findViewById(id);
        if (tvGpsbFoundCollarTitle == null) {
            throw missingView(rootView, id);
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type fails here
        // with a ClassCastException, after all lookups have succeeded.
        return new FragGpsbCollarFoundBinding((LinearLayout) rootView, btnGpsbFoundCollarAddAnother, btnGpsbFoundCollarReturn, ivGpsbFoundCollarPetAvatar, toolbar, tvGpsbFoundCollarTitle);
    }

    /**
     * The message uses the full resource name of id, looked up through the root view's resources.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
