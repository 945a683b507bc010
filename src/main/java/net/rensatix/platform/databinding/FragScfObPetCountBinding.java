/*
 * Binds the pet-count step of frag_scf_ob_pet_count: back button, title, a picker container, the
 * picker itself and the finish button. inflate leads to bind, which resolves five ids in field
 * order and throws a NullPointerException on the first absent one. A returned binding therefore
 * holds five non-null children and the root.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.shawnlin.numberpicker.NumberPicker;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout frag_scf_ob_pet_count, written in the shape of the generated ones.
 */
public final class FragScfObPetCountBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PsArrowBackButtonView btnBack;
    public final TextView petCountTitle;
    public final LinearLayout numberPickerContainer;
    /**
     * This is the com.shawnlin library NumberPicker, not android.widget.NumberPicker as in the
     * debug-options binding. The layout's number_picker view must be the library class or a
     * subclass.
     */
    public final NumberPicker numberPicker;
    public final MaterialButton btnSetupComplete;

    public FragScfObPetCountBinding(LinearLayout rootView, PsArrowBackButtonView btnBack, TextView petCountTitle, LinearLayout numberPickerContainer, NumberPicker numberPicker, MaterialButton btnSetupComplete) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.petCountTitle = petCountTitle;
        this.numberPickerContainer = numberPickerContainer;
        this.numberPicker = numberPicker;
        this.btnSetupComplete = btnSetupComplete;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragScfObPetCountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so root is the layout root. If attachToParent is true, the root is
     * added here, and a null parent would throw at addView.
     */
    public static FragScfObPetCountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_scf_ob_pet_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragScfObPetCountBinding bind(View rootView) {
        // id tracks the lookup in progress so missingView reports it. For example, if
        // number_picker_container is absent, the exception names it after btn_back and
        // pet_count_title were found, and number_picker is never checked.
        int id;
        id = R.id.btn_back;
        PsArrowBackButtonView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.pet_count_title;
        TextView petCountTitle = rootView.findViewById(id);
        if (petCountTitle == null) {
            throw missingView(rootView, id);
        }
        // The container and the picker are bound separately, so the picker must carry its own
        // number_picker id even if it sits inside the container.
        id = R.id.number_picker_container;
        LinearLayout numberPickerContainer = rootView.findViewById(id);
        if (numberPickerContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.number_picker;
        NumberPicker numberPicker = rootView.findViewById(id);
        if (numberPicker == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_setup_complete;
        MaterialButton btnSetupComplete = rootView.findViewById(id);
        if (btnSetupComplete == null) {
            throw missingView(rootView, id);
        }
        // Parameters follow lookup order after the root; the root cast needs a LinearLayout.
        return new FragScfObPetCountBinding((LinearLayout) rootView, btnBack, petCountTitle, numberPickerContainer, numberPicker, btnSetupComplete);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
