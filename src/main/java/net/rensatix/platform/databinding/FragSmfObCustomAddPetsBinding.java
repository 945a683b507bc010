/*
 * Binds the onboarding step that lists pets in a RecyclerView under a header. It also binds an
 * embedded add-pet card through its own binding, plus skip and next MaterialButtons. bind walks
 * the five ids in order with View.findViewById and throws a NullPointerException naming the first
 * one absent. The embedded card is bound only after its container view is found. The resulting
 * holder keeps every reference in a final field, so one bind serves the whole lifetime of the
 * inflated view.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_smf_ob_custom_add_pets (the feeder onboarding step that picks the pets), written in the shape of the generated ones.
 */
public final class FragSmfObCustomAddPetsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvHeader;
    public final RecyclerView rvPets;
    /**
     * Nested binding of the add-pet card; its inner views come from SmfAddPetCardBinding.bind, not
     * from this class.
     */
    public final SmfAddPetCardBinding layoutAddPet;
    public final MaterialButton btnSmfSkip;
    public final MaterialButton btnSmfNext;

    public FragSmfObCustomAddPetsBinding(LinearLayout rootView, TextView tvHeader, RecyclerView rvPets, SmfAddPetCardBinding layoutAddPet, MaterialButton btnSmfSkip, MaterialButton btnSmfNext) {
        this.rootView = rootView;
        this.tvHeader = tvHeader;
        this.rvPets = rvPets;
        this.layoutAddPet = layoutAddPet;
        this.btnSmfSkip = btnSmfSkip;
        this.btnSmfNext = btnSmfNext;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSmfObCustomAddPetsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSmfObCustomAddPetsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params without attaching it; attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.frag_smf_ob_custom_add_pets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragSmfObCustomAddPetsBinding bind(View rootView) {
        int id;
        id = R.id.tv_header;
        TextView tvHeader = rootView.findViewById(id);
        if (tvHeader == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rv_pets;
        RecyclerView rvPets = rootView.findViewById(id);
        if (rvPets == null) {
            throw missingView(rootView, id);
        }
        id = R.id.layout_add_pet;
        // Fetched as a plain View because only the nested binding knows the card's own structure.
        View layoutAddPetView = rootView.findViewById(id);
        if (layoutAddPetView == null) {
            throw missingView(rootView, id);
        }
        // Reached only with a non-null view, since the check above throws first.
        SmfAddPetCardBinding layoutAddPet = SmfAddPetCardBinding.bind(layoutAddPetView);
        // The skip and next buttons are checked after the card, so a missing card hides any
        // missing-button error.
        id = R.id.btn_smf_skip;
        MaterialButton btnSmfSkip = rootView.findViewById(id);
        if (btnSmfSkip == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_smf_next;
        MaterialButton btnSmfNext = rootView.findViewById(id);
        if (btnSmfNext == null) {
            throw missingView(rootView, id);
        }
        // A root other than a LinearLayout throws a ClassCastException.
        return new FragSmfObCustomAddPetsBinding((LinearLayout) rootView, tvHeader, rvPets, layoutAddPet, btnSmfSkip, btnSmfNext);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
