/*
 * Holds typed references to the act_pet_edit layout's toolbar include, as a nested binding, and
 * its remove button. inflate passes the inflated root to bind, which requires both views and then
 * builds the toolbar's binding from the include's root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout act_pet_edit, written in the shape of the generated ones. The pet form and
 * the image row of the same layout are bound by PetEditBinding and PetImagesBinding.
 */
public final class ActPetEditBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * A nested binding rather than a View, built by LayoutToolbarBinding.bind.
     */
    public final LayoutToolbarBinding includedToolbar;
    public final MaterialButton btnPetsRemove;

    public ActPetEditBinding(LinearLayout rootView, LayoutToolbarBinding includedToolbar, MaterialButton btnPetsRemove) {
        this.rootView = rootView;
        this.includedToolbar = includedToolbar;
        this.btnPetsRemove = btnPetsRemove;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActPetEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActPetEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_pet_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActPetEditBinding bind(View rootView) {
        // The include is looked up as a plain View because only its root is needed to build the
        // nested binding.
        int id = R.id.included_toolbar;
        View includedToolbar = rootView.findViewById(id);
        if (includedToolbar == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_pets_remove;
        MaterialButton btnPetsRemove = rootView.findViewById(id);
        if (btnPetsRemove == null) {
            throw missingView(rootView, id);
        }
        // LayoutToolbarBinding.bind runs only here, after both lookups succeed, so a missing
        // remove button is reported before anything inside the toolbar is checked; a root that is
        // not a LinearLayout fails the cast even before that.
        return new ActPetEditBinding((LinearLayout) rootView, LayoutToolbarBinding.bind(includedToolbar), btnPetsRemove);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
